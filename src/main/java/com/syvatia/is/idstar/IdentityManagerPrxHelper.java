/*
 * Gives client code a typed handle for calling a remote identity service over Ice, with operations
 * on users, groups, attributes, tokens and login addresses. Every operation has a short form that
 * fills in the proxy's default request context and a long form that takes an explicit context map.
 * Each long form runs the same loop. When the operation returns a value, it first checks that the
 * proxy is two-way; it then fetches the current delegate, casts it and forwards the call, and on
 * an Ice local failure either rethrows it or lets the base class decide on a retry. The static
 * cast and stream helpers wrap a plain Ice.ObjectPrx in this class through __copyFrom, and the two
 * factory methods at the end supply the delegates the loop forwards to.
 */
package com.syvatia.is.idstar;

import Ice._ObjectDel;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import java.util.Map;

/**
 * The class adds no fields of its own: the reference, delegate and default context live in
 * Ice.ObjectPrxHelper. An instance made with new has no reference until __copyFrom runs, which is
 * why each factory method below calls it straight after construction.
 */
public final class IdentityManagerPrxHelper extends Ice.ObjectPrxHelper
        implements IdentityManagerPrx {
    /**
     * Short form: it passes __defaultContext(), so the request carries whatever context is set on
     * this proxy. Callers that need a per-call context use the four-argument form.
     */
    public boolean addGroupToContainer(String aiID, Group groupName,
            String groupContainerDN) {
        return addGroupToContainer(aiID, groupName, groupContainerDN,
                __defaultContext());
    }

    public boolean addGroupToContainer(String aiID, Group groupName,
            String groupContainerDN, Map __ctx) {
        // __cnt counts failed attempts for this one invocation and starts at 0 on every call, so
        // retries used by an earlier call never reduce those left for this one.
        int __cnt = 0;
        // The loop ends only through the return inside try or through an exception thrown by the
        // two-way check, the delegate or the handlers below. A failure that the base class allows
        // to be retried simply falls through to the next pass.
        while (true) {
            try {
                // A boolean result needs a reply, so a proxy that is not two-way is refused here
                // before anything is sent.
                __checkTwowayOnly("addGroupToContainer");
                // The delegate is fetched inside the loop rather than once before it, so each
                // retry uses whatever delegate the base class holds at that moment, which may
                // differ after a failure.
                _ObjectDel __delBase = __getDelegate();
                // The cast relies on the base class building its delegates through
                // __createDelegateM or __createDelegateD, which this class overrides at its end to
                // return the IdentityManager delegate types.
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The delegate's result is returned unchanged, and the context map travels with
                // the request alongside the three operation arguments.
                return __del.addGroupToContainer(aiID, groupName,
                        groupContainerDN, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                // NonRepeatable wraps a failure after which the request must not be sent again.
                // __rethrowException hands the wrapped exception to the caller, so this path never
                // loops.
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                // For any other local exception, the base class either throws, ending the call, or
                // returns a count that is stored here. The next pass then sees how many attempts
                // this invocation has already used.
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form; the Attribute object is passed through as is and is marshalled only by
     * the delegate.
     */
    public boolean addUserAttribute(String aiID, String id, Attribute attr) {
        return addUserAttribute(aiID, id, attr, __defaultContext());
    }

    public boolean addUserAttribute(String aiID, String id, Attribute attr,
            Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("addUserAttribute");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // Same loop as above: the boolean comes straight from the delegate, and failures
                // go to the rethrow-or-retry handlers.
                return __del.addUserAttribute(aiID, id, attr,
                        __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form; the group is given as a Group value rather than as a string.
     */
    public boolean addUserToGroup(String aiID, String userID, Group groupDN) {
        return addUserToGroup(aiID, userID, groupDN, __defaultContext());
    }

    public boolean addUserToGroup(String aiID, String userID, Group groupDN,
            Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("addUserToGroup");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The result is not interpreted here; true or false is whatever the delegate reads
                // back.
                return __del.addUserToGroup(aiID, userID, groupDN, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Forwards all six values, including managerName and managerPwd, to the seven-argument form.
     * Note that the Map argument named map is operation data and is not the request context.
     */
    public boolean addUserToPeopleContainer(String aiID, String userID,
            Map map, String containerDN, String managerName, String managerPwd) {
        return addUserToPeopleContainer(aiID, userID, map, containerDN, managerName, managerPwd, __defaultContext());
    }

    public boolean addUserToPeopleContainer(String aiID, String userID,
            Map map, String containerDN, String managerName,
            String managerPwd, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("addUserToPeopleContainer");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // Both maps go into the call: map as an operation argument and __ctx as the Ice
                // request context, so swapping them changes what the server receives.
                return __del.addUserToPeopleContainer(aiID, userID, map,
                        containerDN, managerName, managerPwd, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Array counterpart of addUserToGroup: the whole userIDs array goes out in one request, not
     * one call per user.
     */
    public boolean addusersToGroup(String aiID, String[] userIDs,
            Group groupDN) {
        return addusersToGroup(aiID, userIDs, groupDN, __defaultContext());
    }

    public boolean addusersToGroup(String aiID, String[] userIDs,
            Group groupDN, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("addusersToGroup");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // Because the same array is passed on every pass of the loop, a retried attempt
                // sends the full array again, not only a remainder.
                return __del.addusersToGroup(aiID, userIDs, groupDN, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form; the password string is passed on unchanged.
     */
    public boolean checkPassword(String aiID, String id, String password) {
        return checkPassword(aiID, id, password, __defaultContext());
    }

    public boolean checkPassword(String aiID, String id, String password,
            Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("checkPassword");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The boolean comes from the remote side; this class does no check of id or
                // password itself.
                return __del.checkPassword(aiID, id, password, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form returning an SSOToken.
     */
    public SSOToken createStoken(String aiID, String userId, String password) {
        return createStoken(aiID, userId, password, __defaultContext());
    }

    public SSOToken createStoken(String aiID, String userId, String password,
            Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("createStoken");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // Nothing is cached here, so each call, and each retry of it, makes a fresh
                // request for the token.
                return __del.createStoken(aiID, userId, password, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Only two operation arguments; the group is given as a Group value.
     */
    public boolean deleteGroupFromContainer(String aiID, Group groupName) {
        return deleteGroupFromContainer(aiID, groupName, __defaultContext());
    }

    public boolean deleteGroupFromContainer(String aiID, Group groupName,
            Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("deleteGroupFromContainer");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // Same rethrow-or-retry handling as the other boolean operations.
                return __del.deleteGroupFromContainer(aiID, groupName, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Same argument shape as addUserAttribute, with the default context filled in.
     */
    public boolean deleteUserAttribute(String aiID, String id, Attribute attr) {
        return deleteUserAttribute(aiID, id, attr, __defaultContext());
    }

    public boolean deleteUserAttribute(String aiID, String id, Attribute attr,
            Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("deleteUserAttribute");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The delegate receives the Attribute object together with the request context.
                return __del.deleteUserAttribute(aiID, id, attr, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Single-user counterpart of deleteUsersFromGroup.
     */
    public boolean deleteUserFromGroup(String aiID, String userID, Group groupDN) {
        return deleteUserFromGroup(aiID, userID, groupDN, __defaultContext());
    }

    public boolean deleteUserFromGroup(String aiID, String userID,
            Group groupDN, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("deleteUserFromGroup");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The boolean from the delegate is returned as is.
                return __del.deleteUserFromGroup(aiID, userID, groupDN, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Like addUserToPeopleContainer but without an attribute map; the container parameter is named
     * containerDn here.
     */
    public boolean deleteUserFromPeopleContainer(String aiID, String userID,
            String containerDn, String managerName, String managerPwd) {
        return deleteUserFromPeopleContainer(aiID, userID, containerDn, managerName, managerPwd, __defaultContext());
    }

    public boolean deleteUserFromPeopleContainer(String aiID, String userID,
            String containerDn, String managerName, String managerPwd,
            Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("deleteUserFromPeopleContainer");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // All five strings and the context go out in a single request.
                return __del.deleteUserFromPeopleContainer(aiID, userID,
                        containerDn, managerName, managerPwd, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Array form: one request carries every entry of userIDs.
     */
    public boolean deleteUsersFromGroup(String aiID, String[] userIDs,
            Group groupDN) {
        return deleteUsersFromGroup(aiID, userIDs, groupDN, __defaultContext());
    }

    public boolean deleteUsersFromGroup(String aiID, String[] userIDs,
            Group groupDN, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("deleteUsersFromGroup");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // A retry resends the whole userIDs array along with the group.
                return __del.deleteUsersFromGroup(aiID, userIDs, groupDN,
                        __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Takes only aiID besides the context supplied by the short form.
     */
    public boolean destroyAtuthIdentity(String aiID) {
        return destroyAtuthIdentity(aiID, __defaultContext());
    }

    public boolean destroyAtuthIdentity(String aiID, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("destroyAtuthIdentity");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The boolean from the delegate is returned unchanged.
                return __del.destroyAtuthIdentity(aiID, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * The only operation in the class that returns nothing.
     */
    public void destroyToken(String aiID, String tokenValue) {
        destroyToken(aiID, tokenValue, __defaultContext());
    }

    public void destroyToken(String aiID, String tokenValue, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                // Unlike every other operation here, no __checkTwowayOnly call comes first, so
                // this method does not refuse a proxy that is not two-way.
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                __del.destroyToken(aiID, tokenValue, __ctx);
                // This explicit return leaves the while(true) loop after a successful call.
                // Without it, the loop would invoke the delegate again.
                return;
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form taking aiID and a cookie value.
     */
    public String getCurrentUser(String aiID, String cookieValue) {
        return getCurrentUser(aiID, cookieValue, __defaultContext());
    }

    public String getCurrentUser(String aiID, String cookieValue, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getCurrentUser");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The String result is whatever the delegate reads back; no fallback value is
                // supplied here.
                return __del.getCurrentUser(aiID, cookieValue, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form taking a DN and an attribute name.
     */
    public String[] getEntryAttribute(String aiID, String dn, String attrName) {
        return getEntryAttribute(aiID, dn, attrName, __defaultContext());
    }

    public String[] getEntryAttribute(String aiID, String dn, String attrName,
            Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getEntryAttribute");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The String array is passed straight from the delegate to the caller.
                return __del.getEntryAttribute(aiID, dn, attrName, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form returning a single Group.
     */
    public Group getGroupByID(String aiID, String id) {
        return getGroupByID(aiID, id, __defaultContext());
    }

    public Group getGroupByID(String aiID, String id, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getGroupByID");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The returned Group comes straight from the delegate.
                return __del.getGroupByID(aiID, id, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form; unlike getGroupByID, this returns an array of Group.
     */
    public Group[] getGroupByName(String aiID, String groupName) {
        return getGroupByName(aiID, groupName, __defaultContext());
    }

    public Group[] getGroupByName(String aiID, String groupName, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getGroupByName");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The array comes straight from the delegate; no filtering happens here.
                return __del.getGroupByName(aiID, groupName, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Takes only aiID besides the context.
     */
    public Group[] getGroups(String aiID) {
        return getGroups(aiID, __defaultContext());
    }

    public Group[] getGroups(String aiID, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getGroups");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The Group array from the delegate is returned as is.
                return __del.getGroups(aiID, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * The operation takes no arguments, so the short form only supplies the default context.
     */
    public String getLoginURL() {
        return getLoginURL(__defaultContext());
    }

    public String getLoginURL(Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getLoginURL");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // Only the context map goes with this request; the two-way check still applies
                // because a String is returned.
                return __del.getLoginURL(__ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * No arguments; the default context is filled in as with getLoginURL.
     */
    public String getLogoutURL() {
        return getLogoutURL(__defaultContext());
    }

    public String getLogoutURL(Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getLogoutURL");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // Same shape as getLoginURL: a String result, only the context sent.
                return __del.getLogoutURL(__ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * The parameter named Orgnization is passed on unchanged.
     */
    public Group[] getOrgAllGroups(String aiID, String Orgnization) {
        return getOrgAllGroups(aiID, Orgnization, __defaultContext());
    }

    public Group[] getOrgAllGroups(String aiID, String Orgnization, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getOrgAllGroups");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The Group array is returned straight from the delegate.
                return __del.getOrgAllGroups(aiID, Orgnization, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form taking an id and an attribute name.
     */
    public String[] getOrgAttribute(String aiID, String id, String attrName) {
        return getOrgAttribute(aiID, id, attrName, __defaultContext());
    }

    public String[] getOrgAttribute(String aiID, String id, String attrName,
            Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getOrgAttribute");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The String array comes straight from the delegate.
                return __del.getOrgAttribute(aiID, id, attrName, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * The parameter named Orgnizaiton is forwarded unchanged.
     */
    public Group[] getOrgFirstLevelGroup(String aiID, String Orgnizaiton) {
        return getOrgFirstLevelGroup(aiID, Orgnizaiton, __defaultContext());
    }

    public Group[] getOrgFirstLevelGroup(String aiID, String Orgnizaiton,
            Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getOrgFirstLevelGroup");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The Group array from the delegate is returned as is.
                return __del.getOrgFirstLevelGroup(aiID, Orgnizaiton, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form taking aiID and Orgnization.
     */
    public Group[] getOrgGroup(String aiID, String Orgnization) {
        return getOrgGroup(aiID, Orgnization, __defaultContext());
    }

    public Group[] getOrgGroup(String aiID, String Orgnization, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getOrgGroup");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // Same loop; the array is not altered on the way back.
                return __del.getOrgGroup(aiID, Orgnization, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Takes only aiID besides the context.
     */
    public Group getRootGroup(String aiID) {
        return getRootGroup(aiID, __defaultContext());
    }

    public Group getRootGroup(String aiID, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getRootGroup");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // A single Group is returned from the delegate.
                return __del.getRootGroup(aiID, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form taking a GroupID string.
     */
    public Group[] getSubGroups(String aiID, String GroupID) {
        return getSubGroups(aiID, GroupID, __defaultContext());
    }

    public Group[] getSubGroups(String aiID, String GroupID, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getSubGroups");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The Group array comes straight from the delegate.
                return __del.getSubGroups(aiID, GroupID, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form taking an id and one attribute name.
     */
    public String[] getUserAttribute(String aiID, String id, String attrName) {
        return getUserAttribute(aiID, id, attrName, __defaultContext());
    }

    public String[] getUserAttribute(String aiID, String id, String attrName,
            Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getUserAttribute");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The String array from the delegate is returned unchanged.
                return __del.getUserAttribute(aiID, id, attrName, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Several attribute names go out together in attrNames, and a raw Map comes back.
     */
    public Map getUserAttributes(String aiID, String id, String[] attrNames) {
        return getUserAttributes(aiID, id, attrNames, __defaultContext());
    }

    public Map getUserAttributes(String aiID, String id, String[] attrNames,
            Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getUserAttributes");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The Map is returned exactly as the delegate produces it; no keys are checked
                // against attrNames here.
                return __del.getUserAttributes(aiID, id, attrNames, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form taking a GroupID string.
     */
    public String[] getUserByGroup(String aiID, String GroupID) {
        return getUserByGroup(aiID, GroupID, __defaultContext());
    }

    public String[] getUserByGroup(String aiID, String GroupID, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getUserByGroup");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The String array comes straight from the delegate.
                return __del.getUserByGroup(aiID, GroupID, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form returning one Identity.
     */
    public Identity getUserFirstIdentity(String aiID, String id) {
        return getUserFirstIdentity(aiID, id, __defaultContext());
    }

    public Identity getUserFirstIdentity(String aiID, String id, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getUserFirstIdentity");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The Identity is returned as the delegate reads it.
                return __del.getUserFirstIdentity(aiID, id, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form taking a user id.
     */
    public Group[] getUserGroup(String aiID, String id) {
        return getUserGroup(aiID, id, __defaultContext());
    }

    public Group[] getUserGroup(String aiID, String id, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getUserGroup");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The Group array is returned unchanged.
                return __del.getUserGroup(aiID, id, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form returning an array of Identity.
     */
    public Identity[] getUserIdentities(String aiID, String id) {
        return getUserIdentities(aiID, id, __defaultContext());
    }

    public Identity[] getUserIdentities(String aiID, String id, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getUserIdentities");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The array comes straight from the delegate.
                return __del.getUserIdentities(aiID, id, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form taking a groupID string.
     */
    public String[] getUserNameByGroup(String aiID, String groupID) {
        return getUserNameByGroup(aiID, groupID, __defaultContext());
    }

    public String[] getUserNameByGroup(String aiID, String groupID, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getUserNameByGroup");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The String array is returned as is.
                return __del.getUserNameByGroup(aiID, groupID, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form returning a single String.
     */
    public String getUserNameByID(String aiID, String id) {
        return getUserNameByID(aiID, id, __defaultContext());
    }

    public String getUserNameByID(String aiID, String id, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("getUserNameByID");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The String from the delegate is returned unchanged.
                return __del.getUserNameByID(aiID, id, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form taking aiID and a user id.
     */
    public boolean isUserExist(String aiID, String id) {
        return isUserExist(aiID, id, __defaultContext());
    }

    public boolean isUserExist(String aiID, String id, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("isUserExist");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The boolean is decided remotely; this class adds no lookup of its own.
                return __del.isUserExist(aiID, id, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form; the group is given as a Group value.
     */
    public boolean isUserInGroup(String aiID, String id, Group groupName) {
        return isUserInGroup(aiID, id, groupName, __defaultContext());
    }

    public boolean isUserInGroup(String aiID, String id, Group groupName,
            Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("isUserInGroup");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The boolean comes straight from the delegate.
                return __del.isUserInGroup(aiID, id, groupName, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Forwards the five strings, including managerName and managerPwd, with the default context.
     */
    public boolean registerServiceForUser(String aiID, String userID,
            String serviceName, String managerName, String managerPwd) {
        return registerServiceForUser(aiID, userID, serviceName, managerName, managerPwd, __defaultContext());
    }

    public boolean registerServiceForUser(String aiID, String userID,
            String serviceName, String managerName, String managerPwd,
            Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("registerServiceForUser");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // All five strings and the context go out in one request; a retry sends them all
                // again.
                return __del.registerServiceForUser(aiID, userID, serviceName, managerName, managerPwd, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form passing an AuthIdentity object and returning a String.
     */
    public String setAuthIdentity(String aiID, AuthIdentity ai) {
        return setAuthIdentity(aiID, ai, __defaultContext());
    }

    public String setAuthIdentity(String aiID, AuthIdentity ai, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("setAuthIdentity");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The String result is returned exactly as the delegate produces it.
                return __del.setAuthIdentity(aiID, ai, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Forwards attrName, oldValue and newValue unchanged, with the default context.
     */
    public boolean updateUserAttribute(String aiID, String id,
            String attrName, String oldValue, String newValue) {
        return updateUserAttribute(aiID, id, attrName, oldValue, newValue, __defaultContext());
    }

    public boolean updateUserAttribute(String aiID, String id,
            String attrName, String oldValue, String newValue, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("updateUserAttribute");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // Both oldValue and newValue travel in the same request, and no comparison of the
                // two happens on this side.
                return __del.updateUserAttribute(aiID, id, attrName, oldValue, newValue, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Default-context form taking a token value and returning an SSOToken.
     */
    public SSOToken validateToken(String aiID, String tokenValue) {
        return validateToken(aiID, tokenValue, __defaultContext());
    }

    public SSOToken validateToken(String aiID, String tokenValue, Map __ctx) {
        int __cnt = 0;
        while (true) {
            try {
                __checkTwowayOnly("validateToken");
                _ObjectDel __delBase = __getDelegate();
                _IdentityManagerDel __del = (_IdentityManagerDel) __delBase;
                // The SSOToken comes straight from the delegate, with a fresh request on every
                // call.
                return __del.validateToken(aiID, tokenValue, __ctx);
            } catch (IceInternal.NonRepeatable __ex) {
                __rethrowException(__ex.get());
            } catch (Ice.LocalException __ex) {
                __cnt = __handleException(__ex, __cnt);
            }
        }
    }

    /**
     * Returns null for null input or when the remote object denies the type. When b already
     * implements IdentityManagerPrx, b itself is returned without contacting the server.
     */
    public static IdentityManagerPrx checkedCast(Ice.ObjectPrx b) {
        IdentityManagerPrx d = null;

        if (b != null) {
            try {
                // A plain Java cast: success means no network round trip at all.
                d = (IdentityManagerPrx) b;
            } catch (ClassCastException ex) {
                // ice_isA asks the target object about this type id, which is a remote call whose
                // Ice exceptions reach the caller. A false answer leaves d null.
                if (b.ice_isA(
                            "::com::syvatia::is::idstar::IdentityManager")) {
                    // A fresh helper is set up from b through __copyFrom rather than returning b,
                    // because b is not of this class.
                    IdentityManagerPrxHelper h = new IdentityManagerPrxHelper();
                    h.__copyFrom(b);
                    d = h;
                }
            }
        }

        return d;
    }

    /**
     * Unlike the one-argument form, this always contacts the server, because it checks the proxy
     * for facet f rather than b itself.
     */
    public static IdentityManagerPrx checkedCast(Ice.ObjectPrx b,
            String f) {
        IdentityManagerPrx d = null;

        if (b != null) {
            // The facet proxy bb is the one checked and wrapped; b is left as it was.
            Ice.ObjectPrx bb = b.ice_appendFacet(f);

            try {
                // A missing facet raises FacetNotExistException, which the empty catch below
                // absorbs so the method returns null. Any other exception still reaches the
                // caller.
                if (bb.ice_isA(
                            "::com::syvatia::is::idstar::IdentityManager")) {
                    IdentityManagerPrxHelper h = new IdentityManagerPrxHelper();
                    h.__copyFrom(bb);
                    d = h;
                }
            } catch (Ice.FacetNotExistException e) {
            }
        }

        return d;
    }

    /**
     * No remote call and no type check: any non-null b is wrapped, even one that already
     * implements IdentityManagerPrx, and only null input gives null.
     */
    public static IdentityManagerPrx uncheckedCast(Ice.ObjectPrx b) {
        IdentityManagerPrx d = null;

        if (b != null) {
            IdentityManagerPrxHelper h = new IdentityManagerPrxHelper();
            h.__copyFrom(b);
            d = h;
        }

        return d;
    }

    /**
     * Same as the one-argument uncheckedCast, but it wraps the proxy for facet f, again without
     * any remote check.
     */
    public static IdentityManagerPrx uncheckedCast(Ice.ObjectPrx b,
            String f) {
        IdentityManagerPrx d = null;

        if (b != null) {
            Ice.ObjectPrx bb = b.ice_appendFacet(f);
            IdentityManagerPrxHelper h = new IdentityManagerPrxHelper();
            h.__copyFrom(bb);
            d = h;
        }

        return d;
    }

    protected _ObjectDelM __createDelegateM() {
        return new _IdentityManagerDelM();
    }

    /**
     * Counterpart of __createDelegateM for the collocated case, where the call is dispatched
     * directly without marshalling.
     */
    protected _ObjectDelD __createDelegateD() {
        return new _IdentityManagerDelD();
    }

    /**
     * v is written as a plain proxy, so reading it back takes __read, which wraps the plain proxy
     * in this class again.
     */
    public static void __write(IceInternal.BasicStream __os,
            IdentityManagerPrx v) {
        __os.writeProxy(v);
    }

    public static IdentityManagerPrx __read(IceInternal.BasicStream __is) {
        // readProxy yields null for a null proxy in the stream; that case returns null rather than
        // an empty helper, which would have no reference.
        Ice.ObjectPrx proxy = __is.readProxy();

        if (proxy != null) {
            IdentityManagerPrxHelper result = new IdentityManagerPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }

        return null;
    }
}
