/*
 * Holds an organization name and a fingure string and moves them through an Ice stream as a class
 * instance. Ice uses the nested factory to make a blank object for this type id, then __read fills
 * orgName and fingure. Objects of this type come back as results of getUserFirstIdentity and
 * getUserIdentities.
 */
package com.syvatia.is.idstar;

/**
 * One identity of a user: the organization and the user's figure (role) in it.
 */
public class Identity extends Ice.ObjectImpl
{
    private static class Factory extends Ice.LocalObjectImpl implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            return new Identity();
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

    public static final String[] __ids =
    {
        "::Ice::Object",
        "::com::syvatia::is::idstar::Identity"
    };

    /**
     * Relies on __ids being sorted, since binarySearch gives no reliable answer on an unsorted
     * array.
     */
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

    public String orgName;

    public String fingure;

    public void
    __write(IceInternal.BasicStream __os, boolean __marshalFacets)
    {
        __os.writeTypeId(ice_staticId());
        // Both strings go in one slice, orgName before fingure. __read takes them in the same
        // order, so swapping either side would swap the two fields on the other end.
        __os.startWriteSlice();
        __os.writeString(orgName);
        __os.writeString(fingure);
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
        orgName = __is.readString();
        fingure = __is.readString();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public String
    getOrgName()
    {
        return orgName;
    }

    public void
    setOrgName(String value)
    {
        this.orgName = value;
    }

    public String
    getFingure()
    {
        return fingure;
    }

    public void
    setFingure(String value)
    {
        this.fingure = value;
    }
}
