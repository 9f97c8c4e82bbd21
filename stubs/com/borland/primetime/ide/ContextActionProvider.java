// Stand-in for the IDE: gives the project view's right-click menu an action, or null for none.
package com.borland.primetime.ide;

import com.borland.primetime.node.Node;

import javax.swing.Action;

public interface ContextActionProvider {
  Action getContextAction(Browser browser, Node[] nodes);
}
