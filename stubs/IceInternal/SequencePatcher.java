// Stand-in for the Ice runtime: sets one element of an array of class instances.
package IceInternal;

public class SequencePatcher implements Patcher
{
    private final java.lang.Object[] seq;
    private final String type;
    private final int index;

    public SequencePatcher(java.lang.Object[] seq, Class cls, String type, int index)
    {
        this.seq = seq;
        this.type = type;
        this.index = index;
    }

    public void patch(Ice.Object v)
    {
        seq[index] = v;
    }

    public String type()
    {
        return type;
    }
}
