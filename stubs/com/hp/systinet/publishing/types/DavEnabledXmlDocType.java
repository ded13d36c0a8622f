// Stand-in for the host framework's base of XML document types. Besides the members the document
// types call, it holds the host's parse step: one document is read with a namespace-aware SAX
// parser, the XmlHelper is kept up to date while the events go to the content handler, and the
// location of every reference met (an element of the imports map) is kept.
package com.hp.systinet.publishing.types;

import com.hp.systinet.repository.criteria.filtering.ArtifactFilter;
import com.hp.systinet.repository.sdm.ArtifactBase;
import com.hp.systinet.repository.sdm.ValuesFactory;
import com.hp.systinet.repository.sdm.properties.PropertyValue;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public abstract class DavEnabledXmlDocType {

    private static final String DEFAULT_CONTENT_TYPE = "application/xml";

    private final Map<QName, ReferenceDefinition> imports;
    private final XmlHelper helper = new XmlHelper();
    private final List<String> references = new ArrayList<String>();
    private ContentHandler contentHandler = new DefaultHandler();
    private String contentType;

    /**
     * The collection and artifact type name the repository's place for the documents, which this
     * stand-in has none of.
     */
    protected DavEnabledXmlDocType(String collection, String artifactType, Map<QName, ReferenceDefinition> imports) {
        this.imports = imports;
    }

    public abstract boolean recognized();

    public abstract Map<String, PropertyValue> getArtifactProperties(ValuesFactory valuesFactory);

    public abstract String getFileDescription();

    protected void setContentHandler(ContentHandler contentHandler) {
        this.contentHandler = contentHandler;
    }

    public XmlHelper getHelper() {
        return helper;
    }

    protected PropertyValue stringProperty(String value) {
        return new PropertyValue(value);
    }

    /**
     * Selects the artifacts of the same kind as the given one.
     */
    public ArtifactFilter getDuplicateFilter(ArtifactBase artifact) {
        return candidate -> candidate.getClass() == artifact.getClass();
    }

    public List<String> getProperties4DuplicateFilter() {
        return new ArrayList<String>();
    }

    protected ArtifactFilter combineAnd(ArtifactFilter first, ArtifactFilter second) {
        return candidate -> first.accept(candidate) && second.accept(candidate);
    }

    /**
     * The content type the document came with, else the type's default.
     */
    public String getContentType() {
        return contentType != null ? contentType : getDefaultContentType();
    }

    public String getDefaultContentType() {
        return DEFAULT_CONTENT_TYPE;
    }

    public Map getCollectedData() {
        return null;
    }

    /**
     * Locations of the documents this one references, in document order.
     */
    public List<String> getReferences() {
        return references;
    }

    /**
     * Reads one document. One that is not well-formed leaves getParsed() false; a stream that
     * cannot be read throws.
     */
    public void parse(InputStream in, String contentType) throws IOException {
        this.contentType = contentType;
        helper.reset();
        references.clear();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        try {
            factory.newSAXParser().parse(in, new DefaultHandler() {
                @Override
                public void startPrefixMapping(String prefix, String uri) {
                    helper.declarePrefix(prefix, uri);
                }

                @Override
                public void startElement(String uri, String localName, String qName, Attributes atts)
                        throws SAXException {
                    helper.startElement(uri, localName);
                    ReferenceDefinition reference = imports.get(helper.getCurrentNode());
                    if (reference != null && atts.getValue(reference.getAttribute()) != null) {
                        references.add(atts.getValue(reference.getAttribute()));
                    }
                    contentHandler.startElement(uri, localName, qName, atts);
                }

                @Override
                public void endElement(String uri, String localName, String qName) throws SAXException {
                    contentHandler.endElement(uri, localName, qName);
                    helper.endElement();
                }

                @Override
                public void characters(char[] ch, int start, int length) throws SAXException {
                    contentHandler.characters(ch, start, length);
                }
            });
            helper.setParsed(true);
        } catch (SAXException e) {
            // not well-formed: getParsed() stays false
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }
}
