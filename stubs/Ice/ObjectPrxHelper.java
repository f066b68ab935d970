// Stand-in for the Ice runtime: a proxy "identity:tcp -h HOST -p PORT" and its call loop.
package Ice;

public class ObjectPrxHelper implements ObjectPrx
{
    public Communicator __comm;
    public Identity __id;
    public String __facet = "";
    public java.net.InetSocketAddress __addr;
    private String str;

    void __setup(Communicator c, String s)
    {
        int i = s.indexOf(':');
        __comm = c;
        str = s;
        __id = Util.stringToIdentity(i < 0 ? s.trim() : s.substring(0, i).trim());
        __addr = Util.__endpoint(i < 0 ? "" : s.substring(i + 1));
    }

    public final void __copyFrom(ObjectPrx from)
    {
        ObjectPrxHelper h = (ObjectPrxHelper)from;
        __comm = h.__comm;
        __id = h.__id;
        __facet = h.__facet;
        __addr = h.__addr;
        str = h.str;
    }

    public String toString()
    {
        return str;
    }

    public ObjectPrx ice_appendFacet(String facet)
    {
        ObjectPrxHelper h = new ObjectPrxHelper();
        h.__copyFrom(this);
        h.__facet = facet;
        return h;
    }

    public boolean ice_isA(String id)
    {
        int cnt = 0;
        while(true)
        {
            try
            {
                return __getDelegate().ice_isA(id, __defaultContext());
            }
            catch(IceInternal.NonRepeatable ex)
            {
                __rethrowException(ex.get());
            }
            catch(LocalException ex)
            {
                cnt = __handleException(ex, cnt);
            }
        }
    }

    /** A direct delegate when an adapter of this communicator serves the identity, else a remote one. */
    protected _ObjectDel __getDelegate()
    {
        if(__comm.__destroyed)
        {
            throw new CommunicatorDestroyedException("the communicator is destroyed");
        }
        Object s = __facet.length() == 0 ? __comm.__find(__id) : null;
        if(s != null)
        {
            _ObjectDelD d = __createDelegateD();
            d.__setup(this, s);
            return d;
        }
        _ObjectDelM d = __createDelegateM();
        d.__setup(this);
        return d;
    }

    protected _ObjectDelM __createDelegateM()
    {
        return new _ObjectDelM();
    }

    protected _ObjectDelD __createDelegateD()
    {
        return new _ObjectDelD();
    }

    /**
     * Only a SocketException says the request did not get to a servant; such a call is tried once
     * more. Anything else is thrown.
     */
    protected int __handleException(LocalException ex, int cnt)
    {
        if(cnt > 0 || !(ex instanceof SocketException))
        {
            throw ex;
        }
        return cnt + 1;
    }

    protected void __rethrowException(LocalException ex)
    {
        throw ex;
    }

    /** Every proxy here is twoway. */
    protected void __checkTwowayOnly(String operation)
    {
    }

    protected java.util.Map __defaultContext()
    {
        return java.util.Collections.EMPTY_MAP;
    }
}
