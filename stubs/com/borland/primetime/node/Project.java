// Stand-in for the IDE: a project opened from a folder, holding the nodes of the files added to it.
package com.borland.primetime.node;

import com.borland.primetime.vfs.Url;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Project {
  private final Url projectPath;
  private final List<Node> nodes = new ArrayList<>();

  public Project(final File folder) {
    projectPath = new Url(folder);
  }

  public Url getProjectPath() {
    return projectPath;
  }

  public List<Node> getNodes() {
    return nodes;
  }

  // Asking for a file's node adds it to the project the first time.
  public Node getNode(final Url url) {
    for (final Node node : nodes) {
      if (node.getUrl().getFile().equals(url.getFile())) {
        return node;
      }
    }
    final Node node = new Node(url);
    nodes.add(node);
    return node;
  }
}
