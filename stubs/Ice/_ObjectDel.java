// Stand-in for the Ice runtime: what a proxy hands each call to, remote (M) or collocated (D).
package Ice;

public interface _ObjectDel
{
    boolean ice_isA(String id, java.util.Map ctx) throws IceInternal.NonRepeatable;
}
