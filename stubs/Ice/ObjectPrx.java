// Stand-in for the Ice runtime: a proxy, the client's handle on a (remote) object.
package Ice;

public interface ObjectPrx
{
    boolean ice_isA(String id);

    ObjectPrx ice_appendFacet(String facet);
}
