// Stand-in for the Ice runtime: the settings of a communicator.
package Ice;

public final class Properties
{
    private final java.util.Properties props;

    Properties(java.util.Properties p)
    {
        props = p;
    }

    /** Gives "" for a name that is not set. */
    public String getProperty(String name)
    {
        return props.getProperty(name, "");
    }
}
