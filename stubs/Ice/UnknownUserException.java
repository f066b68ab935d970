// Stand-in for the Ice runtime: a user exception came back that the caller does not know.
package Ice;

public class UnknownUserException extends UnknownException
{
    public UnknownUserException()
    {
        super("unknown user exception");
    }
}
