package com.syvatia.is;

/**
 * {@link com.syvatia.is.Identity Class}
 *
 * Identity is data structure for representing the user authentication
 * information in external directories such as a database table or
 * LDAP directory. 
 */
public class Identity 
{
	/**
	 * Both fields start null and keep whatever their setter last stored, null included. Nothing
	 * here checks or links the two values.
	 */
	private String orgName;
 	private String fingure; 
 	/** 
     * Returns a fingture of user.
     * @return The <code>String</code> fingure
     */
    public String getFingure() 
    {
        return  fingure;
    }
 	/** 
     * Returns an organization value.
     * @return The <code>String</code> orgName
     */
    public String getOrgName() 
    {
        return  orgName;
    }
 	/** 
     * Sets a fingure value.
     * @param value The <code>String</code> value.
     */
    public void setFingure(String value) 
    {
        this.fingure = value;
    }
 	/** 
     * Sets an organization value.
     * @param value The <code>String</code> value.
     */
    public void setOrgName(String value) 
    {
        this.orgName = value;
    }
}
