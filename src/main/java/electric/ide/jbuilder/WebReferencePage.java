/*
 * Lets the user pick a WSDL document by URL or local file, preview it, and generate Java files
 * from it into a package directory under the project's source path. The Load button fetches the
 * WSDL with GLUE's loader and shows its text in a read-only area. Only a successful load enables
 * Add Web Reference, and any edit of the URL field disables it again. Add Web Reference passes the
 * options from both tabs to WSDL2Java, which calls back written for each file so the page can log
 * it and optionally add it to the project. Option defaults come from IDE global properties when
 * the page is built, and setPreferences writes them back.
 */
package electric.ide.jbuilder;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.borland.jbuilder.node.JBProject;
import com.borland.primetime.ide.Browser;
import com.borland.primetime.ide.Message;
import com.borland.primetime.ide.MessageCategory;
import com.borland.primetime.node.Project;
import com.borland.primetime.properties.GlobalProperty;
import com.borland.primetime.vfs.Url;
import com.borland.primetime.vfs.ui.UrlChooser;
import com.borland.primetime.vfs.ui.UrlFilter;
import com.borland.primetime.wizard.BasicWizardPage;

import electric.wsdl.WSDL;
import electric.wsdl.loader.WSDLLoader;
import electric.wsdl.tools.IFileListener;
import electric.wsdl.tools.WSDL2Java;
import electric.xml.io.mapping.ILoaderConstants;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Combines three roles: the Swing UI, the option getters read at generation time, and the
 * IFileListener callback through which WSDL2Java reports each written file.
 */
public class WebReferencePage extends BasicWizardPage implements IFileListener, IWizardConstants, ILoaderConstants {
  private final static String HTTP = "http:";
  private final static String HTTPS = "https:";
  private final static String WSDL_EXT = "wsdl";
  private final static String DEFAULT_INTERFACE_PREFIX = "I";
  private final static String DEFAULT_PACKAGE = "web.references";
  /**
   * Category under which each created file is logged in the IDE message view.
   */
  private final static MessageCategory GLUE_MESSAGES = new MessageCategory("GLUE - www.vendor.example");
  /**
   * IDE global properties in group GLUE that keep the Options tab between runs. getPreferences
   * reads them on construction, and setPreferences stores the checkbox states as the strings true
   * or false along with the trimmed prefix and suffix.
   */
  private final static GlobalProperty checkExceptionProperty = new GlobalProperty("GLUE", "checkedExceptions");
  private final static GlobalProperty addToProjectProperty = new GlobalProperty("GLUE", "addToProject");
  private final static GlobalProperty interfacePrefixProperty = new GlobalProperty("GLUE", "interfacePrefix");
  private final static GlobalProperty interfaceSuffixProperty = new GlobalProperty("GLUE", "interfaceSuffix");

