/*
 * Wraps one AttributePrx in a public field so a method can return a proxy through an out
 * parameter.
 */
package com.syvatia.is.idstar;

/**
* Helper class for marshaling/unmarshaling PrxHolder.
**/
public final class AttributePrxHolder
{
    public AttributePrxHolder()
    {
    }

    public AttributePrxHolder(AttributePrx value)
    {
        this.value = value;
    }

    public AttributePrx value;
}
