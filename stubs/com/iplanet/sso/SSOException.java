// Stand-in for the Access Manager SDK: an unknown or ended token.
package com.iplanet.sso;

public class SSOException extends Exception {
  public SSOException(String msg) {
    super(msg);
  }
}
