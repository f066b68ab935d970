/*
 * Turns generic Ice proxies into SSOTokenPrx handles and reads or writes them on a stream.
 * checkedCast verifies the remote type and yields null on a mismatch, uncheckedCast wraps without
 * checking, and a null input gives null from every cast.
 */
package com.syvatia.is.idstar;

public final class SSOTokenPrxHelper extends Ice.ObjectPrxHelper implements SSOTokenPrx
{
    public static SSOTokenPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        SSOTokenPrx __d = null;
        if(__obj != null)
        {
            // An object already implementing SSOTokenPrx is returned unchanged with no network
            // call; ice_isA is consulted only after the cast fails.
            try
            {
                __d = (SSOTokenPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::syvatia::is::idstar::SSOToken"))
                {
                    SSOTokenPrxHelper __h = new SSOTokenPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }

        return __d;
    }

    public static SSOTokenPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SSOTokenPrx __d = null;
        if(__obj != null)
        {
            // This form always calls ice_isA on the faceted proxy. FacetNotExistException is
            // swallowed so a missing facet returns null, but other exceptions still reach the
            // caller.
            Ice.ObjectPrx __bb = __obj.ice_appendFacet(__facet);
            try
            {
                if(__bb.ice_isA("::com::syvatia::is::idstar::SSOToken"))
                {
                    SSOTokenPrxHelper __h = new SSOTokenPrxHelper();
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

    public static SSOTokenPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        SSOTokenPrx __d = null;
        if(__obj != null)
        {
            // Wraps the proxy without contacting the server, so nothing confirms the target is an
            // SSOToken.
            SSOTokenPrxHelper __h = new SSOTokenPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }

        return __d;
    }

    public static SSOTokenPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SSOTokenPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_appendFacet(__facet);
            SSOTokenPrxHelper __h = new SSOTokenPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Hooks through which the base proxy class obtains the SSOToken delegates.
     */
    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _SSOTokenDelM();
    }

    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _SSOTokenDelD();
    }

    public static void
    __write(IceInternal.BasicStream __os, SSOTokenPrx v)
    {
        // A null proxy written here comes back from __read as null.
        __os.writeProxy(v);
    }

    public static SSOTokenPrx
    __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            // Any non-null proxy read is wrapped without a type check.
            SSOTokenPrxHelper result = new SSOTokenPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
