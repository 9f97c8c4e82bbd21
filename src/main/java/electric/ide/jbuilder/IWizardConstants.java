package electric.ide.jbuilder;

/**
 * Constants for the plug-in's wizard pages; WebReferencePage implements it and uses none.
 */
public interface IWizardConstants {
}
