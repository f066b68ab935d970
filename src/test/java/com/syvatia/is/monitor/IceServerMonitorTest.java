/*
 * Runs IceServerMonitor against client settings that point either at the shared running server or
 * at a free port where nothing listens. The start and stop scripts only touch marker files in a
 * temporary folder, so a test can see whether a restart happened. Some tests run the monitor's
 * main in its own JVM and check its exit status or that it is still alive. Others build the
 * monitor in this process, drive it with an IceTest thread and end that thread by setting stop and
 * interrupting it. The last test sends mail to a local GreenMail SMTP server.
 */
package com.syvatia.is.monitor;

import static org.junit.jupiter.api.Assertions.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.syvatia.is.TestServers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import jakarta.mail.internet.MimeMessage;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.Test;

/**
 * The monitor as main and IceTest join it, with scripts that record that they ran.
 */
public class IceServerMonitorTest {

  /** Monitor settings in a new folder, with stop and start scripts that leave a file there. */
  static File settings(String clientConfig, String... more) throws IOException {
    // Each call gets its own folder, so marker files from one test never satisfy another.
    File dir = Files.createTempDirectory("monitor").toFile();
    Properties p = new Properties();
    p.setProperty("log4j.rootLogger", "INFO, stdout");
    p.setProperty("log4j.appender.stdout", "org.apache.log4j.ConsoleAppender");
    p.setProperty("log4j.appender.stdout.layout", "org.apache.log4j.SimpleLayout");
    p.setProperty("port", String.valueOf(TestServers.freePort()));
    p.setProperty("monitornumber", "1");
    // The scripts are shell commands that only create a file, so the tests can tell whether the
    // monitor ran them.
    p.setProperty("startshell", "touch " + dir + "/started");
    p.setProperty("stopshell", "touch " + dir + "/stopped");
    p.setProperty("clientproperties", clientConfig);
    p.setProperty("intervaltime", "1000");
    p.setProperty("mailhost", "127.0.0.1");
    // The extra arguments are name and value pairs that override the defaults above; an odd count
    // throws on more[i + 1].
    for (int i = 0; i < more.length; i += 2)
      p.setProperty(more[i], more[i + 1]);
    try (FileOutputStream out = new FileOutputStream(new File(dir, "monitor.properties"))) {
      p.store(out, null);
    }
    return dir;
  }

  /**
   * freePort gives a port that was free a moment ago, so connections to this server are refused.
   */
  static String downServer() throws IOException {
    return TestServers.clientConfig(TestServers.freePort());
  }

  /**
   * Polls every 100 ms for at most seconds * 10 rounds, then reports whether the file exists.
   */
  static boolean waitFor(File file, int seconds) throws InterruptedException {
    for (int i = 0; i < seconds * 10 && !file.exists(); i++)
      Thread.sleep(100);
    return file.exists();
  }

  /**
   * The monitor runs in the settings folder, so the relative settings path resolves there. The 30
   * s limit makes a monitor that never exits fail the test instead of blocking it.
   */
  static int exitStatus(File dir) throws Exception {
    Process p = TestServers.java(dir, "com.syvatia.is.monitor.IceServerMonitor", "monitor.properties");
    assertTrue(p.waitFor(30, TimeUnit.SECONDS));
    return p.exitValue();
  }

  @Test
  void badSettingsOrATakenPortEndTheMonitor() throws Exception {
    // A monitornumber of 2, or a port that another socket still holds, must make main exit with
    // status 1.
    assertEquals(1, exitStatus(settings(downServer(), "monitornumber", "2")));
    try (ServerSocket taken = new ServerSocket(0)) {
      assertEquals(1, exitStatus(settings(downServer(), "port", String.valueOf(taken.getLocalPort()))));
    }
  }

  @Test
  void aRunningServerIsCheckedAndLeftAlone() throws Exception {
    File dir = settings(TestServers.clientConfig());
    StringWriter log = new StringWriter();
    Logger logger = Logger.getLogger("monitor.running");
    logger.addAppender(new WriterAppender(new SimpleLayout(), log));
    IceServerMonitor ism = new IceServerMonitor(new File(dir, "monitor.properties").getPath(), logger);
    IceTest test = new IceTest(ism, 0);
    // The loop below waits at most about 10 s for the ok line in the captured log; the interrupt
    // cuts short the thread's wait between checks.
    test.start();
    for (int i = 0; i < 100 && !log.toString().contains("server status is ok!"); i++)
      Thread.sleep(100);
    test.stop = true;
    test.interrupt();
    assertTrue(log.toString().contains("server status is ok!"), log.toString());
    // A server that answers must not be stopped or started.
    assertFalse(new File(dir, "stopped").exists() || new File(dir, "started").exists());
  }

  @Test
  void aStoppedServerIsRestartedWithItsScripts() throws Exception {
    File dir = settings(downServer());
    IceServerMonitor ism = new IceServerMonitor(new File(dir, "monitor.properties").getPath(),
        Logger.getLogger("monitor.stopped"));
    IceTest test = new IceTest(ism, 0);
    test.start();
    try {
      assertTrue(waitFor(new File(dir, "started"), 90));
      assertTrue(new File(dir, "stopped").exists());
    } finally {
      test.stop = true;
      test.interrupt();
    }
  }

  /**
   * Here the whole main runs in its own JVM: after running both scripts it must still be alive.
   */
  @Test
  void aBlockedCheckThreadRestartsTheServer() throws Exception {
    File dir = settings(downServer());
    Process p = TestServers.java(dir, "com.syvatia.is.monitor.IceServerMonitor", "monitor.properties");
    try {
      assertTrue(waitFor(new File(dir, "started"), 30));
      assertTrue(new File(dir, "stopped").exists());
      assertTrue(p.isAlive());
    } finally {
      p.destroyForcibly();
    }
  }

  @Test
  void sendmailDeliversThroughTheSmtpHostOfTheSettings() throws Exception {
    int port = TestServers.freePort();
    GreenMail smtp = new GreenMail(new ServerSetup(port, "127.0.0.1", "smtp"));
    smtp.start();
    try {
      System.setProperty("mail.smtp.port", String.valueOf(port));
      IceServerMonitor ism = new IceServerMonitor(new File(settings(downServer()), "monitor.properties").getPath(),
          Logger.getLogger("monitor.mail"));
      ism.sendmail(ism.mailhost, ism.mailfrom, "admin@localhost", "subject", "body text");
      assertTrue(smtp.waitForIncomingEmail(10000, 1));
      MimeMessage[] mails = smtp.getReceivedMessages();
      assertEquals("subject", mails[0].getSubject());
    } finally {
      smtp.stop();
    }
  }
}
