// Stand-in for the Access Manager SDK: a sign-in session, live from creation until destroyed.
package com.iplanet.sso;

import java.security.Principal;
import java.util.UUID;

public class SSOToken {
  final String id = UUID.randomUUID().toString();
  private final String dn;
  long used = System.currentTimeMillis();

  /** A new live token for the user entry dn (given by AuthContext). */
  public SSOToken(String dn) {
    this.dn = dn;
    SSOTokenManager.LIVE.put(id, this);
  }

  public SSOTokenID getTokenID() {
    return new SSOTokenID(id);
  }

  /** getName() gives the user's DN. */
  public Principal getPrincipal() {
    return () -> dn;
  }

  /** Minutes. */
  public long getMaxIdleTime() {
    return 30;
  }

  /** Seconds since the token was made or last validated. */
  public long getIdleTime() {
    return (System.currentTimeMillis() - used) / 1000;
  }

  /** Seconds; informational only, tokens end only when destroyed. */
  public long getTimeLeft() {
    return Math.max(0, getMaxIdleTime() * 60 - getIdleTime());
  }
}
