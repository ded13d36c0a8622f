/*
 * Parses two WSDL 1.1 documents: one has the service and binding in urn:svc, the other the
 * portType in urn:iface. The records are linked in each direction in turn, and the tests check
 * that the service's operations are resolved through the binding's type in both cases. Operations,
 * messages and parts all live only in the second document, so an empty result would mean the link
 * was not followed.
 */
package com.hp.systinet.publishing.wsdl.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hp.systinet.publishing.PublisherRecord;
import com.hp.systinet.publishing.wsdl.types.WsdlDocType;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.namespace.QName;

import org.junit.jupiter.api.Test;

class CompleteServiceWsdlDefinitionTest {

    /**
     * Binding B has type i:PT, that is {urn:iface}PT, which is declared only in INTERFACE. The
     * port refers to the binding as tns:B.
     */
    private static final String SERVICE = "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/'"
            + " xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/' xmlns:i='urn:iface' targetNamespace='urn:svc'"
            + " xmlns:tns='urn:svc'><import namespace='urn:iface' location='iface.wsdl'/>"
            + "<binding name='B' type='i:PT'><soap:binding style='document'/></binding>"
            + "<service name='S'><port name='P' binding='tns:B'><soap:address location='http://localhost/s'/></port>"
            + "</service></definitions>";

    /**
     * Message In mixes an element part and a type part, and both should land in the input types.
     * Operation "second" refers to tns:Unknown, which is not declared.
     */
    private static final String INTERFACE = "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/'"
            + " xmlns:t='urn:types' xmlns:tns='urn:iface' targetNamespace='urn:iface'>"
            + "<message name='In'><part name='a' element='t:A'/><part name='b' type='t:B'/></message>"
            + "<message name='Out'><part name='c' element='t:C'/></message>"
            + "<message name='Err'><part name='e' element='t:E'/></message>"
            + "<portType name='PT'><operation name='first'><documentation>First one</documentation>"
            + "<input message='tns:In'/><output message='tns:Out'/><fault name='f' message='tns:Err'/></operation>"
            + "<operation name='second'><input message='tns:Unknown'/></operation></portType></definitions>";

    /**
     * This parses with no content type and wraps the collected data. Linking is left to each test.
     */
    private static PublisherRecord record(String xml) throws Exception {
        WsdlDocType docType = new WsdlDocType();
        docType.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), null);
        return new PublisherRecord(docType.getCollectedData());
    }

    private static void assertOperations(CompleteServiceWsdlDefinition definition) {
        // The operations come back in portType order: "first", then "second".
        List<Operation> operations = definition.getOperations(new QName("urn:svc", "S"));
        assertEquals(2, operations.size());
        Operation first = operations.get(0);
        assertEquals("first", first.getName());
        assertEquals("PT", first.getInterfaceName());
        assertEquals("urn:iface", first.getTargetNamespace());
        assertEquals("First one", first.getDescription());
        // Element and type parts both give "{urn:types}..." strings, in part order.
        assertEquals(List.of("{urn:types}A", "{urn:types}B"), first.getInputTypes());
        assertEquals(List.of("{urn:types}C"), first.getOutputTypes());
        assertEquals(List.of("{urn:types}E"), first.getFaultTypes());
        // An undeclared input message gives an empty type list rather than a failure.
        assertTrue(operations.get(1).getInputTypes().isEmpty());
        // There is one service, so the operations of all interfaces equal the operations of S.
        assertEquals(operations, definition.getOperations());
        // An unknown service gives an empty list, not null.
        assertTrue(definition.getOperations(new QName("urn:svc", "Other")).isEmpty());
    }

    @Test
    void operationsComeFromTheReferencedPortType() throws Exception {
        PublisherRecord service = record(SERVICE);
        // The service record references the interface record.
        service.addReference(record(INTERFACE));

        assertOperations(new CompleteServiceWsdlDefinition(service));
    }

    @Test
    void operationsComeFromAPortTypeThatReferencesTheService() throws Exception {
        PublisherRecord service = record(SERVICE);
        // The direction is reversed here: the service record holds the interface record only among
        // its parents, yet the result must be the same.
        record(INTERFACE).addReference(service);

        assertOperations(new CompleteServiceWsdlDefinition(service));
    }
}
