/*
 * Serves identity-directory queries and updates over Ice against an Access Manager (AM) store. It
 * looks up users, walks the group hierarchy, reads and writes attributes, checks passwords,
 * issues, validates and destroys SSO tokens, and creates or deletes users and groups. A client
 * first calls setAuthIdentity to register base64 credentials and receive a handle, and passes that
 * handle to later calls. Each call reaches the store through connectionManager, then initURLS,
 * then getAMStoreConnection. That path loads the AM configuration, reuses a cached connection
 * whose token still validates, or logs in again with the stored credentials. State shared across
 * calls sits in identityContext, configNameMap, amConnection and adminToken.
 */
package com.syvatia.is.impl.ice.server;

import Ice.Current;
import Ice.Properties;

import com.iplanet.am.sdk.AMAssignableDynamicGroup;
import com.iplanet.am.sdk.AMDynamicGroup;
import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMGroup;
import com.iplanet.am.sdk.AMGroupContainer;
import com.iplanet.am.sdk.AMOrganization;
import com.iplanet.am.sdk.AMPeopleContainer;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.sdk.AMUser;
import com.iplanet.am.util.SystemProperties;
import com.iplanet.services.ldap.Attr;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenID;
import com.iplanet.sso.SSOTokenManager;
import com.iplanet.ums.Guid;
import com.iplanet.ums.PersistentObject;
import com.iplanet.ums.UMSObject;
import com.sun.identity.authentication.AuthContext;
import com.syvatia.is.idstar.Attribute;
import com.syvatia.is.idstar.AuthIdentity;
import com.syvatia.is.idstar.Group;
import com.syvatia.is.idstar.Identity;
import com.syvatia.is.idstar._IdentityManagerDisp;
import com.sun.prc.shps.AMURL;
import com.syvatia.is.util.StringUtil;
import com.syvatia.is.util.URLS;

import java.security.Principal;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;

import org.apache.log4j.Logger;

import java.util.Base64;

/**
 * Ice servant for the identity-manager interface. Most public methods catch their own exceptions
 * and answer with an empty array, an empty Group, false or null, so callers see no exception from
 * them.
 */
public class IdentityManagerI extends _IdentityManagerDisp  {
  /**
   * Logger used by every method except the constructor, which logs through its own parameter of
   * the same name.
   */
  private Logger _log = Logger.getLogger(IdentityManagerI.class);
  private String idsGroupDN = "";
  private String idsUserName = "";
  private String idsPassword = "";
  /**
   * Compared case-insensitively to "single"; that value creates amURL and makes initURLS,
   * getLoginURL and getLogoutURL consult it.
   */
  private String authType = "";//服务器端认证方式
  private String clientAuthType = "";
  /**
   * validateToken compares this with "true" using case-sensitive equals; only that exact value
   * turns on the one-token-per-user bookkeeping.
   */
  private String singlesession = "";//单点登录

  private String idsOrgName = "";
  /**
   * Holds the connection made by the latest successful login in either getAMStoreConnection. Many
   * catch blocks set it to null, but the per-client copies stored in IdentityContext are kept, so
   * later calls still find them.
   */
  private AMStoreConnection amConnection = null;//保存和ldap的连接

  /**
   * SSO token from the most recent successful login in getAMStoreConnection; each new login
   * overwrites it.
   */
  private SSOToken adminToken = null;//管理员对应的token
  /**
   * Built only in single-sign-on mode; while null, initURLS returns a bare URLS and the
   * login/logout URL getters return "".
   */
  private AMURL amURL = null;
  private AuthContext authContext = null;

  /**
   * Maps a client handle, as built by setAuthIdentity, to its IdentityContext. The context holds
   * the decoded credentials, plus per-config and per-container connections and auth contexts.
   */
  private Map identityContext = new HashMap();//存放客户端的相关信息
  /**
   * Config name to Boolean; InitProperties marks the configuration currently loaded into
   * SystemProperties TRUE and every other known one FALSE.
   */
  private Map configNameMap = new HashMap();
  private Map urlInstanceMap = new HashMap();

