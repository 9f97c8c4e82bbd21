// Stand-in for the IDE's virtual file system: a local file's location, with forward slashes.
package com.borland.primetime.vfs;

import java.io.File;

public class Url {
  private final String file;

  public Url(final File file) {
    this.file = file.getAbsolutePath().replace(File.separatorChar, '/');
  }

  public String getFile() {
    return file;
  }
}
