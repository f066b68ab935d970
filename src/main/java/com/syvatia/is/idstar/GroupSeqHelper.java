/*
 * Writes and reads Group arrays as a size followed by each Group's fields in order. Each read
 * creates fresh Group objects.
 */
package com.syvatia.is.idstar;

/**
* Helper class for marshaling/unmarshaling .
**/
public final class GroupSeqHelper
{
    public static void
    write(IceInternal.BasicStream __os, Group[] __v)
    {
        if(__v == null)
        {
            // A null array is written as size 0, so it reads back as an empty Group[0], not null.
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int __i0 = 0; __i0 < __v.length; __i0++)
            {
                __v[__i0].__write(__os);
            }
        }
    }

    public static Group[]
    read(IceInternal.BasicStream __is)
    {
        Group[] __v;
        final int __len0 = __is.readSize();
        __v = new Group[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new Group();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