  /**
   * Reads the org DN, root group DN, authentication type and single-session flag from the Ice
   * properties. Any exception is printed and swallowed, so fields keep whatever was assigned
   * before the failure and the servant is still constructed.
   */
  public IdentityManagerI(Properties properties,Logger _log) {
    try {

      idsGroupDN = properties.getProperty("ids.GroupDN");
      idsOrgName = properties.getProperty("ids.OrgDN");
      authType = properties.getProperty("authentication.type");
      singlesession = properties.getProperty("singlesession");
      // AMURL is created only for single sign-on; with any other type amURL stays null.
      if (authType.equalsIgnoreCase("single"))
      {
          amURL = new AMURL(_log);
      }
      _log.info("读取参数 idsOrgDN = " + idsOrgName);
      _log.info("读取参数 idsGroupDN = " + idsGroupDN);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns the AM connection for a client under one configuration. For a known handle it loads
   * the config first, then reuses the cached connection if its auth context's SSO token passes
   * isValidToken and validateToken. Otherwise it logs in through the LDAP module with the client's
   * stored credentials and caches the new connection and auth context under configName. For an
   * unknown handle it rebuilds the context from the handle text and reads the result from the
   * cache. It returns null when login fails or throws.
   */
  private AMStoreConnection  getAMStoreConnection(String client,String configName)
  {
    IdentityContext idCtx = (IdentityContext)identityContext.get(client);
    if (idCtx != null)
    {   InitProperties(configName);
        Map connMap = idCtx.getConnMap();
        AMStoreConnection amConn = (AMStoreConnection)connMap.get(configName);
        if (amConn!=null)
        {

           // This auth context was stored next to the connection by an earlier successful login,
           // so its token is the one backing amConn.
           AuthContext authCtx =  idCtx.getAuthContext(configName);
           try{
             SSOToken ssoToken = authCtx.getSSOToken();
             // validateToken throws when the token is no longer usable. The catch only logs, so
             // control falls through to a fresh login instead of returning the cached connection.
             if (SSOTokenManager.getInstance().isValidToken(ssoToken)) {
                // Method for validating the SSOToken Object
               _log.info("开始验证AM ssotoken");
               SSOTokenManager.getInstance().validateToken(ssoToken);
               return amConn;
             }

            }
            catch (Exception e)
            {
               _log.info("SSOToken 已失效");
            }
        }
        // Reached when there is no cached connection, its token is invalid, or validation threw;
        // the stored decoded credentials are used for a new login.
        AuthIdentity identity = idCtx.getAuIdentity();
        _log.info("登录SSO服务器");
        try {
      	  AuthContext ac = new AuthContext(idsOrgName);
          ac.login(AuthContext.IndexType.MODULE_INSTANCE, "LDAP");

          Callback[] callbacks = null;
          // AM may ask for credentials over several rounds. Each round, name and password
          // callbacks are filled from the stored identity, any other callback is submitted
          // untouched, and the loop ends when AM has no more requirements.
          while (ac.hasMoreRequirements()) {
      		callbacks = ac.getRequirements();
            if (callbacks != null) {

              for (int i = 0; i < callbacks.length; i++) {

                if (callbacks[i] != null) {
                  if (callbacks[i] instanceof NameCallback) {

                    NameCallback nc = (NameCallback)callbacks[i];
                    nc.setName(identity.getUserName());
                  }
                  else if (callbacks[i] instanceof PasswordCallback) {
                    PasswordCallback pc = (PasswordCallback)callbacks[i];
                    pc.setPassword(identity.getPassword().toCharArray());
                  }

                }
              }
            }
            ac.submitRequirements(callbacks);
      	  }
          // Only on SUCCESS are the auth context and connection written to the per-client cache. A
          // failed status or an exception returns null and leaves the cache as it was.
          if (ac.getStatus() == AuthContext.Status.SUCCESS) {

        	    adminToken = ac.getSSOToken();
        	    idCtx.setAuthContext(ac, configName);
      	  amConnection = new AMStoreConnection(adminToken);
      	  connMap.put(configName,amConnection);
          _log.info("登录SSO服务器成功");
          return amConnection;
          }
          else {
        	  _log.info("登录SSO服务器失败");
        	  return null;
          }
        }
        catch(Exception e) {
      	  _log.error("登录SSO服务器异常："+e);
      	  return null;
        }
    }
    else
    //重新维护客户端的相关信息
    {
      _log.info("重新维护客户端的相关信息");
      // Splits a handle of the form Client_<time>:<user>:<password>. Example:
      // "Client_T:dXNlcg==:cHc=" gives up "dXNlcg==:cHc=", userName "dXNlcg==" and pwd "cHc=".
      // Base64 text never contains ':', so the first colon after the prefix separates the two
      // parts.
      String up = client.substring(client.indexOf(":")+1);
      String userName = up.substring(0,up.indexOf(":"));
      String pwd = up.substring(up.indexOf(":")+1);
      // setAuthIdentity stores a new context and calls connectionManager, which re-enters this
      // method, now finds the context and logs in; the map lookup below then returns what that
      // login cached, or null if it failed.
      setAuthIdentity(client,userName,pwd);
      IdentityContext idCon = (IdentityContext)identityContext.get(client);
      return (AMStoreConnection)idCon.getConnMap().get(configName);
    }
  }

  /**
   * Container-administrator variant. Connections are cached per configName and then per
   * containerDN, and logins use the Username/Userpwd passed in by the caller rather than the
   * client's stored identity. The validation and re-login flow otherwise matches the two-argument
   * overload.
   */
  private AMStoreConnection  getAMStoreConnection(String client,String configName,String containerDN,String Username,String Userpwd)
  {
    IdentityContext idCtx = (IdentityContext)identityContext.get(client);
    if (idCtx != null)
    {
      InitProperties(configName);
      // Null until a container login has succeeded for this config; a null map goes straight to
      // login.
      ConnectionMap connMap = idCtx.getContainerConnectionMap(configName);
      if (connMap != null)
      {
         AMStoreConnection amConn = connMap.getConection(containerDN);
         if (amConn != null)
         {
         AuthContext authCtx = idCtx.getContainAuthContext(containerDN,configName);
         try
         {
           SSOToken ssoToken = authCtx.getSSOToken();
           if (SSOTokenManager.getInstance().isValidToken(ssoToken))
           {
               // Method for validating the SSOToken Object
              _log.info("开始检验ssotken");
              _log.info("maxidletime" + ssoToken.getMaxIdleTime());
              _log.info("idletime" + ssoToken.getIdleTime());
              _log.info("timeleft" + ssoToken.getTimeLeft());
              SSOTokenManager.getInstance().validateToken(ssoToken);
              return amConn;
           }
         }
         catch (Exception e)
         {
           _log.error("SSOToken 已失效"+e.getMessage());
         }
         catch (Throwable f)
         {
           _log.error("ssotoken invalid"+f.getMessage());
         }

         }
      }
      _log.info("容器管理员登录SSO服务器");
      try
      {
  		  AuthContext ac = new AuthContext(idsOrgName);
          ac.login(AuthContext.IndexType.MODULE_INSTANCE, "LDAP");

          Callback[] callbacks = null;
          while (ac.hasMoreRequirements())
          {
      		callbacks = ac.getRequirements();
            if (callbacks != null) {
              for (int i = 0; i < callbacks.length; i++) {
                if (callbacks[i] != null)
                {
                  if (callbacks[i] instanceof NameCallback)
                  {
                    NameCallback nc = (NameCallback)callbacks[i];
                    nc.setName(Username);
                  }
                  else if (callbacks[i] instanceof PasswordCallback)
                  {
                    PasswordCallback pc = (PasswordCallback)callbacks[i];
                    pc.setPassword(Userpwd.toCharArray());
                  }
                }
            }
          }
          ac.submitRequirements(callbacks);
        }

          if (ac.getStatus() == AuthContext.Status.SUCCESS)
          {
        	    adminToken = ac.getSSOToken();
        	    idCtx.setContainAuthContext(containerDN,ac,configName);
                // Validates the new token at once; if that throws, the outer catch returns null,
                // although the auth context was already recorded for the container.
                SSOTokenManager.getInstance().validateToken(adminToken);

      	  amConnection = new AMStoreConnection(adminToken);
      	  // The first container login under a config creates the map; later ones add entries to
      	  // the existing map, keyed by container DN.
      	  ConnectionMap containerConnMap = idCtx.getContainerConnectionMap(configName);
      	  if (containerConnMap == null)
      	    containerConnMap = new ConnectionMap();
      	  containerConnMap.setConection(containerDN,amConnection);
      	  idCtx.setContainerConnectionMap(configName,containerConnMap);
      	  _log.info("容器管理员登录SSO服务器成功");
          return amConnection;
          }
          else {
        	   _log.error("容器管理员登录SSO服务器失败");
        	  return null;
          }

      }
      catch(Exception e)
      {
      	  _log.error("容器管理员登录SSO服务器异常："+e);
      	  return null;
      }
    }
    else
      //重新维护客户端的相关信息
    {
      _log.info("重新维护客户端的相关信息");
      String up = client.substring(client.indexOf(":")+1);
      String userName = up.substring(0,up.indexOf(":"));
      String pwd = up.substring(up.indexOf(":")+1);
      // The six-argument setAuthIdentity registers the client and logs in as the container
      // administrator, so the container map is read afterwards rather than the plain connection
      // map.
      setAuthIdentity(client,userName,pwd,containerDN,Username,Userpwd);
      IdentityContext idCon = (IdentityContext)identityContext.get(client);
      return (idCon.getContainerConnectionMap(configName)).getConection(containerDN);
    }
  }

  /**
   * 从IDS中得到某一个用户
   * @param clientID String---客户端IDS的句柄
   * @param id String---用户的ID号
   * @return AMUser---得到的用户对象，如果对象不存在则返回NULL
   */
  private AMUser getUserFromIDS(String clientID,String id)
  {
    // Finds the user by searching the people container at idsOrgName with id as the search
    // pattern, and returns the first DN as an AMUser. Returns null when there is no connection, no
    // match, or an exception.
    try
    {
      _log.info("id:"+id);
      AMStoreConnection conn = connectionManager(clientID);
      if (conn == null)
      {
        return null;
      }
      _log.debug("fyw1");
      _log.debug("orgname:"+idsOrgName);
      // Because id is used as a search pattern, several users can match. Both branches below then
      // take whichever DN the set's iterator yields first.
      Set user = conn.getPeopleContainer(idsOrgName).searchUsers(id, 2);
      _log.debug("fyw2");
      if (user.size() > 1)
      {
        _log.info("从DS中得到了"+ user.size() + " 个用户，根据得用户ID是： "+id);
        String dn = (String)user.iterator().next();
        return conn.getUser(dn);
      }
      if (user.size() == 1)
      {
        _log.debug("fyw3");
        String dn = (String)user.iterator().next();
        _log.debug("fyw4");
        return conn.getUser(dn);
      }
      else
      {
        return null;
      }
    }
    catch(Exception e)
    {
      _log.error("从IDS取得用户异常："+e);
      // Clearing amConnection does not remove the client's cached connection; the next call still
      // validates that cached token in getAMStoreConnection.
      amConnection = null;
      return null;
    }
  }

  /**
   * 得到一个用户的名称
   * @return String---返回用户的名称，如果用户的名称=空，则返回：""
   */
  public String getUserNameByID(String clientID, String id, Current current) {
    // Returns the first value of the user's cn attribute. It returns an empty string when the user
    // is missing, cn has no values, or anything throws.
    String UserName = null;
    try{
      AMUser amuser = getUserFromIDS(clientID,id);//从DS得到用户
      if (amuser != null)
      {
        //设置要读取的属性名称
        Set set =amuser.getAttribute("cn");
        // Multi-valued and single-valued cn are handled alike: the set iterator's first element is
        // returned.
        if (set.size()>1)
        {
          UserName = (String)set.iterator().next();
          return UserName;
        }
        if (set.size()==1)
        {
          UserName = (String)set.iterator().next();
          return UserName;
        }
        else
        {
          // The message is logged at info level but only when debug is enabled, so at info level
          // an empty cn goes unrecorded.
          if (_log.isDebugEnabled()) {
             _log.info("DS中不存在用户名称的属性："+id);
          }
          return new String();
        }
      }
      else
      {
        _log.error("不能从DS中得到用户："+id);
        return new String();
      }
    }
    catch(Exception e)
    {
      _log.error("得到用户名称异常："+e);
      amConnection = null;
      return new String();
    }
  }

  /**
   * 判断一个用户ID，在IDS中是否存在
   * @return boolean---如果用户存在，则返回真，否则，为假
   */
  public boolean isUserExist(String clientID, String id, Current current) {
    // Any failure inside getUserFromIDS, including a missing connection, counts as the user not
    // existing.
    if (getUserFromIDS(clientID,id) != null)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * 得到一个用户属性，比如用户的Email地址，部门等
   * @return String[]---用户的属性的值的列表，该用户的属性可能包括多个值
   */
  public String[] getUserAttribute(String clientID, String id,String attrName, Current current) {
    _log.info("进入getuserattribute");
    String UserAttribute[];

    try{
      // "dn" in any letter case is answered with the entry DN rather than an attribute. A missing
      // user or a null attribute set gives an empty array, while an exception gives null; callers
      // such as getUserFirstIdentity test for both.
      AMUser amuser = getUserFromIDS(clientID,id);//从DS得到用户
      //返回用户的DN
      if (amuser != null && "dn".equalsIgnoreCase(attrName))
      {
        String dns[] = new String[1];
        dns[0] = amuser.getDN();
        return dns;
      }
      if (amuser != null)
      {
        // Values are copied in the set's iteration order, so a multi-valued attribute comes back
        // in no guaranteed order.
        Set set =amuser.getAttribute(attrName);
        if (set != null)
        {
          //将结果附给字符串数组
          UserAttribute = new String[set.size()];
          set.toArray(UserAttribute);
        }
        else
        {
          UserAttribute = new String[0];
        }
       }
       else
       {
        UserAttribute = new String[0];
       }
      return UserAttribute;
    }
    catch(Exception e)
    {
      _log.error("读取用户属性异常："+e);
      amConnection = null;
      return null;
    }
  }

  /**
   * 得到一个用户所属于的用户组列表
   * @return Group[]---用户组对象的数组
   */
  public Group[] getUserGroup(String clientID, String id, Current current) {
    try{
      // Lists the user's assignable dynamic groups as Group objects, each with the DN as id and
      // the first cn as name. The user is fetched before the connection is checked, so two
      // connectionManager calls are made, each of which may validate or re-login.
      AMUser amuser = getUserFromIDS(clientID,id);//从DS得到用户
      //取得IDS的连接
      AMStoreConnection conn = connectionManager(clientID);
      if (conn == null)
      {
        return new Group[0];
      }
      if (amuser != null)
      {
        // The array is sized to this set and i advances on every iteration, including failed ones,
        // so every slot is filled.
        Set set =amuser.getAssignableDynamicGroupDNs();
        if (set.size()>=1)
        {
          String gn;
          Group[] Groups = new Group[set.size()];
          Iterator it = set.iterator();
          int i=0;
          while (it.hasNext())
          {
            //打印用户组的DN
            gn = it.next().toString() ;
            // Group DNs can carry surrounding whitespace; it is removed so the same string serves
            // as id and as lookup key.
            gn = trim(gn);

            Group tmp;
            _log.info("gn:" + gn);
            //取得用户组对象
            AMGroup amgroup = conn.getAssignableDynamicGroup(gn);
            try {
             Set groupname;
             //取得用户组名称
             groupname =amgroup.getAttribute("cn");
              if (groupname.size()>=1)
              {

                 tmp = new Group();
                 tmp.setId(gn);
                 tmp.setName((String)groupname.iterator().next());
                 Groups[i] = tmp;
              }
              else
              {
                 tmp = new Group();
                 tmp.setId(gn);
                 tmp.setName("");
                 Groups[i] = tmp;
              }
            }
            catch(Exception e)
            {
              tmp = new Group();
              tmp.setId(gn);
              // A group that cannot be read still appears, with its DN followed by a fixed marker
              // text as its name, so callers get one entry per membership.
              tmp.setName(gn+":该组异常");
              Groups[i] = tmp;
            }
            i++;
          }
          return Groups;
        }
        else
        {
          _log.info("用户"+id+"没有所属的用户组");
          return new Group[0];
        }
      }
       else
       {
         _log.info("用户"+id+"不存在");
         return new Group[0];
       }
    }
    catch(Exception e)
    {
      _log.error("获得用户组异常："+e);
      amConnection = null;
      return new Group[0];
    }
  }

  /**
   * 判断用户提供的密码id和password与用户库中存储的用户名和密码是否一致
   * @param id String ---用户id
   * @param password String ---用户密码
   * @return boolean---如果id和password在用户库中存在，则返回true，否则，返回false
   */
  public boolean checkPassword(String clientID, String id, String password, Current current) {
    // Verifies a password by real authentication. The login id is resolved first: a uid search
    // with the escaped id, then, if nothing matches, a search on the alias-list attribute, whose
    // first hit's uid becomes the login name. Then a fresh LDAP-module login is made with that
    // name and the password.
    try{

        String userid = id;
        AMStoreConnection conn = connectionManager(clientID);
        AMOrganization org = conn.getOrganization(idsOrgName);
        // escapeFilter keeps characters such as '*' or ')' in id from changing the filter; "a*b"
        // is searched as "uid=a\2ab".
        Set uidDNs = org.search(2,"uid="+escapeFilter(id));
        if (uidDNs==null || uidDNs.size() == 0)//按照ID查找
         {
           Set aliasDNs = org.search(2,"iplanet-am-user-alias-list="+escapeFilter(id));
           if (aliasDNs==null || aliasDNs.size() == 0)
           {
            return false;
           }
           else
           {
            String dn =(String)aliasDNs.toArray()[0];
            String uid = conn.getUser(dn).getStringAttribute("uid");
            userid = uid;
           }
         }

      _log.info("登录SSO服务器");

      // The config is loaded again here because connectionManager may have left a different
      // configuration in SystemProperties.
      URLS urls = initURLS();
      InitProperties(urls.getConfigName());
          AuthContext ac = new AuthContext(idsOrgName);
          ac.login(AuthContext.IndexType.MODULE_INSTANCE, "LDAP");

          Callback[] callbacks = null;
          while (ac.hasMoreRequirements()) {
            callbacks = ac.getRequirements();
            if (callbacks != null) {

              for (int i = 0; i < callbacks.length; i++) {

                if (callbacks[i] != null) {
                  if (callbacks[i] instanceof NameCallback) {
                    NameCallback nc = (NameCallback)callbacks[i];
                    nc.setName(userid);
                  }
                  else if (callbacks[i] instanceof PasswordCallback) {
                    PasswordCallback pc = (PasswordCallback)callbacks[i];
                    pc.setPassword(password.toCharArray());
                  }
                }
              }
            }
            ac.submitRequirements(callbacks);
          }
          if (ac.getStatus() == AuthContext.Status.SUCCESS) {

            _log.info("登录SSO服务器成功");

            // The session opened only to check the password is logged out, so a successful check
            // leaves no token behind.
            ac.logout();
            return true;
          }
          else {
            _log.info("登录SSO服务器失败");
            return false;
          }
      }
      catch (Exception e) {
      _log.error("登录SSO服务器异常："+e);
      amConnection = null;
      return false;
      }
  }

  /**
   * 得到ITIS建立的用户组列表
   * @return Group[]---用户组对象的数组
   */
  public Group[] getGroups(String clientID, Current current) {
    // Lists groups below the root group idsGroupDN at level 2 via set2Groups, with no parent to
    // exclude; administrative groups are dropped there.
    try {
      AMStoreConnection conn = connectionManager(clientID);
      if (conn == null)
      {
        return new Group[0];
      }
      AMAssignableDynamicGroup rootGroup = conn.getAssignableDynamicGroup(idsGroupDN);
      Set groups = rootGroup.getGroupDNs(2);
      return set2Groups(clientID, groups,null);
    }
    catch(Exception e) {
      _log.error("获取系统中的组异常："+e);
      amConnection = null;
      return new Group[0];
    }
  }

  /**
   * 得到ITIS建立的根组
   * @return Group---根组对象
   */
  public Group getRootGroup(String clientID, Current current) {
    try {
      AMStoreConnection conn = connectionManager(clientID);
      if (conn == null)
      {
        return new Group();
      }
      AMAssignableDynamicGroup rootGroup = conn.getAssignableDynamicGroup(idsGroupDN);
      // The root group is returned with its real DN but the fixed name "root", whatever its cn
      // holds.
      Group ret=new Group();
      ret.setId(rootGroup.getDN());
      ret.setName("root");
      return ret;
    }
    catch(Exception e) {
      _log.error("获得根组异常："+e);
      amConnection = null;
      return new Group();
    }
  }

  /**
   * 得到ITIS建立的某一个组的子组列表
   * @return Group[]---用户组对象的数组
   */
  public Group[] getSubGroups(String clientID, String GroupID, Current current) {
    try{
      AMStoreConnection conn = connectionManager(clientID);
      if (conn == null)
      {
        return new Group[0];
      }
      // Level 1 asks for the groups directly below GroupID. GroupID is also passed to set2Groups
      // so the group itself is dropped if it appears in the result.
      AMAssignableDynamicGroup group = conn.getAssignableDynamicGroup(GroupID);
      Set subgroups = group.getGroupDNs(1);
      if (subgroups.size() == 0)
        return new Group[0];
      return set2Groups(clientID, subgroups,GroupID);
    }
    catch(Exception e) {
      _log.error("获取子组异常："+e);
      amConnection = null;
      return new Group[0];
    }
  }
  /**
   * 根据用户组名称得到ITIS建立的用户组列表，注意，组的名称不唯一
   * @return Group[]---用户组对象的数组
   */
  public Group[] getGroupByName(String clientID, String groupName, Current current) {
    try
    {
      //判断IDS是否联接
      AMStoreConnection conn = connectionManager(clientID);
      if (conn == null)
      {
        return new Group[0];
      }
      // The filter map asks for groups whose cn equals groupName. Since cn is not unique, several
      // groups can be returned and none is preferred.
      Map map = new HashMap();
      Set set = new HashSet();
      set.add(groupName);
      map.put("cn",set);

      // The "*" name pattern leaves the cn map as the only real constraint; the search runs under
      // the group container at idsGroupDN.
      Set groupSet = conn.getGroupContainer(idsGroupDN).searchGroups("*", map, 2);
      return set2Groups(clientID, groupSet,null);
    }
    catch(Exception e) {
      _log.error("根据组名获取组异常："+e);
      amConnection = null;
      return new Group[0];
    }
  }
  /**
   * 根据用户组ID得到ITIS建立的用户组的名称，返回Group对象
   * @return Group---用户组对象
   */
  public Group getGroupByID(String clientID, String id, Current current) {
    try
    {
      //判断IDS是否联接
      AMStoreConnection conn = connectionManager(clientID);
      if (conn == null)
      {
        return new Group();
      }
      // The returned Group keeps the id passed in, not a DN read back from the store. Its name is
      // the first cn value or "", and a null group or an exception gives an empty Group.
      AMAssignableDynamicGroup staticGroup = conn.getAssignableDynamicGroup(id);
      if (staticGroup != null)
      {
        Group group=new Group();
        group.setId(id);
        //设置要读取的属性名称
        Set set =staticGroup.getAttribute("cn");
        if (set.size()>1)
        {
          group.setName((String)set.iterator().next());
          return group;
        }
        if (set.size()==1)
        {
          group.setName((String)set.iterator().next());
          return group;
        }
        else
        {
          group.setName("");
          return group;
        }
      }
      else
      {
        return new Group();
      }
    }
    catch(Exception e) {
      _log.error("根据组DN获取组异常："+e);
      amConnection = null;
      return new Group();
    }
  }
  /**
   * 得到某一个用户组中所包含的用户的ID列表
   * @return String[]---用户的ID列表
   */
  public String[] getUserByGroup(String clientID, String GroupID, Current current) {
    String UserName[];
    try{
      //判断IDS是否联接
      AMStoreConnection conn = connectionManager(clientID);
      if (conn == null)
      {
        return new String[0];
      }
      // Reads members as a dynamic group and searches all users with "*". Each slot holds the
      // member's first uid; a member without uid leaves its slot null, and one that cannot be read
      // gets its DN plus a fixed marker text.
      AMDynamicGroup staticGroup = conn.getDynamicGroup(GroupID);
      Set set =staticGroup.searchUsers("*");
      if (set.size()>=1)
      {
        UserName = new String[set.size()];
        Iterator it = set.iterator();
        int i = 0;
        while (it.hasNext())
        {
          String dn = it.next().toString() ;
          try
          {
            AMUser amuser = conn.getUser(dn);
            Set id = amuser.getAttribute("uid");
            if (id.size()>1)
            {
              _log.error("get " + id.size() + " id");
              UserName[i] = id.iterator().next().toString();
            }
            else if (id.size()==1)
            {
              UserName[i] = id.iterator().next().toString();
            }
          }
          catch(Exception e)
          {
            UserName[i] = dn+":该用户异常";
          }
          i++;
        }
        return UserName;
      }
      else
      {
        UserName = new String[0];
        return UserName;
      }
    }
    catch(Exception e) {
      _log.error("获取用户组中用户ID异常："+e);
      amConnection = null;
      // Unlike the empty-array returns above, a failure of the whole query returns null.
      return null;
    }
  }


  /**
   * 得到某一个用户组中所包含的用户的名称列表
   * @return String[]---用户的名称列表
   */
  public String[] getUserNameByGroup(String clientID, String GroupID, Current current) {
   try{
     //判断IDS是否联接
      AMStoreConnection conn = connectionManager(clientID);
      if (conn == null)
      {
        return new String[0];
      }
      // Members come from getUserDNs on the assignable group. There is no per-user catch, so one
      // unreadable member makes the whole call return null; a member without cn leaves a null
      // slot.
      AMAssignableDynamicGroup staticGroup = conn.getAssignableDynamicGroup(GroupID);
      //返回用户列表
      Set set =staticGroup.getUserDNs();
      String[] UsersName;
      if (set.size()>=1)
      {
        UsersName = new String[set.size()];
        AMUser amuser;
        Set name;
        Iterator it = set.iterator();
        int i = 0;
        while (it.hasNext())
        {
          String dn = it.next().toString() ;
          //取得用户对象
          amuser = conn.getUser(dn);
          //取得用户名称
          name = amuser.getAttribute("cn");
          if (name.size()>1)
          {
            _log.error("get " + name.size() + " names");
            UsersName[i] = (String)name.iterator().next();
          }
          else if (name.size()==1)
          {
            UsersName[i] = (String)name.iterator().next();
          }
          i++;
        }
        return UsersName;
      }
       else
       {
        UsersName = new String[0];
        return UsersName;
       }
      }
    catch(Exception e)
    {
      _log.error("获取用户组中用户名称异常："+e);
      amConnection = null;
      return null;
    }
  }

/**
 * Turns a single-sign-on cookie value into a user id by rebuilding the SSO token, checking it, and
 * taking the uid from the principal DN. It returns an empty string for a null cookie, an invalid
 * token, a principal without "uid=", or any exception.
 */
public String getCurrentUser(String clientID, String cookieValue, Current current) {
    SSOToken ssoToken = null;
    SSOTokenManager manager = null;

    //从cookie中取得单点登录的TokenID
    if (cookieValue != null)
    {
       try
       {
         URLS urls = initURLS();
         InitProperties(urls.getConfigName());
         //得到SSOTokenManager对象
         manager = SSOTokenManager.getInstance();
         //使用tokenid得到SSOToken对象
         ssoToken = manager.createSSOToken(cookieValue);
         if ((ssoToken != null) && (manager.isValidToken(ssoToken)))
         {
           // Example: principal "uid=u1,ou=People" gives i=0 and j=6 (the first comma found from
           // index 3), so substring(4,6) is "u1". Without a comma the rest of the string after
           // "uid=" is returned.
           String dn = ssoToken.getPrincipal().getName();
           int i=dn.indexOf("uid=");
           if (i>=0)
           {
              String username;
              int j = dn.indexOf(',',i+3);
              if (j>0)
                username = dn.substring(i+4,j);
              else
                username = dn.substring(i+4);
              return username;
           }
         }
       }
       catch(Exception e)
       {
         _log.info("根据提供的SSO取TokenID异常"+e.getMessage());
       }
    }
    return new String();
  }

  /**
   * Converts group DNs into Group objects. It skips groupDN itself and groups whose first cn is
   * one of the four administrator names, and marks unreadable groups with a fixed suffix. The
   * result array starts at the set's size and is trimmed to the entries written.
   */
  private Group[] set2Groups(String clientID, Set groupSet,String groupDN) throws Exception
  {
      if (groupSet.size() == 0)
        return new Group[0];
      Group[] ret = new Group[groupSet.size()];
      Iterator it = groupSet.iterator();
      int i=0;
      while (it.hasNext())
      {
        String dn=it.next().toString();
        dn = trim(dn);
        if ((groupDN != null) && (groupDN.equals(dn)))
          continue;
        Group tmp;
        try
        {
          // connectionManager runs once per group, so each entry may trigger token validation or a
          // new login.
          AMGroup amgroup = connectionManager(clientID).getAssignableDynamicGroup(dn);
          Set groupname =amgroup.getAttribute("cn"); //取得用户组名称
          if (groupname.size()>=1)
          {
            String cn =(String)groupname.iterator().next();
            if (cn.equals("ServiceAdministrators") || cn.equals("ServiceHelpDeskAdministrators")
               ||cn.equals("DomainAdministrators") || cn.equals("DomainHelpDeskAdministrators"))
                continue;
            tmp = new Group();
            tmp.setId(dn);
            tmp.setName((String)groupname.iterator().next());
            ret[i++] = tmp;
          }
          else
          {
            tmp = new Group();
            tmp.setId(dn);
            tmp.setName("");
            ret[i++] = tmp;
          }
        }
        catch(Exception e)
        {
          tmp = new Group();
          tmp.setId(dn);
        	tmp.setName(dn+"该组异常");
        	ret[i++] = tmp;
        }
      }
      // Skipped entries leave unused slots at the end. Example: 5 DNs, one the parent and one
      // named DomainAdministrators, gives i=3 and a 3-element copy.
      if (ret.length > i)
      {
        Group tmp[] = new Group[i];
        for (int j=0; j<i; j++)
        {
          tmp[j] = ret[j];
        }
        return tmp;
      }
      return ret;
  }

  /**
   * Copies the string one character at a time and then applies String.trim, so the result equals
   * str.trim(): leading and trailing characters at or below U+0020 are removed. An empty string
   * returns "".
   */
  private String trim(String str)
  {
    int strL = str.length();
    String tmpS = "";
    if (strL < 1)
      return tmpS;
      else
      {
        for (int i=0; i<strL;i++)
        {
          tmpS=tmpS+str.substring(i,i+1);
        }
        return tmpS.trim();
      }
    }

  /**
   * 转义LDAP过滤条件中的特殊字符
   * @param value String---过滤条件中的值
   * @return String---转义后的值
   */
  private String escapeFilter(String value)
  {
    // Replaces the five characters that are special in LDAP filter values with a backslash and two
    // hex digits, so "a(b)" becomes "a\28b\29". Each character is handled once, so an inserted
    // backslash is never escaped again. Null in gives null out.
    if (value == null)
      return null;
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      switch (c)
      {
        case '\\': sb.append("\\5c"); break;
        case '*': sb.append("\\2a"); break;
        case '(': sb.append("\\28"); break;
        case ')': sb.append("\\29"); break;
        case '\0': sb.append("\\00"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * 得到单点登录的登录地址
   * @return String---登录地址，非单点登录时返回""
   */
  public String getLoginURL(Current __current) {
    // Returns "" unless authType is single. An exception from the URL lookup is logged and also
    // yields "".
    String loginURL = "";
    _log.info("进入对象取url");
    if (authType.equalsIgnoreCase("single"))
    {
      try {
        loginURL = amURL.getURL().getLoginURL();
      }
      catch (Exception e) {
        _log.error("得到LoginURL异常：",e);
      }
    }
    return loginURL;
  }

  /**
   * 得到单点登录的退出地址
   * @return String---退出地址，非单点登录时返回""
   */
  public String getLogoutURL(Current __current) {
    // Same rule as getLoginURL, reading the logout URL from the same AMURL configuration.
    String logoutURL = "";
    if (authType.equalsIgnoreCase("single"))
    {
      try {
        logoutURL = amURL.getURL().getLogoutURL();
      }
      catch (Exception e) {
        _log.error("得到LoginURL出现异常：",e);
      }
    }
    return logoutURL;
  }
  /**
   * 得到entry属性
   * @param clientID String---客户端IDS的句柄
   * @param dn String---dn名称
   * @param attrName String---属性名称
   * @return String[] ---返回属性的值
   */
  public String[] getEntryAttribute(String clientID, String dn, String attrName, Current current) {
    // Reads a raw entry attribute by DN through the UMS layer rather than through AM object types.
    // connectionManager is called first so the client's auth context for this config exists and
    // holds a live token.
    try
    {
      URLS urls = initURLS();
      if (connectionManager(clientID) == null)
      {
        return new String[0];
      }
      //获取PersistentObject
      SSOToken token = ((IdentityContext)identityContext.get(clientID)).getAuthContext(urls.getConfigName()).getSSOToken();
      PersistentObject po = UMSObject.getObjectHandle(token,new Guid(dn));
      Attr value = po.getAttribute(attrName);
      // Any failure, including a missing attribute, ends in the catch and returns an empty array.
      return value.getStringValues();
    }
    catch(Exception e) {
      _log.error("获取Entry属性异常："+e);
      return new String[0];
    }
  }
  /**
   * 添加用户属性
   * @param id String---用户id
   * @param attr Attribute---属性
   * @return boolean---是否添加成功
   */
  public boolean addUserAttribute(String clientID, String id, com.syvatia.is.idstar.Attribute attr, Current current) {
      // Adds values to a user attribute. Non-null, non-empty inputs are merged into the current
      // values and written back with store. Example: current {a}, values ["b", "", null] stores
      // {a, b}. A missing user makes the first call on null throw, which the catch turns into
      // false.
      AMUser amuser;
      try
      {
        URLS urls = initURLS();
        InitProperties(urls.getConfigName());
        //获取用户对象
        amuser = getUserFromIDS(clientID,id);

        Map map = new HashMap();
        String values[]=attr.getValues();//获取输入的属性
        Set attrs = amuser.getAttribute(attr.getName());
        // A null or empty value array returns false without touching the user.
        if ((values != null)&&(values.length>0))
        {
          for (int i = 0; i < values.length; i++)
          {
            if ((values[i] != null)&&(!values[i].equals("")))
              attrs.add(values[i]);
          }
          map.put(attr.getName(), attrs);
          amuser.setAttributes(map);
          amuser.store();
          return(true);
        }
        else
        {
          return(false);
        }
      }
      catch(Exception e)
      {
        _log.error("添加用户属性异常："+e);
        return(false);
      }
    }
    /**
     * 根据SSO取SToken
     * @param clientID String---客户端IDS的句柄
     * @param userId String---用户id
     * @param password String---用户密码
     * @return SSOToken---返回SToken
     */
    public com.syvatia.is.idstar.SSOToken createStoken(String clientID, String userId, String password, Current current) {
      // Logs a user in and returns the new SSO token ID. The id is resolved first by uid and then
      // by alias, as in checkPassword. Unlike checkPassword, the session is not logged out, so the
      // token stays usable by the caller. An empty token is returned when no user matches or login
      // fails, and null on an exception.
      com.syvatia.is.idstar.SSOToken token=new com.syvatia.is.idstar.SSOToken();
      try{
          URLS urls = initURLS();
          InitProperties(urls.getConfigName());

          String id = userId;
          _log.info("bid:"+id);
          AMStoreConnection conn = connectionManager(clientID);
          AMOrganization org = conn.getOrganization(idsOrgName);
          Set uidDNs = org.search(2,"uid="+escapeFilter(id));
          if (uidDNs==null || uidDNs.size() == 0)//按照ID查找
          {
             Set aliasDNs = org.search(2,"iplanet-am-user-alias-list="+escapeFilter(id));
             if (aliasDNs==null || aliasDNs.size() == 0)
             {
               return token;
             }
             else
             {
              String dn =(String)aliasDNs.toArray()[0];
              String uid = conn.getUser(dn).getStringAttribute("uid");
              id = uid;
             }
          }
         _log.info("eid:"+id);
         _log.info("登录SSO服务器");
         AuthContext ac = new AuthContext(idsOrgName);
         ac.login(AuthContext.IndexType.MODULE_INSTANCE, "LDAP");

         Callback[] callbacks = null;
         while (ac.hasMoreRequirements())
         {
            callbacks = ac.getRequirements();
            if (callbacks != null)
            {
              for (int i = 0; i < callbacks.length; i++)
              {
                if (callbacks[i] != null)
                {
                  if (callbacks[i] instanceof NameCallback)
                  {
                    NameCallback nc = (NameCallback)callbacks[i];
                    nc.setName(id);
                  }
                  else if (callbacks[i] instanceof PasswordCallback)
                  {
                    PasswordCallback pc = (PasswordCallback)callbacks[i];
                    pc.setPassword(password.toCharArray());
                  }
                }
              }
            }
            ac.submitRequirements(callbacks);
          }
          if (ac.getStatus() == AuthContext.Status.SUCCESS)
          {
            _log.info("登录SSO服务器成功");

            SSOToken ssotoken = ac.getSSOToken();
            SSOTokenID tokenValue = ssotoken.getTokenID();
            SSOTokenManager manager = SSOTokenManager.getInstance();
            if (manager.isValidToken(ssotoken))
            {
              // userId is the caller's original argument, so a login by alias reports the alias,
              // not the resolved uid.
              token.setUserId(userId);
              token.setTokenValue(tokenValue.toString());
            }
            return token;
          }
          else
          {
            _log.info("登录SSO服务器失败");
            return token;
          }
      }
      catch(Exception e)
      {
        _log.error("登录SSO服务器异常："+e);
        amConnection = null;
        return null;
      }
    }

    /**
     * 删除用户属性
     * @param id String---用户id
     * @param attr Attribute---属性
     * @return boolean---是否删除成功
     */
    public boolean deleteUserAttribute(String clientID, String id, com.syvatia.is.idstar.Attribute attr, Current current) {
      // Removes the given values from a user attribute. The trimmed values are taken out of the
      // current set, the whole attribute is removed, and whatever remains is written back with
      // store. Example: {a,b,c} minus [" b "] gives {a,c}. When nothing remains, no setAttributes
      // or store follows removeAttributes. A null name returns false.
      try
      {
        URLS urls = initURLS();
        InitProperties(urls.getConfigName());
        //获取用户对象
        AMUser amuser = getUserFromIDS(clientID,id);

        Map map = new HashMap();

        String name=attr.getName();
        if (name != null)
        {
          Set valueSet=amuser.getAttribute(name);
          for (int j=0; j<attr.getValues().length;j++)
          {
            valueSet.remove(attr.getValues()[j].trim());
          }
          Set set=new HashSet();
          set.add(name);
          amuser.removeAttributes(set);
          if (valueSet.size()>0)
          {
            map.put(attr.getName(), valueSet);
            amuser.setAttributes(map);
            amuser.store();
          }
          return(true);
        }
        else
        {
          return(false);
        }
      }
      catch(Exception e)
      {
        _log.error("删除用户属性异常："+e);
        return(false);
      }
    }


    /**
     * 销毁SSO票据
     * @param clientID String---客户端IDS的句柄
     * @param tokenValue String---TokenID
     */
    public void destroyToken(String clientID, String tokenValue, Current current) {
      // Destroys the token only if it is still valid. Errors, such as an unknown token ID, are
      // logged at info level and the call returns normally.
      try
      {
        URLS urls = initURLS();
        InitProperties(urls.getConfigName());
        //得到SSOTokenManager对象
        SSOTokenManager manager = SSOTokenManager.getInstance();

        SSOToken stoken = manager.createSSOToken(tokenValue);
        if (manager.isValidToken(stoken))
        {
          manager.destroyToken(stoken);
        }
      }
      catch(Exception e)
      {
                _log.info("根据SSOToken取TokenID出错"+e.getMessage());
      }
    }
    /**
     * 得到组织所有组的列表
     * @param clientID String---客户端IDS的句柄
     * @param Orgnization String---组织名称
     * @return Group[]---组对象数组
     */
    public Group[] getOrgAllGroups(String clientID, String Orgnization, Current current) {
      try {
        AMStoreConnection conn = connectionManager(clientID);
        if (conn == null)
        {
          return new Group[0];
        }
        // Example: "o=x" becomes "ou=Groups,o=x", which is then opened as a dynamic group and
        // searched at level 2.
        Orgnization="ou=Groups,"+Orgnization;//得到动态组DN
        AMDynamicGroup rootGroup = conn.getDynamicGroup(Orgnization);

        Set groups = rootGroup.getGroupDNs(2);
        return set2Groups(clientID, groups,null);
      }
      catch(Exception e) {
        _log.error("获取组织中组异常："+e);
        amConnection = null;
        return new Group[0];
      }
    }
    /**
     * 得到组织中的属性
     * @param clientID String---客户端IDS的句柄
     * @param id String---组织DN
     * @param attrName String---属性名称
     * @return String[]---属性值数组
     */
    public String[] getOrgAttribute(String clientID, String id, String attrName, Current current) {
      try {
        AMStoreConnection conn = connectionManager(clientID);
        if (conn == null)
        {
          return new String[0];
        }
        AMOrganization organization = conn.getOrganization(id);
        if (organization != null)
        {
          // All values of the attribute are returned. A null organization gives an empty array,
          // while an exception gives null.
          Set valueSet=organization.getAttribute(attrName);
          String[] attributes=new String[valueSet.size()];
          valueSet.toArray(attributes);
          return attributes;
        }
        else
        {
          _log.info("请求的组织不存在");
          return new String[0];
        }
      }
      catch (Exception e) {
        _log.error("获取组织属性异常："+e);
        return null;
      }
    }
    /**
     * 得到组织第一层中的组
     * @param clientID String---客户端IDS的句柄
     * @param Orgnization String---组织名称
     * @return Group[]---组对象数组
     */
    public Group[] getOrgFirstLevelGroup(String clientID, String Orgnization, Current current) {
        // Delegates to getOrgGroup, which lists level-1 groups under the organisation's ou=Groups
        // entry.
        return getOrgGroup(clientID, Orgnization, current);
    }
    /**
     * 得到一个用户属性列表，比如用户的Email地址，部门等
     * @param clientID String---客户端IDS的句柄
     * @param id String---用户ID
     * @param attrNames String---属性名称列表
     * @return Map---用户的属性列表，该用户的属性列表的关键字为属性名称，属性的值
     */
    public Map getUserAttributes(String clientID, String id, String[] attrNames, Current current) {
      // Fetches several user attributes in one call. The result maps each requested name that has
      // values to a String array. Names with no values, or every name when the user is missing,
      // are left out rather than mapped to empty arrays.
      try
      {
        //得到用户对象使用User接口获取用户的属性
        AMUser amuser = getUserFromIDS(clientID,id);
        Set attrName = new HashSet();
        for (int i=0; i<attrNames.length;i++)
        {
          attrName.add(attrNames[i]);
        }
        Map map = new HashMap();
        if (amuser != null)
        {
          //获取一个或多个用户属性的值
          map = amuser.getAttributes(attrName);
        }
        //设置结果
        Map resultMap = new HashMap();
        // Iterates the caller's array rather than the returned map, so only requested names can
        // appear and a duplicated name is simply written twice.
        for (int i=0; i<attrNames.length;i++)
        {
          Set set = (Set)map.get(attrNames[i]);
          if (set!=null)
          {
            String[] values=new String[set.size()];
            set.toArray(values);
            resultMap.put(attrNames[i],values);
          }
        }
        return(resultMap);
      }
      catch(Exception e)
      {
        _log.error("获取用户的属性异常："+e);
        amConnection = null;
        return new HashMap();
      }
    }
    /**
     * 获取用户的第一个身份信息，包括所属组织机构和相关的身份
     * @param clientID String---客户端IDS的句柄
     * @param id String---用户ID
     * @return Identity---用户的第一个身份信息
     */
    public Identity getUserFirstIdentity(String clientID, String id, Current current) {
      // Builds one Identity from the first value of two attributes. Each getUserAttribute call
      // does its own user lookup. The first eduPersonOrgDN value is treated as an org ID and
      // turned into an organisation DN. Missing values become "".
      String[] attrOrgDN=getUserAttribute(clientID, id, "eduPersonOrgDN", current);
      String[] attrAffiliation=getUserAttribute(clientID, id, "eduPersonAffiliation", current);
      Identity identity=new Identity();
      if (attrOrgDN!=null && attrOrgDN.length>0) //仅取第一个
        identity.setOrgName(getOrgDNByOrgID(clientID, attrOrgDN[0]));
      else
        identity.setOrgName("");
      if (attrAffiliation!=null && attrAffiliation.length>0) //仅取第一个身份
        identity.setFingure(attrAffiliation[0]);
      else
        identity.setFingure("");
      return identity;
    }

    /**
     * 获取用户的所有身份信息，每个身份信息包括所属组织机构和相关的人员身份信息
     * @param clientID String---客户端IDS的句柄
     * @param id String---用户ID
     * @return Identity[]---用户身份信息数组
     */
    public Identity[] getUserIdentities(String clientID, String id, Current current) {
      // Builds one Identity per value of eduPersonOrgUnitDNA. StringUtil.getSubName with '#' and
      // index 0 supplies the figure, and with index 1 the org ID, which getOrgDNByOrgID converts
      // to an organisation DN.
      String[] idAttrs=getUserAttribute(clientID, id, "eduPersonOrgUnitDNA", current);
      if (idAttrs!=null && idAttrs.length>0)
      {
        Identity []identities=new Identity[idAttrs.length];
        for (int i=0; i<idAttrs.length; i++)
        {
        Identity identity=new Identity();
        String orgId=StringUtil.getSubName(idAttrs[i],"#", 1);
        String figure=StringUtil.getSubName(idAttrs[i],"#", 0);
        identity.setFingure(figure);
        identity.setOrgName(getOrgDNByOrgID(clientID, orgId));
        identities[i]=identity;
        }
        return identities;
      }
      else
        return new Identity[0];
    }
    /**
     * 得到组织第一层中的组
     * @param clientID String---客户端IDS的句柄
     * @param Orgnization String---组织名称
     * @return Group[]---组对象数组
     */
    public Group[] getOrgGroup(String clientID, String Orgnization, Current current) {
        // Same as getOrgAllGroups but with level 1 instead of 2 on the organisation's ou=Groups
        // dynamic group.
        try {
          AMStoreConnection conn = connectionManager(clientID);
          if (conn == null)
          {
            return new Group[0];
          }
          Orgnization="ou=Groups,"+Orgnization;//得到动态组DN
          AMDynamicGroup rootGroup = conn.getDynamicGroup(Orgnization);

          Set groups = rootGroup.getGroupDNs(1);
          return set2Groups(clientID, groups,null);
        }
        catch(Exception e) {
          _log.error("获取组织中的组异常："+e);
          amConnection = null;
          return new Group[0];
        }
    }

    /**
     * Finds the sub-organisation under idsOrgName whose eduOrgID equals id and returns the first
     * DN found. It returns "" when there is no connection, no match, or an exception, so callers
     * cannot tell these cases apart.
     */
    private String getOrgDNByOrgID(String clientID, String id)
    {
      String dn=new String();
      try
      {
        AMStoreConnection conn = connectionManager(clientID);
        if (conn == null)
        {
          return "";
        }
        AMOrganization organization = conn.getOrganization(idsOrgName);
        Map map = new HashMap();
        Set set = new HashSet();
        set.add(id);
        map.put("eduOrgID",set);
        //按照标识进行查询
        Set setDN = organization.searchSubOrganizations("*",map,2);
        if ((setDN!=null) && (setDN.size()>0))
        {
          Iterator iterator = setDN.iterator();
          dn=(String)iterator.next();//取得组织的DN
        }
        else
        {
          dn= "";
        }
      }
      catch (Exception e)
      {
        dn="";
      }
      return dn;
    }

    /**
     * 销毁登录的身份
     * @return boolean---如果销毁成功-true,否则---false
     */
    public boolean destroyAtuthIdentity(String clientID, Current __current) {
      // Logs out the auth contexts stored under the config names "AMConfig" and "AMConfig-sub",
      // empties the connection map and forgets the handle. An unknown handle is only logged and
      // still returns true.
      try
      {
        IdentityContext identityCtx = (IdentityContext)identityContext.get(clientID);
        if (identityCtx != null)
        {
          AuthContext authContext = identityCtx.getAuthContext("AMConfig");
          if (authContext != null)
            authContext.logout();
          authContext = identityCtx.getAuthContext("AMConfig-sub");
          if (authContext != null)
            authContext.logout();
          Map map = identityCtx.getConnMap();
          map.clear();
          identityContext.remove(clientID);
          _log.info("销毁SSO");
        }
        else//如果参数无效
        {
          _log.info("clientid is null");
        }
        return true;
      }
      catch (Exception e)
      {
        _log.error("销毁SSO异常："+e);
        return false;
      }
    }

    /**
     * 登录需要的身份，某些同步系统不需要登录，有些需要登录才能得到正确的信息
     * @return String---返回客户端的句柄
     */
    public String setAuthIdentity(String aiID, AuthIdentity ai, Current __current) {
      // Registers client credentials and returns the handle later calls must pass. A non-empty
      // aiID is returned as is and nothing is registered. No login happens here; the first
      // connectionManager call for the handle performs it.
      IdentityContext ic = new IdentityContext();
      if ((aiID != null) && (!aiID.equals("")))
      {
        return aiID;
      }
      _log.info("开始");
      try
      {
        String client;
        Base64.Decoder base = Base64.getMimeDecoder();
        // The handle is built before decoding, so it carries the base64 forms that
        // getAMStoreConnection decodes again if the context is ever missing. Example: time T, user
        // "dXNlcg==" and password "cHc=" give "Client_T:dXNlcg==:cHc=". The same credentials
        // registered within the same second give the same key, and the later put replaces the
        // earlier context.
        client = "Client_"+getTime()+":"+ai.UserName+":"+ai.Password;
        ai.UserName = new String (base.decode(ai.UserName));
        // new String(byte[]) uses the platform default charset. If either decode throws, the catch
        // returns null and nothing is stored.
        ai.Password=new String (base.decode(ai.Password));
        ic.setAuIdentity(ai);
        ic.setAuID(client);
        identityContext.put(client,ic);
        return client;
      }
      catch (Exception e)
      {
        _log.error("初始化客户端对象异常："+e);
        return null;
      }
    }

    /**
     * Rebuilds a context from the base64 parts of a handle and logs in straight away with
     * connectionManager. Failures are only logged, so the caller finds out by reading the
     * connection map afterwards.
     */
    private void setAuthIdentity(String client,
	                           String userName,
	                           String pwd)
    {
      IdentityContext ic = new IdentityContext();
      try
      {
        Base64.Decoder base = Base64.getMimeDecoder();
        AuthIdentity ai = new AuthIdentity();
        ai.UserName = new String (base.decode(userName));
        ai.Password=new String (base.decode(pwd));
        ic.setAuIdentity(ai);
        ic.setAuID(client);
        identityContext.put(client,ic);
        connectionManager(client);
      }
      catch (Exception  e)
      {
        _log.error("异常："+e);
      }
    }

    /**
     * Same as above, but the immediate login is the container-administrator one for container, so
     * the container connection map gets populated.
     */
    private void setAuthIdentity(String client,
	                             String userName,
	                             String pwd,String contain,String containuser,String containpasswd)
    {
      IdentityContext ic = new IdentityContext();
      try
      {
        Base64.Decoder base = Base64.getMimeDecoder();
        AuthIdentity ai = new AuthIdentity();
        ai.UserName = new String (base.decode(userName));
        ai.Password=new String (base.decode(pwd));
        ic.setAuIdentity(ai);
        ic.setAuID(client);
        identityContext.put(client,ic);
        connectionManager(client,contain,containuser,containpasswd);
      }
      catch (Exception  e)
      {
        _log.error("异常："+e);
      }
    }

    /**
     * Formats the current local time as yyyyMMddHHmmss for client handles. Calendar months start
     * at 0, hence the +1.
     */
    private String getTime()
    {
        Calendar date = new GregorianCalendar();
        int cuYear = date.get(Calendar.YEAR);
        int cuMonth = date.get(Calendar.MONTH) + 1;
        int cuDay = date.get(Calendar.DAY_OF_MONTH);
        int cuHour = date.get(Calendar.HOUR_OF_DAY);
        int cuMinute = date.get(Calendar.MINUTE);
        int cuSecond = date.get(Calendar.SECOND);

        String actionTime = cuYear+"";

        // Each field below 10 gets a leading zero, so month 3 becomes "03" while 12 stays "12",
        // giving a fixed length of 14 characters.
        if (cuMonth<=9) actionTime+="0"+cuMonth;
            else actionTime+=cuMonth;
        if (cuDay<=9) actionTime+="0"+cuDay;
            else actionTime+=cuDay;
        if (cuHour<=9) actionTime+="0"+cuHour;
            else actionTime+=cuHour;
        if (cuMinute<=9) actionTime+="0"+cuMinute;
            else actionTime+=cuMinute;
        if (cuSecond<=9) actionTime+="0"+cuSecond;
            else actionTime+=cuSecond;
        return actionTime;
    }

    /**
     * 添加组到组容器
     *
     * @param groupName Group ---要创建的组
     * @param groupContainerDN String ---组容器的DN
     * @return boolean
     */
    public boolean addGroupToContainer(String clientID, Group groupName, String groupContainerDN,Current __current) {
      // Creates one assignable dynamic group named after groupName's name, with cn set and the
      // group marked subscribable. groupName's id is not used. Returns false on a null result, a
      // missing connection or an exception.
      try
      {
        //获取操作DS的连接
        AMStoreConnection connection = connectionManager(clientID);
        if (connection == null)
        {
          return false;
        }
        //获得管理动态组的对象
        AMGroupContainer groupContainer=connection.getGroupContainer(groupContainerDN);
        Map groupMap=new HashMap();//存放创建的组信息
        Map attrMap=new HashMap();//存放属性信息
        Set attrValue=new HashSet();
        attrValue.add(groupName.getName());
        attrMap.put("cn", attrValue);//设定cn属性
        attrValue=new HashSet();
        attrValue.add("true");
        attrMap.put("iplanet-am-group-subscribable", attrValue);//组可订阅
        groupMap.put(groupName.getName(), attrMap);
        Set groupSet =groupContainer.createAssignableDynamicGroups(groupMap);
        if (groupSet==null)
        {
          return false;
        }
        return true;
      }
      catch (Exception e)
      {
        _log.error("添加组异常："+e);
        return false;
      }
    }

    /**
     * Deletes the group's descendants first through deleteSubGroup, then the group itself from the
     * container. The result of deleteSubGroup is ignored, so the final delete is attempted even if
     * a descendant could not be removed.
     */
    public boolean deleteGroupFromContainer(String clientID, Group groupName, String groupContainerDN,Current __current) {
      try
      {
        //获取操作DS的连接
        AMStoreConnection connection = connectionManager(clientID);
        if (connection == null)
        {
          return false;
        }
        //获得管理动态组的对象
        AMGroupContainer groupContainer=connection.getGroupContainer(groupContainerDN);
        Set groupDN =  new HashSet();
        groupDN.add(groupName.getId());
        deleteSubGroup(connection, groupName.getId());
        groupContainer.deleteAssignableDynamicGroups(groupDN);
        return true;
      }
      catch (Exception e)
      {
        _log.error("删除组异常："+e);
        return false;
      }
    }

    /**
     * Deletes the subtree below groupDN depth first: each direct child's own children go before
     * the child itself. A group with no children returns true without deleting anything.
     */
    private boolean deleteSubGroup(AMStoreConnection conn, String groupDN)
    {
      try
      {
        boolean flag = false;

        AMAssignableDynamicGroup amGroup = conn.getAssignableDynamicGroup(groupDN);

        Set subGroups = null;

        if (amGroup.getNumberOfGroups(1) > 0)
        {
          subGroups = amGroup.getGroupDNs(1);

          Iterator i = subGroups.iterator();

          while (i.hasNext())
          {
            String group = (String) i.next();

            // A child is deleted only when its own subtree was fully handled, so a failure deep
            // down keeps that child and its ancestors.
            flag = deleteSubGroup(conn, group);

            Set deleteGroups = new HashSet();
            deleteGroups.add(group);

            if (flag)
            {
              amGroup.deleteAssignableDynamicGroups(deleteGroups);
            }
          }

          // Only the last child's result is returned. Example: children A and B, where A's subtree
          // fails and B's succeeds, returns true even though A remains.
          return flag;
        }
        return true;
      }
      catch (Exception e)
      {
        _log.error("删除子组异常："+e);
        return false;
      }
    }

    /**
     * 添加用户到组
     * @param clientID String ---客户端对象的ID
     * @param userIDs String[] ---添加用户的用户ID列表
     * @param groupDN String ---要添加的群组的ID
     * @return boolean ---如果添加成功--true,否则,--false
     */
    public boolean addusersToGroup(String clientID, String[] userIDs, Group groupDN, Current __current) {
     // Each ID is searched in the people container at idsOrgName, and its first matching DN is
     // collected. IDs with no match are skipped without notice. Returns true once addUsers runs,
     // even if nothing matched, and false for a null or empty list.
     try
     {
       //获取操作DS的连接
       AMStoreConnection connection = connectionManager(clientID);
       if (connection == null)
       {
         return false;
       }
       //获得管理动态组的对象
       AMAssignableDynamicGroup group = connection.getAssignableDynamicGroup(groupDN.getId());
       Set userDN=new HashSet();
       //创建用户的DN
       if ((userIDs != null) && (userIDs.length>0))
       {
         for (int i=0; i<userIDs.length; i++)
         {
           // Each searchUsers call is a separate directory query, so the list costs one search per
           // ID.
           Set user=connection.getPeopleContainer(idsOrgName).searchUsers(userIDs[i],2);
           if ((user!=null) && (user.size()>0))
             userDN.add(user.iterator().next());
         }
       group.addUsers(userDN);//添加用户
       return true;
       }
       return false;
     }
     catch (Exception e)
     {
       _log.error("添加用户到组异常："+e);
       return false;
     }
    }

    /**
     * 添加用户到组
     * @param clientID String ---客户端对象的ID
     * @param userID String ---添加用户的用户ID
     * @param groupDN String ---要添加的群组的ID
     * @return boolean ---如果添加成功--true,否则,--false
     */
    public boolean addUserToGroup(String clientID, String userID, Group groupDN, Current __current) {
     // Single-user form: unlike addusersToGroup, a user that cannot be found returns false before
     // the group is changed.
     try
     {
       //获取操作DS的连接
       AMStoreConnection connection = connectionManager(clientID);
       if (connection == null)
       {
         return false;
       }
       //获得管理动态组的对象
       AMAssignableDynamicGroup group = connection.getAssignableDynamicGroup(groupDN.getId());
       Set userDN=new HashSet();
       //创建用户的DN
       Set user=connection.getPeopleContainer(idsOrgName).searchUsers(userID,2);
       if ((user!=null) && (user.size()>0))
         userDN.add(user.iterator().next());
       else
         return false;
       group.addUsers(userDN);//添加用户
       return true;
     }
     catch (Exception e)
     {
       _log.error("添加用户到组异常："+e);
       return false;
     }
    }
    /**
     * 从组中删除用户
     * @param clientID String ---客户端对象的ID
     * @param userID String ---删除用户的用户ID
     * @param groupDN String ---群组的ID
     * @return boolean ---如果删除成功--true,否则,--false
     */
    public boolean deleteUserFromGroup(String clientID, String userID, Group groupDN, Current __current) {
     // The user's DN is collected only when it is found and isUserInGroup confirms membership.
     // Otherwise removeUsers gets an empty set and the method still returns true.
     try
     {
       //获取操作DS的连接
       AMStoreConnection connection = connectionManager(clientID);
       if (connection == null)
       {
         return false;
       }
       //获得管理动态组的对象
       AMAssignableDynamicGroup group = connection.getAssignableDynamicGroup(groupDN.getId());
       Set userDN=new HashSet();
       //创建用户的DN
       Set user=connection.getPeopleContainer(idsOrgName).searchUsers(userID,2);
       // isUserInGroup opens its own connection and repeats the user lookup, so each removal costs
       // further directory queries.
       if ((user!=null) && (user.size()>0) && (isUserInGroup(clientID, userID, groupDN, __current)))
         userDN.add(user.iterator().next());
       group.removeUsers(userDN);//删除用户
       return true;
     }
     catch (Exception e)
     {
       _log.error("从组中删除用户异常："+e);
       return false;
     }
    }
    /**
     * 从组中删除用户
     * @param clientID String ---客户端对象的ID
     * @param userIDs String[] ---删除用户的用户ID列表
     * @param groupDN String ---群组的ID
     * @return boolean ---如果删除成功--true,否则,--false
     */
    public boolean deleteUsersFromGroup(String clientID, String[] userIDs, Group groupDN, Current __current) {
     // List form of deleteUserFromGroup. IDs not found or not in the group are skipped, and a
     // non-empty list returns true whatever was removed.
     try
     {
       //获取操作DS的连接
       AMStoreConnection connection = connectionManager(clientID);
       if (connection == null)
       {
         return false;
       }
       //获得管理动态组的对象
       AMAssignableDynamicGroup group = connection.getAssignableDynamicGroup(groupDN.getId());
       Set userDN=new HashSet();
       //创建用户的DN
       if ((userIDs != null) && (userIDs.length>0))
       {
         for (int i=0; i<userIDs.length; i++)
         {
           Set user=connection.getPeopleContainer(idsOrgName).searchUsers(userIDs[i],2);
           if ((user!=null) && (user.size()>0) && (isUserInGroup(clientID, userIDs[i], groupDN, __current)))
             userDN.add(user.iterator().next());
         }
         group.removeUsers(userDN);//删除用户
         return true;
       }
       return false;
     }
     catch (Exception e)
     {
       _log.error( "从组中删除用户异常："+e);
       return false;
     }
    }

    /**
     * 更新用户属性
     * @param id String---用户id
     * @param attrName String---属性名称
     * @param oldValue String---属性原值
     * @param newValue String---属性新值
     * @return boolean---是否修改成功
     */
    public boolean updateUserAttribute(String clientID, String id, String attrName, String oldValue, String newValue, Current __current) {
      // Replaces a value of a user attribute. For most attributes it needs a non-null old value
      // and a non-empty new one. Example: {a,b} with old "a" and new "c" stores {b,c}; if the old
      // value is absent, new is just added. A missing user ends in the catch and returns false.
      AMUser amuser;
      try
      {
        //获取用户对象
        amuser = getUserFromIDS(clientID,id);
        Map map = new HashMap();
        Set attrs=new HashSet();
        // The password attribute, matched case-insensitively, takes the other branch: oldValue is
        // not consulted and the attribute is written as a one-element set.
        if (!attrName.equalsIgnoreCase("userpassword"))//修改非密码属性
        {
         if ((oldValue != null) && ((newValue != null)&&(!newValue.equals(""))))//修改其他属性
         {
           attrs=amuser.getAttribute(attrName);
           attrs.remove(oldValue);
           attrs.add(newValue);
           map.put(attrName, attrs);
           amuser.setAttributes(map);
           amuser.store();
           return (true);
         }
         else
         {
           return (false);
         }
        }
        else
        {
          try
          {
            _log.info("修改用户"+id+"密码");
            if (((newValue != null)&&(!newValue.equals(""))))//修改密码
            {
              // The new password is trimmed and replaces every existing value instead of being
              // merged like other attributes.
              attrs.add(newValue.trim());
              map.put(attrName, attrs);
              amuser.setAttributes(map);
              amuser.store();
              return (true);
            }
            else
            {
              return (false);
            }
          }
          catch (Exception e)
          {
            _log.error("修改用户密码属性异常："+e);
            return (false);
          }
        }
      }
      catch(Exception e)
      {
        _log.error("更新用户属性异常："+e);
        return (false);
      }
    }

    /**
     * 删除组
     * @param clientID String---客户端的句柄
     * @param groupName Group---群组名称
     * @return boolean---是否删除成功
     */
    public boolean deleteGroupFromContainer(String clientID, Group groupName, Current __current) {
      // Derives the container DN from the group id itself. Example: "cn=g1,ou=Groups,o=x"
      // lowercases to "cn=g1,ou=groups,o=x", index is 6, and the container is "ou=groups,o=x". An
      // id without "ou=groups" gives index -1, and substring throws out of this method, which has
      // no catch.
      String groupDN=groupName.getId().toLowerCase();//得到组的ID
      int index=groupDN.indexOf("ou=groups");
      return deleteGroupFromContainer(clientID, groupName, groupDN.substring(index), __current);
    }
    /**
     * 判断一个用户在不在一个用户组中
     * @param clientID String---客户端的句柄
     * @param id String---用户id
     * @param groupName Group---群组
     * @return boolean---是否是成员
     */
    public boolean isUserInGroup(String clientID, String id, Group groupName, Current __current) {
      // Tests membership in one of two ways depending on the object type the store reports for the
      // group's id. Either way, a missing connection or any exception answers false.
      try {
           //判断IDS是否联接
        AMStoreConnection conn = connectionManager(clientID);
        if (conn == null)
        {
          return false;
        }
        // For type 11 (a dynamic group, per the comment below), members are searched rather than
        // read from the user entry.
        int groupType = conn.getAMObjectType(groupName.getId());
        if (groupType == 11)//判断是否是动态组
        {
          AMDynamicGroup staticGroup = conn.getDynamicGroup(groupName.getId());
          //得到组下所有的人员
          Set set = staticGroup.searchUsers(id+"*");
          // The "id*" pattern can also match longer ids. Example: "u1" may return u1 and u10, and
          // only an entry whose uid values contain exactly "u1" counts.
          if (set!=null)
          {
            for ( Iterator i = set.iterator(); i.hasNext(); ) {
              String userDN = (String)(i.next());
              AMUser amuser = conn.getUser(userDN);
              if (amuser.getAttribute("uid").contains(id))//在组中找到该人員
                return true;
            }
            return false;
          }
          else
          {
            return (false);
          }
        }
        // For other group types the user's memberof values are compared with the group id, both
        // trimmed and lowercased, so DNs differing only in case or outer spaces still match.
        String[] userGroups = getUserAttribute(clientID, id, "memberof", __current);

        _log.info("gn:"+groupName.getId().trim().toLowerCase());
        for (int i = 0; i < userGroups.length; i++) {
          _log.info("gn:"+groupName.getId().trim().toLowerCase());
          if (userGroups[i].trim().toLowerCase().equals(groupName.getId().trim().toLowerCase()))
            return true;
        }
        return false;
      }
      catch(Exception e)
      {
        _log.error("判断用户是否在用户组中异常："+e);
        return false;
      }
    }

    /**
     * 根据SToken校验用户
     * @param clientID String---客户端IDS的句柄
     * @param tokenValue String---TokenID
     * @return SSOToken---返回SToken
     */
    public com.syvatia.is.idstar.SSOToken validateToken(String clientID,String tokenValue, Current __current) {
      // Checks a token and returns it with the principal name as user id. When singlesession is
      // "true", CertSession keeps one token per uid: a different new token replaces the recorded
      // one, and the old one is destroyed if still valid. An invalid token or an exception returns
      // a token whose fields are left empty, or partly filled if the failure came after setUserId.
      com.syvatia.is.idstar.SSOToken token=new com.syvatia.is.idstar.SSOToken();
      SSOToken ssoToken = null;
      SSOTokenManager manager = null;
      CertSession session = CertSession.getInstance();
      try
      {
        URLS urls = initURLS();
        InitProperties(urls.getConfigName());

        //得到SSOTokenManager对象
        manager = SSOTokenManager.getInstance();
        //使用tokenid得到SSOToken对象
        ssoToken = manager.createSSOToken(tokenValue);
        if (manager.isValidToken(ssoToken))
        {
          manager.validateToken(ssoToken);
          Principal principal = ssoToken.getPrincipal();
          token.setUserId(principal.getName());
          _log.info("principal.getName():" + principal.getName());
          token.setTokenValue(tokenValue);

          // Outside single-session mode no CertSession bookkeeping happens, and the caller gets
          // the validated token straight away.
          if (!singlesession.equals("true")) return token;
          // Example: uid u1 has T1 recorded and T2 arrives. T1 is still valid, so it is destroyed
          // and T2 recorded; had T1 expired, T2 is simply recorded. Validating T1 again while it
          // is recorded returns at once.
          if (session.getSessionIDByUid(principal.getName()) == null)
          {
            //保存票据
            session.createSessionID(tokenValue,principal.getName(),ssoToken);
            return token;
          }
          else
          {
            //不是同一个票据ID则销毁前一次维护的票据
          if  (!session.getSessionIDByUid(principal.getName()).equals(tokenValue))
          {
            //如果前一次维护票据还有效
            if (manager.isValidToken(session.getTokenByUid(principal.getName()))) {
              //则销毁前一次票据
              manager.destroyToken(session.getTokenByUid(principal.getName()));
              _log.info("destory session ok");
              session.createSessionID(tokenValue,principal.getName(),ssoToken);
              return token;
            }
            else
            {
              //如果前一个票据已经失效
                _log.info("remove session already");
            session.createSessionID(tokenValue,principal.getName(),ssoToken);
            return token;
          }
          } else  return token;
        }
        }
      } catch (Exception e)
      {
              _log.info("根据SSOToken取TokenID出错"+e);
        return token;
      }
      return token;
    }

    /**
     * Returns an empty URLS unless single sign-on applies, in which case the AMURL configuration
     * supplies the config name and URLs. A failure to read it is logged and the empty URLS is
     * returned.
     */
    private URLS initURLS()
    {
      URLS urls = new URLS();
      if (clientAuthType.equals("single")) //单点登录的初始化
      {
          try
          {
              urls = amURL.getURL();
          } catch (Exception e1)
          {
              e1.printStackTrace();
          }
      }
      else if (authType.equalsIgnoreCase("single")) //单点登录初始化
      {
          try
          {
              urls = amURL.getURL();
          } catch (Exception e)
          {
              _log.error("获取URL的时候出现异常！");
          }
      }
      return urls;
    }

    /**
     * A null config name from initURLS means no SSO configuration is available; the error is
     * logged and null returned, which most public methods turn into an empty answer.
     */
    private AMStoreConnection connectionManager(String client)
    {
        URLS urls = initURLS();
        if (urls.getConfigName() != null) //如果有SSO
        {
            //取得IDS的连接
            AMStoreConnection connection = getAMStoreConnection(client,
                                           urls.getConfigName());
            return connection;
        } else
        {
            _log.error("不能得到IS的配置文件名称");
        }
        return null;
    }

    /**
     * Same gate as the one-argument form, routing to the container-administrator login keyed by
     * container DN.
     */
    private AMStoreConnection connectionManager(String client,String container,String Username,String Userpwd)
    {
      URLS urls = initURLS();
      if (urls.getConfigName() != null) //如果有SSO
      {
          //取得IDS的连接
          AMStoreConnection connection = getAMStoreConnection(client,
                                           urls.getConfigName(),container,Username,Userpwd);
          return connection;
      } else
      {
          _log.error("不能得到IS的配置文件名称");
      }
      return null;
    }


    /**
     * Loads configName into the global SystemProperties whenever it is not the one currently
     * marked TRUE. Example: A loaded (A=TRUE); switching to B loads B and sets A=FALSE and B=TRUE;
     * returning to A loads A again. When the name is already current, only the log line runs.
     */
    private void InitProperties(String configName)
    {
      Boolean initialized = (Boolean)configNameMap.get(configName);
      _log.info("使用配置文件:"+configName);
      if (initialized == null)
      {
        SystemProperties.initializeProperties(configName);
        resetMap(configNameMap,Boolean.FALSE);
        configNameMap.put(configName,Boolean.TRUE);
      }
      else if (!initialized.booleanValue())
      {
        SystemProperties.initializeProperties(configName);
        resetMap(configNameMap,Boolean.FALSE);
        configNameMap.put(configName,Boolean.TRUE);
      }
    }

    /**
     * Overwrites the value of every existing key. Replacing a value for an existing HashMap key is
     * not a structural change, so the keySet iteration does not throw
     * ConcurrentModificationException.
     */
    private void resetMap(Map map,Boolean bl)
    {
      if ((map != null) && (map.size() > 0))
      {
        Set set = map.keySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext())
        {
          String key = (String)iterator.next();
          map.put(key,bl);
        }
      }
    }

  /**
   * Creates a user in a people container as that container's administrator. The base64 manager
   * credentials are decoded, the container-admin connection is obtained, and the String[]
   * attribute map becomes the Set map createUsers expects. A null userID or a null results set
   * returns false.
   */
  public boolean addUserToPeopleContainer(String clientID, String userID,
                                          Map map, String containerDN, String managerName, String managerPwd, Current current)
  {
      if (userID == null)
      {
          _log.error("输入的UID为空");
          return false;
      }
      // If decoding fails part-way, the values assigned so far stay decoded and the rest stay as
      // received; the error is only logged.
      Base64.Decoder base = Base64.getMimeDecoder();
      try
      {
          managerName = new String(base.decode(managerName));
          managerPwd = new String(base.decode(managerPwd));
          _log.info(containerDN + "的管理员是：" + managerName);
      } catch (Exception e)
      {
          _log.error(e.getMessage());
      }

      //验证容器管理员
      AMStoreConnection conn = connectionManager(clientID,containerDN,
                                                 managerName, managerPwd);
      if (conn != null)
      {
          _log.info(containerDN + "容器管理员验证通过。");
          try
          {
              AMPeopleContainer container = conn.getPeopleContainer(
                      containerDN);

              Map userMap = new HashMap();
              Map attrMap = new HashMap();

              // Example: {"cn": ["A"], "sn": ["B","C"]} becomes {cn={A}, sn={B,C}}, stored under
              // userID as the entry to create.
              Set keySet = map.keySet();
              Iterator iterator = keySet.iterator();
              while (iterator.hasNext())
              {
                  String attrName = (String) iterator.next();
                  String[] attrValue = (String[]) map.get(attrName);
                  Set valueSet = new HashSet();
                  for (int i = 0; i < attrValue.length; i++)
                  {
                      valueSet.add(attrValue[i]);
                  }
                  attrMap.put(attrName, valueSet);
              }
              userMap.put(userID, attrMap);
              if (container != null)
              {
                  Set results = container.createUsers(userMap);
                  if (results == null)
                  {
                      _log.info("创建用户出现异常！");
                      return false;
                  }
                  System.out.println("创建用户成功！");
                  return true;
              }
              _log.error("添加用户失败:container null");
              return false;
          }catch(SSOException e)
          {
              _log.error("添加用户失败SSO异常：" + e.getMessage());
              return false;
          }catch (AMException ex)
          {
              _log.error("添加用户失败AM异常:" + ex.getMessage());
              _log.error(ex);
              return false;
          }
          catch (Exception e)
          {
              _log.error("创建用户异常!");
              _log.error(e.getMessage());
              return false;
          }
      }
      else
      {
          _log.error("添加用户失败:容器管理员登录AM服务失败！");
          return false;
      }
  }

  /**
   * Deletes a user through the container administrator's connection. The user's DN is found with
   * getUserAttribute, which uses the client's own connection. Decode failures are ignored
   * silently. Only SSOException and AMException are caught inside, so other exceptions leave the
   * method.
   */
  public boolean deleteUserFromPeopleContainer(String clientID, String userID,
                                               String containerDN, String managerName, String managerPwd, Current current)
  {
      if (userID == null)
      {
          _log.error("输入的UID为空");
          return false;
      }
      Base64.Decoder base = Base64.getMimeDecoder();
      try
      {
          managerName = new String(base.decode(managerName));
          managerPwd = new String(base.decode(managerPwd));
      } catch (Exception e)
      {
      }
      AMStoreConnection conn = connectionManager(clientID,containerDN,
                                                 managerName, managerPwd);
      if (conn != null)
      {
          try
          {
              AMPeopleContainer container = conn.getPeopleContainer(
                      containerDN);

              // A null answer (exception) and an empty one (no such user) both stop here with
              // false.
              String[] userDN = getUserAttribute(clientID, userID, "dn",
                                                 current);
              if (userDN == null || userDN.length == 0)
              {
                  _log.error("用户不存在：" + userID);
                  return false;
              }

              Set userSet = new HashSet();
              userSet.add(userDN[0]);

              container.deleteUsers(userSet);
              return true;
          }catch(SSOException e)
          {
              _log.error("SSO异常：" + e.getMessage());
              return false;
          }catch (AMException ex)
          {
              _log.error("AM异常:" + ex.getMessage());
              return false;
          }
      }
      return false;
  }

  /**
   * Assigns a service to a user as the administrator of the user's container. The container DN is
   * taken from the user's own DN. An already assigned service returns true without another
   * assignment.
   */
  public boolean registerServiceForUser(String clientID, String userID,
                                        String serviceName, String managerName, String managerPwd, Current current)
  {
      if (userID == null)
      {
          _log.error("输入的UID为空");
          return false;
      }
      Base64.Decoder base = Base64.getMimeDecoder();
      try
      {
          managerName = new String(base.decode(managerName));
          managerPwd = new String(base.decode(managerPwd));
      } catch (Exception e)
      {
      }
      String[] userDN = getUserAttribute(clientID, userID,
                                                 "dn", current);
      if (userDN == null || userDN.length == 0)
      {
          _log.error("用户不存在：" + userID);
          return false;
      }
      // Everything after the first comma is the container. Example: "uid=u1,ou=People,o=x" gives
      // "ou=People,o=x", whose administrator must be the one supplied.
      String containerDN = userDN[0].substring(
              userDN[0].indexOf(",") + 1);
      AMStoreConnection conn = connectionManager(clientID,containerDN,
                                                      managerName, managerPwd);
      if (conn != null)
      {
          try
          {
              AMUser amUser = conn.getUser(userDN[0]);

              Set assignedServices = amUser.getAssignedServices();
              // A null set of assigned services is treated like one without serviceName, so the
              // service is assigned.
              if(assignedServices == null || !assignedServices.contains(serviceName))
              {
                  Set service = new HashSet(1);
                  service.add(serviceName);
                  amUser.assignServices(service);
              }
              return true;
          }catch(SSOException e)
          {
              _log.error("SSO异常：" + e.getMessage());
              return false;
          }catch (AMException ex)
          {
              _log.error("AM异常:" + ex.getMessage());
              ex.printStackTrace();
              return false;
          }
      }
      return false;
  }
}
