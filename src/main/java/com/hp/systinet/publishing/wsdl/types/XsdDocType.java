/*
 * Turns an XML Schema document into repository artifact properties and writes them back. A parse
 * feeds SAX events through the handler set in the constructor into startElement, endElement and
 * characters, which fill targetNs and documentation. getArtifactProperties then hands these fields
 * out as targetNamespace and description. On the way back, transform stamps the artifact's
 * targetNamespace into the root element. Duplicate checks add targetNamespace to the superclass
 * criteria, and all three schema namespace versions (1999, 2000/10, 2001) are accepted throughout.
 */
package com.hp.systinet.publishing.wsdl.types;

import com.hp.systinet.publishing.l10n.L10nPublishing;
import com.hp.systinet.publishing.types.DavEnabledXmlDocType;
import com.hp.systinet.publishing.types.ReferenceDefinition;
import com.hp.systinet.publishing.types.XmlHelper;
import com.hp.systinet.publishing.types.XmlTransformer;
import com.hp.systinet.publishing.util.Text;
import com.hp.systinet.repository.criteria.filtering.ArtifactFilter;
import com.hp.systinet.repository.criteria.filtering.NullPropertyFilter;
import com.hp.systinet.repository.criteria.filtering.PropertyFilter;
import com.hp.systinet.repository.sdm.ArtifactBase;
import com.hp.systinet.repository.sdm.ValuesFactory;
import com.hp.systinet.repository.sdm.generated.artifacts.XmlSchemaArtifact;
import com.hp.systinet.repository.sdm.properties.PropertyValue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Type for XmlSchema documents. It is based on DavEnabledXmlDocType
 * so it is possible to read/write/edit the contents (XSD text)
 * of documents of this type through a webdav pipe; the transform method
 * writes the artifact's target namespace into the XML.
 */
public class XsdDocType extends DavEnabledXmlDocType implements XmlTransformer {

    private static final String COLLECTION = "/xmlSchemas/";

    private static QName XSD_ROOT = new QName("http://www.w3.org/2001/XMLSchema", "schema");
    private static QName XSD_ROOT_1999 = new QName("http://www.w3.org/1999/XMLSchema", "schema");
    private static QName XSD_ROOT_2000 = new QName("http://www.w3.org/2000/10/XMLSchema", "schema");
    private static QName XSD_ANNOTATION = new QName(XSD_ROOT.getNamespaceURI(), "annotation");
    private static QName XSD_ANNOTATION_1999 = new QName(XSD_ROOT_1999.getNamespaceURI(), "annotation");
    private static QName XSD_ANNOTATION_2000 = new QName(XSD_ROOT_2000.getNamespaceURI(), "annotation");
    private static QName XSD_DOCUMENTATION = new QName(XSD_ROOT.getNamespaceURI(), "documentation");
    private static QName XSD_DOCUMENTATION_1999 = new QName(XSD_ROOT_1999.getNamespaceURI(), "documentation");
    private static QName XSD_DOCUMENTATION_2000 = new QName(XSD_ROOT_2000.getNamespaceURI(), "documentation");


    /**
     * Shared by every instance and filled once by the static block. It maps each include and
     * import element name to how its reference is resolved.
     */
    private static Map<QName,ReferenceDefinition> imports = new HashMap<QName,ReferenceDefinition>();
    static {
        setup(imports);
    }

