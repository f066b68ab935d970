// Stand-in for the Ice runtime: the servant has no such operation.
package Ice;

public class OperationNotExistException extends LocalException
{
    public OperationNotExistException(String s)
    {
        super(s);
    }
}
