// Stand-in for the IDE: a file that belongs to a project.
package com.borland.primetime.node;

import com.borland.primetime.vfs.Url;

import java.io.File;

public class Node {
  private final Url url;

  Node(final Url url) {
    this.url = url;
  }

  public Url getUrl() {
    return url;
  }

  public String toString() {
    return new File(url.getFile()).getName();
  }
}
