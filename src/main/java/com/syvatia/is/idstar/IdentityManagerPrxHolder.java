/*
 * Wraps one IdentityManagerPrx in a public field so a call can return the service proxy as an out
 * value.
 */
package com.syvatia.is.idstar;

/**
* Helper class for marshaling/unmarshaling PrxHolder.
**/
public final class IdentityManagerPrxHolder
{
    public IdentityManagerPrxHolder()
    {
    }

    public IdentityManagerPrxHolder(IdentityManagerPrx value)
    {
        this.value = value;
    }

    public IdentityManagerPrx value;
}
