/*
 * Holds a user id, a token value and a login time as an Ice object sent by value. __write puts the
 * three fields in one slice behind the type id, and __read takes them back in the same order; each
 * then passes on to the base class. loginTime travels as an object reference filled in by a
 * patcher. A shared factory hands out blank instances for the runtime to populate.
 */
package com.syvatia.is.idstar;

public  class SSOToken extends Ice.ObjectImpl{
	
    private static class Factory extends Ice.LocalObjectImpl implements Ice.ObjectFactory
    {
        /**
         * create ignores the requested type id and always returns a fresh, empty SSOToken; destroy
         * has nothing to release.
         */
        public Ice.Object
        create(String type)
        {
            return new SSOToken();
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
     * ice_isA binary-searches this array, so it must stay sorted; ice_id and ice_staticId read
     * entry 1 as this type's id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::com::syvatia::is::idstar::SSOToken"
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
	public String userId;
	public String tokenValue;
	public Date loginTime;

	
    public void
    __write(IceInternal.BasicStream __os, boolean __marshalFacets)
    {
        // The type id is always written, but __read consumes it only when __rid is true. The field
        // order here must match __read exactly.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeString(userId);
        __os.writeString(tokenValue);
        __os.writeObject(loginTime);
        __os.endWriteSlice();
        super.__write(__os, __marshalFacets);
    }

    private class Patcher implements IceInternal.Patcher
    {
        public void
        patch(Ice.Object v)
        {
            // The cast relies on the stream delivering a Date, the type that type() reports. The
            // assignment can happen after __read has returned, once the reference is resolved.
            loginTime = (Date)v;
        }

        public String
        type()
        {
            return "::com::syvatia::is::idstar::Date";
        }
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        this.userId = __is.readString();
        this.tokenValue = __is.readString();
        __is.readObject(new Patcher());
        __is.endReadSlice();
        super.__read(__is, true);
    }
	public Date getLoginTime(){
		return loginTime;
	}
	public String getTokenValue(){
		return tokenValue;
	}
	public String getUserId(){
		return userId;
	}
	public void setLoginTime(Date date){
		this.loginTime=date;
	}
	public void setTokenValue(String string){
		this.tokenValue=string;
	}
	public void setUserId(String string){
		this.userId=string;
	}
	}
