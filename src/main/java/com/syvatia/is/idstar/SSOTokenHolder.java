/*
 * Holds an SSOToken out-value. Each getPatcher call returns a new patcher that stores the
 * unmarshaled object into this holder's value field once the stream resolves it.
 */
package com.syvatia.is.idstar;

public final class SSOTokenHolder
{
    public SSOTokenHolder()
    {
    }

    public SSOTokenHolder(SSOToken value)
    {
        this.value = value;
    }

    public class Patcher implements IceInternal.Patcher
    {
        public void
        patch(Ice.Object v)
        {
            value = (SSOToken)v;
        }

        public String
        type()
        {
            return SSOToken.ice_staticId();
        }
    }

    public Patcher
    getPatcher()
    {
        return new Patcher();
    }

    public SSOToken value;
}