  /**
   * Set in jbInit to the active browser and used only as the parent of the file chooser; the other
   * handlers look the browser up with findBrowser instead.
   */
  Browser browser = null;
  JTabbedPane tabbedPane1 = new JTabbedPane();
  VerticalFlowLayout layoutWSDL = new VerticalFlowLayout();
  JPanel panelWSDL = new JPanel(layoutWSDL);
  JPanel panelURL = new JPanel();
  FlowLayout flowLayoutURL = new FlowLayout(FlowLayout.LEFT);
  JLabel labelURL = new JLabel();
  JTextField textURL = new JTextField();
  JButton buttonBrowse = new JButton();
  JButton buttonLoad = new JButton();
  JPanel panelPackage = new JPanel();
  FlowLayout flowLayoutPkg = new FlowLayout(FlowLayout.LEFT);
  JLabel labelPackage = new JLabel();
  JTextField textPackage = new JTextField();
  JPanel panelWSDLLabel = new JPanel();
  FlowLayout flowLayoutWSDLLabel = new FlowLayout(FlowLayout.LEFT);
  JLabel labelWSDL = new JLabel();
  FlowLayout flowLayoutWSDLText = new FlowLayout(FlowLayout.LEFT);
  JPanel panelWSDLText = new JPanel();
  JScrollPane scrollPane = new JScrollPane();
  JTextArea textWSDLText = new JTextArea();
  JPanel panelAddReference = new JPanel();
  FlowLayout flowLayoutAddReference = new FlowLayout(FlowLayout.LEFT);
  JButton buttonAddReference = new JButton();
  JPanel panelOptions = new JPanel();
  VerticalFlowLayout layoutOptions = new VerticalFlowLayout();
  GridBagConstraints constraints = new GridBagConstraints();
  GridBagLayout gridBagLayoutOptions = new GridBagLayout();
  JPanel panelOptionsLabels = new JPanel();
  VerticalFlowLayout layoutOptionsLabels = new VerticalFlowLayout(VerticalFlowLayout.TOP);
  JLabel labelInterfaceSuffix = new JLabel();
  JLabel labelInterfacePrefix = new JLabel();
  JLabel labelCheckAdd = new JLabel();
  JLabel labelCheckExceptions = new JLabel();
  JLabel labelMapPath = new JLabel();
  JLabel labelOutputMapDirectory = new JLabel();
  JPanel panelOptionsFields = new JPanel();
  JTextField textInterfacePrefix = new JTextField();
  JTextField textInterfaceSuffix = new JTextField();
  JCheckBox checkExceptions = new JCheckBox();
  JCheckBox checkAdd = new JCheckBox();
  VerticalFlowLayout layoutOptionsFields = new VerticalFlowLayout(VerticalFlowLayout.TOP);
  JTextField textMapPath = new JTextField();
  JTextField textOutputMapDirectory = new JTextField();

  /**
   * The UI must be built before getPreferences fills its fields. Any exception from either step,
   * such as one caused by a missing active project, ends construction with an error dialog instead
   * of propagating. An exception inside jbInit also skips loading the preferences.
   */
  public WebReferencePage() {
    try {
      jbInit();
      getPreferences();
    } catch (Exception e) {
      JOptionPane
        .showMessageDialog(null, "Unexpected problem initializing wizard: " + e.getMessage(), "Problem", JOptionPane.ERROR_MESSAGE);
    }
  }

  // used by WSDL2Java
  public void written(final String file, final String folder) {
    // Called once per generated file. The message and the target path join folder and file by
    // plain concatenation, so folder must already end with a separator for the path to be right.
    final Browser browser = Browser.findBrowser(this);
    final Project project = browser.getActiveProject();

    browser.getMessageView().addMessage(GLUE_MESSAGES, new Message("Created file " + folder + file));

    // The checkbox is read on every callback, so each reported file follows the setting at that
    // moment; the tree refresh lets the project view show the change.
    if (isAddFilesToProject()) {
      // add file to project
      final java.io.File target = new java.io.File(folder + file);
      project.getNode(new Url(target));
      browser.getProjectView().refreshTree();
    }
  }

  /**
   * Counterpart of getPreferences. The package, URL and map paths are not stored, so they start
   * from their defaults each time the page is built.
   */
  public void setPreferences() {
    checkExceptionProperty.setValue(checkExceptions.isSelected() ? "true" : "false");
    addToProjectProperty.setValue(checkAdd.isSelected() ? "true" : "false");

    interfacePrefixProperty.setValue(textInterfacePrefix.getText().trim());
    interfaceSuffixProperty.setValue(textInterfaceSuffix.getText().trim());
  }

  /**
   * Every text getter trims, so a field holding only spaces reads as an empty string;
   * WebReferenceButtonActionListener relies on this to turn an empty map path or package into
   * null.
   */
  public String getURL() {
    return textURL.getText().trim();
  }

  public String getPackage() {
    return textPackage.getText().trim();
  }

  public boolean isCheckedExceptions() {
    return checkExceptions.isSelected();
  }

  public boolean isAddFilesToProject() {
    return checkAdd.isSelected();
  }

  public String getInterfacePrefix() {
    return (textInterfacePrefix.getText().trim());
  }

  public String getInterfaceSuffix() {
    return (textInterfaceSuffix.getText().trim());
  }

  public String getOutputMapDirectory() {
    return (textOutputMapDirectory.getText().trim());
  }

  public String getMapPath() {
    return (textMapPath.getText().trim());
  }

