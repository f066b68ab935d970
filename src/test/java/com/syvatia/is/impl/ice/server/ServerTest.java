/*
 * Tests the identity server in two ways: servers built in this process as Server.main builds them,
 * each on a fresh free port and reached over TCP, and whole Server.main instances started through
 * TestServers with extra settings. start() runs once before the tests and brings up the login
 * pages and the shared server through TestServers.clientConfig. The tests cover handles surviving
 * a restart, answers for unknown users and failed logins, single session, and login and logout
 * URLs that follow the primary login page and its failover.
 */
package com.syvatia.is.impl.ice.server;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.identity.authentication.LoginPage;
import com.sun.prc.shps.AMURL;
import com.sun.prc.shps.TimedConnection;
import com.syvatia.is.IdentityFactory;
import com.syvatia.is.IdentityManager;
import com.syvatia.is.SSOToken;
import com.syvatia.is.TestServers;
import com.syvatia.is.idstar.AuthIdentity;
import com.syvatia.is.idstar.IdentityManagerPrx;
import com.syvatia.is.idstar.IdentityManagerPrxHelper;
import com.syvatia.is.impl.ice.IceIdentityManager;

import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The identity server as Server starts it: its settings, the wire, a restart, and the rules of
 * IdentityManagerI that depend on its settings.
 */
public class ServerTest {
  /**
   * The login URL expected while the primary page answers, and the one expected once it has been
   * stopped.
   */
  static final String PRIMARY = "http://127.0.0.1:18080/amserver/UI/Login";
  static final String FAILOVER = "http://127.0.0.1:18081/amserver/UI/Login";

  /**
   * TestServers.clientConfig starts the login pages and the shared server only on its first call,
   * so this class shares them with the other test classes of the run.
   */
  @BeforeAll
  static void start() throws Exception {
    TestServers.clientConfig();
  }

  /**
   * The same encoded user name and password are also passed unchanged as the credentials of the
   * add, delete and register calls below.
   */
  static AuthIdentity admin() {
    AuthIdentity ai = new AuthIdentity();
    ai.setOrgDN("dc=syvatia,dc=com");
    ai.setGroupDN("ou=Groups,dc=syvatia,dc=com");
    ai.setUserName("YW1hZG1pbg==");
    ai.setPassword("YWRtaW4xMjM=");
    return ai;
  }

  /** A server built as Server.main builds it, on the given port. */
  static Ice.Communicator server(int port) {
    // These are the same two settings that TestServers.startServer passes, so the relative path
    // only resolves when the tests run in server/bin.
    Ice.Communicator communicator = Ice.Util.initialize(new String[] {"--Ice.Config=../conf/server.properties",
        "--IdentityManagerAdapter.Endpoints=tcp -h 127.0.0.1 -p " + port});
    Ice.ObjectAdapter adapter = communicator.createObjectAdapter("IdentityManagerAdapter");
    // The servant is given the communicator's properties, so rules that depend on the settings
    // follow server.properties here.
    adapter.add(new IdentityManagerI(communicator.getProperties(), Logger.getLogger(ServerTest.class)),
        Ice.Util.stringToIdentity("IdentityManager"));
    adapter.activate();
    return communicator;
  }

  /**
   * checkedCast sends ice_isA to the servant, so the server must already be listening when this is
   * called.
   */
  static IdentityManagerPrx proxy(Ice.Communicator communicator, int port) {
    return IdentityManagerPrxHelper.checkedCast(
        communicator.stringToProxy("IdentityManager:tcp -h 127.0.0.1 -p " + port));
  }

  /**
   * Handles from the first server must still work on a second server started on the same port, so
   * a handle carries what the server needs; the same proxy is used before and after the restart.
   */
  @Test
  void handlesAreServedAgainAfterARestart() throws Exception {
    int port = TestServers.freePort();
    Ice.Communicator first = server(port);
    Ice.Communicator client = Ice.Util.initialize(new String[0]);
    try {
      IdentityManagerPrx prx = proxy(client, port);
      // An empty handle asks for a new one; passing an existing handle with the same identity
      // gives that handle back unchanged.
      String handle = prx.setAuthIdentity("", admin());
      assertEquals(handle, prx.setAuthIdentity(handle, admin()));
      Thread.sleep(1000); // a handle holds the time in seconds
      String container = prx.setAuthIdentity("", admin());
      assertNotEquals(handle, container);
      assertTrue(prx.isUserExist(handle, "student1"));
      // The first server is destroyed before the second is built, so its listening socket is
      // closed and the port can be bound again.
      first.destroy();
      Ice.Communicator second = server(port);
      Thread.sleep(1000); // the new server's first health check of the primary
      try {
        assertEquals("Student One", prx.getUserNameByID(handle, "student1"));
        String people = "ou=People,dc=syvatia,dc=com";
        // The container handle was made a second after the first handle, so it is a different
        // handle that must also be valid after the restart.
        assertTrue(prx.addUserToPeopleContainer(container, "restarted", new HashMap(), people,
            admin().UserName, admin().Password));
        assertTrue(prx.deleteUserFromPeopleContainer(container, "restarted", people,
            admin().UserName, admin().Password));
      } finally {
        second.destroy();
      }
    } finally {
      client.destroy();
    }
  }

