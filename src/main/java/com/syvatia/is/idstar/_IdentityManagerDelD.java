/*
 * Runs IdentityManager operations as plain Java calls on a servant in the same process, with no
 * marshaling. Each method casts the inherited servant to _IdentityManagerOperations, builds an
 * Ice.Current from the operation name and the caller's context map, passes the other arguments
 * unchanged and returns the servant's result as is. Nothing goes through a stream, so the servant
 * and the caller share the same Group, Attribute, array and Map objects, and a change either side
 * makes to them is seen by the other.
 */
package com.syvatia.is.idstar;

/**
 * Collocated delegate: IdentityManagerPrxHelper uses it when the servant is in the same
 * communicator, and each operation calls the servant directly.
 */
public final class _IdentityManagerDelD extends Ice._ObjectDelD implements _IdentityManagerDel
{
    /**
     * Throws ClassCastException if the installed servant does not implement
     * _IdentityManagerOperations, and every operation below goes through this cast.
     */
    private _IdentityManagerOperations
    __servant()
    {
        return (_IdentityManagerOperations)__servant;
    }

    /**
     * The name given to __current is what the servant sees as the operation. It matches the case
     * label _IdentityManagerDisp switches on, so a servant gets the same name whether the call is
     * local or remote.
     */
    public boolean
    addGroupToContainer(String aiID, Group groupName, String groupContainerDN, java.util.Map __ctx)
    {
        return __servant().addGroupToContainer(aiID, groupName, groupContainerDN, __current("addGroupToContainer", __ctx));
    }

    /**
     * attr is the caller's own Attribute. No factory, patcher or readPendingObjects step is
     * involved here, unlike the dispatch path.
     */
    public boolean
    addUserAttribute(String aiID, String id, Attribute attr, java.util.Map __ctx)
    {
        return __servant().addUserAttribute(aiID, id, attr, __current("addUserAttribute", __ctx));
    }

    public boolean
    addUserToGroup(String aiID, String userID, Group groupDN, java.util.Map __ctx)
    {
        return __servant().addUserToGroup(aiID, userID, groupDN, __current("addUserToGroup", __ctx));
    }

    /**
     * Only __ctx is used here, and it becomes part of the Ice.Current. The six other arguments
     * reach the servant in the same order.
     */
    public boolean
    addUserToPeopleContainer(String aiID, String userID, java.util.Map map, String containerDN, String managerName, String managerPwd, java.util.Map __ctx)
    {
        return __servant().addUserToPeopleContainer(aiID, userID, map, containerDN, managerName, managerPwd, __current("addUserToPeopleContainer", __ctx));
    }

    /**
     * userIDs is the caller's array itself, so a servant that sorts or edits it changes the
     * caller's data.
     */
    public boolean
    addusersToGroup(String aiID, String[] userIDs, Group groupDN, java.util.Map __ctx)
    {
        return __servant().addusersToGroup(aiID, userIDs, groupDN, __current("addusersToGroup", __ctx));
    }

    public boolean
    checkPassword(String aiID, String id, String password, java.util.Map __ctx)
    {
        return __servant().checkPassword(aiID, id, password, __current("checkPassword", __ctx));
    }

    /**
     * The SSOToken comes back as the servant's own object, with no writeObject and readObject pair
     * as a remote call would use.
     */
    public SSOToken
    createStoken(String aiID, String userId, String password, java.util.Map __ctx)
    {
        return __servant().createStoken(aiID, userId, password, __current("createStoken", __ctx));
    }

    public boolean
    deleteGroupFromContainer(String aiID, Group groupName, java.util.Map __ctx)
    {
        return __servant().deleteGroupFromContainer(aiID, groupName, __current("deleteGroupFromContainer", __ctx));
    }

    public boolean
    deleteUserAttribute(String aiID, String id, Attribute attr, java.util.Map __ctx)
    {
        return __servant().deleteUserAttribute(aiID, id, attr, __current("deleteUserAttribute", __ctx));
    }

