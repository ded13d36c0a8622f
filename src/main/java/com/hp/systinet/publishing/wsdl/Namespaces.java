/*
 * Namespace URI constants for the WSDL 1.1 and 2.0 core, the WSDL 1.1 SOAP 1.1, SOAP 1.2 and HTTP
 * binding extensions, and two vendor JNDI and JMS extensions; WsdlBinding combines NS_WSDL_11 with
 * its element name to form its QNAME.
 */
package com.hp.systinet.publishing.wsdl;

public interface Namespaces {
    public static final String NS_WSDL_11 = "http://schemas.xmlsoap.org/wsdl/";
    public static final String NS_WSDL_20 = "http://www.w3.org/ns/wsdl";
    public static final String NS_SOAP_11 = "http://schemas.xmlsoap.org/wsdl/soap/";
    public static final String NS_SOAP_12 = "http://schemas.xmlsoap.org/wsdl/soap12/";
    public static final String NS_HTTP = "http://schemas.xmlsoap.org/wsdl/http/";
    public static final String NS_TIBCO_JNDI = "http://www.tibco.com/namespaces/ws/2004/soap/apis/jndi";
    public static final String NS_TIBCO_JMS = "http://www.tibco.com/namespaces/ws/2004/soap/binding/JMS";
}
