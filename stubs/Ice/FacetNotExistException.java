// Stand-in for the Ice runtime: the servant has no such facet.
package Ice;

public class FacetNotExistException extends LocalException
{
    public FacetNotExistException(String s)
    {
        super(s);
    }
}
