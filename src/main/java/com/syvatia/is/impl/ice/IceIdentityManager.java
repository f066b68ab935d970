/*
 * Connects to the identity server over Ice and forwards each IdentityManager call to it, adding
 * the client handle the server issued. The constructor reads the server settings and this client's
 * login from a configuration file; getProxy then resolves the proxy lazily and registers the
 * login, which yields the handle. Every public method makes one remote call. On an
 * Ice.LocalException it logs, drops the cached proxy through failed so the next call resolves and
 * registers again, and returns false, null or nothing instead of throwing. Results of the idstar
 * types are copied into lists, or into tokens and identities of this package's own classes.
 */
package com.syvatia.is.impl.ice;

import com.syvatia.is.Identity;
import com.syvatia.is.IdentityManager;
import com.syvatia.is.SSOToken;
import com.syvatia.is.idstar.Attribute;
import com.syvatia.is.idstar.AuthIdentity;
import com.syvatia.is.idstar.Group;
import com.syvatia.is.idstar.IdentityManagerPrx;
import com.syvatia.is.idstar.IdentityManagerPrxHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The client side of the identity server: each call goes to IdentityManagerI through the Ice
 * proxy named by IdentityManager.Proxy in the configuration file, with this client's handle.
 */
public class IceIdentityManager implements IdentityManager
{
  private Logger _log = Logger.getLogger(IceIdentityManager.class);
  private Ice.Communicator communicator = null;
  /**
   * Cached proxy. It is null until getProxy succeeds and becomes null again after any failed call,
   * which makes the next call reconnect.
   */
  private IdentityManagerPrx identityManager = null;
  /**
   * The login sent when registering. The people-container and service calls also send its name and
   * password again as separate arguments.
   */
  private AuthIdentity authIdentity = new AuthIdentity();
  /**
   * Replaced by each successful registration in getProxy; it keeps its old value when a call
   * fails.
   */
  private String clientID = null;//服务器端的客户端句柄

  public IceIdentityManager(String configFile) throws Exception
  {
    // Ice takes its settings as command-line style arguments, so the file is passed as
    // --Ice.Config=FILE. An error from initialize is not caught and leaves the constructor.
    String[] args = {"--Ice.Config=" + configFile};
    communicator = Ice.Util.initialize(args);
    Ice.Properties properties = communicator.getProperties();
    // These four settings form the login that getProxy registers with the server.
    authIdentity.setOrgDN(properties.getProperty("ids.OrgDN"));
    authIdentity.setGroupDN(properties.getProperty("ids.GroupDN"));
    authIdentity.setUserName(properties.getProperty("ids.UserName"));
    authIdentity.setPassword(properties.getProperty("ids.Password"));
    // A server that cannot be reached does not stop construction. The failure is only logged, and
    // each later call tries to connect again.
    try
    {
      getProxy();
    }
    catch (Ice.LocalException e)
    {
      failed(e);
    }
  }

  private IdentityManagerPrx getProxy()
  {
    // Resolves and registers only once per connection. The caller's try block catches any Ice
    // failure raised here as well as in the call it makes next.
    if (identityManager == null)
    {
      String proxy = communicator.getProperties().getProperty("IdentityManager.Proxy");
      IdentityManagerPrx prx = IdentityManagerPrxHelper.checkedCast(communicator.stringToProxy(proxy));
      // Registers the login with an empty handle and keeps the handle the server returns. The
      // proxy is stored only after this succeeds, so a failed registration leaves identityManager
      // null and the next call starts over.
      clientID = prx.setAuthIdentity("", authIdentity);
      identityManager = prx;
    }
    return identityManager;
  }

  private void failed(Ice.LocalException e)
  {
    _log.error("调用身份服务器异常：" + e);
    // Clearing the proxy is what makes the next call reconnect and register a new handle.
    identityManager = null;
  }

  /**
   * Copies an array into a modifiable ArrayList. A null array stays null, so callers also see null
   * on a remote failure, while an empty array gives an empty list.
   */
  private List toList(Object[] values)
  {
    if (values == null)
      return null;
    return new ArrayList(Arrays.asList(values));
  }

