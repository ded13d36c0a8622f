/*
 * Holds the style and transport attribute values of a SOAP binding element, and the qualified
 * names that identify that element.
 */
package com.hp.systinet.publishing.wsdl.model;

import com.hp.systinet.publishing.wsdl.Namespaces;

import javax.xml.namespace.QName;

/**
 * SoapBinding. This class represents the SOAP 1.1 or SOAP 1.2 binding element inside a WSDL
 * binding.
 */
public class SoapBinding {

    private static final String LOCAL_NAME = "binding";
    /**
     * The two names differ only by namespace, so one class serves both SOAP versions.
     * WsdlDocTypeTest reads "rpc" from a soap12 binding through getSoapBinding.
     */
    public static final QName QNAME_11 = new QName(Namespaces.NS_SOAP_11, LOCAL_NAME);
    public static final QName QNAME_12 = new QName(Namespaces.NS_SOAP_12, LOCAL_NAME);

    // supported attributes
    public static final String ATTRIBUTE_STYLE = "style";
    /**
     * WsdlDocTypeTest expects transport='urn:http' to come back from getTransport.
     */
    public static final String ATTRIBUTE_TRANSPORT = "transport";

    private String style;
    private String transport;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getTransport() {
        return transport;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }
}
