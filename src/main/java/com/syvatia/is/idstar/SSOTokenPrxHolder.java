/*
 * Mutable box for an SSOTokenPrx; value is null unless set.
 */
package com.syvatia.is.idstar;

public final class SSOTokenPrxHolder
{
    public SSOTokenPrxHolder()
    {
    }

    public SSOTokenPrxHolder(SSOTokenPrx value)
    {
        this.value = value;
    }

    public SSOTokenPrx value;
}
