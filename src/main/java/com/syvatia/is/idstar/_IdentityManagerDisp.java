/*
 * Receives marshaled IdentityManager requests and turns them into calls on the abstract operations
 * a concrete servant supplies. __dispatch picks a branch by the operation name in the Ice.Current,
 * reads that operation's in-parameters from the input stream, calls the method, writes the result
 * to the output stream and returns. Strings, string and Group sequences, and Group or AuthIdentity
 * values are read and written inline. Attribute, SSOToken and Identity go through the class path
 * with holders, patchers and pending objects. Names it does not know fall through to the base
 * class dispatch.
 */
package com.syvatia.is.idstar;

/**
 * Servant base of IdentityManager. __dispatch reads the in-parameters of an operation in the order
 * _IdentityManagerDelM writes them, calls the operation and writes its result the way
 * _IdentityManagerDelM reads it.
 */
public abstract class _IdentityManagerDisp extends Ice.ObjectImpl implements IdentityManager
{
    /**
     * Must stay sorted for the binary search in ice_isA. "::Ice::Object" comes before the
     * IdentityManager id because 'I' sorts before 'c'.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::com::syvatia::is::idstar::IdentityManager"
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

    /**
     * Each case must read exactly the parameters the caller wrote, with the same types. One extra
     * or missing read shifts every later value taken from __is.
     */
    public void
    __dispatch(IceInternal.BasicStream __is, IceInternal.BasicStream __os, Ice.Current __current)
    {
        // A switch on a String compares with equals. A case label spelled differently from the
        // caller's operation name is never matched, and the request goes to super.__dispatch.
        switch(__current.operation)
        {
            case "addGroupToContainer":
            {
                String aiID = __is.readString();
                // Group is read inline: a new Group fills itself from the stream with no holder or
                // patcher, so the servant never receives null here.
                Group groupName = new Group();
                groupName.__read(__is);
                String groupContainerDN = __is.readString();
                // writeBool writes the servant's boolean as the only reply value, and every
                // boolean operation below follows this shape.
                __os.writeBool(addGroupToContainer(aiID, groupName, groupContainerDN, __current));
                return;
            }
            case "addUserAttribute":
            {
                String aiID = __is.readString();
                String id = __is.readString();
                // Attribute is a class instance. readObject only registers the holder's patcher,
                // and attr.value is set once readPendingObjects has run, so that call must come
                // before the value is used.
                AttributeHolder attr = new AttributeHolder();
                __is.readObject(attr.getPatcher());
                __is.readPendingObjects();
                __os.writeBool(addUserAttribute(aiID, id, attr.value, __current));
                return;
            }
            case "addUserToGroup":
            {
                String aiID = __is.readString();
                String userID = __is.readString();
                Group groupDN = new Group();
                groupDN.__read(__is);
                __os.writeBool(addUserToGroup(aiID, userID, groupDN, __current));
                return;
            }
            case "addUserToPeopleContainer":
            {
                String aiID = __is.readString();
                String userID = __is.readString();
                // The map sits between userID and containerDN in the stream and is read by
                // attrMapHelper.
                java.util.Map map = attrMapHelper.read(__is);
                String containerDN = __is.readString();
                String managerName = __is.readString();
                String managerPwd = __is.readString();
                __os.writeBool(addUserToPeopleContainer(aiID, userID, map, containerDN, managerName, managerPwd, __current));
                return;
            }
            case "addusersToGroup":
            {
                String aiID = __is.readString();
                String[] userIDs = StringSeqHelper.read(__is);
                Group groupDN = new Group();
                groupDN.__read(__is);
                __os.writeBool(addusersToGroup(aiID, userIDs, groupDN, __current));
                return;
            }
            case "checkPassword":
            {
                String aiID = __is.readString();
                String id = __is.readString();
                String password = __is.readString();
                __os.writeBool(checkPassword(aiID, id, password, __current));
                return;
            }
            case "createStoken":
            {
                String aiID = __is.readString();
                String userId = __is.readString();
                String password = __is.readString();
                // The SSOToken is written as a class instance, and writePendingObjects must follow
                // writeObject so the instance itself is marshaled after its reference.
                __os.writeObject(createStoken(aiID, userId, password, __current));
                __os.writePendingObjects();
                return;
            }
            case "deleteGroupFromContainer":
            {
                String aiID = __is.readString();
                Group groupName = new Group();
                groupName.__read(__is);
                __os.writeBool(deleteGroupFromContainer(aiID, groupName, __current));
                return;
            }
            case "deleteUserAttribute":
            {
                String aiID = __is.readString();
                String id = __is.readString();
                AttributeHolder attr = new AttributeHolder();
                __is.readObject(attr.getPatcher());
                // This takes the same class path as addUserAttribute: the patcher fills attr.value
                // during readPendingObjects.
                __is.readPendingObjects();
                __os.writeBool(deleteUserAttribute(aiID, id, attr.value, __current));
                return;
            }
            case "deleteUserFromGroup":
            {
                String aiID = __is.readString();
                String userID = __is.readString();
                Group groupDN = new Group();
                groupDN.__read(__is);
                __os.writeBool(deleteUserFromGroup(aiID, userID, groupDN, __current));
                return;
            }
            case "deleteUserFromPeopleContainer":
            {
                String aiID = __is.readString();
                String userID = __is.readString();
                String containerDn = __is.readString();
                String managerName = __is.readString();
                String managerPwd = __is.readString();
                __os.writeBool(deleteUserFromPeopleContainer(aiID, userID, containerDn, managerName, managerPwd, __current));
                return;
            }
            case "deleteUsersFromGroup":
            {
                String aiID = __is.readString();
                String[] userIDs = StringSeqHelper.read(__is);
                Group groupDN = new Group();
                groupDN.__read(__is);
                __os.writeBool(deleteUsersFromGroup(aiID, userIDs, groupDN, __current));
                return;
            }
            case "destroyAtuthIdentity":
            {
                String aiID = __is.readString();
                __os.writeBool(destroyAtuthIdentity(aiID, __current));
                return;
            }
            case "destroyToken":
            {
                String aiID = __is.readString();
                String tokenValue = __is.readString();
                // This is a void operation, so nothing is written to __os and the reply carries no
                // result.
                destroyToken(aiID, tokenValue, __current);
                return;
            }
            case "getCurrentUser":
            {
                String aiID = __is.readString();
                String cookieValue = __is.readString();
                __os.writeString(getCurrentUser(aiID, cookieValue, __current));
                return;
            }
            case "getEntryAttribute":
            {
                String aiID = __is.readString();
                String dn = __is.readString();
                String attrName = __is.readString();
                // Result sequences go straight to the output through StringSeqHelper, so the
                // servant's array is marshaled as returned.
                StringSeqHelper.write(__os, getEntryAttribute(aiID, dn, attrName, __current));
                return;
            }
            case "getGroupByID":
            {
                String aiID = __is.readString();
                String id = __is.readString();
                // __write is called on the returned Group itself, so the servant must return a
                // non-null Group. getRootGroup below has the same rule.
                getGroupByID(aiID, id, __current).__write(__os);
                return;
            }
            case "getGroupByName":
            {
                String aiID = __is.readString();
                String groupName = __is.readString();
                GroupSeqHelper.write(__os, getGroupByName(aiID, groupName, __current));
                return;
            }
            case "getGroups":
            {
                String aiID = __is.readString();
                GroupSeqHelper.write(__os, getGroups(aiID, __current));
                return;
            }
            case "getLoginURL":
            {
                // getLoginURL and getLogoutURL read nothing from __is, because their only
                // parameter is the Ice.Current.
                __os.writeString(getLoginURL(__current));
                return;
            }
            case "getLogoutURL":
            {
                __os.writeString(getLogoutURL(__current));
                return;
            }
            case "getOrgAllGroups":
            {
                String aiID = __is.readString();
                String Orgnization = __is.readString();
                GroupSeqHelper.write(__os, getOrgAllGroups(aiID, Orgnization, __current));
                return;
            }
            case "getOrgAttribute":
            {
                String aiID = __is.readString();
                String id = __is.readString();
                String attrName = __is.readString();
                StringSeqHelper.write(__os, getOrgAttribute(aiID, id, attrName, __current));
                return;
            }
            case "getOrgFirstLevelGroup":
            {
                String aiID = __is.readString();
                // The value is read into Orgnizaiton, spelled as the servant method names it. Only
                // its position in the stream matters.
                String Orgnizaiton = __is.readString();
                GroupSeqHelper.write(__os, getOrgFirstLevelGroup(aiID, Orgnizaiton, __current));
                return;
            }
            case "getOrgGroup":
            {
                String aiID = __is.readString();
                String Orgnization = __is.readString();
                GroupSeqHelper.write(__os, getOrgGroup(aiID, Orgnization, __current));
                return;
            }
            case "getRootGroup":
            {
                String aiID = __is.readString();
                getRootGroup(aiID, __current).__write(__os);
                return;
            }
            case "getSubGroups":
            {
                String aiID = __is.readString();
                String GroupID = __is.readString();
                GroupSeqHelper.write(__os, getSubGroups(aiID, GroupID, __current));
                return;
            }
            case "getUserAttribute":
            {
                String aiID = __is.readString();
                String id = __is.readString();
                String attrName = __is.readString();
                StringSeqHelper.write(__os, getUserAttribute(aiID, id, attrName, __current));
                return;
            }
            case "getUserAttributes":
            {
                String aiID = __is.readString();
                String id = __is.readString();
                String[] attrNames = StringSeqHelper.read(__is);
                // The attribute names arrive as a sequence, and the answer leaves as a map written
                // by attrMapHelper.
                attrMapHelper.write(__os, getUserAttributes(aiID, id, attrNames, __current));
                return;
            }
            case "getUserByGroup":
            {
                String aiID = __is.readString();
                String GroupID = __is.readString();
                StringSeqHelper.write(__os, getUserByGroup(aiID, GroupID, __current));
                return;
            }
            case "getUserFirstIdentity":
            {
                String aiID = __is.readString();
                String id = __is.readString();
                // Identity is a class, so it is written by reference and completed by
                // writePendingObjects, as for SSOToken.
                __os.writeObject(getUserFirstIdentity(aiID, id, __current));
                __os.writePendingObjects();
                return;
            }
            case "getUserGroup":
            {
                String aiID = __is.readString();
                String id = __is.readString();
                GroupSeqHelper.write(__os, getUserGroup(aiID, id, __current));
                return;
            }
            case "getUserIdentities":
            {
                String aiID = __is.readString();
                String id = __is.readString();
                // The sequence writes each Identity as a class reference, so writePendingObjects
                // must follow to marshal the instances.
                IdentitySeqHelper.write(__os, getUserIdentities(aiID, id, __current));
                __os.writePendingObjects();
                return;
            }
            case "getUserNameByGroup":
            {
                String aiID = __is.readString();
                String groupID = __is.readString();
                StringSeqHelper.write(__os, getUserNameByGroup(aiID, groupID, __current));
                return;
            }
            case "getUserNameByID":
            {
                String aiID = __is.readString();
                String id = __is.readString();
                __os.writeString(getUserNameByID(aiID, id, __current));
                return;
            }
            case "isUserExist":
            {
                String aiID = __is.readString();
                String id = __is.readString();
                __os.writeBool(isUserExist(aiID, id, __current));
                return;
            }
            case "isUserInGroup":
            {
                String aiID = __is.readString();
                String id = __is.readString();
                Group groupName = new Group();
                groupName.__read(__is);
                __os.writeBool(isUserInGroup(aiID, id, groupName, __current));
                return;
            }
            case "registerServiceForUser":
            {
                String aiID = __is.readString();
                String userID = __is.readString();
                String serviceName = __is.readString();
                String managerName = __is.readString();
                String managerPwd = __is.readString();
                __os.writeBool(registerServiceForUser(aiID, userID, serviceName, managerName, managerPwd, __current));
                return;
            }
            case "setAuthIdentity":
            {
                String aiID = __is.readString();
                // AuthIdentity is read inline like Group, into a fresh instance that __read fills.
                AuthIdentity ai = new AuthIdentity();
                ai.__read(__is);
                __os.writeString(setAuthIdentity(aiID, ai, __current));
                return;
            }
            case "updateUserAttribute":
            {
                String aiID = __is.readString();
                String id = __is.readString();
                String attrName = __is.readString();
                String oldValue = __is.readString();
                String newValue = __is.readString();
                // oldValue is read before newValue. Both are plain strings, so a caller writing
                // them the other way round would go undetected.
                __os.writeBool(updateUserAttribute(aiID, id, attrName, oldValue, newValue, __current));
                return;
            }
            case "validateToken":
            {
                String aiID = __is.readString();
                String tokenValue = __is.readString();
                // The last case, like createStoken, marshals an SSOToken and then its pending
                // objects.
                __os.writeObject(validateToken(aiID, tokenValue, __current));
                __os.writePendingObjects();
                return;
            }
        }
        // This is reached only when no case matched, since every case returns. The base class then
        // handles the name.
        super.__dispatch(__is, __os, __current);
    }
}
