// Stand-in for the Access Manager SDK: a dynamic group; members as in AMGroup.
package com.iplanet.am.sdk;

public class AMDynamicGroup extends AMGroup {
  AMDynamicGroup(AMStoreConnection c, String dn) {
    super(c, dn);
  }
}
