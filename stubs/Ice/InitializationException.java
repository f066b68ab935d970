// Stand-in for the Ice runtime: the settings could not be read.
package Ice;

public class InitializationException extends LocalException
{
    public InitializationException(String s)
    {
        super(s);
    }
}
