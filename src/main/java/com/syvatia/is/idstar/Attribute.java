/*
 * Holds one attribute name with its string values and moves it through an Ice stream as a class
 * instance. When Ice meets this type id, it uses the nested factory to get a blank object, and
 * __read then fills name and values in the order __write put them. ice_isA, ice_ids and ice_id
 * report the two type ids in __ids.
 */
package com.syvatia.is.idstar;

/**
 * A user attribute: its name and its values.
 */
public class Attribute extends Ice.ObjectImpl
{
    private static class Factory extends Ice.LocalObjectImpl implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The type argument is ignored, so every call returns a new, empty Attribute that
            // __read fills afterwards.
            return new Attribute();
        }

        public void
        destroy()
        {
        }
    }

    private static Ice.ObjectFactory _factory = new Factory();

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    /**
     * Must stay sorted, because ice_isA binary-searches it: "::Ice::Object" sorts before
     * "::com::syvatia::is::idstar::Attribute" since 'I' comes before 'c'. Index 1 is the most
     * derived id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::com::syvatia::is::idstar::Attribute"
    };

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    public String name;

    public String[] values;

    public void
    __write(IceInternal.BasicStream __os, boolean __marshalFacets)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeString(name);
        StringSeqHelper.write(__os, values);
        __os.endWriteSlice();
        super.__write(__os, __marshalFacets);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        name = __is.readString();
        values = StringSeqHelper.read(__is);
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public String
    getName()
    {
        return name;
    }

    public void
    setName(String value)
    {
        this.name = value;
    }

    public String[]
    getValues()
    {
        return values;
    }

    public void
    setValues(String[] value)
    {
        this.values = value;
    }
}