  /**
   * Builds a page with absolute positioning that holds two tabs. The WSDL tab has a URL row with
   * Browse and Load, a package row, a read-only preview and Add Web Reference; the Options tab has
   * a label column beside a field column. Load and Add Web Reference start disabled, and the
   * listeners enable them as the URL is entered and the WSDL is loaded.
   */
  private void jbInit() throws Exception {
    browser = Browser.getActiveBrowser();

    setPageStyle(1);
    setSmallIcon(new ImageIcon(WebReferenceWizard.class.getResource("/glueaddwebreflarge.gif")));
    setInstructions("Select WSDL, set Options, and press Add Web Reference to generate Java files.");
    setPageTitle("Provide Web Service Information");
    // With no layout manager the tabbed pane shows only because its bounds are set explicitly
    // below; without setBounds it would stay zero-sized.
    setLayout(null);
    tabbedPane1.setMinimumSize(new Dimension(282, 280));
    tabbedPane1.setPreferredSize(new Dimension(530, 280));
    tabbedPane1.setBounds(new Rectangle(0, 0, 530, 270));
    panelWSDL = new JPanel(layoutWSDL);
    labelURL.setText("URL:         ");
    textURL.setToolTipText("A URL or local filename");
    textURL.setColumns(30);
    // Every edit of the URL invalidates any loaded WSDL; see URLDocumentListener.
    textURL.getDocument().addDocumentListener(new URLDocumentListener());
    buttonBrowse.setMaximumSize(new Dimension(43, 24));
    buttonBrowse.setMinimumSize(new Dimension(43, 24));
    buttonBrowse.setPreferredSize(new Dimension(43, 24));
    buttonBrowse.setToolTipText("Browse the local file system");
    buttonBrowse.setText("...");
    buttonBrowse.addActionListener(new BrowseButtonActionListener());
    buttonLoad.setToolTipText("Press to load the WSDL");
    buttonLoad.setEnabled(false);
    buttonLoad.setText("Load");
    buttonLoad.setEnabled(false);
    buttonLoad.setMaximumSize(new Dimension(63, 24));
    buttonLoad.setMinimumSize(new Dimension(63, 24));
    buttonLoad.setPreferredSize(new Dimension(63, 24));
    buttonLoad.addActionListener(new LoadButtonActionListener());
    panelURL.setLayout(flowLayoutURL);
    buttonAddReference.setMaximumSize(new Dimension(143, 24));
    buttonAddReference.setMinimumSize(new Dimension(143, 24));
    buttonAddReference.setPreferredSize(new Dimension(143, 24));
    labelWSDL.setMaximumSize(new Dimension(38, 10));
    labelWSDL.setMinimumSize(new Dimension(38, 10));
    labelWSDL.setPreferredSize(new Dimension(38, 10));
    textWSDLText.setFont(new Font("Dialog", Font.PLAIN, 10));
    panelWSDLLabel.setMinimumSize(new Dimension(48, 15));
    panelWSDLLabel.setPreferredSize(new Dimension(515, 15));
    panelPackage.setMinimumSize(new Dimension(73, 26));
    panelPackage.setPreferredSize(new Dimension(515, 26));
    panelPackage.setToolTipText("");
    panelURL.setMinimumSize(new Dimension(190, 30));
    panelURL.setPreferredSize(new Dimension(515, 30));
    panelAddReference.setMinimumSize(new Dimension(153, 29));
    panelAddReference.setPreferredSize(new Dimension(515, 29));
    panelURL.add(labelURL, null);
    panelURL.add(textURL, null);
    panelURL.add(buttonBrowse, null);
    panelURL.add(buttonLoad, null);
    labelPackage.setText("Package: ");
    textPackage.setToolTipText("The package used to store web service files");
    textPackage.setColumns(30);
    panelPackage.setLayout(flowLayoutPkg);
    panelPackage.add(labelPackage, null);
    panelPackage.add(textPackage, null);
    labelWSDL.setText("WSDL:");
    panelWSDLLabel.setLayout(flowLayoutWSDLLabel);
    panelWSDLLabel.add(labelWSDL, null);
    textWSDLText.setToolTipText("WSDL from the URL or the local file system");
    // The preview is read-only, and its 54 columns by 5 rows set the preferred size of the scroll
    // pane's view.
    textWSDLText.setEditable(false);
    textWSDLText.setColumns(54);
    textWSDLText.setRows(5);
    panelWSDLText.setLayout(flowLayoutWSDLText);
    panelWSDLText.add(scrollPane, null);
    scrollPane.getViewport().add(textWSDLText, null);
    buttonAddReference.setToolTipText("Press to convert the WSDL to a Java web reference");
    buttonAddReference.setText("Add Web Reference");
    // Enabled only by LoadButtonActionListener after a WSDL has been loaded.
    buttonAddReference.setEnabled(false);
    buttonAddReference.addActionListener(new WebReferenceButtonActionListener());
    panelAddReference.setLayout(flowLayoutAddReference);
    panelAddReference.add(buttonAddReference, null);
    panelWSDL.add(panelURL, null);
    panelWSDL.add(panelPackage, null);
    panelWSDL.add(panelWSDLLabel, null);
    panelWSDL.add(panelWSDLText, null);
    panelWSDL.add(panelAddReference, null);
    panelOptionsLabels.setLayout(layoutOptionsLabels);
    panelOptionsLabels.add(labelInterfacePrefix, null);
    panelOptionsLabels.add(labelInterfaceSuffix, null);
    panelOptionsLabels.add(labelCheckExceptions, null);
    panelOptionsLabels.add(labelCheckAdd, null);
    panelOptionsLabels.add(labelMapPath, null);
    panelOptionsLabels.add(labelOutputMapDirectory, null);
    labelInterfaceSuffix.setMaximumSize(new Dimension(82, 22));
    labelInterfaceSuffix.setMinimumSize(new Dimension(82, 22));
    labelInterfaceSuffix.setPreferredSize(new Dimension(116, 22));
    labelInterfaceSuffix.setText("Interface Suffix:");
    labelInterfacePrefix.setMaximumSize(new Dimension(83, 22));
    labelInterfacePrefix.setMinimumSize(new Dimension(83, 22));
    labelInterfacePrefix.setPreferredSize(new Dimension(116, 22));
    labelInterfacePrefix.setText("Interface Prefix:");
    labelCheckAdd.setMaximumSize(new Dimension(41, 22));
    labelCheckAdd.setMinimumSize(new Dimension(41, 22));
    labelCheckAdd.setPreferredSize(new Dimension(41, 22));
    labelCheckExceptions.setMaximumSize(new Dimension(41, 22));
    labelCheckExceptions.setMinimumSize(new Dimension(41, 22));
    labelCheckExceptions.setPreferredSize(new Dimension(83, 22));
    labelMapPath.setMaximumSize(new Dimension(54, 22));
    labelMapPath.setMinimumSize(new Dimension(54, 22));
    labelMapPath.setPreferredSize(new Dimension(54, 22));
    labelMapPath.setText("Map Path:");
    labelOutputMapDirectory.setMaximumSize(new Dimension(116, 22));
    labelOutputMapDirectory.setMinimumSize(new Dimension(116, 22));
    labelOutputMapDirectory.setPreferredSize(new Dimension(116, 22));
    labelOutputMapDirectory.setText("Output Map Path:");
    gridBagLayoutOptions.setConstraints(panelOptionsLabels, constraints);
    constraints.weightx = .85;
    textInterfacePrefix.setToolTipText("The prefix used for generated interfaces");
    textInterfacePrefix.setColumns(33);
    textInterfaceSuffix.setToolTipText("The suffix used for generated interfaces");
    textInterfaceSuffix.setColumns(33);
    checkExceptions.setToolTipText("Checked for code which checks exceptions");
    checkExceptions.setText("Throw Checked Exceptions");
    checkAdd.setToolTipText("Add generated files to the project");
    checkAdd.setText("Add Files to Project");
    textMapPath.setToolTipText("The path to read map files from");
    textMapPath.setColumns(33);
    textOutputMapDirectory.setToolTipText("The directory to write the map file to");
    panelOptionsFields.setLayout(layoutOptionsFields);
    panelOptionsFields.add(textInterfacePrefix, null);
    panelOptionsFields.add(textInterfaceSuffix, null);
    panelOptionsFields.add(checkExceptions, null);
    panelOptionsFields.add(checkAdd, null);
    panelOptionsFields.add(textMapPath, null);
    panelOptionsFields.add(textOutputMapDirectory, null);
    constraints.anchor = GridBagConstraints.NORTH;
    constraints.weightx = .15;
    gridBagLayoutOptions.setConstraints(panelOptionsFields, constraints);
    panelOptions.setLayout(gridBagLayoutOptions);
    // A RELATIVE gridx and gridy puts each panel just after the last one, so labels come first and
    // fields to their right.
    panelOptions
      .add(panelOptionsLabels, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
        0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    panelOptions
      .add(panelOptionsFields, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
        0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // The WSDL tab is added first, so it is the tab selected when the page opens.
    tabbedPane1.add(panelWSDL, "WSDL");
    tabbedPane1.add(panelOptions, "Options");
    add(tabbedPane1, null);
    textURL.requestFocus();
  }

  private void getPreferences() {
    checkExceptions
      .setSelected(checkExceptionProperty.getValue() != null && checkExceptionProperty.getValue().equals("true"));
    checkAdd
      .setSelected(addToProjectProperty.getValue() == null || addToProjectProperty.getValue().equals("true"));

    textInterfacePrefix.setText(interfacePrefixProperty.getValue() == null ? DEFAULT_INTERFACE_PREFIX
      : interfacePrefixProperty.getValue());
    textInterfaceSuffix.setText(interfaceSuffixProperty.getValue() == null ? "" : interfaceSuffixProperty.getValue());

    textPackage.setText(DEFAULT_PACKAGE);

    // default the output map directory to the project's path
    final JBProject activeProject = (JBProject) Browser.findBrowser(this).getProjectView().getActiveProject();
    final String path = activeProject.getProjectPath().getFile().replace('/', java.io.File.separatorChar);

    textOutputMapDirectory.setText(path);
  }

  private boolean isRemote() {
    return getURL().toLowerCase().startsWith(HTTP) || getURL().toLowerCase().startsWith(HTTPS);
  }

  /**
   * Opens the IDE's URL chooser, starting at the typed location when it names an existing local
   * file; the path of the chosen file replaces the URL text.
   */
  private class BrowseButtonActionListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      Url url = null;
      String location = getURL();

      // start from whatever is in the URL field
      if (location.length() > 0 && !location.startsWith(HTTP) && !location.startsWith(HTTPS)) {
        final File file = new File(location);
        if (file.exists()) {
          url = new Url(file);
        }
      }

      UrlChooser urlChooser = null;
      if (url == null)
        urlChooser = new UrlChooser(browser, 0);
      else
        urlChooser = new UrlChooser(browser, 0, url);

      urlChooser.addUrlFilter(new WSDLFileFilter());
      urlChooser.addUrlFilter(new AllFilesFilter());
      urlChooser.show();

      url = urlChooser.getUrl();

      // When the chooser returns null the field is left unchanged. Setting the text fires
      // URLDocumentListener, which clears any preview and disables Add Web Reference, so the
      // chosen file still has to be loaded.
      if (url != null) {
        textURL.setText(url.getFile());
        buttonLoad.setEnabled(true);
      }
    }
  }