  /**
   * Converts the server's token into this package's SSOToken, copying only the user id and the
   * token value; null maps to null.
   */
  private SSOToken toToken(com.syvatia.is.idstar.SSOToken t)
  {
    if (t == null)
      return null;
    SSOToken token = new SSOToken();
    token.setUserId(t.getUserId());
    token.setTokenValue(t.getTokenValue());
    return token;
  }

  /**
   * Copies only the organization name and fingure into this package's Identity; null maps to null.
   */
  private Identity toIdentity(com.syvatia.is.idstar.Identity i)
  {
    if (i == null)
      return null;
    Identity identity = new Identity();
    identity.setOrgName(i.getOrgName());
    identity.setFingure(i.getFingure());
    return identity;
  }

  public boolean isUserExist(String userId)
  {
    try
    {
      // Same pattern as every call below: the handle goes first, and a failure reads as false, the
      // same as a negative answer.
      return getProxy().isUserExist(clientID, userId);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return false;
    }
  }

  public boolean addUserAttribute(String userId, Attribute attribute)
  {
    try
    {
      return getProxy().addUserAttribute(clientID, userId, attribute);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return false;
    }
  }

  public boolean deleteUserAttribute(String userId, Attribute attribute)
  {
    try
    {
      return getProxy().deleteUserAttribute(clientID, userId, attribute);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return false;
    }
  }

  public boolean updateUserAttribute(String userId, String attrName, String oldValue, String newValue)
  {
    try
    {
      return getProxy().updateUserAttribute(clientID, userId, attrName, oldValue, newValue);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return false;
    }
  }

