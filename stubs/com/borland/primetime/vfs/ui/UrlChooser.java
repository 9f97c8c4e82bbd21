// Stand-in for the IDE: a modal file chooser, opened on a given file, listing files by its filters.
package com.borland.primetime.vfs.ui;

import com.borland.primetime.vfs.Url;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class UrlChooser {
  private final Component parent;
  private final JFileChooser chooser = new JFileChooser();
  private Url url;

  public UrlChooser(final Component parent, final int mode) {
    this(parent, mode, null);
  }

  // The stand-in only opens files, whatever the mode.
  public UrlChooser(final Component parent, final int mode, final Url url) {
    this.parent = parent;
    this.url = url;
    chooser.setAcceptAllFileFilterUsed(false);
  }

  public void addUrlFilter(final UrlFilter filter) {
    chooser.addChoosableFileFilter(new FileFilter() {
      public boolean accept(final File file) {
        return file.isDirectory() || filter.accept(new Url(file));
      }

      public String getDescription() {
        return filter.getDescription();
      }
    });
  }

  // Waits for the user; afterwards getUrl is the file picked, or null when cancelled.
  public void show() {
    chooser.setFileFilter(chooser.getChoosableFileFilters()[0]);
    if (url != null) {
      chooser.setSelectedFile(new File(url.getFile()));
    }
    url = chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION ? new Url(chooser.getSelectedFile()) : null;
  }

  public Url getUrl() {
    return url;
  }
}
