package com.syvatia.is;

/**
 * This class holds the SSO token value and userId.
 *
 */

public class SSOToken 
{
	/**
	 * Plain holder: the setters store any value, null included, and nothing keeps userId and
	 * tokenValue consistent with each other.
	 */
	private String userId;
	private String tokenValue;
	public String getTokenValue() {
		return tokenValue;
	}
	/*
     * Gets the userID, userid is the universal identifier of terminal entity.
     * <br> return userId of user
    */
	public String getUserId() {
		return userId;
	}
		/** 
     * Store a tokenValue value.
     * @param value The <code>String</code> value.
     */
	public void setTokenValue(String value) {
		this.tokenValue = value;
	}
	/*
     * Sets a userID.
     * @param value The <code>String</code> value.
     */
	public void setUserId(String value) {
		this.userId = value;
	}
}
