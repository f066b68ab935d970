/*
 * Mutable box for one AuthIdentity that lets a call hand the struct back through its public value
 * field.
 */
package com.syvatia.is.idstar;

/**
* Helper class for marshaling/unmarshaling .
**/
public final class AuthIdentityHolder
{
    public AuthIdentityHolder()
    {
    }

    public AuthIdentityHolder(AuthIdentity value)
    {
        this.value = value;
    }

    public AuthIdentity value;
}
