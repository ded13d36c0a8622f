/*
 * Checks that schemas are recognised under two schema namespaces and that other or malformed
 * documents are not, and which targetNamespace and description properties a schema yields.
 */
package com.hp.systinet.publishing.wsdl.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hp.systinet.repository.sdm.properties.PropertyValue;

import java.util.Map;

import org.junit.jupiter.api.Test;

class XsdDocTypeTest {

    @Test
    void schemaGivesTargetNamespaceAndTopLevelDocumentation() throws Exception {
        // The two documentation texts sit in the top-level annotation. The element's own
        // documentation is nested and should not reach the description.
        XsdDocType docType = WsdlDocTypeTest.parse(new XsdDocType(),
                "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='urn:t'>"
                + "<xs:annotation><xs:documentation>First.</xs:documentation>"
                + "<xs:documentation> Second.</xs:documentation></xs:annotation>"
                + "<xs:element name='e'><xs:annotation><xs:documentation>Nested</xs:documentation></xs:annotation>"
                + "</xs:element></xs:schema>");

        assertTrue(docType.recognized());
        Map<String, PropertyValue> properties = docType.getArtifactProperties(null);
        assertEquals("urn:t", properties.get("targetNamespace").getValue());
        // The two texts come back combined as "First. Second.", and "Nested" is left out.
        assertEquals("First. Second.", properties.get("description").getValue());
    }

    @Test
    void olderSchemaNamespaceIsRecognised() throws Exception {
        // The older 2000/10 schema namespace is also accepted.
        XsdDocType docType = WsdlDocTypeTest.parse(new XsdDocType(),
                "<schema xmlns='http://www.w3.org/2000/10/XMLSchema'><element name='e'/></schema>");

        assertTrue(docType.recognized());
        // Without the attribute, targetNamespace is present with a null value. Without
        // documentation, there is no description key at all.
        assertNull(docType.getArtifactProperties(null).get("targetNamespace").getValue());
        assertFalse(docType.getArtifactProperties(null).containsKey("description"));
    }

    @Test
    void otherDocumentsAreNotRecognised() throws Exception {
        // A WSDL root is not a schema.
        assertFalse(WsdlDocTypeTest.parse(new XsdDocType(), WsdlDocTypeTest.WSDL_11).recognized());
        // A schema root without the schema namespace is rejected.
        assertFalse(WsdlDocTypeTest.parse(new XsdDocType(), "<schema/>").recognized());
        // Unclosed, malformed XML yields false from recognized() rather than an exception from
        // parse.
        assertFalse(WsdlDocTypeTest.parse(new XsdDocType(), "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>").recognized());
    }
}
