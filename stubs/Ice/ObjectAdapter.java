// Stand-in for the Ice runtime: serves servants by identity over TCP, a thread per connection and
// one request at a time, as the runtime's single server thread does.
package Ice;

import IceInternal.BasicStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ObjectAdapter
{
    private final Communicator communicator;
    private final String endpoints;
    private final Map servants = new HashMap();
    private final Set connections = new HashSet();
    private final ServerSocket server;
    private Thread acceptor;

    ObjectAdapter(Communicator c, String e)
    {
        communicator = c;
        endpoints = e;
        try
        {
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(Util.__endpoint(e));
        }
        catch(IOException ex)
        {
            throw new SocketException("cannot listen on " + e + ": " + ex);
        }
    }

    public ObjectPrx add(Object servant, Identity id)
    {
        synchronized(servants)
        {
            // Ice throws AlreadyRegisteredException for an identity that is already registered;
            // this stub replaces the servant.
            servants.put(id.toString(), servant);
        }
        return communicator.stringToProxy(id + ":" + endpoints);
    }

    /** Starts accepting connections; clients that connect before wait in the backlog. */
    public void activate()
    {
        acceptor = start(() ->
        {
            try
            {
                while(true)
                {
                    Socket s = server.accept();
                    synchronized(connections)
                    {
                        connections.add(s);
                    }
                    start(() -> serve(s));
                }
            }
            catch(IOException ex)
            {
            }
        });
    }

    private static Thread start(Runnable r)
    {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
        return t;
    }

    private void serve(Socket s)
    {
        try
        {
            while(true)
            {
                dispatch(BasicStream.__recv(communicator, s.getInputStream())).__send(s.getOutputStream());
            }
        }
        catch(IOException ex)
        {
        }
        finally
        {
            Util.__close(s);
            synchronized(connections)
            {
                connections.remove(s);
            }
        }
    }

    /**
     * A request (as IceInternal.Outgoing writes it): identity name and category, facet,
     * operation, mode, context, in-parameters. The reply: a status (0 = done, then the results;
     * else the failure as 2..6 and its text).
     */
    private BasicStream dispatch(BasicStream is)
    {
        Current c = new Current();
        c.id = new Identity();
        c.id.name = is.readString();
        c.id.category = is.readString();
        c.facet = is.readString();
        c.operation = is.readString();
        c.mode = OperationMode.values()[is.readSize()];
        c.ctx = new HashMap();
        for(int n = is.readSize(); n > 0; n--)
        {
            c.ctx.put(is.readString(), is.readString());
        }
        BasicStream os = new BasicStream(communicator);
        os.writeSize(0);
        try
        {
            Object servant = __find(c.id);
            if(servant == null)
            {
                throw new ObjectNotExistException(c.id.toString());
            }
            // Ice dispatches to servants added as facets; this stub answers any non-empty facet
            // with FacetNotExistException.
            if(c.facet.length() > 0)
            {
                throw new FacetNotExistException(c.facet);
            }
            synchronized(this)
            {
                servant.__dispatch(is, os, c);
            }
        }
        catch(Throwable ex)
        {
            os = new BasicStream(communicator);
            os.writeSize(ex instanceof ObjectNotExistException ? 2 : ex instanceof FacetNotExistException ? 3
                         : ex instanceof OperationNotExistException ? 4 : ex instanceof LocalException ? 5 : 6);
            os.writeString(ex.toString());
        }
        return os;
    }

    Object __find(Identity id)
    {
        synchronized(servants)
        {
            return (Object)servants.get(id.toString());
        }
    }

    /** Closes the listening socket and waits until its port is free, then the connections. */
    void __close()
    {
        Util.__close(server);
        try
        {
            if(acceptor != null)
            {
                acceptor.join();
            }
        }
        catch(InterruptedException ex)
        {
            Thread.currentThread().interrupt();
        }
        synchronized(connections)
        {
            for(java.lang.Object s : connections)
            {
                Util.__close((Socket)s);
            }
        }
    }
}
