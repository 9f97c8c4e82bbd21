package electric.ide.jbuilder;

/**
 * Constants shared by the plug-in's wizard pages; the Web Reference page uses none of its own yet.
 */
public interface IWizardConstants {
}
