// Stand-in for the IDE: the message view, a line for each message with its category.
package com.borland.primetime.ide;

import javax.swing.JTextArea;

public class MessageView extends JTextArea {
  public MessageView() {
    setEditable(false);
  }

  public void addMessage(final MessageCategory category, final Message message) {
    append(category + ": " + message + "\n");
  }
}
