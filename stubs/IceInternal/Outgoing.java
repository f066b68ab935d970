// Stand-in for the Ice runtime: one request over TCP and its reply.
package IceInternal;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public final class Outgoing
{
    private final Ice.ObjectPrxHelper proxy;
    private final BasicStream os;
    private BasicStream is;

    /** Writes the request header that Ice.ObjectAdapter reads. */
    public Outgoing(Ice.ObjectPrxHelper p, String operation, Ice.OperationMode mode, Map ctx)
    {
        proxy = p;
        // The stub writes its own header instead of the Ice protocol's message header with magic
        // bytes and request id.
        os = new BasicStream(p.__comm);
        os.writeString(p.__id.name);
        os.writeString(p.__id.category);
        os.writeString(p.__facet);
        os.writeString(operation);
        os.writeSize(mode.ordinal());
        os.writeSize(ctx == null ? 0 : ctx.size());
        for(Iterator i = ctx == null ? null : ctx.entrySet().iterator(); i != null && i.hasNext();)
        {
            Map.Entry e = (Map.Entry)i.next();
            os.writeString((String)e.getKey());
            os.writeString((String)e.getValue());
        }
    }

    public BasicStream os()
    {
        return os;
    }

    public BasicStream is()
    {
        return is;
    }

    /**
     * Sends the request on an idle connection of the communicator, or a new one, and reads the
     * reply. Throws Ice.SocketException when the request surely did not reach a servant (no
     * connection, or an idle one found closed), NonRepeatable for any later failure.
     */
    public boolean invoke() throws NonRepeatable
    {
        Map pool = proxy.__comm.__pool;
        InetSocketAddress a = proxy.__addr;
        Socket s;
        // Ice multiplexes requests over one connection per endpoint; this stub keeps a pool of
        // idle sockets and gives each request a socket to itself.
        synchronized(pool)
        {
            LinkedList idle = (LinkedList)pool.get(a);
            s = idle == null ? null : (Socket)idle.poll();
        }
        boolean reused = s != null;
        if(s == null)
        {
            s = new Socket();
            try
            {
                // Connect and read timeouts are fixed at 5 and 60 seconds, while Ice takes
                // timeouts from the endpoint.
                s.connect(a, 5000);
                s.setSoTimeout(60000);
            }
            catch(IOException ex)
            {
                Ice.Util.__close(s);
                String m = a + ": " + ex;
                throw ex instanceof ConnectException ? new Ice.ConnectionRefusedException(m) : new Ice.SocketException(m);
            }
        }
        try
        {
            os.__send(s.getOutputStream());
            is = BasicStream.__recv(proxy.__comm, s.getInputStream());
        }
        catch(IOException ex)
        {
            Ice.Util.__close(s);
            LinkedList idle;
            synchronized(pool)
            {
                idle = (LinkedList)pool.remove(a);
            }
            for(int i = 0; idle != null && i < idle.size(); i++)
            {
                Ice.Util.__close((Socket)idle.get(i));
            }
            Ice.SocketException x = new Ice.SocketException(a + ": " + ex);
            if(reused && !(ex instanceof SocketTimeoutException))
            {
                throw x;
            }
            throw new NonRepeatable(x);
        }
        synchronized(pool)
        {
            LinkedList idle = (LinkedList)pool.get(a);
            if(idle == null)
            {
                pool.put(a, idle = new LinkedList());
            }
            idle.add(s);
        }
        // Never returns false, which Ice's invoke gives for a user exception reply.
        int status = is.readSize();
        if(status == 0)
        {
            return true;
        }
        String m = is.readString();
        throw new NonRepeatable(status == 2 ? new Ice.ObjectNotExistException(m) : status == 3 ? new Ice.FacetNotExistException(m)
                                : status == 4 ? new Ice.OperationNotExistException(m) : status == 5 ? new Ice.UnknownLocalException(m)
                                : new Ice.UnknownException(m));
    }
}
