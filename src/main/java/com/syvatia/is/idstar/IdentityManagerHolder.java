package com.syvatia.is.idstar;

/**
*  Helper class for marshaling/unmarshaling .
*  Interface of IdentityManager, provide uniform management functions for operating to users or groups and realizing controlling authority in WISESSO.
**/
public final class IdentityManagerHolder
{
    public IdentityManagerHolder()
    {
    }

    /**
     * IdentityManager here is the Ice servant interface in this package, not
     * com.syvatia.is.IdentityManager.
     */
    public IdentityManagerHolder(IdentityManager value)
    {
        this.value = value;
    }

    /**
     * Ice calls patch with the unmarshaled servant object. The cast fails if the object is of
     * another type.
     */
    public class Patcher implements IceInternal.Patcher
    {
        public void
        patch(Ice.Object v)
        {
            value = (IdentityManager)v;
        }

        public String
        type()
        {
            return "::com::syvatia::is::idstar::IdentityManager";
        }
    };

    public com.syvatia.is.idstar.IdentityManagerHolder.Patcher
    getPatcher()
    {
        return new Patcher();
    }

    public IdentityManager value;
}
