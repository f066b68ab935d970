// Stand-in for the Access Manager SDK: a container of users (uid=UID,<container>).
package com.iplanet.am.sdk;

import com.iplanet.sso.SSOException;
import java.util.Map;
import java.util.Set;

public class AMPeopleContainer extends AMEntry {
  AMPeopleContainer(AMStoreConnection c, String dn) {
    super(c, dn);
  }

  public Set<String> searchUsers(String uidPattern, int level) throws AMException, SSOException {
    return c.find(dn, level, "(uid=" + uidPattern + ")");
  }

  public Set<String> createUsers(Map<String, Map<String, Set<String>>> users) throws AMException, SSOException {
    // Users get only inetOrgPerson, without Access Manager's user templates or service classes.
    return create("uid", users, "inetOrgPerson");
  }

  public void deleteUsers(Set<String> dns) throws AMException, SSOException {
    c.delete(dns);
  }
}
