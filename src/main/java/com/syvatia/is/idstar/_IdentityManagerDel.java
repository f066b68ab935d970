/*
 * Declares the delegate contract behind the identity manager proxy, 41 operations in all. Every
 * operation ends with a java.util.Map context parameter carried with the call. Each may throw
 * NonRepeatable, which the Ice proxy layer uses to mark failures that must not be retried
 * automatically.
 */
package com.syvatia.is.idstar;

import IceInternal.NonRepeatable;

public interface _IdentityManagerDel extends Ice._ObjectDel
{
    String getUserNameByID(String passport, String userID, java.util.Map __ctx)
        throws NonRepeatable;

    boolean addUserAttribute(String passport, String userID, Attribute attr, java.util.Map __ctx)
        throws NonRepeatable;

    boolean isUserExist(String passport, String userID, java.util.Map __ctx)
        throws NonRepeatable;

    String[] getUserAttribute(String passport, String userID, String AttrName, java.util.Map __ctx)
        throws NonRepeatable;

    boolean checkPassword(String passport, String userId, String password, java.util.Map __ctx)
        throws NonRepeatable;

    Group[] getUserGroup(String passport, String userId, java.util.Map __ctx)
        throws NonRepeatable;

    /**
     * Returns a raw java.util.Map, so neither key nor value types are checked at compile time and
     * callers must cast each entry they read.
     */
    java.util.Map getUserAttributes(String passport, String userId, String[] attrNames, java.util.Map __ctx)
        throws NonRepeatable;

    Identity[] getUserIdentities(String passport, String userId, java.util.Map __ctx)
        throws NonRepeatable;

    Identity getUserFirstIdentity(String passport, String userId, java.util.Map __ctx)
        throws NonRepeatable;

    /**
     * Returns an SSOToken instance, not an SSOTokenPrx, so userId, tokenValue and loginTime arrive
     * as fields of a local object rather than behind a remote reference.
     */
    SSOToken createStoken(String passport, String userId, String password, java.util.Map __ctx)
        throws NonRepeatable;

    /**
     * Returns nothing, so failure can only be reported by an exception.
     */
    void destroyToken(String passport, String sToken, java.util.Map __ctx)
        throws NonRepeatable;

    boolean deleteUserAttribute(String passport, String userId, Attribute attr, java.util.Map __ctx)
        throws NonRepeatable;

    boolean isUserInGroup(String passport, String userId, Group grp, java.util.Map __ctx)
        throws NonRepeatable;

    /**
     * Also returns an SSOToken by value; its loginTime is assigned through the patcher in
     * SSOToken.__read.
     */
    SSOToken validateToken(String passport, String sToken, java.util.Map __ctx)
        throws NonRepeatable;

    boolean updateUserAttribute(String passport, String userId, String attrName, String attrOldValue, String attrNewValue, java.util.Map __ctx)
        throws NonRepeatable;

    Group[] getGroups(String passport, java.util.Map __ctx)
        throws NonRepeatable;

    Group getRootGroup(String passport, java.util.Map __ctx)
        throws NonRepeatable;

    Group[] getSubGroups(String passport, String groupID, java.util.Map __ctx)
        throws NonRepeatable;

    Group[] getGroupByName(String passport, String grpName, java.util.Map __ctx)
        throws NonRepeatable;

    Group getGroupByID(String passport, String groupID, java.util.Map __ctx)
        throws NonRepeatable;

    String[] getUserByGroup(String passport, String groupID, java.util.Map __ctx)
        throws NonRepeatable;

    String[] getUserNameByGroup(String passport, String groupID, java.util.Map __ctx)
        throws NonRepeatable;

    Group[] getOrgFirstLevelGroup(String passport, String orgID, java.util.Map __ctx)
        throws NonRepeatable;

    Group[] getOrgAllGroups(String passport, String orgID, java.util.Map __ctx)
        throws NonRepeatable;

    Group[] getOrgGroup(String passport, String orgID, java.util.Map __ctx)
        throws NonRepeatable;

    String[] getOrgAttribute(String passport, String orgID, String attrName, java.util.Map __ctx)
        throws NonRepeatable;

    String getCurrentUser(String passport, String Name, java.util.Map __ctx)
        throws NonRepeatable;

    /**
     * getLoginURL and getLogoutURL are the only operations without a leading passport argument;
     * they take just the context map.
     */
    String getLoginURL(java.util.Map __ctx)
        throws NonRepeatable;

    String getLogoutURL(java.util.Map __ctx)
        throws NonRepeatable;

    String[] getEntryAttribute(String passport, String entryDN, String AttrName, java.util.Map __ctx)
        throws NonRepeatable;

    String setAuthIdentity(String passport, AuthIdentity authIdentity, java.util.Map __ctx)
        throws NonRepeatable;

    boolean destroyAtuthIdentity(String passport, java.util.Map __ctx)
        throws NonRepeatable;

    boolean addUserToGroup(String passport, String userId, Group grp, java.util.Map __ctx)
        throws NonRepeatable;

    /**
     * Takes a String array of ids but reports one boolean for the whole call, unlike
     * addUserToGroup, which takes a single id.
     */
    boolean addusersToGroup(String passport, String[] userIds, Group grp, java.util.Map __ctx)
        throws NonRepeatable;

    boolean deleteUserFromGroup(String passport, String userId, Group grp, java.util.Map __ctx)
        throws NonRepeatable;

    boolean deleteUsersFromGroup(String passport, String[] userIds, Group grp, java.util.Map __ctx)
        throws NonRepeatable;

    boolean addGroupToContainer(String passport, Group grp, String containerDN, java.util.Map __ctx)
        throws NonRepeatable;

    boolean deleteGroupFromContainer(String passport, Group grp, java.util.Map __ctx)
        throws NonRepeatable;

    /**
     * One of three operations, with deleteUserFromPeopleContainer and registerServiceForUser, that
     * take managerName and managerPwd besides the passport. attrs is a raw Map, so its entry types
     * go unchecked at compile time.
     */
    boolean addUserToPeopleContainer(String passport, String userId, java.util.Map attrs, String containerDN, String managerName, String managerPwd, java.util.Map __ctx)
        throws NonRepeatable;

    boolean deleteUserFromPeopleContainer(String passport, String userId, String containerDN, String managerName, String managerPwd, java.util.Map __ctx)
        throws NonRepeatable;

    boolean registerServiceForUser(String passport, String userId, String serviceName, String managerName, String managerPwd, java.util.Map __ctx)
        throws NonRepeatable;
}
