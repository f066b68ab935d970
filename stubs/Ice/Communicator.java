// Stand-in for the Ice runtime: settings, object adapters and idle client connections.
package Ice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class Communicator
{
    private final Properties properties;
    private final List adapters = new ArrayList();
    private boolean down;
    boolean __destroyed;

    /** Idle client connections: address to a LinkedList of sockets (IceInternal.Outgoing). */
    public final Map __pool = new HashMap();

    Communicator(Properties p)
    {
        properties = p;
    }

    public Properties getProperties()
    {
        return properties;
    }

    /** Listens at once on the endpoint in the setting NAME.Endpoints. */
    public ObjectAdapter createObjectAdapter(String name)
    {
        // Unlike Ice, which throws for an adapter name already in use or on a destroyed
        // communicator, this stub makes and binds a new adapter in both cases.
        ObjectAdapter a = new ObjectAdapter(this, properties.getProperty(name + ".Endpoints"));
        synchronized(adapters)
        {
            adapters.add(a);
        }
        return a;
    }

    public ObjectPrx stringToProxy(String s)
    {
        ObjectPrxHelper p = new ObjectPrxHelper();
        p.__setup(this, s);
        return p;
    }

    Object __find(Identity id)
    {
        synchronized(adapters)
        {
            for(int i = 0; i < adapters.size(); i++)
            {
                Object s = ((ObjectAdapter)adapters.get(i)).__find(id);
                if(s != null)
                {
                    return s;
                }
            }
        }
        return null;
    }

    public synchronized void waitForShutdown()
    {
        while(!down)
        {
            try
            {
                wait();
            }
            catch(InterruptedException ex)
            {
                return;
            }
        }
    }

    /** Stops the adapters: they stop listening and close their connections. */
    public void shutdown()
    {
        synchronized(adapters)
        {
            for(int i = 0; i < adapters.size(); i++)
            {
                ((ObjectAdapter)adapters.get(i)).__close();
            }
            adapters.clear();
        }
        synchronized(this)
        {
            down = true;
            notifyAll();
        }
    }

    public void destroy()
    {
        __destroyed = true;
        shutdown();
        synchronized(__pool)
        {
            for(java.lang.Object l : __pool.values())
            {
                for(java.lang.Object s : (LinkedList)l)
                {
                    Util.__close((java.net.Socket)s);
                }
            }
            __pool.clear();
        }
    }
}
