package electric.ide.jbuilder;

import com.borland.jbuilder.node.JBProject;

/**
 * Helpers the plug-in's wizards share.
 */
public class WizardUtils {
  /**
   * The project's source folder as a local path with no trailing separator; callers append their
   * own.
   */
  public static String getProjectSourcePath(final JBProject project) {
    // Url files use forward slashes; turned into the platform separator like the project path.
    return project.getSourcePath().getFile().replace('/', java.io.File.separatorChar);
  }
}
