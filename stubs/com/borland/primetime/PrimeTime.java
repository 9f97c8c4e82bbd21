// Stand-in for the IDE's start: starts the plug-in as the IDE does, opens the folder named on the
// command line (if any) as the active project and shows the main window.
package com.borland.primetime;

import com.borland.jbuilder.node.JBProject;
import com.borland.primetime.ide.Browser;

import electric.ide.jbuilder.RegisterGluePlugIns;

import java.io.File;

import javax.swing.SwingUtilities;

public class PrimeTime {
  public static void main(final String[] args) {
    // The IDE's fonts are smaller than Swing's; the plug-in's fixed sizes are made for them.
    System.setProperty("swing.plaf.metal.controlFont", "Dialog-11");
    System.setProperty("swing.plaf.metal.userFont", "Dialog-10");
    RegisterGluePlugIns.initOpenTool((byte) 4, (byte) 0);
    final JBProject project = args.length > 0 ? new JBProject(new File(args[0])) : null;
    SwingUtilities.invokeLater(() -> new Browser(project).setVisible(true));
  }
}
