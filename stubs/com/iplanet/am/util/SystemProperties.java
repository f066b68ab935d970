// Stand-in for the Access Manager SDK: client settings, read from NAME.properties on the classpath.
// Key of the stand-in: com.syvatia.stub.ldif names the LDIF file of the directory (an absolute
// path, or a classpath resource such as directory.ldif beside AMConfig.properties).
package com.iplanet.am.util;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class SystemProperties {
  private static final Map<String, Properties> ALL = new HashMap<>();
  private static Properties cur;

  /** NAME.properties from the classpath, loaded once; empty when missing. */
  public static synchronized Properties get(String name) {
    return ALL.computeIfAbsent(name, n -> {
      Properties p = new Properties();
      try (InputStream in = SystemProperties.class.getResourceAsStream("/" + n + ".properties")) {
        p.load(in);
      } catch (Exception e) {
        System.err.println("SystemProperties: cannot read " + n + ".properties: " + e);
      }
      return p;
    });
  }

  public static synchronized void initializeProperties(String name) {
    cur = get(name);
  }

  public static synchronized Properties getPlatform() {
    if (cur == null) initializeProperties("AMConfig");
    return cur;
  }
}
