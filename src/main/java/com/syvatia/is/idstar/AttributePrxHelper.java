/*
 * Turns generic Ice proxies into AttributePrx and moves AttributePrx values through a BasicStream.
 * checkedCast checks the remote type: if a plain Java cast fails, it asks the server with ice_isA.
 * uncheckedCast only wraps the proxy and checks nothing. Both facet overloads first derive a proxy
 * for the named facet with ice_appendFacet. Every path returns null when given a null proxy.
 */
package com.syvatia.is.idstar;

public final class AttributePrxHelper extends Ice.ObjectPrxHelper implements AttributePrx
{
    public static AttributePrx
    checkedCast(Ice.ObjectPrx proxy)
    {
        AttributePrx d = null;
        if(proxy != null)
        {
            try
            {
                // A proxy that already implements AttributePrx is returned as it is, with no
                // network call; only the ClassCastException branch contacts the server.
                d = (AttributePrx)proxy;
            }
            catch(ClassCastException ex)
            {
                // If the server reports another type, d stays null, so the caller gets null rather
                // than an exception.
                if(proxy.ice_isA("::com::syvatia::is::idstar::Attribute"))
                {
                    AttributePrxHelper h = new AttributePrxHelper();
                    h.__copyFrom(proxy);
                    d = h;
                }
            }
        }
        return d;
    }

    public static AttributePrx
    checkedCast(Ice.ObjectPrx proxy, String facet)
    {
        AttributePrx d = null;
        if(proxy != null)
        {
            Ice.ObjectPrx bb = proxy.ice_appendFacet(facet);
            try
            {
                // A FacetNotExistException from ice_isA is swallowed, so a missing facet also
                // yields null.
                if(bb.ice_isA("::com::syvatia::is::idstar::Attribute"))
                {
                    AttributePrxHelper h = new AttributePrxHelper();
                    h.__copyFrom(bb);
                    d = h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return d;
    }

    public static AttributePrx
    uncheckedCast(Ice.ObjectPrx proxy)
    {
        AttributePrx d = null;
        if(proxy != null)
        {
            AttributePrxHelper h = new AttributePrxHelper();
            h.__copyFrom(proxy);
            d = h;
        }
        return d;
    }

    public static AttributePrx
    uncheckedCast(Ice.ObjectPrx proxy, String facet)
    {
        AttributePrx d = null;
        if(proxy != null)
        {
            Ice.ObjectPrx bb = proxy.ice_appendFacet(facet);
            AttributePrxHelper h = new AttributePrxHelper();
            h.__copyFrom(bb);
            d = h;
        }
        return d;
    }

    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _AttributeDelM();
    }

    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _AttributeDelD();
    }

    public static void
    __write(IceInternal.BasicStream __os, AttributePrx v)
    {
        __os.writeProxy(v);
    }

    public static AttributePrx
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the stream reads back as null rather than as an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            AttributePrxHelper result = new AttributePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