    /**
     * Public so other types can put the same six entries into their own maps. There is one include
     * and one import entry per schema namespace version, and all of them share the same
     * ReferenceDefinition arguments.
     */
    public static void setup(Map<QName, ReferenceDefinition> imports) {
        imports.put(new QName(XSD_ROOT.getNamespaceURI(), "include"), new ReferenceDefinition("schemaLocation", "importedXsdDocument", "xmlSchemaArtifact"));
        imports.put(new QName(XSD_ROOT.getNamespaceURI(), "import"), new ReferenceDefinition("schemaLocation", "importedXsdDocument", "xmlSchemaArtifact"));
        imports.put(new QName(XSD_ROOT_1999.getNamespaceURI(), "include"), new ReferenceDefinition("schemaLocation", "importedXsdDocument", "xmlSchemaArtifact"));
        imports.put(new QName(XSD_ROOT_1999.getNamespaceURI(), "import"), new ReferenceDefinition("schemaLocation", "importedXsdDocument", "xmlSchemaArtifact"));
        imports.put(new QName(XSD_ROOT_2000.getNamespaceURI(), "include"), new ReferenceDefinition("schemaLocation", "importedXsdDocument", "xmlSchemaArtifact"));
        imports.put(new QName(XSD_ROOT_2000.getNamespaceURI(), "import"), new ReferenceDefinition("schemaLocation", "importedXsdDocument", "xmlSchemaArtifact"));
    }

    /**
     * Parse state written by the SAX callbacks and read later by getArtifactProperties, so a parse
     * must run before properties are requested.
     */
    private String targetNs;
    private Text documentation;
    private boolean readingDoc;
    private static final String XSD_MIME_TYPE = "application/xml";

    public XsdDocType() {
        super(COLLECTION, "xmlSchemaArtifact", imports);
        // An anonymous handler that forwards the three SAX events to this instance's methods,
        // which read parse state through getHelper().
        setContentHandler(new DefaultHandler() {
            @Override
            public void startElement(String uri, String localName, String qName, Attributes atts) {
                XsdDocType.this.startElement(uri, localName, qName, atts);
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
                XsdDocType.this.endElement(uri, localName, qName);
            }

            @Override
            public void characters(char[] ch, int start, int length) {
                XsdDocType.this.characters(ch, start, length);
            }
        });
    }

    public boolean recognized() {
        // True only for a parsed document whose root is a schema element in one of the three
        // namespaces. A well-formed document with any other root is not claimed.
        return getHelper().getParsed() &&
                (XSD_ROOT.equals(getHelper().getFirstNode()) ||
                 XSD_ROOT_1999.equals(getHelper().getFirstNode()) ||
                 XSD_ROOT_2000.equals(getHelper().getFirstNode()));
    }

    public Map<String,PropertyValue> getArtifactProperties(ValuesFactory valuesFactory) {
        Map<String,PropertyValue> ret = new HashMap<String,PropertyValue>();
        // targetNs holds whatever the root's targetNamespace attribute gave, which is null when
        // the root has no such attribute. description is added only once some documentation text
        // has been started.
        ret.put("targetNamespace", stringProperty(targetNs));
        if (documentation != null) {
            ret.put("description", stringProperty(documentation.getValue()));
        }
        return ret;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) {
        QName currentNode = getHelper().getCurrentNode();
        // A reference comparison, so only the helper's own first-node object counts. That makes
        // the targetNamespace read happen for the root element alone.
        if (currentNode == getHelper().getFirstNode()) {
            targetNs = atts.getValue("targetNamespace");
        }
        if (XSD_DOCUMENTATION.equals(currentNode) ||
                XSD_DOCUMENTATION_1999.equals(currentNode) ||
                XSD_DOCUMENTATION_2000.equals(currentNode)) {
            List<XmlHelper.PathElement> path = getHelper().getPath();
            // The path must hold exactly three entries with an annotation at index 1, as in
            // schema/annotation/documentation. Documentation nested deeper, for example inside an
            // element declaration, has a longer path and is ignored.
            if (path.size() == 3) {
                QName prev = path.get(1).name;
                if (XSD_ANNOTATION.equals(prev) ||
                        XSD_ANNOTATION_1999.equals(prev) ||
                        XSD_ANNOTATION_2000.equals(prev)) {
                    // The Text is created once and then reused. Text from several top-level
                    // documentation elements is therefore appended into one description, with no
                    // separator.
                    if (documentation == null) {
                        documentation = new Text();
                    }
                    readingDoc = true;
                }
            }
        }
    }


