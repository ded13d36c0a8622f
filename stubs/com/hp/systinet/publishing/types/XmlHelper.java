// Stand-in for the host framework's XML parse state, kept up to date by the parse step of
// DavEnabledXmlDocType and read by the document types.
package com.hp.systinet.publishing.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.xml.sax.helpers.NamespaceSupport;

public class XmlHelper {

    /**
     * One open element on the path from the root.
     */
    public static class PathElement {
        public final QName name;

        PathElement(QName name) {
            this.name = name;
        }
    }

    private static final String XMLNS_PREFIX = "xmlns";

    private final List<PathElement> path = new ArrayList<PathElement>();
    private final NamespaceSupport namespaces = new NamespaceSupport();
    private boolean parsed;
    private QName firstNode;
    private boolean contextPushed;

    /**
     * True once the whole document was read as well-formed XML.
     */
    public boolean getParsed() {
        return parsed;
    }

    public QName getFirstNode() {
        return firstNode;
    }

    /**
     * The element being started or ended; during character data the innermost open element.
     */
    public QName getCurrentNode() {
        return path.isEmpty() ? null : path.get(path.size() - 1).name;
    }

    public QName getParentNode() {
        return path.size() < 2 ? null : path.get(path.size() - 2).name;
    }

    /**
     * The open elements from the root to the current one.
     */
    public List<PathElement> getPath() {
        return path;
    }

    /**
     * The namespace in scope for the prefix; the default namespace is asked for as "xmlns".
     */
    public String getNamespace(String prefix) {
        return namespaces.getURI(XMLNS_PREFIX.equals(prefix) ? "" : prefix);
    }

    void reset() {
        path.clear();
        namespaces.reset();
        parsed = false;
        firstNode = null;
        contextPushed = false;
    }

    void declarePrefix(String prefix, String uri) {
        if (!contextPushed) {
            namespaces.pushContext();
            contextPushed = true;
        }
        namespaces.declarePrefix(prefix, uri);
    }

    void startElement(String uri, String localName) {
        if (!contextPushed) {
            namespaces.pushContext();
        }
        contextPushed = false;
        QName name = new QName(uri, localName);
        if (path.isEmpty()) {
            firstNode = name;
        }
        path.add(new PathElement(name));
    }

    void endElement() {
        path.remove(path.size() - 1);
        namespaces.popContext();
    }

    void setParsed(boolean parsed) {
        this.parsed = parsed;
    }
}
