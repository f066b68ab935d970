// Stand-in for the Access Manager SDK: the server's login page, enough for the health check.
// POST <deploymentDescriptor>/UI/Login with Login.Token1 (uid) and Login.Token2 (password)
// answers 302 when AuthContext accepts them (the session is ended at once), else 200;
// <deploymentDescriptor>/UI/Logout answers 200.
// Run: java com.sun.identity.authentication.LoginPage AMConfig|AMConfig-sub
package com.sun.identity.authentication;

import com.iplanet.am.util.SystemProperties;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;

public class LoginPage {
  public static void main(String[] args) throws IOException {
    SystemProperties.initializeProperties(args[0]);
    start(args[0]);
  }

  /** Serves the page on the host and port of configName; signs in under com.iplanet.am.defaultOrg. */
  public static HttpServer start(String configName) throws IOException {
    Properties p = SystemProperties.get(configName);
    String d = p.getProperty("com.iplanet.am.services.deploymentDescriptor", "");
    HttpServer s = HttpServer.create(new InetSocketAddress(p.getProperty("com.iplanet.am.server.host"),
        Integer.parseInt(p.getProperty("com.iplanet.am.server.port"))), 0);
    s.createContext(d + "/UI/Login", x -> {
      Map<String, String> f = new HashMap<>();
      for (String kv : new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
        String[] a = kv.split("=", 2);
        if (a.length == 2) f.put(URLDecoder.decode(a[0], StandardCharsets.UTF_8), URLDecoder.decode(a[1], StandardCharsets.UTF_8));
      }
      AuthContext ac = new AuthContext(p.getProperty("com.iplanet.am.defaultOrg"));
      ac.login(AuthContext.IndexType.MODULE_INSTANCE, "LDAP");
      Callback[] c = ac.getRequirements();
      ((NameCallback) c[0]).setName(f.get("Login.Token1"));
      ((PasswordCallback) c[1]).setPassword(f.getOrDefault("Login.Token2", "").toCharArray());
      ac.submitRequirements(c);
      boolean ok = ac.getStatus() == AuthContext.Status.SUCCESS;
      ac.logout();
      if (ok) x.getResponseHeaders().set("Location", d + "/");
      x.sendResponseHeaders(ok ? 302 : 200, -1);
      x.close();
    });
    s.createContext(d + "/UI/Logout", x -> {
      x.sendResponseHeaders(200, -1);
      x.close();
    });
    s.start();
    return s;
  }
}
