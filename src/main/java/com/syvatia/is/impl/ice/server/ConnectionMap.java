/*
 * Keeps one directory connection per container DN. An unknown DN gives null, and setting a DN
 * again replaces its connection.
 */
package com.syvatia.is.impl.ice.server;

import com.iplanet.am.sdk.AMStoreConnection;

import java.util.HashMap;
import java.util.Map;

/**
 * The directory connections of container administrators, by container DN.
 */
public class ConnectionMap {
  private Map connections = new HashMap();

  public AMStoreConnection getConection(String containerDN) {
    return (AMStoreConnection)connections.get(containerDN);
  }

  public void setConection(String containerDN, AMStoreConnection conn) {
    connections.put(containerDN, conn);
  }
}
