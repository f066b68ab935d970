// Stand-in for the Ice runtime: sends a proxy's calls over TCP (see IceInternal.Outgoing).
package Ice;

import IceInternal.Outgoing;

public class _ObjectDelM implements _ObjectDel
{
    private ObjectPrxHelper proxy;

    void __setup(ObjectPrxHelper p)
    {
        proxy = p;
    }

    protected Outgoing getOutgoing(String operation, OperationMode mode, java.util.Map ctx)
    {
        return new Outgoing(proxy, operation, mode, ctx);
    }

    /** Nothing to give back: an Outgoing holds its connection only inside invoke. */
    protected void reclaimOutgoing(Outgoing out)
    {
    }

    public boolean ice_isA(String id, java.util.Map ctx) throws IceInternal.NonRepeatable
    {
        Outgoing out = getOutgoing("ice_isA", OperationMode.Normal, ctx);
        out.os().writeString(id);
        out.invoke();
        return out.is().readBool();
    }
}
