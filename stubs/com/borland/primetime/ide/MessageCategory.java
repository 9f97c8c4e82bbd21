// Stand-in for the IDE: the group a message view line belongs to.
package com.borland.primetime.ide;

public class MessageCategory {
  private final String name;

  public MessageCategory(final String name) {
    this.name = name;
  }

  public String toString() {
    return name;
  }
}
