// Stand-in for the IDE: decides which files a UrlChooser lists.
package com.borland.primetime.vfs.ui;

import com.borland.primetime.vfs.Url;

public interface UrlFilter {
  boolean accept(Url url);

  String getDescription();
}
