// Stand-in for the IDE: a setting kept between runs, in java.util.prefs under the node named by
// the system property primetime.prefs (tests name their own).
package com.borland.primetime.properties;

import java.util.prefs.Preferences;

public class GlobalProperty {
  private final Preferences node;
  private final String name;

  public GlobalProperty(final String category, final String name) {
    node = Preferences.userRoot().node(System.getProperty("primetime.prefs", "primetime")).node(category);
    this.name = name;
  }

  public String getValue() {
    return node.get(name, null);
  }

  public void setValue(final String value) {
    node.put(name, value);
  }
}
