package com.syvatia.is.idstar;

/**
* Define the data structure of user group, such as group name and group id
**/
public final class Group implements Cloneable
{
    public String id;

    public String name;

    /**
     * Two groups are equal only when both id and name match. A null field in this object throws
     * NullPointerException, and a null argument gives false.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        Group _r = null;
        try
        {
            _r = (Group)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(!id.equals(_r.id))
            {
                return false;
            }
            if(!name.equals(_r.name))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * For example, with id hash 3 and name hash 4 the result is 5*3+4 = 19.
     */
    public int
    hashCode()
    {
        int __h = 0;
        __h = 5 * __h + id.hashCode();
        __h = 5 * __h + name.hashCode();
        return __h;
    }

    /**
     * Shallow copy that shares the immutable id and name strings.
     */
    public Object
    clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    /**
     * The order id then name must match __read.
     */
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeString(id);
        __os.writeString(name);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        id = __is.readString();
        name = __is.readString();
    }
    /** 
     * Gets the group id.
     * @return String
     */
    public String getId() 
    {
        return  id;
    }  
	    /** 
     * Gets the group name.
     * @return String
     */
    public String getName() 
    {
        return  name;
    }  
    /** 
     * Set the group id.
     * @param value string to represent group id.
     * @return void
     */
    public void setId(String value) 
    {
        this.id = value;
    }  
    
    
    /** 
     * Set the group name.
     * @param value string to represent group.
     * @return void
     */
    public void setName(String value) 
    {
        this.name = value;
    }    
}
