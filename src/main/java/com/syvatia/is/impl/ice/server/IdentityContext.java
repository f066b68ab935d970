/*
 * Holds one client's state on the server: the handle it was given, its login, and its Access
 * Manager logins and connections, each looked up by configuration name. Getters give null for
 * names never set, and setting a name again replaces its entry.
 */
package com.syvatia.is.impl.ice.server;

import com.sun.identity.authentication.AuthContext;
import com.syvatia.is.idstar.AuthIdentity;

import java.util.HashMap;
import java.util.Map;

/**
 * What the server keeps for one client: its handle, its identity, and its directory connections
 * and logins by configuration name (AMConfig or AMConfig-sub).
 */
public class IdentityContext {
  private String auID = null;
  private AuthIdentity auIdentity = null;
  /**
   * Returned as the live map, so callers read and change it directly.
   */
  private Map connMap = new HashMap();
  private Map authContextMap = new HashMap();
  private Map containerConnectionMap = new HashMap();
  private Map containAuthContextMap = new HashMap();

  public String getAuID() {
    return auID;
  }

  public void setAuID(String auID) {
    this.auID = auID;
  }

  public AuthIdentity getAuIdentity() {
    return auIdentity;
  }

  public void setAuIdentity(AuthIdentity auIdentity) {
    this.auIdentity = auIdentity;
  }

  public Map getConnMap() {
    return connMap;
  }

  public AuthContext getAuthContext(String configName) {
    return (AuthContext)authContextMap.get(configName);
  }

  public void setAuthContext(AuthContext ac, String configName) {
    authContextMap.put(configName, ac);
  }

  public ConnectionMap getContainerConnectionMap(String configName) {
    return (ConnectionMap)containerConnectionMap.get(configName);
  }

  public void setContainerConnectionMap(String configName, ConnectionMap map) {
    containerConnectionMap.put(configName, map);
  }

  /**
   * Keyed by the DN and the configuration name joined with |, so one container can have one login
   * per configuration. For example, ou=People,dc=syvatia,dc=com under AMConfig is stored as
   * ou=People,dc=syvatia,dc=com|AMConfig.
   */
  public AuthContext getContainAuthContext(String containerDN, String configName) {
    return (AuthContext)containAuthContextMap.get(containerDN + "|" + configName);
  }

  public void setContainAuthContext(String containerDN, AuthContext ac, String configName) {
    containAuthContextMap.put(containerDN + "|" + configName, ac);
  }
}
