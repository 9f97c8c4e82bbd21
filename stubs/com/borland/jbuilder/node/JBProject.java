// Stand-in for the IDE: a Java project opened from a folder; its sources live in the folder's src.
package com.borland.jbuilder.node;

import com.borland.primetime.node.Project;
import com.borland.primetime.vfs.Url;

import java.io.File;

public class JBProject extends Project {
  public JBProject(final File folder) {
    super(folder);
  }

  public Url getSourcePath() {
    return new Url(new File(getProjectPath().getFile(), "src"));
  }
}
