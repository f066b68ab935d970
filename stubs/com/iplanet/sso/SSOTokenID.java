// Stand-in for the Access Manager SDK: the id of a token; toString() gives it.
package com.iplanet.sso;

public class SSOTokenID {
  private final String id;

  SSOTokenID(String id) {
    this.id = id;
  }

  public String toString() {
    return id;
  }
}
