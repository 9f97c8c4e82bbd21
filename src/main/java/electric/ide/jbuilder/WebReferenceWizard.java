package electric.ide.jbuilder;

import com.borland.primetime.wizard.BasicWizard;
import com.borland.primetime.wizard.WizardAction;

/**
 * The "Web Reference" wizard: one WebReferencePage, whose options are kept only on Finish.
 */
public class WebReferenceWizard extends BasicWizard {
  /**
   * Registered with the IDE's wizards and offered in the project view; each use opens a new wizard.
   */
  public final static WizardAction WIZARD_WebReference = new WizardAction("Web Reference...",
    "Generate Java files from a WSDL") {
    // Each use makes a new wizard and so a new page, so nothing typed into one opening carries
    // over to the next.
    protected BasicWizard createWizardObject() {
      return new WebReferenceWizard();
    }
  };

  /**
   * The page is final and made with the wizard; finish reads its options from this same page.
   */
  private final WebReferencePage page = new WebReferencePage();

  public WebReferenceWizard() {
    super("Web Reference");
    addWizardPage(page);
  }

  // Cancel never gets here, so only Finish stores the options.
  protected void finish() {
    page.setPreferences();
  }
}
