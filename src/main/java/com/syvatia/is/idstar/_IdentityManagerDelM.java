/*
 * Client-side delegate that turns each identity-manager call into one Ice request. A call borrows
 * an Outgoing for the named operation and context, writes the arguments into its output stream in
 * declared order, invokes, decodes the reply from the input stream, and finally returns the
 * Outgoing to the base delegate. Every operation uses Normal mode and the same reply handling: if
 * invoke returns false, the server raised a user exception, which is read and replaced with
 * UnknownUserException, and any local failure while reading the reply is wrapped in NonRepeatable.
 * Class-typed values (Attribute, SSOToken, Identity) go through the pending-object passes, while
 * Group and AuthIdentity are written and read inline through their own methods.
 */
package com.syvatia.is.idstar;

import Ice.LocalException;
import Ice.OperationMode;
import Ice.UnknownUserException;
import Ice.UserException;
import Ice._ObjectDelM;

import IceInternal.BasicStream;
import IceInternal.NonRepeatable;
import IceInternal.Outgoing;

/**
 * Holds no fields of its own. All per-call state lives in the local Outgoing, which getOutgoing
 * supplies and reclaimOutgoing takes back, so each method is a self-contained round trip with no
 * order required between calls on this class.
 */
public final class _IdentityManagerDelM extends _ObjectDelM implements _IdentityManagerDel
{

