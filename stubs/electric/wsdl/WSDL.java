// Stand-in for the WSDL toolkit: a loaded WSDL 1.1 document.
package electric.wsdl;

import electric.xml.Document;

public class WSDL {
  private final Document document;

  public WSDL(final Document document) {
    this.document = document;
  }

  public Document getDocument() {
    return document;
  }
}
