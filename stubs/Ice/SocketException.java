// Stand-in for the Ice runtime: a connection could not be made, was lost or timed out.
package Ice;

public class SocketException extends LocalException
{
    public SocketException(String s)
    {
        super(s);
    }
}
