package com.syvatia.is.idstar;

/**
 * Helper class for marshaling/unmarshaling the attribute map: attribute name (String) to its values
 * (String[]). A null map is written as an empty one; read gives a java.util.HashMap.
 */
public final class attrMapHelper
{
    public static void
    write(IceInternal.BasicStream __os, java.util.Map __v)
    {
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.size());
            java.util.Iterator __i = __v.entrySet().iterator();
            while(__i.hasNext())
            {
                java.util.Map.Entry __e = (java.util.Map.Entry)__i.next();
                __os.writeString((String)__e.getKey());
                StringSeqHelper.write(__os, (String[])__e.getValue());
            }
        }
    }

    public static java.util.Map
    read(IceInternal.BasicStream __is)
    {
        java.util.Map __v = new java.util.HashMap();
        int __sz = __is.readSize();
        for(int __i = 0; __i < __sz; __i++)
        {
            String __key = __is.readString();
            String[] __value = StringSeqHelper.read(__is);
            __v.put(__key, __value);
        }
        return __v;
    }
}
