// Stand-in for the IDE: a wizard of one page, shown in a modal dialog with the page's title,
// instructions and icon, and Finish and Cancel.
package com.borland.primetime.wizard;

import com.borland.primetime.ide.Browser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class BasicWizard {
  private final String title;
  private BasicWizardPage page;

  protected BasicWizard(final String title) {
    this.title = title;
  }

  protected void addWizardPage(final BasicWizardPage page) {
    this.page = page;
  }

  // Called on Finish only; Cancel just closes the dialog.
  protected abstract void finish();

  public void invokeWizard(final Browser browser) {
    final JDialog dialog = new JDialog(browser, title, true);
    final JLabel header = new JLabel("<html><b>" + page.getPageTitle() + "</b><br>" + page.getInstructions(),
      page.getSmallIcon(), JLabel.LEFT);
    // Pages may place their parts by bounds, so the page area has a fixed size.
    page.setPreferredSize(new Dimension(540, 280));
    final JButton finishButton = new JButton("Finish");
    finishButton.addActionListener(e -> {
      finish();
      dialog.dispose();
    });
    final JButton cancelButton = new JButton("Cancel");
    cancelButton.addActionListener(e -> dialog.dispose());
    final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(finishButton);
    buttons.add(cancelButton);
    dialog.add(header, BorderLayout.NORTH);
    dialog.add(page, BorderLayout.CENTER);
    dialog.add(buttons, BorderLayout.SOUTH);
    dialog.pack();
    dialog.setLocationRelativeTo(browser);
    dialog.setVisible(true);
  }
}
