// Stand-in for the IDE: its main window, with a Wizards menu, the project view and the message view.
package com.borland.primetime.ide;

import com.borland.primetime.node.Project;
import com.borland.primetime.wizard.WizardAction;
import com.borland.primetime.wizard.WizardManager;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

public class Browser extends JFrame {
  private static Browser activeBrowser;
  private final Project project;
  private final ProjectView projectView;
  private final MessageView messageView = new MessageView();

  // A null project means none is open.
  public Browser(final Project project) {
    super(project == null ? "IDE" : "IDE - " + project.getProjectPath().getFile());
    this.project = project;
    activeBrowser = this;
    projectView = new ProjectView(this);
    final JMenu wizards = new JMenu("Wizards");
    for (final WizardAction action : WizardManager.getWizardActions()) {
      wizards.add(action);
    }
    final JMenuBar menuBar = new JMenuBar();
    menuBar.add(wizards);
    setJMenuBar(menuBar);
    final JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(projectView),
      new JScrollPane(messageView));
    split.setDividerLocation(300);
    add(split);
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    setSize(700, 500);
  }

  public static Browser getActiveBrowser() {
    return activeBrowser;
  }

  // The browser whose window holds the component (dialogs count through their owner), else the
  // active one.
  public static Browser findBrowser(final Object object) {
    final Object holder = object instanceof Component
      ? SwingUtilities.getAncestorOfClass(Browser.class, (Component) object) : null;
    return holder == null ? activeBrowser : (Browser) holder;
  }

  public Project getActiveProject() {
    return project;
  }

  public ProjectView getProjectView() {
    return projectView;
  }

  public MessageView getMessageView() {
    return messageView;
  }
}
