// Stand-in for the Ice runtime: the stand-in's own wire format, written and read in a ByteBuffer.
package IceInternal;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Ints and sizes are 4 bytes big-endian, bools 1 byte, strings a size and UTF-8 bytes. A class
 * instance is written as a number (0 for null); writePendingObjects then writes each instance not
 * yet written as its number and its __write, and a 0 at the end. A stream to send starts with 4
 * bytes left for the length of the message.
 */
public final class BasicStream
{
    private final Ice.Communicator communicator;
    private ByteBuffer buf;
    private int slice;
    private final Map numbers = new IdentityHashMap();
    private final List pending = new ArrayList();
    private final Map instances = new HashMap();

    public BasicStream(Ice.Communicator c)
    {
        communicator = c;
        buf = ByteBuffer.allocate(256);
        buf.putInt(0);
    }

    public BasicStream(Ice.Communicator c, byte[] data)
    {
        communicator = c;
        buf = ByteBuffer.wrap(data);
    }

    public void __send(java.io.OutputStream out) throws IOException
    {
        buf.putInt(0, buf.position() - 4);
        out.write(buf.array(), 0, buf.position());
        out.flush();
    }

    public static BasicStream __recv(Ice.Communicator c, java.io.InputStream in) throws IOException
    {
        DataInputStream d = new DataInputStream(in);
        byte[] data = new byte[d.readInt()];
        d.readFully(data);
        return new BasicStream(c, data);
    }

    private ByteBuffer room(int n)
    {
        if(buf.remaining() < n)
        {
            buf.flip();
            buf = ByteBuffer.allocate(2 * buf.capacity() + n).put(buf);
        }
        return buf;
    }

    public void writeSize(int v)
    {
        room(4).putInt(v);
    }

    public int readSize()
    {
        return buf.getInt();
    }

    public void writeBool(boolean v)
    {
        room(1).put((byte)(v ? 1 : 0));
    }

    public boolean readBool()
    {
        return buf.get() != 0;
    }

    /** null goes out as "". */
    public void writeString(String s)
    {
        byte[] b = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
        writeSize(b.length);
        room(b.length).put(b);
    }

    public String readString()
    {
        int n = readSize();
        String s = new String(buf.array(), buf.position(), n, StandardCharsets.UTF_8);
        buf.position(buf.position() + n);
        return s;
    }

    /** null goes out as an empty sequence. */
    public void writeStringSeq(String[] v)
    {
        writeSize(v == null ? 0 : v.length);
        for(int i = 0; v != null && i < v.length; i++)
        {
            writeString(v[i]);
        }
    }

    public String[] readStringSeq()
    {
        String[] v = new String[readSize()];
        for(int i = 0; i < v.length; i++)
        {
            v[i] = readString();
        }
        return v;
    }

    public void writeTypeId(String id)
    {
        writeString(id);
    }

    public String readTypeId()
    {
        return readString();
    }

    /** A slice is its length and its bytes; the end of a read slice is where its length says. */
    public void startWriteSlice()
    {
        writeSize(0);
        slice = buf.position();
    }

    public void endWriteSlice()
    {
        buf.putInt(slice - 4, buf.position() - slice);
    }

    public void startReadSlice()
    {
        int n = readSize();
        slice = buf.position() + n;
    }

    public void endReadSlice()
    {
        buf.position(slice);
    }

    /** A proxy goes out as its string, a null one as "". */
    public void writeProxy(Ice.ObjectPrx v)
    {
        writeString(v == null ? "" : v.toString());
    }

    public Ice.ObjectPrx readProxy()
    {
        String s = readString();
        return s.length() == 0 ? null : communicator.stringToProxy(s);
    }

    public void writeObject(Ice.Object v)
    {
        Integer n = v == null ? Integer.valueOf(0) : (Integer)numbers.get(v);
        if(n == null)
        {
            n = numbers.size() + 1;
            numbers.put(v, n);
            pending.add(v);
        }
        writeSize(n);
    }

    public void writePendingObjects()
    {
        while(!pending.isEmpty())
        {
            Ice.Object v = (Ice.Object)pending.remove(0);
            writeSize((Integer)numbers.get(v));
            v.__write(this, false);
        }
        writeSize(0);
    }

    /** p is patched at once when the instance has been read already, else by readPendingObjects. */
    public void readObject(Patcher p)
    {
        int n = readSize();
        java.lang.Object o = n == 0 ? null : instances.get(n);
        if(n == 0 || o instanceof Ice.Object)
        {
            p.patch((Ice.Object)o);
            return;
        }
        if(o == null)
        {
            instances.put(n, o = new ArrayList());
        }
        ((List)o).add(p);
    }

    /** Makes each instance from its type id through the class's ice_factory(), reads it and patches. */
    public void readPendingObjects()
    {
        for(int n = readSize(); n != 0; n = readSize())
        {
            String type = readTypeId();
            Ice.Object v;
            try
            {
                Class c = Class.forName(type.substring(2).replace("::", "."));
                v = ((Ice.ObjectFactory)c.getMethod("ice_factory").invoke(null)).create(type);
            }
            catch(ReflectiveOperationException | RuntimeException ex)
            {
                throw new Ice.LocalException("no factory for " + type + ": " + ex);
            }
            java.lang.Object waiting = instances.put(n, v);
            v.__read(this, false);
            for(int i = 0; waiting != null && i < ((List)waiting).size(); i++)
            {
                ((Patcher)((List)waiting).get(i)).patch(v);
            }
        }
    }

    /** No user exceptions are declared, and the stand-in never sends one. */
    public void throwException() throws Ice.UserException
    {
        throw new Ice.UserException();
    }
}