    public boolean
    deleteUserFromGroup(String aiID, String userID, Group groupDN, java.util.Map __ctx)
    {
        return __servant().deleteUserFromGroup(aiID, userID, groupDN, __current("deleteUserFromGroup", __ctx));
    }

    public boolean
    deleteUserFromPeopleContainer(String aiID, String userID, String containerDn, String managerName, String managerPwd, java.util.Map __ctx)
    {
        return __servant().deleteUserFromPeopleContainer(aiID, userID, containerDn, managerName, managerPwd, __current("deleteUserFromPeopleContainer", __ctx));
    }

    public boolean
    deleteUsersFromGroup(String aiID, String[] userIDs, Group groupDN, java.util.Map __ctx)
    {
        return __servant().deleteUsersFromGroup(aiID, userIDs, groupDN, __current("deleteUsersFromGroup", __ctx));
    }

    /**
     * The operation name is passed with the spelling the servant interface uses,
     * destroyAtuthIdentity, so it lines up with the dispatch case.
     */
    public boolean
    destroyAtuthIdentity(String aiID, java.util.Map __ctx)
    {
        return __servant().destroyAtuthIdentity(aiID, __current("destroyAtuthIdentity", __ctx));
    }

    /**
     * This is a void operation, so nothing is returned, and any exception the servant throws
     * propagates straight to the caller.
     */
    public void
    destroyToken(String aiID, String tokenValue, java.util.Map __ctx)
    {
        __servant().destroyToken(aiID, tokenValue, __current("destroyToken", __ctx));
    }

    public String
    getCurrentUser(String aiID, String cookieValue, java.util.Map __ctx)
    {
        return __servant().getCurrentUser(aiID, cookieValue, __current("getCurrentUser", __ctx));
    }

    public String[]
    getEntryAttribute(String aiID, String dn, String attrName, java.util.Map __ctx)
    {
        return __servant().getEntryAttribute(aiID, dn, attrName, __current("getEntryAttribute", __ctx));
    }

    /**
     * A null Group from the servant is returned here as null, whereas the dispatch path calls
     * __write on the result.
     */
    public Group
    getGroupByID(String aiID, String id, java.util.Map __ctx)
    {
        return __servant().getGroupByID(aiID, id, __current("getGroupByID", __ctx));
    }

    public Group[]
    getGroupByName(String aiID, String groupName, java.util.Map __ctx)
    {
        return __servant().getGroupByName(aiID, groupName, __current("getGroupByName", __ctx));
    }

    public Group[]
    getGroups(String aiID, java.util.Map __ctx)
    {
        return __servant().getGroups(aiID, __current("getGroups", __ctx));
    }

    /**
     * getLoginURL and getLogoutURL take no arguments besides the context, so only the Ice.Current
     * is built.
     */
    public String
    getLoginURL(java.util.Map __ctx)
    {
        return __servant().getLoginURL(__current("getLoginURL", __ctx));
    }

    public String
    getLogoutURL(java.util.Map __ctx)
    {
        return __servant().getLogoutURL(__current("getLogoutURL", __ctx));
    }

    public Group[]
    getOrgAllGroups(String aiID, String Orgnization, java.util.Map __ctx)
    {
        return __servant().getOrgAllGroups(aiID, Orgnization, __current("getOrgAllGroups", __ctx));
    }

    public String[]
    getOrgAttribute(String aiID, String id, String attrName, java.util.Map __ctx)
    {
        return __servant().getOrgAttribute(aiID, id, attrName, __current("getOrgAttribute", __ctx));
    }

    public Group[]
    getOrgFirstLevelGroup(String aiID, String Orgnizaiton, java.util.Map __ctx)
    {
        return __servant().getOrgFirstLevelGroup(aiID, Orgnizaiton, __current("getOrgFirstLevelGroup", __ctx));
    }

    public Group[]
    getOrgGroup(String aiID, String Orgnization, java.util.Map __ctx)
    {
        return __servant().getOrgGroup(aiID, Orgnization, __current("getOrgGroup", __ctx));
    }

