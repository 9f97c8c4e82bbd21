// Stand-in for the WSDL toolkit: writes a Java interface for each portType of a WSDL, and a map file
// of the XML types to the Java types it used.
package electric.wsdl.tools;

import electric.wsdl.loader.WSDLLoader;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WSDL2Java {
  // XML Schema's built-in types by local name; any other type maps to Object unless a map file names it.
  private final static Map<String, String> BUILT_IN = Map.of("string", "String", "boolean", "boolean", "int", "int",
    "long", "long", "short", "short", "byte", "byte", "float", "float", "double", "double", "decimal",
    "java.math.BigDecimal", "dateTime", "java.util.Calendar");

  // The tenth argument is not used by the stand-in.
  public static void wsdl2java(final String interfacePrefix, final String interfaceSuffix, final String url,
    final String sourceFolder, final String mapFolder, final String mapPath, final String className,
    final String packageName, final boolean checkedExceptions, final boolean flag, final IFileListener listener)
    throws Exception {
    final Element definitions = WSDLLoader.getWSDL(url).getDocument().getRoot();
    final Map<String, String> maps = readMaps(mapPath);
    final Map<String, String> used = new TreeMap<>();
    final Map<String, Element> messages = new HashMap<>();
    for (final Element message : children(definitions, "message")) {
      messages.put(message.getAttribute("name"), message);
    }

    for (final Element portType : children(definitions, "portType")) {
      final String name = className != null ? className
        : interfacePrefix + portType.getAttribute("name") + interfaceSuffix;
      final StringBuilder java = new StringBuilder();
      if (packageName != null) {
        java.append("package ").append(packageName).append(";\n\n");
      }
      java.append("public interface ").append(name).append(" {\n");
      for (final Element operation : children(portType, "operation")) {
        final List<Element> inputs = parts(operation, "input", messages);
        final List<Element> outputs = parts(operation, "output", messages);
        java.append("  ").append(outputs.isEmpty() ? "void" : javaType(outputs.get(0), maps, used)).append(' ')
          .append(operation.getAttribute("name")).append('(');
        for (int i = 0; i < inputs.size(); i++) {
          java.append(i > 0 ? ", " : "").append(javaType(inputs.get(i), maps, used)).append(' ')
            .append(inputs.get(i).getAttribute("name"));
        }
        java.append(checkedExceptions ? ") throws java.rmi.RemoteException;\n" : ");\n");
      }
      write(sourceFolder, name + ".java", java.append("}\n").toString(), listener);
    }

    final StringBuilder map = new StringBuilder();
    for (final Map.Entry<String, String> entry : used.entrySet()) {
      map.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
    }
    final List<Element> services = children(definitions, "service");
    final Element named = services.isEmpty() ? definitions : services.get(0);
    write(mapFolder, named.getAttribute("name") + ".map", map.toString(), listener);
  }

  // Each line of a .map file is "{namespace}type=JavaType"; the map path may name several folders.
  private static Map<String, String> readMaps(final String mapPath) throws Exception {
    final Map<String, String> maps = new HashMap<>();
    for (final String folder : mapPath == null ? new String[0] : mapPath.split(File.pathSeparator)) {
      final File[] files = new File(folder).listFiles((dir, file) -> file.endsWith(".map"));
      for (final File file : files == null ? new File[0] : files) {
        for (final String line : Files.readAllLines(file.toPath())) {
          final int equals = line.lastIndexOf('=');
          if (equals > 0) {
            maps.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
          }
        }
      }
    }
    return maps;
  }

  private static String javaType(final Element part, final Map<String, String> maps, final Map<String, String> used) {
    final String type = part.hasAttribute("type") ? part.getAttribute("type") : part.getAttribute("element");
    final int colon = type.indexOf(':');
    final String namespace = part.lookupNamespaceURI(colon < 0 ? null : type.substring(0, colon));
    final String local = type.substring(colon + 1);
    final String key = "{" + namespace + "}" + local;
    String java = maps.get(key);
    if (java == null) {
      final boolean schema = namespace != null && namespace.startsWith("http://www.w3.org/")
        && namespace.endsWith("/XMLSchema");
      java = schema && BUILT_IN.containsKey(local) ? BUILT_IN.get(local) : "Object";
    }
    used.put(key, java);
    return java;
  }

  // The parts of the operation's input or output message; none when it has no such message.
  private static List<Element> parts(final Element operation, final String direction,
    final Map<String, Element> messages) {
    final List<Element> io = children(operation, direction);
    if (io.isEmpty()) {
      return io;
    }
    final String message = io.get(0).getAttribute("message");
    return children(messages.get(message.substring(message.indexOf(':') + 1)), "part");
  }

  private static List<Element> children(final Element parent, final String localName) {
    final List<Element> children = new ArrayList<>();
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof Element && WSDLLoader.WSDL_NAMESPACE.equals(child.getNamespaceURI())
        && localName.equals(child.getLocalName())) {
        children.add((Element) child);
      }
    }
    return children;
  }

  // Makes the folder if needed and tells the listener, with the folder ending in a separator.
  private static void write(final String folder, final String file, final String text, final IFileListener listener)
    throws Exception {
    final String dir = folder.endsWith(File.separator) ? folder : folder + File.separator;
    new File(dir).mkdirs();
    Files.writeString(new File(dir + file).toPath(), text);
    listener.written(file, dir);
  }
}
