// Stand-in for the Ice runtime: a servant or a class instance that travels by reference.
package Ice;

import IceInternal.BasicStream;

public interface Object
{
    boolean ice_isA(String s, Current current);

    void __write(BasicStream os, boolean marshalFacets);

    void __read(BasicStream is, boolean rid);

    /** Reads the in-parameters of current.operation from is, runs it and writes the result to os. */
    void __dispatch(BasicStream is, BasicStream os, Current current);
}
