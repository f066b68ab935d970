/*
 * Holds one Attribute in the public value field so a call can pass it back as an out value.
 * getPatcher hands out a Patcher, and Ice calls it to store the decoded object once the stream has
 * resolved it.
 */
package com.syvatia.is.idstar;

/**
* Helper class for marshaling/unmarshaling .
**/
public final class AttributeHolder
{
    public AttributeHolder()
    {
    }

    public AttributeHolder(Attribute value)
    {
        this.value = value;
    }

    public class Patcher implements IceInternal.Patcher
    {
        public void
        patch(Ice.Object v)
        {
            value = (Attribute)v;
        }

        public String
        type()
        {
            return "::com::syvatia::is::idstar::Attribute";
        }
    };

    public com.syvatia.is.idstar.AttributeHolder.Patcher
    getPatcher()
    {
        return new Patcher();
    }

    public Attribute value;
}
