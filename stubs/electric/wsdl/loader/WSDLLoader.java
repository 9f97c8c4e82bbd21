// Stand-in for the WSDL toolkit: loads WSDL 1.1 documents from a URL or a local file and keeps each
// by its location until the cache is cleared.
package electric.wsdl.loader;

import electric.wsdl.WSDL;
import electric.xml.Document;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class WSDLLoader {
  public final static String WSDL_NAMESPACE = "http://schemas.xmlsoap.org/wsdl/";
  private final static Map<String, WSDL> cache = new HashMap<>();

  public static synchronized WSDL getWSDL(final String location) throws Exception {
    WSDL wsdl = cache.get(location);
    if (wsdl == null) {
      final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      final DocumentBuilder builder = factory.newDocumentBuilder();
      final String lower = location.toLowerCase();
      final org.w3c.dom.Document document = lower.startsWith("http:") || lower.startsWith("https:")
        || lower.startsWith("file:") ? builder.parse(location) : builder.parse(new File(location));
      final Element root = document.getDocumentElement();
      if (!WSDL_NAMESPACE.equals(root.getNamespaceURI()) || !"definitions".equals(root.getLocalName())) {
        throw new Exception(location + " is not a WSDL 1.1 document: its root is {" + root.getNamespaceURI() + "}"
          + root.getLocalName() + ", not {" + WSDL_NAMESPACE + "}definitions");
      }
      wsdl = new WSDL(new Document(document));
      cache.put(location, wsdl);
    }
    return wsdl;
  }

  public static synchronized void clearCache() {
    cache.clear();
  }
}