  /**
   * Accepts names ending in wsdl in any case with no dot required, so both Service.WSDL and
   * myservicewsdl pass.
   */
  private class WSDLFileFilter implements UrlFilter {
    public boolean accept(Url url) {
      return url.getFile().toLowerCase().endsWith(WSDL_EXT);
    }

    public String getDescription() {
      return "WSDL Files (*.wsdl)";
    }
  }

  private class AllFilesFilter implements UrlFilter {
    public boolean accept(Url url) {
      return true;
    }

    public String getDescription() {
      return "All Files (*.*)";
    }
  }

  /**
   * Any insert, removal or attribute change in the URL field discards the preview and disables Add
   * Web Reference, so generation uses the URL whose WSDL was last loaded. Load is enabled by raw
   * document length, so a URL of only spaces enables it even though getURL then returns an empty
   * string.
   */
  private class URLDocumentListener implements DocumentListener {
    public void insertUpdate(final DocumentEvent documentEvent) {
      buttonLoad.setEnabled(hasChars(documentEvent));
      buttonAddReference.setEnabled(false);
      textWSDLText.setText("");
    }

    public void removeUpdate(final DocumentEvent documentEvent) {
      buttonLoad.setEnabled(hasChars(documentEvent));
      buttonAddReference.setEnabled(false);
      textWSDLText.setText("");
    }

