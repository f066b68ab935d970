// Stand-in for the Access Manager SDK: the values of one attribute.
package com.iplanet.services.ldap;

import java.util.Collection;

public class Attr {
  private final String[] values;

  public Attr(Collection<String> values) {
    this.values = values.toArray(new String[0]);
  }

  public String[] getStringValues() {
    return values;
  }
}