    public Group
    getRootGroup(String aiID, java.util.Map __ctx)
    {
        return __servant().getRootGroup(aiID, __current("getRootGroup", __ctx));
    }

    public Group[]
    getSubGroups(String aiID, String GroupID, java.util.Map __ctx)
    {
        return __servant().getSubGroups(aiID, GroupID, __current("getSubGroups", __ctx));
    }

    public String[]
    getUserAttribute(String aiID, String id, String attrName, java.util.Map __ctx)
    {
        return __servant().getUserAttribute(aiID, id, attrName, __current("getUserAttribute", __ctx));
    }

    /**
     * The Map returned is the servant's own object. Its raw type is not checked, so its keys and
     * values are whatever the servant put in.
     */
    public java.util.Map
    getUserAttributes(String aiID, String id, String[] attrNames, java.util.Map __ctx)
    {
        return __servant().getUserAttributes(aiID, id, attrNames, __current("getUserAttributes", __ctx));
    }

    public String[]
    getUserByGroup(String aiID, String GroupID, java.util.Map __ctx)
    {
        return __servant().getUserByGroup(aiID, GroupID, __current("getUserByGroup", __ctx));
    }

    /**
     * Identity results skip the writeObject and writePendingObjects steps that the dispatch path
     * needs.
     */
    public Identity
    getUserFirstIdentity(String aiID, String id, java.util.Map __ctx)
    {
        return __servant().getUserFirstIdentity(aiID, id, __current("getUserFirstIdentity", __ctx));
    }

    public Group[]
    getUserGroup(String aiID, String id, java.util.Map __ctx)
    {
        return __servant().getUserGroup(aiID, id, __current("getUserGroup", __ctx));
    }

    public Identity[]
    getUserIdentities(String aiID, String id, java.util.Map __ctx)
    {
        return __servant().getUserIdentities(aiID, id, __current("getUserIdentities", __ctx));
    }

    public String[]
    getUserNameByGroup(String aiID, String groupID, java.util.Map __ctx)
    {
        return __servant().getUserNameByGroup(aiID, groupID, __current("getUserNameByGroup", __ctx));
    }

    public String
    getUserNameByID(String aiID, String id, java.util.Map __ctx)
    {
        return __servant().getUserNameByID(aiID, id, __current("getUserNameByID", __ctx));
    }

    public boolean
    isUserExist(String aiID, String id, java.util.Map __ctx)
    {
        return __servant().isUserExist(aiID, id, __current("isUserExist", __ctx));
    }

    public boolean
    isUserInGroup(String aiID, String id, Group groupName, java.util.Map __ctx)
    {
        return __servant().isUserInGroup(aiID, id, groupName, __current("isUserInGroup", __ctx));
    }

    public boolean
    registerServiceForUser(String aiID, String userID, String serviceName, String managerName, String managerPwd, java.util.Map __ctx)
    {
        return __servant().registerServiceForUser(aiID, userID, serviceName, managerName, managerPwd, __current("registerServiceForUser", __ctx));
    }

    /**
     * ai is handed over unread and unchanged, while the remote path rebuilds it with
     * AuthIdentity.__read.
     */
    public String
    setAuthIdentity(String aiID, AuthIdentity ai, java.util.Map __ctx)
    {
        return __servant().setAuthIdentity(aiID, ai, __current("setAuthIdentity", __ctx));
    }

    /**
     * oldValue and newValue are both plain strings, so swapping them here would reach the servant
     * unnoticed.
     */
    public boolean
    updateUserAttribute(String aiID, String id, String attrName, String oldValue, String newValue, java.util.Map __ctx)
    {
        return __servant().updateUserAttribute(aiID, id, attrName, oldValue, newValue, __current("updateUserAttribute", __ctx));
    }

    /**
     * Like createStoken, this returns the servant's SSOToken directly.
     */
    public SSOToken
    validateToken(String aiID, String tokenValue, java.util.Map __ctx)
    {
        return __servant().validateToken(aiID, tokenValue, __current("validateToken", __ctx));
    }
}
