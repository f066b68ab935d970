// Stand-in for the Ice runtime: a call through a communicator that has been destroyed.
package Ice;

public class CommunicatorDestroyedException extends LocalException
{
    public CommunicatorDestroyedException(String s)
    {
        super(s);
    }
}
