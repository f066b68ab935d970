package com.syvatia.is.idstar;

/**
* This struct record authentication information such as organization dn,
* group dn, user name and password for user to login to take the
* entity authentication.
**/
public final class AuthIdentity implements Cloneable
{
    public String OrgDN;

    public String GroupDN;

    public String UserName;

    /**
     * The password is kept as a plain string and takes part in equals, hashCode and the wire
     * format.
     */
    public String Password;

    /**
     * A null or non-AuthIdentity argument gives false. Any null field in this object makes the
     * comparison throw NullPointerException.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        AuthIdentity _r = null;
        try
        {
            _r = (AuthIdentity)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(!OrgDN.equals(_r.OrgDN))
            {
                return false;
            }
            if(!GroupDN.equals(_r.GroupDN))
            {
                return false;
            }
            if(!UserName.equals(_r.UserName))
            {
                return false;
            }
            if(!Password.equals(_r.Password))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Fields are folded with multiplier 5: for field hashes a, b, c and d the result is
     * 125a+25b+5c+d, wrapping on int overflow. Null fields throw here too.
     */
    public int
    hashCode()
    {
        int __h = 0;
        __h = 5 * __h + OrgDN.hashCode();
        __h = 5 * __h + GroupDN.hashCode();
        __h = 5 * __h + UserName.hashCode();
        __h = 5 * __h + Password.hashCode();
        return __h;
    }

    /**
     * Shallow copy. The String fields are shared, which is harmless because strings are immutable.
     */
    public Object
    clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    /**
     * The write order OrgDN, GroupDN, UserName, Password must match __read exactly, or the fields
     * are read back into the wrong slots.
     */
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeString(OrgDN);
        __os.writeString(GroupDN);
        __os.writeString(UserName);
        __os.writeString(Password);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        OrgDN = __is.readString();
        GroupDN = __is.readString();
        UserName = __is.readString();
        Password = __is.readString();
    }
    /** 
     * Gets the group domain name.
     * @return String
     */
    public String getGroupDN() 
    {
        return  GroupDN;
    }
       /** 
    * Gets the org domain name.
    * @return String
    */
    public String getOrgDN() 
    {
        return  OrgDN;
    }
        /** 
     * Gets the user's password.
     * @return String
     */
    public String getPassword() 
    {
        return  Password;
    }
        /** 
     * Gets the user name.
     * @return String
     */
    
    public String getUserName() 
    {
        return  UserName;
    }

	 /** 
     * Set group domain name.
     * @param value string to represent group's domain name.
     * @return void
     */
    public void setGroupDN(String value) 
    {
        this.GroupDN = value;
    }
       /** 
     * Set org domain name.
     * @param value string to represent org's domain name.
     * return void
	 */
	  public void setOrgDN(String value) 
    {
        this.OrgDN = value;
    }
        /** 
     * Set user's password .
     * @param value string to user's password.
     */
    public void setPassword(String value) 
    {
        this.Password = value;
    }
        /** 
     * Set user name .
     * @param value string to represent user name.
     */
    public void setUserName(String value) 
    {
        this.UserName = value;
    }
}
