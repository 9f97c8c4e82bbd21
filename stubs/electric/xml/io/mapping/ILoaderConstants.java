// Stand-in for the WSDL toolkit: constants of its type-mapping loader; the plug-in uses none.
package electric.xml.io.mapping;

public interface ILoaderConstants {
}
