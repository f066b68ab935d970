/*
 * Declares the IdentityManager operations a servant must implement as ordinary Java methods.
 * _IdentityManagerDelD casts its servant to this type and calls these methods directly for
 * in-process calls. _IdentityManagerDisp's __dispatch calls methods of the same signatures after
 * unmarshaling a remote request.
 */
package com.syvatia.is.idstar;

/**
 * The operations of IdentityManager as a servant implements them, each with the Ice.Current of the
 * request last.
 */
public interface _IdentityManagerOperations
{
    /**
     * In a remote call, a boolean result travels as a single writeBool value in the reply.
     */
    boolean addGroupToContainer(String aiID, Group groupName, String groupContainerDN, Ice.Current __current);

    boolean addUserAttribute(String aiID, String id, Attribute attr, Ice.Current __current);

    boolean addUserToGroup(String aiID, String userID, Group groupDN, Ice.Current __current);

    boolean addUserToPeopleContainer(String aiID, String userID, java.util.Map map, String containerDN, String managerName, String managerPwd, Ice.Current __current);

    boolean addusersToGroup(String aiID, String[] userIDs, Group groupDN, Ice.Current __current);

    boolean checkPassword(String aiID, String id, String password, Ice.Current __current);

    /**
     * The returned SSOToken is marshaled as a class instance by reference, so null is
     * representable here, unlike a Group result.
     */
    SSOToken createStoken(String aiID, String userId, String password, Ice.Current __current);

    boolean deleteGroupFromContainer(String aiID, Group groupName, Ice.Current __current);

    boolean deleteUserAttribute(String aiID, String id, Attribute attr, Ice.Current __current);

    boolean deleteUserFromGroup(String aiID, String userID, Group groupDN, Ice.Current __current);

    boolean deleteUserFromPeopleContainer(String aiID, String userID, String containerDn, String managerName, String managerPwd, Ice.Current __current);

    boolean deleteUsersFromGroup(String aiID, String[] userIDs, Group groupDN, Ice.Current __current);

    boolean destroyAtuthIdentity(String aiID, Ice.Current __current);

    /**
     * Returns nothing, so the dispatch path writes nothing for destroyToken.
     */
    void destroyToken(String aiID, String tokenValue, Ice.Current __current);

    String getCurrentUser(String aiID, String cookieValue, Ice.Current __current);

    String[] getEntryAttribute(String aiID, String dn, String attrName, Ice.Current __current);

    /**
     * Implementations must return a non-null Group, because the dispatch path calls __write on the
     * result. The same holds for getRootGroup.
     */
    Group getGroupByID(String aiID, String id, Ice.Current __current);

    Group[] getGroupByName(String aiID, String groupName, Ice.Current __current);

    Group[] getGroups(String aiID, Ice.Current __current);

    /**
     * Takes no argument besides the Ice.Current, so nothing is read from the request stream for
     * it.
     */
    String getLoginURL(Ice.Current __current);

    String getLogoutURL(Ice.Current __current);

    Group[] getOrgAllGroups(String aiID, String Orgnization, Ice.Current __current);

    String[] getOrgAttribute(String aiID, String id, String attrName, Ice.Current __current);

    Group[] getOrgFirstLevelGroup(String aiID, String Orgnizaiton, Ice.Current __current);

    Group[] getOrgGroup(String aiID, String Orgnization, Ice.Current __current);

    Group getRootGroup(String aiID, Ice.Current __current);

    Group[] getSubGroups(String aiID, String GroupID, Ice.Current __current);

    String[] getUserAttribute(String aiID, String id, String attrName, Ice.Current __current);

    /**
     * The raw Map is marshaled with attrMapHelper on return, so its entries must be of the types
     * that helper writes.
     */
    java.util.Map getUserAttributes(String aiID, String id, String[] attrNames, Ice.Current __current);

    String[] getUserByGroup(String aiID, String GroupID, Ice.Current __current);

    Identity getUserFirstIdentity(String aiID, String id, Ice.Current __current);

    Group[] getUserGroup(String aiID, String id, Ice.Current __current);

    /**
     * Each Identity in the returned array is written as a class instance, followed by
     * writePendingObjects.
     */
    Identity[] getUserIdentities(String aiID, String id, Ice.Current __current);

    String[] getUserNameByGroup(String aiID, String groupID, Ice.Current __current);

    String getUserNameByID(String aiID, String id, Ice.Current __current);

    boolean isUserExist(String aiID, String id, Ice.Current __current);

    boolean isUserInGroup(String aiID, String id, Group groupName, Ice.Current __current);

    boolean registerServiceForUser(String aiID, String userID, String serviceName, String managerName, String managerPwd, Ice.Current __current);

    /**
     * In a remote call, ai is a fresh instance filled from the stream. In a collocated call it is
     * the caller's own object.
     */
    String setAuthIdentity(String aiID, AuthIdentity ai, Ice.Current __current);

    boolean updateUserAttribute(String aiID, String id, String attrName, String oldValue, String newValue, Ice.Current __current);

    SSOToken validateToken(String aiID, String tokenValue, Ice.Current __current);
}
