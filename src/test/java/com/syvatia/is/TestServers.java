package com.syvatia.is;

import com.sun.identity.authentication.LoginPage;
import com.sun.net.httpserver.HttpServer;
import com.syvatia.is.impl.ice.server.Server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Starts, once per test run, the two login pages of the Access Manager stand-in and the identity
 * server through its start class, on the sample directory. Tests run in server/bin.
 */
public class TestServers {
  public static HttpServer primary;
  private static String clientConfig = null;

  public static synchronized String clientConfig() throws Exception {
    if (clientConfig == null) {
      primary = LoginPage.start("AMConfig");
      LoginPage.start("AMConfig-sub");
      clientConfig = clientConfig(startServer());
    }
    return clientConfig;
  }

  /** Runs Server.main with the shipped settings on a free port, and the given overrides. */
  public static int startServer(String... settings) throws Exception {
    int port = freePort();
    List args = new ArrayList();
    args.add("--Ice.Config=../conf/server.properties");
    args.add("--IdentityManagerAdapter.Endpoints=tcp -h 127.0.0.1 -p " + port);
    args.addAll(Arrays.asList(settings));
    String[] argv = (String[])args.toArray(new String[0]);
    Thread t = new Thread(() -> Server.main(argv));
    t.setDaemon(true);
    t.start();
    for (int i = 0; i < 100; i++) {
      try (Socket s = new Socket("127.0.0.1", port)) {
        return port;
      } catch (IOException e) {
        Thread.sleep(100);
      }
    }
    throw new IOException("server did not start on " + port);
  }

  /** The shipped client settings with the proxy on the given port, in a new file. */
  public static String clientConfig(int port) throws IOException {
    Properties p = new Properties();
    try (FileInputStream in = new FileInputStream("../client/client.properties")) {
      p.load(in);
    }
    p.setProperty("IdentityManager.Proxy", "IdentityManager:tcp -h 127.0.0.1 -p " + port);
    File f = File.createTempFile("client", ".properties");
    f.deleteOnExit();
    try (FileOutputStream out = new FileOutputStream(f)) {
      p.store(out, null);
    }
    return f.getPath();
  }

  public static int freePort() throws IOException {
    try (ServerSocket s = new ServerSocket(0)) {
      return s.getLocalPort();
    }
  }

  /** Runs a main class in a new JVM with this test run's classpath. */
  public static Process java(File dir, String... args) throws IOException {
    List cmd = new ArrayList();
    cmd.add(System.getProperty("java.home") + "/bin/java");
    cmd.add("-cp");
    cmd.add(System.getProperty("java.class.path"));
    cmd.addAll(Arrays.asList(args));
    return new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
  }
}
