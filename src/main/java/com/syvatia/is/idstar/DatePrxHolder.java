/*
 * Wraps one DatePrx in the public value field for use as an out parameter.
 */
package com.syvatia.is.idstar;

/**
* Helper class for marshaling/unmarshaling PrxHolder.
**/
public final class DatePrxHolder
{
    public DatePrxHolder()
    {
    }

    public DatePrxHolder(DatePrx value)
    {
        this.value = value;
    }

    public DatePrx value;
}
