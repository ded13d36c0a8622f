/*
 * Parses WSDL 1.1 and 2.0 samples and checks the document's properties, the "serviceQNames" and
 * "wsdlDefinition" collected data, and the model beneath it: services, ports, addresses, resolved
 * bindings with their SOAP, HTTP and JMS details, documentation, and WSDL 2.0 interface faults. It
 * also shows how an unprefixed reference is resolved, and that an unresolvable binding yields
 * null.
 */
package com.hp.systinet.publishing.wsdl.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hp.systinet.publishing.PublisherRecord;
import com.hp.systinet.publishing.types.DavEnabledXmlDocType;
import com.hp.systinet.publishing.wsdl.model.CompleteServiceWsdlDefinition;
import com.hp.systinet.publishing.wsdl.model.Operation;
import com.hp.systinet.publishing.wsdl.model.WsdlDefinition;
import com.hp.systinet.publishing.wsdl.model.WsdlPort;
import com.hp.systinet.publishing.wsdl.model.WsdlService;
import com.hp.systinet.publishing.wsdl.model.jms.tibco.TibcoJndiProperty;
import com.hp.systinet.repository.sdm.properties.PropertyValue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.junit.jupiter.api.Test;

class WsdlDocTypeTest {

    /**
     * Four bindings (SOAP 1.1, SOAP 1.2, HTTP, JMS), each used by one port in that order, so the
     * test indexes ports 0 to 3. RepositoryRulesTest and XsdDocTypeTest reuse this text.
     */
    static final String WSDL_11 = "<wsdl:definitions name='Shop' targetNamespace='urn:shop'"
            + " xmlns:wsdl='http://schemas.xmlsoap.org/wsdl/' xmlns:tns='urn:shop'"
            + " xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/' xmlns:soap12='http://schemas.xmlsoap.org/wsdl/soap12/'"
            + " xmlns:http='http://schemas.xmlsoap.org/wsdl/http/'"
            + " xmlns:jms='http://www.tibco.com/namespaces/ws/2004/soap/binding/JMS'"
            + " xmlns:jndi='http://www.tibco.com/namespaces/ws/2004/soap/apis/jndi'>"
            + "<wsdl:documentation>Shop definitions</wsdl:documentation>"
            + "<wsdl:message name='Req'><wsdl:part name='p' element='tns:Order'/></wsdl:message>"
            + "<wsdl:message name='Resp'><wsdl:part name='p' type='tns:Receipt'/></wsdl:message>"
            + "<wsdl:portType name='ShopPT'><wsdl:operation name='buy'>"
            + "<wsdl:documentation>Buys</wsdl:documentation>"
            + "<wsdl:input message='tns:Req'/><wsdl:output message='tns:Resp'/></wsdl:operation></wsdl:portType>"
            + "<wsdl:binding name='Soap11' type='tns:ShopPT'><soap:binding style='document' transport='urn:http'/></wsdl:binding>"
            + "<wsdl:binding name='Soap12' type='tns:ShopPT'><soap12:binding style='rpc' transport='urn:http12'/></wsdl:binding>"
            + "<wsdl:binding name='Http' type='tns:ShopPT'><http:binding verb='GET'/></wsdl:binding>"
            + "<wsdl:binding name='Jms' type='tns:ShopPT'><jms:binding messageFormat='bytes'/></wsdl:binding>"
            + "<wsdl:service name='ShopService'><wsdl:documentation>The shop</wsdl:documentation>"
            + "<wsdl:port name='P11' binding='tns:Soap11'><wsdl:documentation>Main port</wsdl:documentation>"
            + "<soap:address location='http://localhost/11'/></wsdl:port>"
            + "<wsdl:port name='P12' binding='tns:Soap12'><soap12:address location='http://localhost/12'/></wsdl:port>"
            + "<wsdl:port name='PHttp' binding='tns:Http'><http:address location='http://localhost/http'/></wsdl:port>"
            + "<wsdl:port name='PJms' binding='tns:Jms'><jms:connectionFactory>ShopCF</jms:connectionFactory>"
            + "<jms:targetAddress destination='queue'>shop.in</jms:targetAddress>"
            + "<jndi:context><jndi:property name='url' type='java.lang.String'>tcp://localhost:7222</jndi:property>"
            + "</jndi:context></wsdl:port></wsdl:service></wsdl:definitions>";

