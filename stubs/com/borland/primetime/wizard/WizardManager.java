// Stand-in for the IDE: keeps the wizard actions that plug-ins register for the Wizards menu.
package com.borland.primetime.wizard;

import java.util.ArrayList;
import java.util.List;

public class WizardManager {
  private final static List<WizardAction> wizardActions = new ArrayList<>();

  public static void registerWizardAction(final WizardAction action) {
    wizardActions.add(action);
  }

  public static List<WizardAction> getWizardActions() {
    return wizardActions;
  }
}
