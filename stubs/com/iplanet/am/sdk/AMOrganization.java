// Stand-in for the Access Manager SDK: an organization; sub-organizations have objectClass
// organization and are named by o.
package com.iplanet.am.sdk;

import com.iplanet.sso.SSOException;
import java.util.Map;
import java.util.Set;

public class AMOrganization extends AMEntry {
  AMOrganization(AMStoreConnection c, String dn) {
    super(c, dn);
  }

  /** DNs below matching an LDAP filter (outer parentheses optional); level 1 or 2. */
  public Set<String> search(int level, String filter) throws AMException, SSOException {
    return c.find(dn, level, filter.startsWith("(") ? filter : "(" + filter + ")");
  }

  public Set<String> searchSubOrganizations(String pattern, Map<String, Set<String>> attrs, int level)
      throws AMException, SSOException {
    return c.find(dn, level, and("(objectClass=organization)(o=" + pattern + ")", attrs));
  }
}
