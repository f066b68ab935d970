/*
 * Holds one Date in the public value field. The Patcher from getPatcher casts the decoded Ice
 * object to Date and assigns it there once the stream has read it.
 */
package com.syvatia.is.idstar;

/**
* Helper class for marshaling/unmarshaling .
**/
public final class DateHolder
{
    public DateHolder()
    {
    }

    public DateHolder(Date value)
    {
        this.value = value;
    }

    public class Patcher implements IceInternal.Patcher
    {
        public void
        patch(Ice.Object v)
        {
            value = (Date)v;
        }

        public String
        type()
        {
            return "::com::syvatia::is::idstar::Date";
        }
    };

    public com.syvatia.is.idstar.DateHolder.Patcher
    getPatcher()
    {
        return new Patcher();
    }

    public Date value;
}
