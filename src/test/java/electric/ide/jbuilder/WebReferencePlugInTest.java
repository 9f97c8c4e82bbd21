/*
 * Drives the plug-in through the IDE classes the way a user would. The class registers the plug-in
 * once. Before each test it opens a fresh project in a temporary folder, copies a WSDL beside it
 * and clears the kept options. Each test then opens the wizard, or builds a page directly, and
 * clicks its buttons. The wizard, file chooser and message dialogs are modal, so anything that
 * opens one is queued on the event thread with invokeLater. The test thread then polls the showing
 * windows with waitFor and acts on them through invokeAndWait.
 */
package electric.ide.jbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.borland.jbuilder.node.JBProject;
import com.borland.primetime.ide.Browser;
import com.borland.primetime.wizard.WizardManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Predicate;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;
import javax.tools.ToolProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The plug-in's jobs, each done as a user does it in the stand-in IDE.
 */
public class WebReferencePlugInTest {
  /**
   * A new root for each test, deleted afterwards; it holds the project folder, the WSDL copy and
   * any extra folders.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private File projectFolder;
  private Browser browser;
  private File wsdl;

  @BeforeClass
  public static void startIDE() {
    // The wizard and provider registries are static lists that keep every add, so registering once
    // per class keeps their sizes steady across tests.
    RegisterGluePlugIns.initOpenTool((byte) 4, (byte) 0);
  }

  @Before
  public void openProject() throws Exception {
    // Clears the options that an earlier test's Finish kept under the node that GlobalProperty
    // reads. This line has no default, so primetime.prefs must be set for the run.
    Preferences.userRoot().node(System.getProperty("primetime.prefs")).node("GLUE").clear();
    projectFolder = folder.newFolder("project");
    // Constructing a Browser makes it the active one, which openWizard relies on.
    browser = new Browser(new JBProject(projectFolder));
    wsdl = new File(folder.getRoot(), "quote.wsdl");
    // Files.copy refuses an existing target, which cannot be here because the root is new for each
    // test.
    Files.copy(getClass().getResourceAsStream("/quote.wsdl"), wsdl.toPath());
  }

  @Test
  public void registersOnlyForMajorVersion4() {
    assertTrue(WizardManager.getWizardActions().contains(WebReferenceWizard.WIZARD_WebReference));
    final int actions = WizardManager.getWizardActions().size();
    // The popup is built anew on each call, so its item count reflects the providers registered
    // now.
    final int items = browser.getProjectView().getComponentPopupMenu().getComponentCount();
    // A second registration with major version 5 must add neither a wizard action nor a popup
    // item.
    RegisterGluePlugIns.initOpenTool((byte) 5, (byte) 0);
    assertEquals(actions, WizardManager.getWizardActions().size());
    assertEquals(items, browser.getProjectView().getComponentPopupMenu().getComponentCount());
  }

  @Test
  public void projectViewOffersWizardOnlyWithProject() {
    final JPopupMenu menu = browser.getProjectView().getComponentPopupMenu();
    assertEquals(WebReferenceWizard.WIZARD_WebReference, ((JMenuItem) menu.getComponent(0)).getAction());
    // With no project the provider must give null, so the menu is empty. This new Browser also
    // becomes the active one for the rest of this test.
    assertEquals(0, new Browser(null).getProjectView().getComponentPopupMenu().getComponentCount());
  }

  @Test
  public void wizardOpensWithDefaults() throws Exception {
    final WebReferencePage page = openWizard();
    assertEquals("Provide Web Service Information", page.getPageTitle());
    assertNotNull(page.getSmallIcon());
    assertEquals("I", page.getInterfacePrefix());
    assertEquals("", page.getInterfaceSuffix());
    assertFalse(page.isCheckedExceptions());
    assertTrue(page.isAddFilesToProject());
    assertEquals("web.references", page.getPackage());
    assertEquals(projectFolder.getAbsolutePath(), page.getOutputMapDirectory());
    // Closes the modal dialog; otherwise it stays showing and a later waitFor could find this
    // page.
    press(page, "Cancel");
  }

  @Test
  public void finishKeepsOptionsAndCancelDoesNot() throws Exception {
    WebReferencePage page = openWizard();
    // The kept prefix is trimmed: " X " is read back as "X".
    page.textInterfacePrefix.setText(" X ");
    page.textInterfaceSuffix.setText("Port");
    page.checkExceptions.setSelected(true);
    page.checkAdd.setSelected(false);
    press(page, "Finish");
    // Each use of the action builds a new wizard and page, so these values come from what Finish
    // kept.
    page = openWizard();
    page.textInterfacePrefix.setText("Y");
    // The "Y" typed before Cancel must not be kept.
    press(page, "Cancel");
    page = openWizard();
    assertEquals("X", page.getInterfacePrefix());
    assertEquals("Port", page.getInterfaceSuffix());
    assertTrue(page.isCheckedExceptions());
    assertFalse(page.isAddFilesToProject());
    press(page, "Cancel");
  }

  @Test
  public void browseFillsURLUnlessCancelled() throws Exception {
    final WebReferencePage page = new WebReferencePage();
    // The chooser is modal and would block, so the click is queued and the test waits for the
    // chooser to show.
    SwingUtilities.invokeLater(page.buttonBrowse::doClick);
    JFileChooser chooser = waitFor(JFileChooser.class);
    final FileFilter[] filters = chooser.getChoosableFileFilters();
    assertEquals("WSDL Files (*.wsdl)", filters[0].getDescription());
    assertFalse(filters[0].accept(new File("quote.xml")));
    assertEquals("All Files (*.*)", filters[1].getDescription());
    final JFileChooser picked = chooser;
    // Selection and approval run on the event thread, where the chooser's dialog loop runs.
    SwingUtilities.invokeAndWait(() -> {
      picked.setSelectedFile(wsdl);
      picked.approveSelection();
    });
    // The listener goes on once the chooser is closed.
    SwingUtilities.invokeAndWait(() -> { });
    assertEquals(wsdl.getAbsolutePath(), page.getURL());
    assertTrue(page.buttonLoad.isEnabled());

    // A second browse that is cancelled must leave the earlier URL in place.
    SwingUtilities.invokeLater(page.buttonBrowse::doClick);
    chooser = waitFor(JFileChooser.class);
    SwingUtilities.invokeAndWait(chooser::cancelSelection);
    SwingUtilities.invokeAndWait(() -> { });
    assertEquals(wsdl.getAbsolutePath(), page.getURL());
  }

  @Test
  public void loadShowsWSDLOrTheProblemAndEditsClearIt() throws Exception {
    final WebReferencePage page = loaded();
    assertTrue(page.textWSDLText.getText().contains("<portType name=\"StockQuote\">"));
    assertTrue(page.buttonAddReference.isEnabled());
    // Any edit of the URL must clear the shown WSDL and disable Add Reference before a new load.
    page.textURL.setText(wsdl.getPath() + "x");
    assertEquals("", page.textWSDLText.getText());
    assertFalse(page.buttonAddReference.isEnabled());
    page.buttonLoad.doClick();
    assertTrue(page.textWSDLText.getText().startsWith("Problem loading WSDL:\njava.io.FileNotFoundException"));
    assertFalse(page.buttonAddReference.isEnabled());
  }

  @Test
  public void addWebReferenceGeneratesLogsAndAddsFiles() throws Exception {
    final WebReferencePage page = loaded();
    page.textInterfaceSuffix.setText("Port");
    page.checkExceptions.setSelected(true);
    page.buttonAddReference.doClick();

    // Prefix "I", portType StockQuote and suffix "Port" give IStockQuotePort. Package
    // web.references puts it under src/web/references. The map file goes to the project folder and
    // is named after the service.
    final File source = new File(projectFolder, "src/web/references/IStockQuotePort.java");
    final File map = new File(projectFolder, "StockQuoteService.map");
    final String java = Files.readString(source.toPath());
    assertTrue(java.startsWith("package web.references;"));
    assertTrue(java.contains("float getQuote(String symbol, boolean exact) throws java.rmi.RemoteException;"));
    assertTrue(java.contains("void log(Object entry) throws java.rmi.RemoteException;"));
    // Compiles into a throwaway folder; 0 means the generated interface compiled.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", folder.newFolder().getPath(),
      source.getPath()));
    assertTrue(Files.readString(map.toPath()).contains("{http://www.w3.org/2001/XMLSchema}float=float"));
    final String messages = browser.getMessageView().getText();
    assertTrue(messages.contains("Created file " + source.getPath()));
    assertTrue(messages.contains("Created file " + map.getPath()));
    // Both written files become project nodes. The tree then has the root plus those two rows.
    assertEquals(2, browser.getActiveProject().getNodes().size());
    assertEquals(3, browser.getProjectView().getRowCount());
    // After adding, the page is reset: the URL is empty and Add Reference is off.
    assertEquals("", page.getURL());
    assertFalse(page.buttonAddReference.isEnabled());
  }

  @Test
  public void addWebReferenceWithoutPackageOrAddingUsesMapPath() throws Exception {
    final File maps = folder.newFolder("maps");
    // Gives the log part's type a Java type through the map path instead of Object.
    Files.writeString(new File(maps, "stock.map").toPath(), "{urn:stock}Entry=java.util.Map\n");
    final WebReferencePage page = loaded();
    page.textPackage.setText("");
    page.textMapPath.setText(maps.getPath());
    page.checkAdd.setSelected(false);
    page.buttonAddReference.doClick();

    // With an empty package the interface lands directly in src with no package line.
    final String java = Files.readString(new File(projectFolder, "src/IStockQuote.java").toPath());
    assertTrue(java.startsWith("public interface IStockQuote {"));
    assertTrue(java.contains("void log(java.util.Map entry);"));
    assertTrue(browser.getMessageView().getText().contains("Created file "));
    // With adding switched off, no file becomes a project node.
    assertEquals(0, browser.getActiveProject().getNodes().size());
  }

  @Test
  public void addWebReferenceFailureShowsError() throws Exception {
    final WebReferencePage page = loaded();
    // The file is deleted after loading, and the test expects generating to fail with a modal
    // message.
    wsdl.delete();
    SwingUtilities.invokeLater(page.buttonAddReference::doClick);
    final JOptionPane pane = waitFor(JOptionPane.class);
    assertTrue(pane.getMessage().toString().startsWith("Unexpected problem while generating web service code: "));
    // Closes the message dialog so it does not stay showing for later tests.
    SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(pane).dispose());
  }

  private WebReferencePage loaded() {
    final WebReferencePage page = new WebReferencePage();
    // The page is loaded on the test thread and never shown.
    page.textURL.setText(wsdl.getPath());
    page.buttonLoad.doClick();
    return page;
  }

  private WebReferencePage openWizard() throws Exception {
    // invokeWizard blocks in the modal dialog, so the action runs on the event thread. The event's
    // source is the browser frame itself. getAncestorOfClass starts at its parent, which is null,
    // so findBrowser falls back to the active browser, which is this test's browser.
    SwingUtilities.invokeLater(() -> WebReferenceWizard.WIZARD_WebReference.actionPerformed(new ActionEvent(browser, 0,
      null)));
    return waitFor(WebReferencePage.class);
  }

  private static void press(final WebReferencePage page, final String button) throws Exception {
    // The page's window is the wizard's dialog, which holds the Finish and Cancel buttons.
    final Window dialog = SwingUtilities.getWindowAncestor(page);
    // The button is found by its text and clicked on the event thread; Finish and Cancel both
    // dispose the dialog before this returns.
    SwingUtilities.invokeAndWait(((AbstractButton) find(dialog, c -> c instanceof AbstractButton
      && button.equals(((AbstractButton) c).getText())))::doClick);
  }

  // The component of the type in the window that the event thread opens.
  private static <T> T waitFor(final Class<T> type) throws Exception {
    // Up to 100 tries, 100 ms apart, so it gives up after about ten seconds.
    for (int i = 0; i < 100; i++) {
      for (final Window window : Window.getWindows()) {
        // Only showing windows are searched, so dialogs disposed earlier are skipped.
        final Component found = window.isShowing() ? find(window, type::isInstance) : null;
        if (found != null) {
          return type.cast(found);
        }
      }
      Thread.sleep(100);
    }
    throw new AssertionError("no " + type.getSimpleName() + " shown");
  }

  private static Component find(final Container container, final Predicate<Component> wanted) {
    for (final Component component : container.getComponents()) {
      // Depth-first: a matching component is returned without searching inside it, and the first
      // match in component order wins.
      final Component found = wanted.test(component) ? component
        : component instanceof Container ? find((Container) component, wanted) : null;
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
