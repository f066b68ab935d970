// Stand-in for the Access Manager SDK: names an entry by its DN.
package com.iplanet.ums;

public class Guid {
  final String dn;

  public Guid(String dn) {
    this.dn = dn;
  }
}
