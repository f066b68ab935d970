// Stand-in for the Ice runtime: making a communicator from the arguments, and parsing helpers.
package Ice;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public final class Util
{
    /**
     * Reads --Ice.Config=FILE (a Java properties file in UTF-8), then every --Name=Value argument,
     * which wins over the file.
     */
    public static Communicator initialize(String[] args)
    {
        java.util.Properties p = new java.util.Properties();
        for(String a : args)
        {
            if(a.startsWith("--Ice.Config="))
            {
                try(Reader r = new FileReader(a.substring(13), StandardCharsets.UTF_8))
                {
                    p.load(r);
                }
                catch(IOException ex)
                {
                    throw new InitializationException("cannot read " + a.substring(13) + ": " + ex);
                }
            }
        }
        for(String a : args)
        {
            int i = a.indexOf('=');
            if(a.startsWith("--") && i > 2)
            {
                p.setProperty(a.substring(2, i), a.substring(i + 1));
            }
        }
        return new Communicator(new Properties(p));
    }

    public static Identity stringToIdentity(String s)
    {
        Identity id = new Identity();
        int i = s.indexOf('/');
        id.category = s.substring(0, Math.max(i, 0));
        id.name = s.substring(i + 1);
        return id;
    }

    /** The address of "tcp -h HOST -p PORT"; without -h, all interfaces (to listen) or this host. */
    static java.net.InetSocketAddress __endpoint(String e)
    {
        String[] t = e.trim().split("\\s+");
        String host = null;
        int port = 0;
        for(int i = 0; i + 1 < t.length; i++)
        {
            if(t[i].equals("-h"))
            {
                host = t[i + 1];
            }
            else if(t[i].equals("-p"))
            {
                port = Integer.parseInt(t[i + 1]);
            }
        }
        return host == null ? new java.net.InetSocketAddress(port) : new java.net.InetSocketAddress(host, port);
    }

    public static void __close(java.io.Closeable c)
    {
        try
        {
            c.close();
        }
        catch(IOException ex)
        {
        }
    }
}
