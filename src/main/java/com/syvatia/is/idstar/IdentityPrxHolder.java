/*
 * Mutable box for an IdentityPrx; value is null unless set.
 */
package com.syvatia.is.idstar;

public final class IdentityPrxHolder
{
    public IdentityPrxHolder()
    {
    }

    public IdentityPrxHolder(IdentityPrx value)
    {
        this.value = value;
    }

    public IdentityPrx value;
}