    public void endElement(String uri, String localName, String qName) {
        QName currentNode = getHelper().getCurrentNode();
        if (XSD_DOCUMENTATION.equals(currentNode) ||
                XSD_DOCUMENTATION_1999.equals(currentNode) ||
                XSD_DOCUMENTATION_2000.equals(currentNode)) {
            // Any closing documentation element stops collection, including one that never
            // switched it on.
            readingDoc = false;
        }
    }

    public void characters(char[] ch, int start, int length) {
        if (readingDoc) {
            // documentation is non-null here, because readingDoc is only set to true right after
            // documentation is created.
            documentation.append(ch, start, length);
        }
    }

    @Override
    public ArtifactFilter getDuplicateFilter(ArtifactBase artifact) {
        // Schema artifacts narrow the inherited filter by namespace: an equal targetNamespace when
        // one is set, or a null-property filter on targetNamespace when it is absent.
        ArtifactFilter retVal = super.getDuplicateFilter(artifact);
        // add XSD-specific duplicate criteria
        if (artifact instanceof XmlSchemaArtifact) {
            XmlSchemaArtifact xsdArt = (XmlSchemaArtifact) artifact;
            String targetNamespace = xsdArt.getTargetNamespace();
            if (targetNamespace != null) {
                retVal = combineAnd(retVal, new PropertyFilter("targetNamespace", targetNamespace));
            } else {
                retVal = combineAnd(retVal, new NullPropertyFilter("targetNamespace", true));
            }
        }
        return retVal;
    }

    @Override
    public List<String> getProperties4DuplicateFilter() {
        List<String> result = super.getProperties4DuplicateFilter();
        // Keeps the listed properties in line with the extra criterion that getDuplicateFilter
        // adds.
        result.add("targetNamespace");
        return result;
    }

    public String getFileDescription() {
        return new L10nPublishing("file.description.xsd").getString();
    }

    @Override
    public String getContentType() {
        // For example, "text/plain" becomes "application/xml", while "application/xsd+xml" is
        // kept.
        return ensureXmlContent(super.getContentType(), XSD_MIME_TYPE);
    }

    public XmlObject transform(final ArtifactBase art, XmlObject inXml) {
        // Other artifact types pass through untouched. In both cases the same XmlObject is
        // returned, changed in place.
        if (art instanceof XmlSchemaArtifact) {
            setNamespace(inXml, art);
        }
        return inXml;
    }

    public Set<String> getManaged() {
        // targetNamespace is the one property that setNamespace writes back into the XML.
        return new HashSet<String>(Arrays.asList(new String[] {"targetNamespace"}));
    }
    

    static String ensureXmlContent(final String ct, final String fallbackCt) {
        // The check is case-insensitive: "Text/XML" is kept as it is. ct must be non-null, because
        // toLowerCase is called on it directly.
        if (!ct.toLowerCase().contains("xml")) {
            return fallbackCt;
        } else {
            return ct;
        }
    }

    static void setNamespace(final XmlObject inXml, final ArtifactBase art) {
        // sets target namespace to xsd & corresponding namespace attribute in most cases
        if (art.isPropertyInitialized("targetNamespace")) {
            String ns = art.getStringProperty("targetNamespace");
            XmlCursor cursor = inXml.newCursor();
            // Skips the document token and any leading comments or processing instructions to
            // reach the first start element, which is the schema root.
            while (!cursor.isStart()) {
                cursor.toNextToken();
            }
            cursor.setAttributeText(new QName("targetNamespace"), ns);
            // The tns attribute is looked up in the namespace the cursor binds to the prefix
            // "xmlns". It is rewritten only if it already exists, so no new declaration is ever
            // added.
            QName tns = new QName(cursor.namespaceForPrefix("xmlns"), "tns");
            if (cursor.getAttributeText(tns) != null) {
                cursor.setAttributeText(tns, ns);
            }
            // Releases the cursor once both attributes are handled.
            cursor.dispose();
        }
    }
}
