/*
 * Runs the GetAttribute and GetUserAttribute samples, each in its own JVM, against the shared
 * server and checks what they print.
 */
package com.syvatia.is.sample;

import static org.junit.jupiter.api.Assertions.*;

import com.syvatia.is.TestServers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The two sample programs, each in its own JVM against the identity server.
 */
public class SamplesTest {
  static String config;

  @BeforeAll
  static void start() throws Exception {
    config = TestServers.clientConfig();
  }

  /**
   * TestServers.java merges the error output into the standard output, so the returned text holds
   * both; the 60 s limit fails a sample that hangs.
   */
  static String run(File dir, String... args) throws Exception {
    Process p = TestServers.java(dir, args);
    assertTrue(p.waitFor(60, TimeUnit.SECONDS));
    return new String(p.getInputStream().readAllBytes());
  }

  @Test
  void getAttributeReadsItsFixedConfiguration() throws Exception {
    Path dir = Files.createTempDirectory("sample");
    // GetAttribute reads a fixed relative path that begins with f:, so a folder with that name is
    // made inside the temporary folder and the sample is run there.
    Files.createDirectories(dir.resolve("f:"));
    Files.copy(new File(config).toPath(), dir.resolve("f:/idsconfig.properties"));
    String out = run(dir.toFile(), "com.syvatia.is.sample.GetAttribute");
    assertTrue(out.contains("amAdmin Administrator\n"), out);
    assertTrue(out.contains("cn=amAdmin Administrator"), out);
    assertTrue(out.contains("objectClass=inetOrgPerson"), out);
    assertTrue(out.contains("user=[") && out.contains("student1") && out.contains("teacher1"), out);
  }

  @Test
  void getUserAttributeTakesTheUserAfterTheConfiguration() throws Exception {
    // With no user argument the sample prints the administrator's entry; for an unknown user it
    // prints the name but no attributes.
    File dir = new File(".");
    assertTrue(run(dir, "com.syvatia.is.sample.GetUserAttribute", config).contains("cn=amAdmin Administrator"));
    assertTrue(run(dir, "com.syvatia.is.sample.GetUserAttribute", config, "student1").contains("cn=Student One"));
    String out = run(dir, "com.syvatia.is.sample.GetUserAttribute", config, "nobody");
    assertTrue(out.contains("nobody") && !out.contains("cn="), out);
  }
}
