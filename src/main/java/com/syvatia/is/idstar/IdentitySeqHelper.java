/*
 * Marshals Identity arrays as a size followed by one object reference per element, and reads them
 * back through patchers.
 */
package com.syvatia.is.idstar;

public final class IdentitySeqHelper
{
    public static void write(IceInternal.BasicStream __os, Identity[] __v)
    {
        if(__v != null)
        {
            __os.writeSize(__v.length);
            for(int __i0 = 0; __i0 < __v.length; __i0++)
            {
                __os.writeObject(__v[__i0]);
            }
        }
        else
        {
            // A null array is written as size 0, so it reads back as an empty array, not null.
            __os.writeSize(0);
        }
    }

    public static Identity[] read(IceInternal.BasicStream __is)
    {
        Identity[] __v;
        final int __len0 = __is.readSize();
        // Passed to each patcher as the expected type id.
        final String __type_ids = Identity.ice_staticId();
        __v = new Identity[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            // elements are filled in later by the patcher once the object is unmarshaled
            __is.readObject(new IceInternal.SequencePatcher(__v, Identity.class, __type_ids, __i0));
        }
        return __v;
    }
}
