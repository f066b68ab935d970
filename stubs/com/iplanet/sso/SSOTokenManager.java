// Stand-in for the Access Manager SDK: the live tokens of this process.
package com.iplanet.sso;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SSOTokenManager {
  static final Map<String, SSOToken> LIVE = new ConcurrentHashMap<>();
  private static final SSOTokenManager INSTANCE = new SSOTokenManager();

  public static SSOTokenManager getInstance() {
    return INSTANCE;
  }

  public SSOToken createSSOToken(String id) throws SSOException {
    SSOToken t = LIVE.get(id);
    if (t == null) throw new SSOException("no live token " + id);
    return t;
  }

  /**
   * Ignores idle time, so a token stays valid until destroyed, unlike Access Manager, whose
   * sessions also time out.
   */
  public boolean isValidToken(SSOToken t) {
    return t != null && LIVE.get(t.id) == t;
  }

  public void validateToken(SSOToken t) throws SSOException {
    if (!isValidToken(t)) throw new SSOException("token ended");
    t.used = System.currentTimeMillis();
  }

  public void destroyToken(SSOToken t) {
    LIVE.remove(t.id);
  }
}
