// Stand-in for the Access Manager SDK: a group whose members are assigned (see AMGroup).
package com.iplanet.am.sdk;

public class AMAssignableDynamicGroup extends AMGroup {
  AMAssignableDynamicGroup(AMStoreConnection c, String dn) {
    super(c, dn);
  }
}
