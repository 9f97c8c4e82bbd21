/*
 * Registers the web reference wizard as a wizard action and as a project view context action, but
 * only when initOpenTool gets major version 4.
 */
package electric.ide.jbuilder;

import com.borland.primetime.ide.Browser;
import com.borland.primetime.ide.ContextActionProvider;
import com.borland.primetime.ide.ProjectView;
import com.borland.primetime.node.Node;
import com.borland.primetime.wizard.WizardManager;

import javax.swing.Action;

public class RegisterGluePlugIns {
  public static void initOpenTool(byte majorVersion, byte minorVersion) {
    if (majorVersion == 4) {
      registerWebReferenceWizard();
    }
  }

  private static void registerWebReferenceWizard() {
    WizardManager.registerWizardAction(WebReferenceWizard.WIZARD_WebReference);
    ProjectView.registerContextActionProvider(new WebReferenceContextActionProvider());
  }

  /**
   * Returns the wizard action whatever nodes are selected, or null when no project is active, so
   * the context menu offers it only with an open project.
   */
  private final static class WebReferenceContextActionProvider implements ContextActionProvider {
    public Action getContextAction(final Browser browser, final Node[] nodes) {
      return browser.getActiveProject() == null ? null : WebReferenceWizard.WIZARD_WebReference;
    }
  }
}
