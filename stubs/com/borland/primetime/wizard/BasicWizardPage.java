// Stand-in for the IDE: a wizard page, a panel with the title, instructions and icon its wizard shows.
package com.borland.primetime.wizard;

import javax.swing.Icon;
import javax.swing.JPanel;

public class BasicWizardPage extends JPanel {
  private String pageTitle = "";
  private String instructions = "";
  private Icon smallIcon;

  // The stand-in has one page style.
  public void setPageStyle(final int style) {
  }

  public void setPageTitle(final String pageTitle) {
    this.pageTitle = pageTitle;
  }

  public String getPageTitle() {
    return pageTitle;
  }

  public void setInstructions(final String instructions) {
    this.instructions = instructions;
  }

  public String getInstructions() {
    return instructions;
  }

  public void setSmallIcon(final Icon smallIcon) {
    this.smallIcon = smallIcon;
  }

  public Icon getSmallIcon() {
    return smallIcon;
  }
}
