// Stand-in for the WSDL toolkit's XML document: a parsed DOM whose text is its XML.
package electric.xml;

import java.io.StringWriter;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

public class Document {
  private final org.w3c.dom.Document document;

  public Document(final org.w3c.dom.Document document) {
    this.document = document;
  }

  public Element getRoot() {
    return document.getDocumentElement();
  }

  public String toString() {
    final StringWriter writer = new StringWriter();
    try {
      TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(writer));
    } catch (final Exception e) {
      throw new IllegalStateException(e);
    }
    return writer.toString();
  }
}
