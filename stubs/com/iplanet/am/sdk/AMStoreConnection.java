// Stand-in for the Access Manager SDK: the directory seen with a live token. The directory is
// unboundid's in-memory server (no listener, no schema checking), one per LDIF file named by the
// settings key com.syvatia.stub.ldif, so every connection on the same file sees the same data.
package com.iplanet.am.sdk;

import com.iplanet.am.util.SystemProperties;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;
import com.unboundid.ldif.LDIFReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AMStoreConnection {
  private static final Map<String, InMemoryDirectoryServer> DIRS = new HashMap<>();
  final InMemoryDirectoryServer ds;
  private final SSOToken token;

  public AMStoreConnection(SSOToken token) throws SSOException, AMException {
    SSOTokenManager.getInstance().validateToken(token);
    this.token = token;
    ds = directory();
  }

  /** The directory of the current settings, loaded from its LDIF on first use. */
  public static synchronized InMemoryDirectoryServer directory() throws AMException {
    String f = SystemProperties.getPlatform().getProperty("com.syvatia.stub.ldif");
    InMemoryDirectoryServer d = DIRS.get(f);
    if (d != null) return d;
    try {
      URL u = new File(f).isAbsolute() ? null : SystemProperties.class.getResource("/" + f);
      List<Entry> es = new ArrayList<>();
      Set<DN> dns = new HashSet<>();
      List<DN> roots = new ArrayList<>();
      try (InputStream in = u != null ? u.openStream() : new FileInputStream(f);
          LDIFReader r = new LDIFReader(in)) {
        for (Entry e; (e = r.readEntry()) != null; es.add(e)) {
          DN dn = e.getParsedDN();
          if (!dns.contains(dn.getParent())) roots.add(dn);
          dns.add(dn);
        }
      }
      InMemoryDirectoryServerConfig c = new InMemoryDirectoryServerConfig(roots.toArray(new DN[0]));
      c.setSchema(null);
      d = new InMemoryDirectoryServer(c);
      d.addEntries(es);
    } catch (Exception e) {
      throw new AMException("cannot load the directory " + f + ": " + e);
    }
    DIRS.put(f, d);
    return d;
  }

  interface Op<T> {
    T run() throws LDAPException;
  }

  /** Runs a directory operation while the token lives. */
  <T> T x(Op<T> op) throws AMException, SSOException {
    SSOTokenManager.getInstance().validateToken(token);
    try {
      return op.run();
    } catch (LDAPException e) {
      throw new AMException(e.getMessage());
    }
  }

  Entry entry(String dn) throws AMException, SSOException {
    Entry e = x(() -> ds.getEntry(dn));
    if (e == null) throw new AMException("no entry " + dn);
    return e;
  }

  /** DNs below base matching filter: level 1 children, 2 all below. */
  Set<String> find(String base, int level, String filter) throws AMException, SSOException {
    Set<String> r = new LinkedHashSet<>();
    SearchScope s = level == 1 ? SearchScope.ONE : SearchScope.SUBORDINATE_SUBTREE;
    for (SearchResultEntry e : x(() -> ds.search(base, s, filter)).getSearchEntries()) r.add(e.getDN());
    return r;
  }

  /** Deletes the entries; a deleted group is no longer in its members' memberof. */
  void delete(Set<String> dns) throws AMException, SSOException {
    for (String dn : dns) {
      AMGroup g = new AMGroup(this, dn);
      g.removeUsers(g.getUserDNs());
      x(() -> ds.delete(dn));
    }
  }

  public AMUser getUser(String dn) {
    return new AMUser(this, dn);
  }

  public AMOrganization getOrganization(String dn) {
    return new AMOrganization(this, dn);
  }

  public AMPeopleContainer getPeopleContainer(String dn) {
    return new AMPeopleContainer(this, dn);
  }

  public AMGroupContainer getGroupContainer(String dn) {
    return new AMGroupContainer(this, dn);
  }

  public AMAssignableDynamicGroup getAssignableDynamicGroup(String dn) {
    return new AMAssignableDynamicGroup(this, dn);
  }

  public AMDynamicGroup getDynamicGroup(String dn) {
    return new AMDynamicGroup(this, dn);
  }

  /** 11 for a dynamic group (objectClass groupOfURLs), 0 for any other entry. */
  public int getAMObjectType(String dn) throws AMException, SSOException {
    return entry(dn).hasObjectClass("groupOfURLs") ? 11 : 0;
  }
}
