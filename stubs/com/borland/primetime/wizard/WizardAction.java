// Stand-in for the IDE: an action that opens a new wizard in the browser it is used from.
package com.borland.primetime.wizard;

import com.borland.primetime.ide.Browser;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public abstract class WizardAction extends AbstractAction {
  protected WizardAction(final String name, final String description) {
    super(name);
    putValue(SHORT_DESCRIPTION, description);
  }

  protected abstract BasicWizard createWizardObject();

  public void actionPerformed(final ActionEvent e) {
    createWizardObject().invokeWizard(Browser.findBrowser(e.getSource()));
  }
}
