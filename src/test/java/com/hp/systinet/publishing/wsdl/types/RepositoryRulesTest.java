/*
 * Checks the repository-facing rules of both document types: duplicate detection by target
 * namespace, writing a target namespace back into a document, content-type fallback, and which
 * WSDL properties are produced.
 */
package com.hp.systinet.publishing.wsdl.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hp.systinet.repository.criteria.filtering.ArtifactFilter;
import com.hp.systinet.repository.sdm.ArtifactBase;
import com.hp.systinet.repository.sdm.generated.artifacts.WsdlArtifact;
import com.hp.systinet.repository.sdm.generated.artifacts.XmlSchemaArtifact;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.apache.xmlbeans.XmlObject;
import org.junit.jupiter.api.Test;

class RepositoryRulesTest {

    /**
     * Sets the targetNamespace string property, which may be null, and returns the same artifact
     * so the calls can be nested.
     */
    private static <T extends ArtifactBase> T artifact(T artifact, String targetNamespace) {
        artifact.setStringProperty("targetNamespace", targetNamespace);
        return artifact;
    }

    @Test
    void duplicatesShareTheTargetNamespace() {
        // A filter built from one artifact accepts another only if it has the same artifact type
        // and target namespace. A schema artifact with "urn:a" is rejected.
        ArtifactFilter wsdlFilter = new WsdlDocType().getDuplicateFilter(artifact(new WsdlArtifact(), "urn:a"));
        assertTrue(wsdlFilter.accept(artifact(new WsdlArtifact(), "urn:a")));
        assertFalse(wsdlFilter.accept(artifact(new WsdlArtifact(), "urn:b")));
        assertFalse(wsdlFilter.accept(artifact(new XmlSchemaArtifact(), "urn:a")));

        // With a null namespace, the filter accepts a schema artifact with no namespace set and
        // rejects one with "urn:a".
        ArtifactFilter xsdFilter = new XsdDocType().getDuplicateFilter(artifact(new XmlSchemaArtifact(), null));
        assertTrue(xsdFilter.accept(new XmlSchemaArtifact()));
        assertFalse(xsdFilter.accept(artifact(new XmlSchemaArtifact(), "urn:a")));

        // Both types list targetNamespace as their only duplicate-filter property.
        assertEquals(List.of("targetNamespace"), new WsdlDocType().getProperties4DuplicateFilter());
        assertEquals(List.of("targetNamespace"), new XsdDocType().getProperties4DuplicateFilter());
    }

    @Test
    void transformWritesTheTargetNamespaceIntoTheRoot() throws Exception {
        // The comment before the root makes transform find the root element rather than the
        // document's first node. tns is bound to the old namespace.
        XmlObject xml = XmlObject.Factory.parse("<!-- c --><d:definitions xmlns:d='http://schemas.xmlsoap.org/wsdl/'"
                + " xmlns:tns='urn:old' targetNamespace='urn:old'/>");
        new WsdlDocType().transform(artifact(new WsdlArtifact(), "urn:new"), xml);
        assertTrue(xml.xmlText().contains("targetNamespace=\"urn:new\""), xml.xmlText());
        // The WSDL transform rewrites both the targetNamespace attribute and the tns prefix
        // binding.
        assertTrue(xml.xmlText().contains("xmlns:tns=\"urn:new\""), xml.xmlText());

        XmlObject schema = XmlObject.Factory.parse("<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'/>");
        String before = schema.xmlText();
        // An artifact without a namespace leaves the schema text unchanged.
        new XsdDocType().transform(new XmlSchemaArtifact(), schema);
        assertEquals(before, schema.xmlText());
        new XsdDocType().transform(artifact(new XmlSchemaArtifact(), "urn:s"), schema);
        assertTrue(schema.xmlText().contains("targetNamespace=\"urn:s\""));
        // The XSD transform sets the attribute but adds no tns prefix declaration.
        assertFalse(schema.xmlText().contains("xmlns:tns"));
    }

    @Test
    void contentTypeFallsBackWithoutXml() throws Exception {
        WsdlDocType wsdl = new WsdlDocType();
        // A non-XML content type is replaced by application/wsdl+xml. The next case keeps
        // "text/XML" exactly as given, upper case and all.
        wsdl.parse(new ByteArrayInputStream(WsdlDocTypeTest.WSDL_11.getBytes(StandardCharsets.UTF_8)), "text/plain");
        assertEquals("application/wsdl+xml", wsdl.getContentType());
        wsdl.parse(new ByteArrayInputStream(WsdlDocTypeTest.WSDL_11.getBytes(StandardCharsets.UTF_8)), "text/XML");
        assertEquals("text/XML", wsdl.getContentType());

        XsdDocType xsd = new XsdDocType();
        // "<x/>" is not a schema, but the fallback to application/xml still applies after parsing.
        xsd.parse(new ByteArrayInputStream("<x/>".getBytes(StandardCharsets.UTF_8)), "application/octet-stream");
        assertEquals("application/xml", xsd.getContentType());
    }

    @Test
    void wsdlPropertiesLeaveOutBlankNameAndEmptyDescription() throws Exception {
        // A name of one space and empty documentation are both left out.
        Map<String, ?> properties = WsdlDocTypeTest.parse(new WsdlDocType(),
                "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/' name=' '>"
                + "<documentation></documentation></definitions>").getArtifactProperties(null);

        // Only targetNamespace remains, as a key mapped to null, because the document has no
        // targetNamespace attribute.
        assertEquals(1, properties.size());
        assertTrue(properties.containsKey("targetNamespace"));
        assertEquals(null, properties.get("targetNamespace"));
    }
}
