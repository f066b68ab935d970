// Stand-in for the Ice runtime: no servant has the identity of the request.
package Ice;

public class ObjectNotExistException extends LocalException
{
    public ObjectNotExistException(String s)
    {
        super(s);
    }
}
