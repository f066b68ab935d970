/*
 * Declares the client view of the remote identity service. Every operation has two overloads, and
 * the one ending in java.util.Map __ctx sends that map as the Ice request context with the call.
 * Every operation except getLoginURL and getLogoutURL takes a factoryId string ahead of the
 * arguments the local com.syvatia.is.IdentityManager uses. Groups travel as Group structs and user
 * and attribute lists as String arrays. setAuthIdentity and destroyAtuthIdentity have no
 * counterpart in the local interface.
 */
package com.syvatia.is.idstar;

/**
* Proxy interface.
**/
public interface IdentityManagerPrx extends Ice.ObjectPrx
{
    public String getUserNameByID(String factoryId, String userID);

    public String getUserNameByID(String factoryId, String userID, java.util.Map __ctx);

    public boolean addUserAttribute(String factoryId, String userID, Attribute attr);

    public boolean addUserAttribute(String factoryId, String userID, Attribute attr, java.util.Map __ctx);

    public boolean isUserExist(String factoryId, String userID);

    public boolean isUserExist(String factoryId, String userID, java.util.Map __ctx);

    public String[] getUserAttribute(String factoryId, String userID, String attributeName);

    public String[] getUserAttribute(String factoryId, String userID, String attributeName, java.util.Map __ctx);

    /**
     * Returns only a boolean, so a wrong password and an unknown user look the same to the caller.
     */
    public boolean checkPassword(String factoryId, String userID, String password);

    public boolean checkPassword(String factoryId, String userID, String password, java.util.Map __ctx);

    /**
     * Results come back as arrays, while com.syvatia.is.IdentityManager returns List, so callers of
     * that interface need a conversion.
     */
    public Group[] getUserGroup(String factoryId, String userID);

    public Group[] getUserGroup(String factoryId, String userID, java.util.Map __ctx);

    /**
     * Returns a raw java.util.Map, the same type the local getUserAttributes returns, so the
     * result can pass through without conversion.
     */
    public java.util.Map getUserAttributes(String factoryId, String userID, String[] attrNames);

    public java.util.Map getUserAttributes(String factoryId, String userID, String[] attrNames, java.util.Map __ctx);

    public Identity[] getUserIdentities(String factoryId, String userID);

    public Identity[] getUserIdentities(String factoryId, String userID, java.util.Map __ctx);

    public Identity getUserFirstIdentity(String factoryId, String userID);

    public Identity getUserFirstIdentity(String factoryId, String userID, java.util.Map __ctx);

    /**
     * SSOToken here resolves to the type in this package, not com.syvatia.is.SSOToken.
     */
    public SSOToken createStoken(String factoryId, String userName, String password);

    public SSOToken createStoken(String factoryId, String userName, String password, java.util.Map __ctx);

    public void destroyToken(String factoryId, String token);

    public void destroyToken(String factoryId, String token, java.util.Map __ctx);

    public boolean deleteUserAttribute(String factoryId, String userID, Attribute attr);

    public boolean deleteUserAttribute(String factoryId, String userID, Attribute attr, java.util.Map __ctx);

    public boolean isUserInGroup(String factoryId, String userID, Group group);

    public boolean isUserInGroup(String factoryId, String userID, Group group, java.util.Map __ctx);

    /**
     * Like createStoken, this returns this package's SSOToken rather than the
     * com.syvatia.is.SSOToken the local validateToken returns.
     */
    public SSOToken validateToken(String factoryId, String token);

    public SSOToken validateToken(String factoryId, String token, java.util.Map __ctx);

    /**
     * oldValue comes before newValue, the same order as the local updateUserAttribute.
     */
    public boolean updateUserAttribute(String factoryId, String userID, String attributeName, String oldValue, String newValue);

    public boolean updateUserAttribute(String factoryId, String userID, String attributeName, String oldValue, String newValue, java.util.Map __ctx);

    public Group[] getGroups(String factoryId);

    public Group[] getGroups(String factoryId, java.util.Map __ctx);

    public Group getRootGroup(String factoryId);

    public Group getRootGroup(String factoryId, java.util.Map __ctx);

    /**
     * getSubGroups, getUserByGroup and getUserNameByGroup take a groupkey string where the local
     * interface takes a Group, so a caller holding a Group has to supply that key string.
     */
    public Group[] getSubGroups(String factoryId, String groupkey);

    public Group[] getSubGroups(String factoryId, String groupkey, java.util.Map __ctx);

    public Group[] getGroupByName(String factoryId, String groupName);

    public Group[] getGroupByName(String factoryId, String groupName, java.util.Map __ctx);

    public Group getGroupByID(String factoryId, String groupId);

    public Group getGroupByID(String factoryId, String groupId, java.util.Map __ctx);

