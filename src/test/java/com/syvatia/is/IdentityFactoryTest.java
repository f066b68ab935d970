/*
 * Runs the client library against a live identity server on the sample directory, through one
 * IdentityManager that connect makes once and all tests share. Each test checks one area: users,
 * attributes, passwords and tokens, groups, organizations and identities, membership, containers,
 * then shutdown and an unreachable server. The password, membership and container tests put back
 * what they change, so later tests still find the sample data. Unknown users and invalid tokens
 * are expected to give empty strings, arrays and lists, while a failed connection gives false or
 * null.
 */
package com.syvatia.is;

import static org.junit.jupiter.api.Assertions.*;

import com.syvatia.is.idstar.Attribute;
import com.syvatia.is.idstar.Group;
import com.syvatia.is.impl.ice.IceIdentityManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The client library's jobs, through IdentityFactory against the identity server on the sample
 * directory.
 */
public class IdentityFactoryTest {
  static final String ORG = "dc=syvatia,dc=com";
  static final String GROUPS = "ou=Groups," + ORG;
  static String config;
  /**
   * Shared by every test; connect builds it once from the test server's client settings.
   */
  static IdentityManager manager;

  @BeforeAll
  static void connect() throws Exception {
    config = TestServers.clientConfig();
    manager = IdentityFactory.createFactory(config).getIdentityManager();
  }

  /**
   * Builds a group under GROUPS from its cn. For example, group("groupA") has the id
   * cn=groupA,ou=Groups,dc=syvatia,dc=com.
   */
  static Group group(String cn) {
    Group g = new Group();
    g.setId("cn=" + cn + "," + GROUPS);
    g.setName(cn);
    return g;
  }

  static Attribute attribute(String name, String... values) {
    Attribute a = new Attribute();
    a.setName(name);
    a.setValues(values);
    return a;
  }

  /**
   * Compares by name only; the list must hold Group objects.
   */
  static boolean hasGroup(List groups, String cn) {
    for (int i = 0; i < groups.size(); i++) {
      if (((Group)groups.get(i)).getName().equals(cn))
        return true;
    }
    return false;
  }

  @Test
  void oneFactoryPerFileAndNoneForAnUnreadableFile() throws Exception {
    // The same path gives the same factory. A path that cannot be read throws and leaves no entry
    // in instanceMap.
    assertSame(IdentityFactory.createFactory(config), IdentityFactory.createFactory(config));
    assertThrows(Exception.class, () -> IdentityFactory.createFactory("no/such/client.properties"));
    assertFalse(IdentityFactory.instanceMap.containsKey("no/such/client.properties"));

    // A fresh copy has a path that no earlier call has cached. The two threads below therefore
    // race to create its factory, and both must get the same instance.
    String fresh = Files.copy(Path.of(config), Files.createTempFile("client", ".properties"),
        StandardCopyOption.REPLACE_EXISTING).toString();
    Callable<IdentityFactory> create = () -> IdentityFactory.createFactory(fresh);
    ExecutorService two = Executors.newFixedThreadPool(2);
    List<Future<IdentityFactory>> both = two.invokeAll(List.of(create, create));
    two.shutdown();
    assertSame(both.get(0).get(), both.get(1).get());
  }

  @Test
  void users() {
    assertTrue(manager.isUserExist("amadmin"));
    // User ids are expected to match regardless of case.
    assertTrue(manager.isUserExist("amAdmin"));
    assertEquals("amAdmin Administrator", manager.getUserNameByID("amadmin"));
    assertFalse(manager.isUserExist("nobody"));
    // An unknown user gives an empty name, array and list rather than null.
    assertEquals("", manager.getUserNameByID("nobody"));
    assertEquals(0, manager.getUserAttribute("nobody", "cn").length);
    assertTrue(manager.getUserGroup("nobody").isEmpty());
  }

