// Stand-in for the IDE: the project view, the active project's nodes as a tree, with a right-click
// menu of the actions that the registered providers give.
package com.borland.primetime.ide;

import com.borland.primetime.node.Node;
import com.borland.primetime.node.Project;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class ProjectView extends JTree {
  private final static List<ContextActionProvider> providers = new ArrayList<>();
  private final Browser browser;

  public ProjectView(final Browser browser) {
    this.browser = browser;
    refreshTree();
  }

  public static void registerContextActionProvider(final ContextActionProvider provider) {
    providers.add(provider);
  }

  public Project getActiveProject() {
    return browser.getActiveProject();
  }

  public void refreshTree() {
    final Project project = getActiveProject();
    final DefaultMutableTreeNode root = new DefaultMutableTreeNode(project == null ? "No project"
      : project.getProjectPath().getFile());
    if (project != null) {
      for (final Node node : project.getNodes()) {
        root.add(new DefaultMutableTreeNode(node));
      }
    }
    setModel(new DefaultTreeModel(root));
  }

  // Built anew at each right-click, for the nodes selected then.
  public JPopupMenu getComponentPopupMenu() {
    final List<Node> nodes = new ArrayList<>();
    final TreePath[] paths = getSelectionPaths();
    for (int i = 0; paths != null && i < paths.length; i++) {
      final Object node = ((DefaultMutableTreeNode) paths[i].getLastPathComponent()).getUserObject();
      if (node instanceof Node) {
        nodes.add((Node) node);
      }
    }
    final JPopupMenu menu = new JPopupMenu();
    for (final ContextActionProvider provider : providers) {
      final Action action = provider.getContextAction(browser, nodes.toArray(new Node[0]));
      if (action != null) {
        menu.add(action);
      }
    }
    return menu;
  }
}
