// Stand-in for the Access Manager SDK: what every handle on an entry does.
package com.iplanet.am.sdk;

import com.iplanet.sso.SSOException;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;
import com.unboundid.ldap.sdk.RDN;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AMEntry {
  static final String GROUPS = "(|(objectClass=groupOfUniqueNames)(objectClass=groupOfURLs))";
  final AMStoreConnection c;
  final String dn;
  private final List<Modification> pending = new ArrayList<>();

  AMEntry(AMStoreConnection c, String dn) {
    this.c = c;
    this.dn = dn;
  }

  public String getDN() {
    return dn;
  }

  private static Set<String> values(Entry e, String name) {
    String[] v = e.getAttributeValues(name);
    return v == null ? new HashSet<>() : new HashSet<>(Arrays.asList(v));
  }

  /** A new mutable set, empty when the attribute is absent. */
  public Set<String> getAttribute(String name) throws AMException, SSOException {
    return values(c.entry(dn), name);
  }

  public Map<String, Set<String>> getAttributes(Set<String> names) throws AMException, SSOException {
    Entry e = c.entry(dn);
    Map<String, Set<String>> m = new HashMap<>();
    for (String n : names) if (e.hasAttribute(n)) m.put(n, values(e, n));
    return m;
  }

  /** The first value, "" when absent. */
  public String getStringAttribute(String name) throws AMException, SSOException {
    String v = c.entry(dn).getAttributeValue(name);
    return v == null ? "" : v;
  }

  /** Replaces these attributes at the next store(). */
  public void setAttributes(Map<String, Set<String>> attrs) {
    attrs.forEach((n, v) -> pending.add(new Modification(ModificationType.REPLACE, n, v.toArray(new String[0]))));
  }

  public void store() throws AMException, SSOException {
    if (pending.isEmpty()) return;
    List<Modification> m = new ArrayList<>(pending);
    pending.clear();
    // All pending changes go in one modify request, and the schemaless in-memory directory checks
    // none of them, unlike Access Manager's directory.
    c.x(() -> c.ds.modify(dn, m));
  }

  /** Removes these attributes at once. */
  public void removeAttributes(Set<String> names) throws AMException, SSOException {
    for (String n : names) c.x(() -> c.ds.modify(dn, new Modification(ModificationType.REPLACE, n)));
  }

  /** (&<f><(name=value) for each value of attrs>) */
  static String and(String f, Map<String, Set<String>> attrs) {
    StringBuilder b = new StringBuilder("(&").append(f);
    if (attrs != null) attrs.forEach((n, vs) -> vs.forEach(v -> b.append('(').append(n).append('=').append(Filter.encodeValue(v)).append(')')));
    return b.append(')').toString();
  }

  /** Makes name=KEY,<this> for each key, with objectClass top and oc; gives the new DNs. */
  Set<String> create(String name, Map<String, Map<String, Set<String>>> m, String oc) throws AMException, SSOException {
    Set<String> r = new LinkedHashSet<>();
    for (Map.Entry<String, Map<String, Set<String>>> k : m.entrySet()) {
      // The key becomes the RDN value, and the entry gets only top, oc and the given attributes;
      // Access Manager would also apply its creation templates.
      Entry e = new Entry(new RDN(name, k.getKey()) + "," + dn);
      e.addAttribute("objectClass", "top", oc);
      e.addAttribute(name, k.getKey());
      k.getValue().forEach(e::addAttribute);
      c.x(() -> c.ds.add(e));
      r.add(e.getDN());
    }
    return r;
  }
}