    public void changedUpdate(final DocumentEvent documentEvent) {
      buttonLoad.setEnabled(hasChars(documentEvent));
      buttonAddReference.setEnabled(false);
      textWSDLText.setText("");
    }

    private boolean hasChars(final DocumentEvent documentEvent) {
      return documentEvent.getDocument().getLength() > 0;
    }
  }

  /**
   * Loads the WSDL at the trimmed URL, local or remote, and shows either its document text or, on
   * failure, the full stack trace in the preview.
   */
  private class LoadButtonActionListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // reset text everytime we look for more WSDL
      textWSDLText.setText("");
      WSDL wsdl = null;

      try {
        // use GLUE to load the WSDL (either local or remote)
        wsdl = WSDLLoader.getWSDL(getURL());
        if (wsdl != null) {
          textWSDLText.setText(wsdl.getDocument().toString());
        }
      } catch (Exception exception) {
        // The stack trace is captured in memory and decoded with the platform default charset so
        // the whole failure appears in the preview.
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        exception.printStackTrace(new PrintStream(stream));
        textWSDLText.setText("Problem loading WSDL:\n" + new String(stream.toByteArray()));
      }

      // Scrolls the preview back to the top after long text has been set.
      textWSDLText.setCaretPosition(0);
      // Add Web Reference is enabled only when the loader returned a WSDL; when getWSDL throws,
      // wsdl stays null and the button stays disabled.
      buttonAddReference.setEnabled(wsdl != null);
    }
  }

  /**
   * Collects the options from both tabs and runs WSDL2Java, with the page itself as the file
   * listener so written is called for each generated file.
   */
  private class WebReferenceButtonActionListener implements ActionListener {
    public void actionPerformed(final ActionEvent e) {
      try {
        final Browser browser = Browser.findBrowser(this);
        final JBProject project = (JBProject) browser.getProjectView().getActiveProject();
        final String interfacePrefix = getInterfacePrefix();
        final String interfaceSuffix = getInterfaceSuffix();
        final String url = getURL();
        final String folder = getOutputMapDirectory();
        // An empty map path and an empty package are passed as null, and className is always null
        // here; the output map directory goes separately as folder.
        final String mapPath = (getMapPath().length() > 0 ? getMapPath() : null);
        final String className = null;
        final boolean checkedExceptions = isCheckedExceptions();
        final IFileListener listener = WebReferencePage.this;

        final String projectSourcePath = WizardUtils.getProjectSourcePath(project);

        // The output path is the project source path plus the package as directories, with a
        // trailing separator. For example, source C:\app\src and package web.references give
        // C:\app\src\web\references\, while an empty package leaves two separators after src.
        final StringBuffer buffer = new StringBuffer(projectSourcePath);
        buffer.append(java.io.File.separator);
        buffer.append(getPackage().replace('.', java.io.File.separatorChar));
        buffer.append(java.io.File.separator);

        final String pkg = getPackage();
        final String packageName = pkg.length() > 0 ? pkg : null;

        // drop cached WSDL before generating
        WSDLLoader.clearCache();
        WSDL2Java.wsdl2java(interfacePrefix, interfaceSuffix, url, buffer.toString(), folder, mapPath, className,
          packageName, checkedExceptions, true, listener);

        // clean up UI
        textURL.setText("");
        textWSDLText.setText("");
        buttonAddReference.setEnabled(false);
      } catch (Exception exception) {
        // Any failure is reported in a dialog showing only the exception message.
        JOptionPane.showMessageDialog(null, "Unexpected problem while generating web service code: "
          + exception.getMessage(), "Problem", JOptionPane.ERROR_MESSAGE);
      }
    }
  }
}
