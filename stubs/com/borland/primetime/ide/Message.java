// Stand-in for the IDE: one line of the message view.
package com.borland.primetime.ide;

public class Message {
  private final String text;

  public Message(final String text) {
    this.text = text;
  }

  public String toString() {
    return text;
  }
}