  @Test
  void attributes() {
    assertArrayEquals(new String[] {"Student One"}, manager.getUserAttribute("student1", "cn"));
    // dn is answered as an attribute that holds the user's full DN.
    assertArrayEquals(new String[] {"uid=student1,ou=People," + ORG}, manager.getUserAttribute("student1", "dn"));
    Map map = manager.getUserAttributes("student1", new String[] {"cn", "mail", "nothing"});
    assertArrayEquals(new String[] {"student1@syvatia.com"}, (String[])map.get("mail"));
    // Requested names that the user lacks are left out of the map.
    assertFalse(map.containsKey("nothing"));
    assertArrayEquals(new String[] {"Syvatia"}, manager.getEntryAttribute(ORG, "o"));

    // Adds first and second, replaces first with third, then deletes second, so only third is
    // left.
    assertTrue(manager.addUserAttribute("student2", attribute("description", "first", "second")));
    List values = Arrays.asList(manager.getUserAttribute("student2", "description"));
    assertTrue(values.contains("first") && values.contains("second"));
    assertTrue(manager.updateUserAttribute("student2", "description", "first", "third"));
    assertTrue(manager.deleteUserAttribute("student2", attribute("description", "second")));
    assertArrayEquals(new String[] {"third"}, manager.getUserAttribute("student2", "description"));

    // A null old value replaces the password outright. The last line of this test puts the sample
    // password back.
    assertTrue(manager.updateUserAttribute("teacher1", "userpassword", null, "newpass"));
    assertTrue(manager.checkPassword("teacher1", "newpass"));
    assertFalse(manager.checkPassword("teacher1", "tea1pass"));
    assertTrue(manager.updateUserAttribute("teacher1", "userpassword", null, "tea1pass"));
  }

  @Test
  void passwordsAndTokens() {
    assertTrue(manager.checkPassword("student1", "stu1pass"));
    // An alias logs in with the same password as the user it stands for.
    assertTrue(manager.checkPassword("s1alias", "stu1pass"));
    assertFalse(manager.checkPassword("student1", "wrong"));
    assertFalse(manager.checkPassword("nobody", "stu1pass"));

    SSOToken token = manager.createStoken("s1alias", "stu1pass");
    // The token keeps the name given at login. Validation gives the full DN, and getCurrentUser
    // gives the plain uid.
    assertEquals("s1alias", token.getUserId());
    SSOToken valid = manager.validateToken(token.getTokenValue());
    assertEquals("uid=student1,ou=People," + ORG, valid.getUserId());
    assertEquals("student1", manager.getCurrentUser(token.getTokenValue()));
    manager.destroyToken(token.getTokenValue());
    // A destroyed token and a failed login give empty strings rather than null.
    assertEquals("", manager.getCurrentUser(token.getTokenValue()));
    assertEquals("", manager.validateToken(token.getTokenValue()).getUserId());
    assertEquals("", manager.createStoken("student1", "wrong").getTokenValue());
  }

  @Test
  void groups() {
    List groups = manager.getGroups();
    assertTrue(hasGroup(groups, "groupA") && hasGroup(groups, "groupA1") && hasGroup(groups, "groupB"));
    // ServiceAdministrators is not among the listed groups.
    assertFalse(hasGroup(groups, "ServiceAdministrators"));
    assertEquals(GROUPS, manager.getRootGroup().getId());
    // Only direct subgroups are listed: groupA has groupA1 alone.
    List sub = manager.getSubGroups(group("groupA"));
    assertEquals(1, sub.size());
    assertEquals("groupA1", ((Group)sub.get(0)).getName());
    List byName = manager.getGroupByName("groupA");
    assertEquals(1, byName.size());
    assertEquals(group("groupA").getId(), ((Group)byName.get(0)).getId());
    assertEquals("groupB", manager.getGroupByID(group("groupB").getId()).getName());
    assertTrue(hasGroup(manager.getUserGroup("student1"), "groupA"));
    assertTrue(manager.isUserInGroup("student1", group("groupA")));
    assertFalse(manager.isUserInGroup("student2", group("groupA")));
    assertTrue(manager.isUserInGroup("student2", group("Students")));
    assertFalse(manager.isUserInGroup("teacher1", group("Students")));
    List users = manager.getUserByGroup(group("groupA"));
    // getUserByGroup gives uids, and getUserNameByGroup gives common names.
    assertTrue(users.contains("student1") && users.contains("teacher1"));
    assertTrue(manager.getUserNameByGroup(group("groupA")).contains("Student One"));
  }