    /**
     * Returns a String array here, whereas the local getUserByGroup documents a list of user
     * information.
     */
    public String[] getUserByGroup(String factoryId, String groupkey);

    public String[] getUserByGroup(String factoryId, String groupkey, java.util.Map __ctx);

    public String[] getUserNameByGroup(String factoryId, String groupkey);

    public String[] getUserNameByGroup(String factoryId, String groupkey, java.util.Map __ctx);

    public Group[] getOrgFirstLevelGroup(String factoryId, String org);

    public Group[] getOrgFirstLevelGroup(String factoryId, String org, java.util.Map __ctx);

    public Group[] getOrgAllGroups(String factoryId, String org);

    public Group[] getOrgAllGroups(String factoryId, String org, java.util.Map __ctx);

    /**
     * No method in com.syvatia.is.IdentityManager corresponds to getOrgGroup.
     */
    public Group[] getOrgGroup(String factoryId, String org);

    public Group[] getOrgGroup(String factoryId, String org, java.util.Map __ctx);

    public String[] getOrgAttribute(String factoryId, String org, String attrName);

    public String[] getOrgAttribute(String factoryId, String org, String attrName, java.util.Map __ctx);

    public String getCurrentUser(String factoryId, String sessionID);

    public String getCurrentUser(String factoryId, String sessionID, java.util.Map __ctx);

    public String getLoginURL();

    public String getLoginURL(java.util.Map __ctx);

    public String getLogoutURL();

    public String getLogoutURL(java.util.Map __ctx);

    public String[] getEntryAttribute(String factoryId, String dn, String attrName);

    public String[] getEntryAttribute(String factoryId, String dn, String attrName, java.util.Map __ctx);

    /**
     * Sends a whole AuthIdentity struct, marshaled by its __write in the order OrgDN, GroupDN,
     * UserName, Password, and returns a String.
     */
    public String setAuthIdentity(String factoryId, AuthIdentity identity);

    public String setAuthIdentity(String factoryId, AuthIdentity identity, java.util.Map __ctx);

    /**
     * Takes only factoryId besides the context map and returns a boolean.
     */
    public boolean destroyAtuthIdentity(String factoryId);

    public boolean destroyAtuthIdentity(String factoryId, java.util.Map __ctx);

    /**
     * Membership operations take either one user name or an array of names. addusersToGroup and
     * deleteUsersFromGroup have the same parameter lists as the local addUsersToGroup and
     * deleteUsersToGroup.
     */
    public boolean addUserToGroup(String factoryId, String userName, Group group);

    public boolean addUserToGroup(String factoryId, String userName, Group group, java.util.Map __ctx);

    public boolean addusersToGroup(String factoryId, String[] userNames, Group group);

    public boolean addusersToGroup(String factoryId, String[] userNames, Group group, java.util.Map __ctx);

    public boolean deleteUserFromGroup(String factoryId, String userName, Group group);

    public boolean deleteUserFromGroup(String factoryId, String userName, Group group, java.util.Map __ctx);

    public boolean deleteUsersFromGroup(String factoryId, String[] userNames, Group group);

    public boolean deleteUsersFromGroup(String factoryId, String[] userNames, Group group, java.util.Map __ctx);

    /**
     * addGroupToContainer needs the Group and a container DN, while deleteGroupFromContainer takes
     * only the Group, as in the local interface.
     */
    public boolean addGroupToContainer(String factoryId, Group group, String containerDN);

    public boolean addGroupToContainer(String factoryId, Group group, String containerDN, java.util.Map __ctx);

    public boolean deleteGroupFromContainer(String factoryId, Group group);

    public boolean deleteGroupFromContainer(String factoryId, Group group, java.util.Map __ctx);

    /**
     * Container operations also carry managerName and managerPwd, which the local interface does
     * not take.
     */
    public boolean addUserToPeopleContainer(String factoryId, String uid, java.util.Map attr, String containerDN, String managerName, String managerPwd);

    public boolean addUserToPeopleContainer(String factoryId, String uid, java.util.Map attr, String containerDN, String managerName, String managerPwd, java.util.Map __ctx);

    public boolean deleteUserFromPeopleContainer(String factoryId, String uid, String containerDN, String managerName, String managerPwd);

    public boolean deleteUserFromPeopleContainer(String factoryId, String uid, String containerDN, String managerName, String managerPwd, java.util.Map __ctx);

    /**
     * Takes user, servicename, managerName and managerPwd, while the local registerServiceForUser
     * takes user, servicename and servicepwd.
     */
    public boolean registerServiceForUser(String factoryId, String user, String servicename, String managerName, String managerPwd);

    public boolean registerServiceForUser(String factoryId, String user, String servicename, String managerName, String managerPwd, java.util.Map __ctx);
}
