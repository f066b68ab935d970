// Stand-in for the Ice runtime: the servant failed with an Ice.LocalException.
package Ice;

public class UnknownLocalException extends UnknownException
{
    public UnknownLocalException(String s)
    {
        super(s);
    }
}
