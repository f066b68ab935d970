/*
 * Mutable box for a String array; value stays null until assigned.
 */
package com.syvatia.is.idstar;

public final class StringSeqHolder
{
    public StringSeqHolder()
    {
    }

    public StringSeqHolder(String[] value)
    {
        this.value = value;
    }

    public String[] value;
}