  @Test
  void organizationsAndIdentities() {
    String engineering = "o=Engineering," + ORG;
    assertTrue(hasGroup(manager.getOrgFirstLevelGroup(engineering), "Engineers"));
    assertTrue(hasGroup(manager.getOrgAllGroups("o=Science," + ORG), "Scientists"));
    assertArrayEquals(new String[] {"org1"}, manager.getOrgAttribute(engineering, "eduOrgID"));
    // The first identity is the Engineering one, with fingure student.
    Identity first = manager.getUserFirstIdentity("student1");
    assertEquals(engineering, first.getOrgName());
    assertEquals("student", first.getFingure());
    List identities = manager.getUserIdentites("student1");
    assertEquals(2, identities.size());
    for (int i = 0; i < identities.size(); i++) {
      Identity identity = (Identity)identities.get(i);
      // The identity with fingure 1001 belongs to Engineering; the other belongs to Physics under
      // Science.
      if (identity.getFingure().equals("1001"))
        assertEquals(engineering, identity.getOrgName());
      else
        assertEquals("o=Physics,o=Science," + ORG, identity.getOrgName());
    }
  }

  @Test
  void membership() {
    Group groupB = group("groupB");
    assertTrue(manager.addUserToGroup("student2", groupB));
    assertTrue(manager.isUserInGroup("student2", groupB));
    assertTrue(manager.deleteUserToGroup("student2", groupB));
    assertFalse(manager.isUserInGroup("student2", groupB));
    // Adding an unknown user fails instead of creating a member.
    assertFalse(manager.addUserToGroup("nobody", groupB));
    assertTrue(manager.addUsersToGroup(new String[] {"student1", "student2"}, groupB));
    assertTrue(manager.isUserInGroup("student1", groupB) && manager.isUserInGroup("student2", groupB));
    assertTrue(manager.deleteUsersToGroup(new String[] {"student1", "student2"}, groupB));
    assertFalse(manager.isUserInGroup("student1", groupB) || manager.isUserInGroup("student2", groupB));
  }

  @Test
  void containersAndServices() {
    // The group name contains a space, so every call below also checks a DN with a space in it.
    Group parent = group("group T");
    assertTrue(manager.addGroupToContainer(parent, GROUPS));
    // groupT1 is nested in group T, so deleting group T below must also remove groupT1 and
    // student2's membership.
    assertTrue(manager.addGroupToContainer(group("groupT1"), parent.getId()));
    assertEquals(1, manager.getSubGroups(parent).size());
    int groups = manager.getUserGroup("student2").size();
    assertTrue(manager.addUserToGroup("student2", parent));
    assertTrue(hasGroup(manager.getUserGroup("student2"), "group T"));
    assertTrue(hasGroup(manager.getGroupByName("group T"), "group T"));
    assertTrue(manager.deleteGroupFromContainer(parent));
    assertTrue(manager.getGroupByName("group T").isEmpty());
    assertTrue(manager.getGroupByName("groupT1").isEmpty());
    // student2 is back to the group count it had before.
    assertEquals(groups, manager.getUserGroup("student2").size());

    Map attrs = new HashMap();
    attrs.put("cn", new String[] {"New User"});
    attrs.put("userpassword", new String[] {"newpass"});
    // Creates a user from an attribute map of string arrays; the test removes the user again at
    // the end.
    assertTrue(manager.addUserToPeopleContainer("newuser", attrs, "ou=People," + ORG));
    assertEquals("New User", manager.getUserNameByID("newuser"));
    assertTrue(manager.checkPassword("newuser", "newpass"));
    assertTrue(manager.registerServiceForUser("newuser", "mailService", "secret"));
    assertTrue(manager.deleteUserFromPeopleContainer("newuser", "ou=People," + ORG));
    assertFalse(manager.isUserExist("newuser"));
  }

  @Test
  void shutdownReleasesTheClient() throws Exception {
    IdentityManager own = new IceIdentityManager(config);
    assertTrue(own.isUserExist("amadmin"));
    own.shutdown();
    // After shutdown, calls no longer reach the server and give false or null.
    assertFalse(own.isUserExist("amadmin"));
    assertNull(own.getUserAttribute("amadmin", "cn"));
  }

  @Test
  void anUnreachableServerFailsPromptly() throws Exception {
    long start = System.currentTimeMillis();
    // No server listens on a free port, so each call must fail and return false or null, and all
    // of them must finish within ten seconds.
    IdentityManager down = new IceIdentityManager(TestServers.clientConfig(TestServers.freePort()));
    assertFalse(down.isUserExist("amadmin"));
    assertNull(down.getUserAttribute("amadmin", "cn"));
    assertNull(down.getGroups());
    assertTrue(System.currentTimeMillis() - start < 10000);
  }
}