  /**
   * A missing user or a failed service registration gives false, and an attribute read with a
   * wrong password gives an empty array, not an exception.
   */
  @Test
  void unknownUsersAndFailedLoginsGetNoAnswer() throws Exception {
    int port = TestServers.freePort();
    Ice.Communicator server = server(port);
    Ice.Communicator client = Ice.Util.initialize(new String[0]);
    try {
      IdentityManagerPrx prx = proxy(client, port);
      AuthIdentity ai = admin();
      String handle = prx.setAuthIdentity("", ai);
      assertFalse(prx.deleteUserFromPeopleContainer(handle, "nobody", "ou=People,dc=syvatia,dc=com",
          ai.UserName, ai.Password));
      assertFalse(prx.registerServiceForUser(handle, "nobody", "mailService", ai.UserName, ai.Password));
      assertArrayEquals(new String[] {"Syvatia"}, prx.getEntryAttribute(handle, "dc=syvatia,dc=com", "o"));
      AuthIdentity wrong = admin();
      wrong.setPassword("d3Jvbmc=");
      String other = prx.setAuthIdentity("", wrong);
      assertEquals(0, prx.getEntryAttribute(other, "dc=syvatia,dc=com", "o").length);
    } finally {
      client.destroy();
      server.destroy();
    }
  }

  /**
   * This test uses its own Server.main with singlesession on: a second createStoken for the same
   * user leaves the first token with no current user.
   */
  @Test
  void singleSessionEndsTheUsersPreviousToken() throws Exception {
    String config = TestServers.clientConfig(TestServers.startServer("--singlesession=true"));
    IdentityManager manager = IdentityFactory.createFactory(config).getIdentityManager();
    SSOToken first = manager.createStoken("teacher1", "tea1pass");
    assertEquals("teacher1", manager.getCurrentUser(first.getTokenValue()));
    assertNotEquals("", manager.validateToken(first.getTokenValue()).getUserId());
    SSOToken second = manager.createStoken("teacher1", "tea1pass");
    assertNotEquals("", manager.validateToken(second.getTokenValue()).getUserId());
    assertEquals("", manager.getCurrentUser(first.getTokenValue()));
    assertEquals("teacher1", manager.getCurrentUser(second.getTokenValue()));
  }

  /**
   * The URL can change only after the server's check of the login pages, so this polls up to 100
   * times at 100 ms intervals (about 10 s). It returns the last value seen, so a failing assert
   * shows the actual URL.
   */
  static String loginURL(IdentityManager manager, String expected) throws Exception {
    String url = null;
    for (int i = 0; i < 100 && !expected.equals(url); i++) {
      url = manager.getLoginURL();
      Thread.sleep(100);
    }
    return url;
  }

  @Test
  void signOnUrlsFollowThePrimaryAndItsFailover() throws Exception {
    IdentityManager manager = new IceIdentityManager(TestServers.clientConfig(TestServers.startServer()));
    assertEquals(PRIMARY, loginURL(manager, PRIMARY));
    assertEquals("http://127.0.0.1:18080/amserver/UI/Logout", manager.getLogoutURL());

    // The primary is stopped only for the failover part and is started again in the finally block,
    // so later tests find it running.
    TestServers.primary.stop(0);
    try {
      // This new server is started after the stop, so its first check finds only the failover.
      IdentityManager failover = new IceIdentityManager(TestServers.clientConfig(TestServers.startServer()));
      assertEquals(FAILOVER, loginURL(failover, FAILOVER));
      assertEquals("http://127.0.0.1:18081/amserver/UI/Logout", failover.getLogoutURL());
      assertTrue(failover.isUserExist("student1"));
    } finally {
      TestServers.primary = LoginPage.start("AMConfig");
    }

    // AMURL's static credentials are set before the TimedConnection below is built.
    AMURL.username = admin().UserName;
    AMURL.password = admin().Password;
    // The socket is bound but does not accept yet, so the connection waits in the backlog.
    // TimedConnection must give up with a ConnectException. Reading to the end then proves that
    // the check closed its connection; without that the 5 s timeout fails the test.
    try (ServerSocket hanging = new ServerSocket(0)) {
      String url = "http://127.0.0.1:" + hanging.getLocalPort() + "/amserver/UI/Login";
      assertThrows(ConnectException.class, () -> new TimedConnection(url, url));
      try (Socket check = hanging.accept()) {
        check.setSoTimeout(5000);
        check.getInputStream().readAllBytes(); // the health check has closed its connection
      }
    }

    // With ldap authentication both URLs are empty, while user lookups still work.
    IdentityManager plain = new IceIdentityManager(TestServers.clientConfig(
        TestServers.startServer("--authentication.type=ldap")));
    assertEquals("", plain.getLoginURL());
    assertEquals("", plain.getLogoutURL());
    assertTrue(plain.isUserExist("student1"));
  }
}