    /**
     * Sends aiID, the Group struct and groupContainerDN, and returns the server's boolean. The
     * server decodes the parameters by position, so the order of the writes below must match the
     * operation's parameter list exactly; swapping two string writes would still encode cleanly
     * but deliver the wrong values.
     */
    public boolean
    addGroupToContainer(String aiID, Group groupName, String groupContainerDN, java.util.Map __ctx)
        throws NonRepeatable
    {
        // The operation string selects the servant method on the server, and __ctx travels with
        // the request as its context. Normal mode means the runtime does not treat the call as
        // idempotent, so it may not quietly re-send a request that might already have run.
        Outgoing __out = getOutgoing("addGroupToContainer", OperationMode.Normal, __ctx);
        // Set only to satisfy definite assignment. On every normal exit it is read from the reply,
        // and every other path throws, so this false is never handed to a caller as a real answer.
        boolean __ret = false;
        try
        {
            // Set from invoke: true means the server completed the operation normally, false means
            // the reply carries an encoded user exception instead of results.
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            // Group is marshalled inline through its own __write. A null groupName raises
            // NullPointerException here, before anything is sent, and the finally block still
            // reclaims the Outgoing.
            groupName.__write(__os);
            __os.writeString(groupContainerDN);
            // Blocks until the reply arrives. Exceptions raised while marshalling or inside invoke
            // itself are outside the inner try, so they reach the caller without the NonRepeatable
            // wrapper.
            __ok = __out.invoke();
            try
            {
                // Decoding has to finish inside this block, before the finally clause hands the
                // Outgoing, and with it this stream, back for reuse.
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        // Reads the user exception the server encoded and throws it. This
                        // operation declares no user exceptions, so any that arrives is unexpected
                        // and is replaced below.
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        // UnknownUserException is itself a LocalException, so the outer handler
                        // catches it and the caller finally receives it wrapped in NonRepeatable.
                        throw new UnknownUserException();
                    }
                }
                // After a successful invoke the reply body holds exactly one boolean, the return
                // value.
                __ret = __is.readBool();
            }
            catch(LocalException __ex)
            {
                // Once a reply has been received the request has run on the server, so a failure
                // here must not lead to a retry. NonRepeatable tells the calling proxy not to
                // repeat the operation and risk executing it twice.
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            // Runs on every path, including a NullPointerException while marshalling and an
            // exception from invoke, so the pooled Outgoing goes back to the delegate whatever
            // happens.
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends aiID and id as strings, then the Attribute as a class instance, and returns the
     * server's boolean. The same layout is used by deleteUserAttribute.
     */
    public boolean
    addUserAttribute(String aiID, String id, Attribute attr, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("addUserAttribute", OperationMode.Normal, __ctx);
        boolean __ret = false;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(id);
            // For a class instance writeObject writes only a reference at this position. The
            // instance's state is emitted later by writePendingObjects.
            __os.writeObject(attr);
            // Must come after the last parameter and before invoke, because the referenced class
            // instances are appended after all parameters. Without it the server would find a
            // reference with no instance behind it.
            __os.writePendingObjects();
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = __is.readBool();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Writes aiID, userID and the Group struct in that order and returns the boolean reply. It is
     * the single-user form of addusersToGroup, which sends a string sequence in place of userID.
     */
    public boolean
    addUserToGroup(String aiID, String userID, Group groupDN, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("addUserToGroup", OperationMode.Normal, __ctx);
        boolean __ret = false;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(userID);
            // Group goes inline through its own __write, unlike Attribute, so no pending-object
            // pass follows before invoke.
            groupDN.__write(__os);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = __is.readBool();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends six values in order: aiID, userID, the attribute map, containerDN, managerName and
     * managerPwd, and returns the server's boolean. deleteUserFromPeopleContainer uses the same
     * layout without the map.
     */
    public boolean
    addUserToPeopleContainer(String aiID, String userID, java.util.Map map, String containerDN, String managerName, String managerPwd, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("addUserToPeopleContainer", OperationMode.Normal, __ctx);
        boolean __ret = false;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(userID);
            // Encoded through attrMapHelper, the same helper getUserAttributes uses to decode its
            // reply, so a map sent here and one received there share one layout.
            attrMapHelper.write(__os, map);
            __os.writeString(containerDN);
            // managerName and managerPwd are sent as ordinary string parameters after the user
            // data, in the position the server expects them.
            __os.writeString(managerName);
            __os.writeString(managerPwd);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = __is.readBool();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Batch variant of addUserToGroup. All user IDs go as one string sequence, so a single round
     * trip covers every user and one boolean comes back for the whole batch rather than one per
     * user.
     */
    public boolean
    addusersToGroup(String aiID, String[] userIDs, Group groupDN, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("addusersToGroup", OperationMode.Normal, __ctx);
        boolean __ret = false;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            // A sequence is encoded as its element count followed by each string. For an empty
            // array the count is 0 and the Group still follows directly after it.
            StringSeqHelper.write(__os, userIDs);
            groupDN.__write(__os);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = __is.readBool();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends aiID, id and password as three strings and returns the server's boolean verdict. This
     * class keeps no session state, so each check is a separate round trip.
     */
    public boolean
    checkPassword(String aiID, String id, String password, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("checkPassword", OperationMode.Normal, __ctx);
        boolean __ret = false;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(id);
            __os.writeString(password);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                // The verdict is the only value in the reply body, so one readBool consumes the
                // whole reply.
                __ret = __is.readBool();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends aiID, userId and password and returns the SSOToken class instance the server built.
     * validateToken decodes its reply the same way.
     */
    public SSOToken
    createStoken(String aiID, String userId, String password, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("createStoken", OperationMode.Normal, __ctx);
        SSOToken __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(userId);
            __os.writeString(password);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                // SSOToken is a class, so it is read through a holder. The stream calls the
                // holder's patcher to store the instance once that instance has been decoded.
                SSOTokenHolder __holder = new SSOTokenHolder();
                // readObject reads only the reference. The holder stays unset at this point
                // because the instance data follows the parameters.
                __is.readObject(__holder.getPatcher());
                // Decodes the class instances appended after the reply's parameters. The patcher
                // fills __holder.value during this step, which is why the value is taken only
                // afterwards.
                __is.readPendingObjects();
                // Can be null if the server answered with a null class reference. Callers have to
                // allow for that rather than assume a token.
                __ret = __holder.value;
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Counterpart of addGroupToContainer without the container DN: only aiID and the Group struct
     * are sent, and a boolean is read back.
     */
    public boolean
    deleteGroupFromContainer(String aiID, Group groupName, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("deleteGroupFromContainer", OperationMode.Normal, __ctx);
        boolean __ret = false;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            // Same inline Group encoding as in addGroupToContainer. A null group fails here before
            // the request goes out.
            groupName.__write(__os);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = __is.readBool();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Same wire layout as addUserAttribute: aiID, id, then the Attribute reference, and the
     * pending-object pass before invoke. Only the operation name differs, so a change to
     * Attribute's encoding affects both operations alike.
     */
    public boolean
    deleteUserAttribute(String aiID, String id, Attribute attr, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("deleteUserAttribute", OperationMode.Normal, __ctx);
        boolean __ret = false;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(id);
            __os.writeObject(attr);
            __os.writePendingObjects();
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = __is.readBool();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Mirror of addUserToGroup: aiID, userID and the Group struct under a different operation
     * name, with a boolean read back.
     */
    public boolean
    deleteUserFromGroup(String aiID, String userID, Group groupDN, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("deleteUserFromGroup", OperationMode.Normal, __ctx);
        boolean __ret = false;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(userID);
            groupDN.__write(__os);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = __is.readBool();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Unlike addUserToPeopleContainer, no attribute map is sent. The request holds aiID, userID,
     * containerDn, managerName and managerPwd, all as strings, in that order.
     */
    public boolean
    deleteUserFromPeopleContainer(String aiID, String userID, String containerDn, String managerName, String managerPwd, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("deleteUserFromPeopleContainer", OperationMode.Normal, __ctx);
        boolean __ret = false;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(userID);
            __os.writeString(containerDn);
            __os.writeString(managerName);
            __os.writeString(managerPwd);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = __is.readBool();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Batch mirror of addusersToGroup. The string sequence comes before the Group struct, the same
     * order that operation uses, and a single boolean covers the whole batch.
     */
    public boolean
    deleteUsersFromGroup(String aiID, String[] userIDs, Group groupDN, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("deleteUsersFromGroup", OperationMode.Normal, __ctx);
        boolean __ret = false;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            StringSeqHelper.write(__os, userIDs);
            groupDN.__write(__os);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = __is.readBool();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Takes only aiID and returns the server's boolean. The operation string is sent verbatim and
     * must match the name the server registers, character for character, or the request names no
     * operation the server knows.
     */
    public boolean
    destroyAtuthIdentity(String aiID, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("destroyAtuthIdentity", OperationMode.Normal, __ctx);
        boolean __ret = false;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = __is.readBool();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Void operation: the reply is still awaited and checked for a user exception, but nothing is
     * read after a successful invoke, and the method returns nothing.
     */
    public void
    destroyToken(String aiID, String tokenValue, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("destroyToken", OperationMode.Normal, __ctx);
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(tokenValue);
            __ok = __out.invoke();
            try
            {
                // The input stream is needed here only on the failure branch, because a successful
                // reply to a void operation carries no body to decode.
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
    }

    /**
     * Sends aiID and a cookie value as two strings and returns the single string the server puts
     * in its reply.
     */
    public String
    getCurrentUser(String aiID, String cookieValue, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getCurrentUser", OperationMode.Normal, __ctx);
        String __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(cookieValue);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = __is.readString();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends aiID, dn and attrName and returns a string sequence. StringSeqHelper reads a count
     * followed by that many strings, so the result is an array whose length the server decides.
     */
    public String[]
    getEntryAttribute(String aiID, String dn, String attrName, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getEntryAttribute", OperationMode.Normal, __ctx);
        String[] __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(dn);
            __os.writeString(attrName);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = StringSeqHelper.read(__is);
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Returns a single Group decoded inline. Unlike the class-typed replies, no holder or
     * pending-object pass is involved.
     */
    public Group
    getGroupByID(String aiID, String id, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getGroupByID", OperationMode.Normal, __ctx);
        Group __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(id);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                // The struct has to exist before __read can fill it. Its default field values are
                // overwritten by what the server sent, field by field, in declaration order.
                __ret = new Group();
                __ret.__read(__is);
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * The reply is a Group sequence, so one name can yield an empty array, one group or several.
     * GroupSeqHelper reads the count and then each Group in turn.
     */
    public Group[]
    getGroupByName(String aiID, String groupName, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getGroupByName", OperationMode.Normal, __ctx);
        Group[] __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(groupName);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = GroupSeqHelper.read(__is);
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends only aiID and decodes the full Group sequence from the reply with GroupSeqHelper.
     */
    public Group[]
    getGroups(String aiID, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getGroups", OperationMode.Normal, __ctx);
        Group[] __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = GroupSeqHelper.read(__is);
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Takes no parameters, so no output stream is fetched and the request carries only the
     * operation name and the context.
     */
    public String
    getLoginURL(java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getLoginURL", OperationMode.Normal, __ctx);
        String __ret = null;
        try
        {
            boolean __ok = false;
            // Invoked with an empty argument area. The reply still goes through the same
            // user-exception check as every other operation.
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                // The single string in the reply body is the return value.
                __ret = __is.readString();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Same shape as getLoginURL: an empty request body and one string in the reply, under its own
     * operation name.
     */
    public String
    getLogoutURL(java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getLogoutURL", OperationMode.Normal, __ctx);
        String __ret = null;
        try
        {
            boolean __ok = false;
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = __is.readString();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends aiID and Orgnization as two strings and decodes a Group sequence through
     * GroupSeqHelper.
     */
    public Group[]
    getOrgAllGroups(String aiID, String Orgnization, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getOrgAllGroups", OperationMode.Normal, __ctx);
        Group[] __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(Orgnization);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = GroupSeqHelper.read(__is);
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Encoded like getUserAttribute (aiID, id, attrName) but under its own operation name. The
     * reply is a string sequence read by StringSeqHelper.
     */
    public String[]
    getOrgAttribute(String aiID, String id, String attrName, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getOrgAttribute", OperationMode.Normal, __ctx);
        String[] __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(id);
            __os.writeString(attrName);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = StringSeqHelper.read(__is);
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends aiID and Orgnizaiton and decodes a Group sequence. Only the operation name separates
     * it on the wire from getOrgAllGroups and getOrgGroup.
     */
    public Group[]
    getOrgFirstLevelGroup(String aiID, String Orgnizaiton, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getOrgFirstLevelGroup", OperationMode.Normal, __ctx);
        Group[] __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(Orgnizaiton);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = GroupSeqHelper.read(__is);
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Same request and reply layout as getOrgAllGroups: aiID and Orgnization out, a Group sequence
     * back.
     */
    public Group[]
    getOrgGroup(String aiID, String Orgnization, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getOrgGroup", OperationMode.Normal, __ctx);
        Group[] __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(Orgnization);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = GroupSeqHelper.read(__is);
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends only aiID and decodes one Group struct inline, the same way getGroupByID does.
     */
    public Group
    getRootGroup(String aiID, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getRootGroup", OperationMode.Normal, __ctx);
        Group __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                // A fresh Group is allocated for every call, so callers never share the returned
                // instance with another reply.
                __ret = new Group();
                __ret.__read(__is);
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends aiID and GroupID and decodes the Group sequence in the reply through GroupSeqHelper.
     */
    public Group[]
    getSubGroups(String aiID, String GroupID, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getSubGroups", OperationMode.Normal, __ctx);
        Group[] __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(GroupID);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = GroupSeqHelper.read(__is);
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends aiID, id and attrName as three strings and returns the string sequence from the reply.
     */
    public String[]
    getUserAttribute(String aiID, String id, String attrName, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getUserAttribute", OperationMode.Normal, __ctx);
        String[] __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(id);
            __os.writeString(attrName);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = StringSeqHelper.read(__is);
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Batch read. The attribute names go out as one string sequence, and the reply is a single map
     * decoded by attrMapHelper, the helper that also sends maps in addUserToPeopleContainer.
     */
    public java.util.Map
    getUserAttributes(String aiID, String id, String[] attrNames, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getUserAttributes", OperationMode.Normal, __ctx);
        java.util.Map __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(id);
            // An empty names array still produces a valid request, with a count of 0 written
            // before invoke.
            StringSeqHelper.write(__os, attrNames);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                // The result is a raw Map whose key and value types are fixed by attrMapHelper, so
                // callers cast entries to those types.
                __ret = attrMapHelper.read(__is);
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends aiID and GroupID and returns a string sequence. The wire shape is identical to
     * getUserNameByGroup; only the operation name differs.
     */
    public String[]
    getUserByGroup(String aiID, String GroupID, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getUserByGroup", OperationMode.Normal, __ctx);
        String[] __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(GroupID);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = StringSeqHelper.read(__is);
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Returns one Identity class instance through a holder and patcher, decoded the same way
     * createStoken decodes its token.
     */
    public Identity
    getUserFirstIdentity(String aiID, String id, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getUserFirstIdentity", OperationMode.Normal, __ctx);
        Identity __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(id);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                IdentityHolder __holder = new IdentityHolder();
                __is.readObject(__holder.getPatcher());
                // The holder's value is set only when the pending instances are decoded, so
                // reading __holder.value before this call would give null.
                __is.readPendingObjects();
                __ret = __holder.value;
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    public Group[]
    getUserGroup(String aiID, String id, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getUserGroup", OperationMode.Normal, __ctx);
        Group[] __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(id);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = GroupSeqHelper.read(__is);
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends aiID and id and returns a sequence of Identity class instances rather than inline
     * structs.
     */
    public Identity[]
    getUserIdentities(String aiID, String id, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getUserIdentities", OperationMode.Normal, __ctx);
        Identity[] __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(id);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                // IdentitySeqHelper reads the sequence of references. The array elements are
                // filled through patchers, not directly from this read.
                __ret = IdentitySeqHelper.read(__is);
                // Until this call the array's elements can still be unset. Decoding the pending
                // instances completes them, so it has to run before the array is returned.
                __is.readPendingObjects();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends aiID and groupID and returns a string sequence decoded by StringSeqHelper.
     */
    public String[]
    getUserNameByGroup(String aiID, String groupID, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getUserNameByGroup", OperationMode.Normal, __ctx);
        String[] __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(groupID);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = StringSeqHelper.read(__is);
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends aiID and id and returns the single string in the reply.
     */
    public String
    getUserNameByID(String aiID, String id, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("getUserNameByID", OperationMode.Normal, __ctx);
        String __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(id);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = __is.readString();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends aiID and id and returns the server's boolean answer.
     */
    public boolean
    isUserExist(String aiID, String id, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("isUserExist", OperationMode.Normal, __ctx);
        boolean __ret = false;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(id);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = __is.readBool();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends aiID, id and the Group struct as the last parameter, and returns a boolean. A null
     * groupName fails in __write before the request is sent.
     */
    public boolean
    isUserInGroup(String aiID, String id, Group groupName, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("isUserInGroup", OperationMode.Normal, __ctx);
        boolean __ret = false;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(id);
            groupName.__write(__os);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = __is.readBool();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends five strings (aiID, userID, serviceName, managerName, managerPwd) and returns the
     * server's boolean. The manager credentials follow the same trailing position used by the
     * people-container operations.
     */
    public boolean
    registerServiceForUser(String aiID, String userID, String serviceName, String managerName, String managerPwd, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("registerServiceForUser", OperationMode.Normal, __ctx);
        boolean __ret = false;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(userID);
            __os.writeString(serviceName);
            __os.writeString(managerName);
            __os.writeString(managerPwd);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = __is.readBool();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends aiID and the AuthIdentity struct, written inline through its own __write, and returns
     * the string the server replies with.
     */
    public String
    setAuthIdentity(String aiID, AuthIdentity ai, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("setAuthIdentity", OperationMode.Normal, __ctx);
        String __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            // Inline struct encoding, so no pending-object pass follows. A null ai raises
            // NullPointerException here before anything is sent.
            ai.__write(__os);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = __is.readString();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends five strings: aiID, id, attrName, oldValue and newValue. oldValue and newValue share a
     * type, so the server tells them apart only by position, and swapping these two writes would
     * silently reverse the update.
     */
    public boolean
    updateUserAttribute(String aiID, String id, String attrName, String oldValue, String newValue, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("updateUserAttribute", OperationMode.Normal, __ctx);
        boolean __ret = false;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(id);
            __os.writeString(attrName);
            __os.writeString(oldValue);
            __os.writeString(newValue);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                __ret = __is.readBool();
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

    /**
     * Sends aiID and tokenValue and decodes an SSOToken exactly as createStoken does. It can
     * return null if the server replies with a null reference.
     */
    public SSOToken
    validateToken(String aiID, String tokenValue, java.util.Map __ctx)
        throws NonRepeatable
    {
        Outgoing __out = getOutgoing("validateToken", OperationMode.Normal, __ctx);
        SSOToken __ret = null;
        try
        {
            boolean __ok = false;
            BasicStream __os = __out.os();
            __os.writeString(aiID);
            __os.writeString(tokenValue);
            __ok = __out.invoke();
            try
            {
                BasicStream __is = __out.is();
                if(!__ok)
                {
                    try
                    {
                        __is.throwException();
                    }
                    catch(UserException __ex)
                    {
                        throw new UnknownUserException();
                    }
                }
                SSOTokenHolder __holder = new SSOTokenHolder();
                __is.readObject(__holder.getPatcher());
                // Fills __holder.value through the patcher. It must run before the value is read
                // on the next line.
                __is.readPendingObjects();
                __ret = __holder.value;
            }
            catch(LocalException __ex)
            {
                throw new NonRepeatable(__ex);
            }
        }
        finally
        {
            reclaimOutgoing(__out);
        }
        return __ret;
    }

}
