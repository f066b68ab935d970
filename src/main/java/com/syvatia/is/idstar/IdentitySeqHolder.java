/*
 * Mutable box for an Identity array; value stays null unless set.
 */
package com.syvatia.is.idstar;

public final class IdentitySeqHolder
{
    public IdentitySeqHolder()
    {
    }

    public IdentitySeqHolder(Identity[] value)
    {
        this.value = value;
    }

    public Identity[] value;
}
