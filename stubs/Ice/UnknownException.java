// Stand-in for the Ice runtime: the servant failed with an exception that is not an Ice one.
package Ice;

public class UnknownException extends LocalException
{
    public UnknownException(String s)
    {
        super(s);
    }
}
