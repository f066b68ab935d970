// Stand-in for the Access Manager SDK: a group (objectClass groupOfUniqueNames, or groupOfURLs
// for a dynamic one); its members are the users whose memberof holds its DN.
package com.iplanet.am.sdk;

import com.iplanet.sso.SSOException;
import com.unboundid.ldap.sdk.Control;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;
import com.unboundid.ldap.sdk.ModifyRequest;
import com.unboundid.ldap.sdk.controls.PermissiveModifyRequestControl;
import java.util.Set;

public class AMGroup extends AMEntry {
  AMGroup(AMStoreConnection c, String dn) {
    super(c, dn);
  }

  /** The groups below: level 1 children, 2 all. */
  public Set<String> getGroupDNs(int level) throws AMException, SSOException {
    return c.find(dn, level, GROUPS);
  }

  public int getNumberOfGroups(int level) throws AMException, SSOException {
    return getGroupDNs(level).size();
  }

  public Set<String> getUserDNs() throws AMException, SSOException {
    return searchUsers("*");
  }

  /** Members whose uid matches the pattern. */
  public Set<String> searchUsers(String uidPattern) throws AMException, SSOException {
    return c.find("", 2, "(&(memberof=" + Filter.encodeValue(dn) + ")(uid=" + uidPattern + "))");
  }

  public void addUsers(Set<String> userDNs) throws AMException, SSOException {
    member(userDNs, ModificationType.ADD);
  }

  public void removeUsers(Set<String> userDNs) throws AMException, SSOException {
    member(userDNs, ModificationType.DELETE);
  }

  private void member(Set<String> userDNs, ModificationType t) throws AMException, SSOException {
    Control[] p = {new PermissiveModifyRequestControl()};
    for (String u : userDNs) c.x(() -> c.ds.modify(new ModifyRequest(u, new Modification(t, "memberof", dn), p)));
  }

  public void deleteAssignableDynamicGroups(Set<String> dns) throws AMException, SSOException {
    c.delete(dns);
  }
}
