// Stand-in for the Ice runtime: a failure after the request may have reached the servant.
package IceInternal;

public class NonRepeatable extends Exception
{
    public NonRepeatable(Ice.LocalException ex)
    {
        super(ex);
    }

    public Ice.LocalException get()
    {
        return (Ice.LocalException)getCause();
    }
}