  public String getUserNameByID(String userId)
  {
    try
    {
      return getProxy().getUserNameByID(clientID, userId);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public String[] getUserAttribute(String userId, String attrName)
  {
    try
    {
      return getProxy().getUserAttribute(clientID, userId, attrName);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public boolean checkPassword(String userId, String password)
  {
    try
    {
      return getProxy().checkPassword(clientID, userId, password);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return false;
    }
  }

  public List getUserGroup(String userId)
  {
    try
    {
      return toList(getProxy().getUserGroup(clientID, userId));
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public boolean isUserInGroup(String userId, Group group)
  {
    try
    {
      return getProxy().isUserInGroup(clientID, userId, group);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return false;
    }
  }

  public List getGroups()
  {
    try
    {
      return toList(getProxy().getGroups(clientID));
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public Group getRootGroup()
  {
    try
    {
      return getProxy().getRootGroup(clientID);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public List getSubGroups(Group group)
  {
    try
    {
      // group must be non-null, and only its id is sent. A null group throws NullPointerException,
      // which the catch below does not handle.
      return toList(getProxy().getSubGroups(clientID, group.getId()));
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public List getGroupByName(String groupName)
  {
    try
    {
      return toList(getProxy().getGroupByName(clientID, groupName));
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public Group getGroupByID(String groupId)
  {
    try
    {
      return getProxy().getGroupByID(clientID, groupId);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public List getUserByGroup(Group parent)
  {
    try
    {
      return toList(getProxy().getUserByGroup(clientID, parent.getId()));
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public List getUserNameByGroup(Group parent)
  {
    try
    {
      return toList(getProxy().getUserNameByGroup(clientID, parent.getId()));
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public String[] getEntryAttribute(String dn, String attrName)
  {
    try
    {
      return getProxy().getEntryAttribute(clientID, dn, attrName);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public List getOrgFirstLevelGroup(String orgName)
  {
    try
    {
      return toList(getProxy().getOrgFirstLevelGroup(clientID, orgName));
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public List getOrgAllGroups(String orgShortName)
  {
    try
    {
      return toList(getProxy().getOrgAllGroups(clientID, orgShortName));
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public String[] getOrgAttribute(String orgName, String attrName)
  {
    try
    {
      return getProxy().getOrgAttribute(clientID, orgName, attrName);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public SSOToken createStoken(String userId, String password)
  {
    try
    {
      return toToken(getProxy().createStoken(clientID, userId, password));
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public SSOToken validateToken(String token)
  {
    try
    {
      return toToken(getProxy().validateToken(clientID, token));
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public String getLoginURL()
  {
    try
    {
      // Unlike the other calls, the login and logout URLs are asked for without the client handle.
      return getProxy().getLoginURL();
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public String getLogoutURL()
  {
    try
    {
      return getProxy().getLogoutURL();
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public void destroyToken(String sessionID)
  {
    try
    {
      getProxy().destroyToken(clientID, sessionID);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
    }
  }

  public String getCurrentUser(String sessionID)
  {
    try
    {
      return getProxy().getCurrentUser(clientID, sessionID);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public Identity getUserFirstIdentity(String userId)
  {
    try
    {
      return toIdentity(getProxy().getUserFirstIdentity(clientID, userId));
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public List getUserIdentites(String userId)
  {
    try
    {
      // Each server identity becomes one list entry in the same order, converted by toIdentity.
      com.syvatia.is.idstar.Identity[] identities = getProxy().getUserIdentities(clientID, userId);
      List list = new ArrayList();
      for (int i = 0; i < identities.length; i++)
      {
        list.add(toIdentity(identities[i]));
      }
      return list;
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public Map getUserAttributes(String uid, String[] attrNames)
  {
    try
    {
      // The server's attribute map is returned as it comes, with string arrays as values. Names
      // the user lacks are left out, as the test shows.
      return getProxy().getUserAttributes(clientID, uid, attrNames);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return null;
    }
  }

  public boolean addUserToGroup(String userName, Group group)
  {
    try
    {
      return getProxy().addUserToGroup(clientID, userName, group);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return false;
    }
  }

  public boolean deleteUserToGroup(String userName, Group group)
  {
    try
    {
      // Maps to the server's deleteUserFromGroup; deleteUsersToGroup below maps to
      // deleteUsersFromGroup in the same way.
      return getProxy().deleteUserFromGroup(clientID, userName, group);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return false;
    }
  }

  public boolean addUsersToGroup(String[] userIds, Group group)
  {
    try
    {
      return getProxy().addusersToGroup(clientID, userIds, group);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return false;
    }
  }

  public boolean deleteUsersToGroup(String[] userIds, Group group)
  {
    try
    {
      return getProxy().deleteUsersFromGroup(clientID, userIds, group);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return false;
    }
  }

  public boolean addGroupToContainer(Group group, String containerDN)
  {
    try
    {
      return getProxy().addGroupToContainer(clientID, group, containerDN);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return false;
    }
  }

  public boolean deleteGroupFromContainer(Group group)
  {
    try
    {
      return getProxy().deleteGroupFromContainer(clientID, group);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return false;
    }
  }

  public boolean addUserToPeopleContainer(String uid, Map attr, String containerDN)
  {
    try
    {
      // Besides the handle, these directory writes send the configured login name and password.
      return getProxy().addUserToPeopleContainer(clientID, uid, attr, containerDN,
          authIdentity.getUserName(), authIdentity.getPassword());
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return false;
    }
  }

  public boolean deleteUserFromPeopleContainer(String uid, String containerDN)
  {
    try
    {
      return getProxy().deleteUserFromPeopleContainer(clientID, uid, containerDN,
          authIdentity.getUserName(), authIdentity.getPassword());
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return false;
    }
  }

  public boolean registerServiceForUser(String user, String servicename, String servicepwd)
  {
    try
    {
      return getProxy().registerServiceForUser(clientID, user, servicename,
          authIdentity.getUserName(), authIdentity.getPassword());
    }
    catch (Ice.LocalException e)
    {
      failed(e);
      return false;
    }
  }

  public void shutdown()
  {
    try
    {
      // Releases the handle only when a proxy is cached, so a client that never connected makes no
      // remote call.
      if (identityManager != null)
        identityManager.destroyAtuthIdentity(clientID);
    }
    catch (Ice.LocalException e)
    {
      failed(e);
    }
    // Runs even when releasing the handle fails, because the catch above swallows Ice errors. The
    // test expects calls made afterwards to return false or null.
    communicator.destroy();
  }
}
