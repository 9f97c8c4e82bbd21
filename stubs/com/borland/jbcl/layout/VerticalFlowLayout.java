// Stand-in for the IDE's layout library: lays components out top to bottom at their preferred heights,
// each as wide as the container.
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public class VerticalFlowLayout implements LayoutManager {
  public final static int TOP = 0;

  public VerticalFlowLayout() {
  }

  // The stand-in always aligns to the top.
  public VerticalFlowLayout(final int alignment) {
  }

  public void addLayoutComponent(final String name, final Component component) {
  }

  public void removeLayoutComponent(final Component component) {
  }

  public Dimension preferredLayoutSize(final Container parent) {
    final Insets insets = parent.getInsets();
    final Dimension size = new Dimension(0, insets.top + insets.bottom);
    for (final Component component : parent.getComponents()) {
      final Dimension preferred = component.getPreferredSize();
      size.width = Math.max(size.width, preferred.width);
      size.height += preferred.height;
    }
    size.width += insets.left + insets.right;
    return size;
  }

  public Dimension minimumLayoutSize(final Container parent) {
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(final Container parent) {
    final Insets insets = parent.getInsets();
    int y = insets.top;
    for (final Component component : parent.getComponents()) {
      final Dimension preferred = component.getPreferredSize();
      component.setBounds(insets.left, y, parent.getWidth() - insets.left - insets.right, preferred.height);
      y += preferred.height;
    }
  }
}
