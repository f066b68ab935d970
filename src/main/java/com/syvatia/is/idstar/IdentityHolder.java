package com.syvatia.is.idstar;

/**
* Helper class for marshaling/unmarshaling .
* Identity is data structure for representing the user authentication information in external directories such as a database table or LDAP directory.
**/
public final class IdentityHolder
{
    public IdentityHolder()
    {
    }

    /**
     * Identity here is the class in com.syvatia.is.idstar, not com.syvatia.is.Identity.
     */
    public IdentityHolder(Identity value)
    {
        this.value = value;
    }

    /**
     * patch runs after the Identity instance has been unmarshaled and stores it in value.
     */
    public class Patcher implements IceInternal.Patcher
    {
        public void
        patch(Ice.Object v)
        {
            value = (Identity)v;
        }

        public String
        type()
        {
            return "::com::syvatia::is::idstar::Identity";
        }
    };

    public com.syvatia.is.idstar.IdentityHolder.Patcher
    getPatcher()
    {
        return new Patcher();
    }

    public Identity value;
}
