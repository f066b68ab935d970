// Stand-in for the Access Manager SDK: a user entry. Its groups are the DNs in its memberof; its
// services are kept in its attribute assignedService.
package com.iplanet.am.sdk;

import com.iplanet.sso.SSOException;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;
import java.util.Set;

public class AMUser extends AMEntry {
  AMUser(AMStoreConnection c, String dn) {
    super(c, dn);
  }

  public Set<String> getAssignableDynamicGroupDNs() throws AMException, SSOException {
    return getAttribute("memberof");
  }

  public Set<String> getAssignedServices() throws AMException, SSOException {
    return getAttribute("assignedService");
  }

  public void assignServices(Set<String> services) throws AMException, SSOException {
    Set<String> s = getAssignedServices();
    s.addAll(services);
    c.x(() -> c.ds.modify(dn, new Modification(ModificationType.REPLACE, "assignedService", s.toArray(new String[0]))));
  }
}
