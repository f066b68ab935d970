/*
 * Turns a generic Ice proxy into an IdentityPrx and carries such proxies through a stream.
 * checkedCast confirms the remote type with ice_isA and gives null on a mismatch, while
 * uncheckedCast wraps with no check. Each cast returns null for a null proxy.
 */
package com.syvatia.is.idstar;

public final class IdentityPrxHelper extends Ice.ObjectPrxHelper implements IdentityPrx
{
    public static IdentityPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        IdentityPrx __d = null;
        if(__obj != null)
        {
            // If the object already implements IdentityPrx, it is returned unchanged with no
            // remote call; only a ClassCastException leads to the ice_isA round trip.
            try
            {
                __d = (IdentityPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::syvatia::is::idstar::Identity"))
                {
                    IdentityPrxHelper __h = new IdentityPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }

        return __d;
    }

    public static IdentityPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        IdentityPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_appendFacet(__facet);
            try
            {
                // The facet form always asks the server via ice_isA. A missing facet yields null
                // because FacetNotExistException is swallowed, while any other exception
                // propagates.
                if(__bb.ice_isA("::com::syvatia::is::idstar::Identity"))
                {
                    IdentityPrxHelper __h = new IdentityPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static IdentityPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        IdentityPrx __d = null;
        if(__obj != null)
        {
            // No server contact and no type check, so nothing confirms the target really is an
            // Identity.
            IdentityPrxHelper __h = new IdentityPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }

        return __d;
    }

    public static IdentityPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        IdentityPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_appendFacet(__facet);
            IdentityPrxHelper __h = new IdentityPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * The base proxy class calls these hooks to get its delegates; _IdentityDelM and _IdentityDelD
     * add nothing of their own.
     */
    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _IdentityDelM();
    }

    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _IdentityDelD();
    }

    public static void
    __write(IceInternal.BasicStream __os, IdentityPrx v)
    {
        __os.writeProxy(v);
    }

    public static IdentityPrx
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the stream reads back as null; any other proxy is wrapped unchecked, as
        // uncheckedCast does.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            IdentityPrxHelper result = new IdentityPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
