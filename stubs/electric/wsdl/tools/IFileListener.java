// Stand-in for the WSDL toolkit: told of each file that WSDL2Java writes; folder ends in a separator.
package electric.wsdl.tools;

public interface IFileListener {
  void written(String file, String folder);
}
