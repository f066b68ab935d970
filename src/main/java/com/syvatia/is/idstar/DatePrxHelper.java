/*
 * Converts plain Ice proxies into DatePrx and reads and writes DatePrx values on a BasicStream.
 * The checked casts confirm the remote type before wrapping, the unchecked casts wrap without
 * asking, and the facet variants retarget the proxy with ice_appendFacet first. A null input
 * always gives a null result.
 */
package com.syvatia.is.idstar;

public final class DatePrxHelper extends Ice.ObjectPrxHelper implements DatePrx
{
    public static DatePrx
    checkedCast(Ice.ObjectPrx proxy)
    {
        DatePrx d = null;
        if(proxy != null)
        {
            try
            {
                // A successful Java cast returns the same object with no remote call.
                d = (DatePrx)proxy;
            }
            catch(ClassCastException ex)
            {
                // Only this branch asks the server; if the server answers false, the method
                // returns null instead of throwing.
                if(proxy.ice_isA("::com::syvatia::is::idstar::Date"))
                {
                    DatePrxHelper h = new DatePrxHelper();
                    h.__copyFrom(proxy);
                    d = h;
                }
            }
        }
        return d;
    }

    public static DatePrx
    checkedCast(Ice.ObjectPrx proxy, String facet)
    {
        DatePrx d = null;
        if(proxy != null)
        {
            Ice.ObjectPrx bb = proxy.ice_appendFacet(facet);
            try
            {
                // If the facet does not exist, the FacetNotExistException is caught and ignored,
                // leaving d null.
                if(bb.ice_isA("::com::syvatia::is::idstar::Date"))
                {
                    DatePrxHelper h = new DatePrxHelper();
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

    public static DatePrx
    uncheckedCast(Ice.ObjectPrx proxy)
    {
        DatePrx d = null;
        if(proxy != null)
        {
            DatePrxHelper h = new DatePrxHelper();
            h.__copyFrom(proxy);
            d = h;
        }
        return d;
    }

    public static DatePrx
    uncheckedCast(Ice.ObjectPrx proxy, String facet)
    {
        DatePrx d = null;
        if(proxy != null)
        {
            Ice.ObjectPrx bb = proxy.ice_appendFacet(facet);
            DatePrxHelper h = new DatePrxHelper();
            h.__copyFrom(bb);
            d = h;
        }
        return d;
    }

    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _DateDelM();
    }

    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _DateDelD();
    }

    public static void
    __write(IceInternal.BasicStream __os, DatePrx v)
    {
        __os.writeProxy(v);
    }

    public static DatePrx
    __read(IceInternal.BasicStream __is)
    {
        // Returns null when the stream holds a null proxy.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            DatePrxHelper result = new DatePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
