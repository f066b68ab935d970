// Stand-in for the Access Manager SDK: a container of groups (cn=NAME,<container>).
package com.iplanet.am.sdk;

import com.iplanet.sso.SSOException;
import java.util.Map;
import java.util.Set;

public class AMGroupContainer extends AMEntry {
  AMGroupContainer(AMStoreConnection c, String dn) {
    super(c, dn);
  }

  public Set<String> searchGroups(String cnPattern, Map<String, Set<String>> attrs, int level)
      throws AMException, SSOException {
    return c.find(dn, level, and(GROUPS + "(cn=" + cnPattern + ")", attrs));
  }

  public Set<String> createAssignableDynamicGroups(Map<String, Map<String, Set<String>>> groups)
      throws AMException, SSOException {
    // Makes plain groupOfUniqueNames entries, where Access Manager gives assignable dynamic groups
    // its own managed group class.
    return create("cn", groups, "groupOfUniqueNames");
  }

  public void deleteAssignableDynamicGroups(Set<String> dns) throws AMException, SSOException {
    c.delete(dns);
  }
}
