package com.syvatia.is;

import com.syvatia.is.idstar.Attribute;
import com.syvatia.is.idstar.Group;

import java.util.List;
import java.util.Map;

/**
 * {@link com.syvatia.is.IdentityManager interface}
 * Interface of IdentityManager,provide uniform management functions
 * for operating to users or groups  and realizing controlling authority in WISESSO.
 *
 */
public interface IdentityManager 
{
	/**Judge a user is in system.
     * @param userId The <code>String</code> user id
     * @return boolean the user is exist.
     */
	boolean isUserExist(String userId);
	/**Add user's attribute to system.
     * @param attribute An <code>Attribute</code> value.
     * @return boolean return value the attribute is added.
     */
    boolean addUserAttribute(String userId, Attribute attribute);
	/**Delete user's attribute from system.
     * @param attribute An <code>Attribute</code> value.
     * @return boolean return value the attribute is deleted.
     */
    boolean deleteUserAttribute(String userId, Attribute attribute);
	/**Update the user attribute of system.
	 * @param userId the user id
	 * @param attrName the attribute name
	 * @param oldValue the old value
	 * @param newValue the new value
     * @return boolean return value the attribute is updated.
     */
    boolean updateUserAttribute(String userId,String attrName,String oldValue,String newValue);

	/**Find user name of user by specified unique user identifier.
     * @param userId a <code>String</code> value. Use userId to search userName.
     * @return string values(userName) to represent the user's name domain.
     */
	String getUserNameByID(String userId);

	/**
     *Enquiries the specified attribute of a user.
     * @param userId a <code>String</code> value.
     * @param attrName a <code>String</code> value.
	 * @return string values of the attribute.
     */
	String[] getUserAttribute(String userId,String attrName);

	/**Validate the eligibility of user name and password.
     * @param userId The <code>String</code> <id>String</id> value.
     * @param password A <code>String</code> value.
     * @return boolean values to represent the user's name and password is right.
     */
	boolean checkPassword(String userId,String password);

	/**
     *  Return group information of user.
     * @param userId The <code>String</code> value.
     * @return List of the groups of the user.
     */
    List getUserGroup(String userId);

	/*
	 *judge a user is belong to a group.
    * @param userId The <code>String</code> value.
	* @param group The <code>Group</code> value.
	*<br>return boolean
	*/
	boolean isUserInGroup(String userId, com.syvatia.is.idstar.Group group);

	/*
	 * Get all groups in default organization.
	 * <br> return List contains group instance.
	*/
	List getGroups();
	
	/*
     *get root group information.
	 *<br> return The root Group instance
     */
    Group getRootGroup();
	/*
	 * Get sub-group info of the specified group information.
	 * @param group The <code>Group</code> group information.
	 * <br> return List with a list of sub-group information.
	 */
	List getSubGroups(Group group);
	/*
	 * search group information by groupName
	 * @param groupName The <code>String</code> value.
	 * <br>return List with a list of sub group information.
	 */
	List getGroupByName(String groupName);
	/*
	 * search information by groupID
	 * @param groupId The <code>String</code> value.
	 * <br> return The sub group information.
	 */
	Group getGroupByID(String groupId);
	
	/*
	* Get all user of specified group.
     * @param parent The <code>Group</code> parent group information.
    * <br> return The <code>List</code>  with a list of users information.
	*/
    List getUserByGroup(Group parent);
	/**
     * Searches the user's name by user group.
     * @param parent The <code>Group</code> group.
     * @return List contains user name string.
     */
	List getUserNameByGroup(Group parent);

	/**
     * Searches the entry set attribute by attrName.
     * @param dn The <code>String</code> DN string.
     * @param attrName The <code>String</code> attribute name string.
     * @return attribute list
     */
    String[] getEntryAttribute(String dn, String attrName);

	/**
     * 获得一个机构一级组列表和组下面的所有属性
     * 
     * @param orgName
     *            :机构名称
     * @return 组类型的List
     */
    List getOrgFirstLevelGroup(String orgName);
	
	/**
     * 获得一个机构所有的组列表,不给出组的属性
     * 
     * @param orgShortName
     *            :机构名称
     * @return 组类型的List
     */
    List getOrgAllGroups(String orgShortName);

	/**
     * 获得一个机构的指定属性
     * 
     * @param orgName
     *            :机构名称
     * @param attrName
     *            :属性
     * @return 属性值
     */
    String[] getOrgAttribute(String orgName, String attrName);
	/**
     * Logs in a user by a user name and a password.
     * @param userId The <code>String</code> value.
     * @param password A <code>String</code> value.
     * @return Token instance.
     */
	SSOToken createStoken(String userId, String password);
	/**
     * Validates a session by a sessionKey.
	 * @param token the token
     * @return SSOToken SSOToken
     */
	SSOToken validateToken(String token);

    /**
     * 获取登录路径
     * 
     * @return  URL
     */
    String getLoginURL();

    /**
     * 查询logout路径
     * 
     * @return  URL
     */
    String getLogoutURL();

    /**
     * 从SSO中删除指定的SSOSession
     * 
     * @param sessionID sessionID
     */
    void destroyToken(String sessionID);

    /**
     * 通过SessionID获得当前用户的名称
     *
     * @param sessionID SessionID
     * @return 用户的名称
     */
    String getCurrentUser(String sessionID);

	/**
	 *get the first identity 
	 * 
	 */
	Identity getUserFirstIdentity(String userId);
	/**
	 *get all identities
	 * 
	 */
	List getUserIdentites(String userId);
/* 获得指定用户的所有属性
     * 
     * @param uid
     *            用户ID
     * @param attrNames
     *            所需查询的属性所组成String数组
     * @return Map,其中Key为属性名称，Value为属性的值（多值属性则为此属性的String数组）
     */
    java.util.Map getUserAttributes(String uid, String[] attrNames);
	/**
	 * 权限管理接口
	 * （添加用户到组，删除用户在组）
	 * 
	 */
	boolean addUserToGroup(String userName, com.syvatia.is.idstar.Group group);
	/**
	 * Counterpart of addUserToGroup, taking the same user name and Group arguments and returning a
	 * boolean result.
	 */
	boolean deleteUserToGroup(String userName, com.syvatia.is.idstar.Group group);
	/**
	 * Batch form for a single group: one boolean answers for the whole array of user ids, not for
	 * each user.
	 */
	boolean addUsersToGroup(String[] userIds,com.syvatia.is.idstar.Group group);
	boolean deleteUsersToGroup(String[] userIds,com.syvatia.is.idstar.Group group);
	/**
	 * Adding takes a container DN, while deleteGroupFromContainer identifies the target by the
	 * Group alone.
	 */
	boolean addGroupToContainer(Group group, String containerDN);
	boolean deleteGroupFromContainer(Group group);
	/**
	 *createEntry
	 *
	 */
	boolean addUserToPeopleContainer(String uid, Map attr, String containerDN);
	/**
	 *deleteEntry
	 *
	 */
	boolean deleteUserFromPeopleContainer(String uid, String containerDN);
    /**
     *关联一个系统账号到认证服务器
	 *
     *@param servicename 系统关联项名称
     *@param servicepwd 系统关联项密码
     */
    boolean registerServiceForUser(String user,String servicename,String servicepwd);

    /**
     * Releases the resources held by the manager.
     */
    void shutdown();
}
