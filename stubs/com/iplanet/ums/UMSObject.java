// Stand-in for the Access Manager SDK: opens any entry with a live token.
package com.iplanet.ums;

import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;

public class UMSObject {
  public static PersistentObject getObjectHandle(SSOToken t, Guid g) throws AMException, SSOException {
    return new PersistentObject(new AMStoreConnection(t).getUser(g.dn));
  }
}
