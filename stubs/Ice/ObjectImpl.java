// Stand-in for the Ice runtime: base of servants and of class instances.
package Ice;

import IceInternal.BasicStream;

public class ObjectImpl implements Object
{
    public boolean ice_isA(String s, Current current)
    {
        return s.equals("::Ice::Object");
    }

    public String[] ice_ids(Current current)
    {
        return new String[] { "::Ice::Object" };
    }

    public String ice_id(Current current)
    {
        return "::Ice::Object";
    }

    /** The base part of a class instance: only its type id. */
    public void __write(BasicStream os, boolean marshalFacets)
    {
        os.writeTypeId("::Ice::Object");
    }

    public void __read(BasicStream is, boolean rid)
    {
        if(rid)
        {
            is.readTypeId();
        }
    }

    /** The operations every servant has: only ice_isA, which checkedCast asks. */
    public void __dispatch(BasicStream is, BasicStream os, Current current)
    {
        if(!current.operation.equals("ice_isA"))
        {
            throw new OperationNotExistException(current.operation);
        }
        os.writeBool(ice_isA(is.readString(), current));
    }
}
