// Stand-in for the Ice runtime: nothing accepts connections at the endpoint.
package Ice;

public class ConnectionRefusedException extends SocketException
{
    public ConnectionRefusedException(String s)
    {
        super(s);
    }
}
