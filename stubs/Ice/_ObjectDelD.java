// Stand-in for the Ice runtime: calls a servant of the same communicator directly.
package Ice;

public class _ObjectDelD implements _ObjectDel
{
    protected Object __servant;
    private ObjectPrxHelper proxy;

    void __setup(ObjectPrxHelper p, Object servant)
    {
        proxy = p;
        __servant = servant;
    }

    protected Current __current(String operation, java.util.Map ctx)
    {
        Current c = new Current();
        c.id = proxy.__id;
        c.facet = proxy.__facet;
        c.operation = operation;
        // Every call carries Normal here, whereas Ice gives ice_isA Nonmutating.
        c.mode = OperationMode.Normal;
        c.ctx = ctx;
        return c;
    }

    public boolean ice_isA(String id, java.util.Map ctx)
    {
        return __servant.ice_isA(id, __current("ice_isA", ctx));
    }
}
