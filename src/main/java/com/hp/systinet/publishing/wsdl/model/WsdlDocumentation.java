package com.hp.systinet.publishing.wsdl.model;

import com.hp.systinet.publishing.util.Text;

import javax.xml.namespace.QName;

/**
 * WsdlDocumentation. This class represents documentation element in WSDL document.
 */
public class WsdlDocumentation extends Text {

    /**
     * The same local name is used in both WSDL namespaces; only the namespace URI tells 1.1 from
     * 2.0.
     */
    private final static String LOCAL_NAME = "documentation";
    public final static QName QNAME_11 = new QName("http://schemas.xmlsoap.org/wsdl/", LOCAL_NAME);
    public final static QName QNAME_20 = new QName("http://www.w3.org/ns/wsdl", LOCAL_NAME);

    /**
     * Creates new instance of WsdlDocumentation.
     */
    public WsdlDocumentation() {
        super();
    }

    public WsdlDocumentation(String value) {
        super(value);
    }
}
