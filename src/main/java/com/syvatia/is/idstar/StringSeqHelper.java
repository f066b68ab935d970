package com.syvatia.is.idstar;

/**
 * Helper class for marshaling/unmarshaling a sequence of strings. A null array is written as an
 * empty one, so it reads back as an empty array, never as null.
 */
public final class StringSeqHelper
{
    public static void
    write(IceInternal.BasicStream __os, String[] __v)
    {
        __os.writeStringSeq(__v);
    }

    public static String[]
    read(IceInternal.BasicStream __is)
    {
        return __is.readStringSeq();
    }
}
