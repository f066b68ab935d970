// Stand-in for the Access Manager SDK: a failed directory operation.
package com.iplanet.am.sdk;

public class AMException extends Exception {
  public AMException(String msg) {
    super(msg);
  }
}
