// Stand-in for the Access Manager SDK: any directory entry.
package com.iplanet.ums;

import com.iplanet.am.sdk.AMEntry;
import com.iplanet.am.sdk.AMException;
import com.iplanet.services.ldap.Attr;
import com.iplanet.sso.SSOException;

public class PersistentObject {
  private final AMEntry e;

  PersistentObject(AMEntry e) {
    this.e = e;
  }

  /** The values, none when absent; a missing entry throws AMException. */
  public Attr getAttribute(String name) throws AMException, SSOException {
    return new Attr(e.getAttribute(name));
  }
}
