// Stand-in for the Access Manager SDK: LDAP sign-in under an organization. The user is looked up
// by uid below the organization and signed in when a userpassword value equals the password.
package com.sun.identity.authentication;

import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;
import java.util.Arrays;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;

public class AuthContext {
  public enum IndexType { MODULE_INSTANCE }

  public enum Status { IN_PROGRESS, SUCCESS, FAILED }

  private final String org;
  private Callback[] callbacks;
  private Status status = Status.IN_PROGRESS;
  private SSOToken token;

  public AuthContext(String orgDN) {
    org = orgDN;
  }

  /** Any module name gives the LDAP requirements: a NameCallback and a PasswordCallback. */
  public void login(IndexType type, String name) {
    callbacks = new Callback[] {new NameCallback("User Name:"), new PasswordCallback("Password:", false)};
  }

  public boolean hasMoreRequirements() {
    return status == Status.IN_PROGRESS;
  }

  public Callback[] getRequirements() {
    return callbacks;
  }

  public void submitRequirements(Callback[] cb) {
    status = Status.FAILED;
    try {
      String uid = ((NameCallback) cb[0]).getName();
      String pw = new String(((PasswordCallback) cb[1]).getPassword());
      for (SearchResultEntry e : AMStoreConnection.directory()
          .search(org, SearchScope.SUB, Filter.createEqualityFilter("uid", uid)).getSearchEntries()) {
        String[] v = e.getAttributeValues("userpassword");
        if (v != null && Arrays.asList(v).contains(pw)) {
          token = new SSOToken(e.getDN());
          status = Status.SUCCESS;
          return;
        }
      }
    } catch (Exception e) {
      // stays FAILED
    }
  }

  public Status getStatus() {
    return status;
  }

  public SSOToken getSSOToken() {
    return token;
  }

  public void logout() {
    if (token != null) SSOTokenManager.getInstance().destroyToken(token);
  }
}
