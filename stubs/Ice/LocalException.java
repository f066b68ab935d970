// Stand-in for the Ice runtime: base of the failures the runtime reports to callers.
package Ice;

public class LocalException extends RuntimeException
{
    public LocalException(String s)
    {
        super(s);
    }
}
