// Stand-in for the Ice runtime: sets a reference once the class instance it names has been read.
package IceInternal;

public interface Patcher
{
    void patch(Ice.Object v);

    String type();
}