    /**
     * This parses with no content type and returns the same instance so it can be used inline. The
     * other test classes in this package call it too.
     */
    static <T extends DavEnabledXmlDocType> T parse(T docType, String xml) throws Exception {
        docType.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), null);
        return docType;
    }

    @Test
    void wsdl11ServiceWithSoapHttpAndJmsPorts() throws Exception {
        WsdlDocType docType = parse(new WsdlDocType(), WSDL_11);

        assertTrue(docType.recognized());
        Map<String, PropertyValue> properties = docType.getArtifactProperties(null);
        // The name comes from the definitions name attribute, and the description from the
        // top-level documentation only. Service, port and operation documentation stay in the
        // model.
        assertEquals("Shop", properties.get("name").getValue());
        assertEquals("Shop definitions", properties.get("description").getValue());
        assertEquals("urn:shop", properties.get("targetNamespace").getValue());
        // The service QName joins the targetNamespace with the service name:
        // {urn:shop}ShopService.
        assertEquals(List.of(new QName("urn:shop", "ShopService")), docType.getCollectedData().get("serviceQNames"));

        WsdlDefinition definition = (WsdlDefinition) docType.getCollectedData().get("wsdlDefinition");
        WsdlService service = definition.getWsdlServices().get(0);
        // Documentation is kept at three levels: service, portType operation and port.
        assertEquals("The shop", service.getWsdlDocumentation().getValue());
        assertEquals("Buys", definition.getWsdlInterfaces().get(0).getWsdlOperations().get(0).getWsdlDocumentation().getValue());
        List<WsdlPort> ports = service.getPorts();
        assertEquals("Main port", ports.get(0).getWsdlDocumentation().getValue());

        // soap:address, soap12:address and http:address all feed getAddress, as the checks on
        // ports 0 to 2 show.
        assertEquals("http://localhost/11", ports.get(0).getAddress());
        // The port's tns:Soap11 is resolved against the bindings declared in the same document.
        assertEquals(new QName("urn:shop", "Soap11"), ports.get(0).getWsdlBinding().getQName());
        assertEquals("document", ports.get(0).getWsdlBinding().getSoapBinding().getStyle());
        assertEquals("urn:http", ports.get(0).getWsdlBinding().getSoapBinding().getTransport());
        assertEquals("http://localhost/12", ports.get(1).getAddress());
        // The soap12 binding is also exposed through getSoapBinding, with its own style "rpc".
        assertEquals("rpc", ports.get(1).getWsdlBinding().getSoapBinding().getStyle());
        assertEquals("http://localhost/http", ports.get(2).getAddress());
        assertEquals("GET", ports.get(2).getWsdlBinding().getHttpBinding().getVerb());

        WsdlPort jms = ports.get(3);
        // The message format sits on the binding. The connection factory and target address are
        // read from the port, with the destination taken from an attribute and the value from the
        // element text.
        assertEquals("bytes", jms.getWsdlBinding().getTibcoJmsBinding().getMessageFormat());
        assertEquals("ShopCF", jms.getWsdlConnectionFactory().getValue());
        assertEquals("shop.in", jms.getWsdlTargetAddress().getValue());
        assertEquals("queue", jms.getWsdlTargetAddress().getDestination());
        TibcoJndiProperty property = jms.getTibcoJndiContext().getTibcoJndiProperties().get(0);
        assertEquals("url", property.getName());
        assertEquals("java.lang.String", property.getType());
        assertEquals("tcp://localhost:7222", property.getValue());
    }

    @Test
    void wsdl20DescriptionWithInterfaceFaultsAndEndpoint() throws Exception {
        // WSDL 2.0: the faults are declared on the interface with an element. The operation's
        // infault and outfault refer to them by name through ref.
        WsdlDocType docType = parse(new WsdlDocType(), "<description xmlns='http://www.w3.org/ns/wsdl' targetNamespace='urn:w'"
                + " xmlns:tns='urn:w' xmlns:x='urn:x'>"
                + "<interface name='WI'><fault name='Bad' element='x:BadCity'/><fault name='Busy' element='x:Busy'/>"
                + "<operation name='forecast'><input messageLabel='In' element='x:Req'/>"
                + "<output messageLabel='Out' element='x:Resp'/>"
                + "<infault messageLabel='In' ref='tns:Busy'/><outfault messageLabel='Out' ref='tns:Bad'/></operation>"
                + "</interface><binding name='WB' interface='tns:WI'/>"
                + "<service name='WS' interface='tns:WI'>"
                + "<endpoint name='E' binding='tns:WB' address='http://localhost/w'/></service></description>");

        assertTrue(docType.recognized());
        WsdlDefinition definition = (WsdlDefinition) docType.getCollectedData().get("wsdlDefinition");
        WsdlService service = definition.getWsdlServices().get(0);
        // The service's interface attribute is kept as a QName.
        assertEquals(new QName("urn:w", "WI"), service.getInterfaceQName());
        // The endpoint's address attribute becomes the port address.
        assertEquals("http://localhost/w", service.getPorts().get(0).getAddress());
        // An interface fault keeps its declared element QName.
        assertEquals(new QName("urn:x", "BadCity"), definition.getWsdlInterfaces().get(0).getWsdl20InterfaceFaults().get(0).getElementQName());

        // Everything is in one document, so no record linking is needed.
        CompleteServiceWsdlDefinition complete = new CompleteServiceWsdlDefinition(new PublisherRecord(docType.getCollectedData()));
        Operation operation = complete.getOperations(new QName("urn:w", "WS")).get(0);
        assertEquals("forecast", operation.getName());
        assertEquals(List.of("{urn:x}Req"), operation.getInputTypes());
        assertEquals(List.of("{urn:x}Resp"), operation.getOutputTypes());
        // The faults follow the order of the infault and outfault elements. Each ref resolves to
        // its fault's element, so tns:Bad gives {urn:x}BadCity.
        assertEquals(List.of("{urn:x}Busy", "{urn:x}BadCity"), operation.getFaultTypes());
    }

    @Test
    void unprefixedReferencesTakeTheDefaultNamespace() throws Exception {
        // binding='B' has no prefix, and the default namespace is the WSDL namespace, not urn:d.
        WsdlDocType docType = parse(new WsdlDocType(), "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/' targetNamespace='urn:d'>"
                + "<service name='S'><port name='P' binding='B'/></service></definitions>");

        WsdlPort port = ((WsdlDefinition) docType.getCollectedData().get("wsdlDefinition")).getWsdlServices().get(0).getPorts().get(0);
        assertEquals("http://schemas.xmlsoap.org/wsdl/", port.getBindingNamespace());
        // An unresolved binding yields null rather than an error, so callers must check for it.
        assertNull(port.getWsdlBinding());
    }
}
