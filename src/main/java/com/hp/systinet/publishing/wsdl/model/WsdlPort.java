/*
 * Models a WSDL 1.1 port or a WSDL 2.0 endpoint. It keeps the name, the binding it refers to, the
 * address, optional documentation, and optional TIBCO JMS connection factory, target address and
 * JNDI context settings. The binding is kept twice: as a name and namespace pair and as a
 * WsdlBinding object reference. The port also points back to its WsdlService. All setters are
 * independent, so nothing keeps the binding strings and the binding object in agreement.
 */
package com.hp.systinet.publishing.wsdl.model;

import com.hp.systinet.publishing.wsdl.model.jms.tibco.TibcoJmsConnectionFactory;
import com.hp.systinet.publishing.wsdl.model.jms.tibco.TibcoJmsTargetAddress;
import com.hp.systinet.publishing.wsdl.model.jms.tibco.TibcoJndiContext;

import javax.xml.namespace.QName;

/**
 * WsdlPort. This class represents port element in WSDL 1.1 document
 * and endpoint element in WSDL 2.0 document.
 */
public class WsdlPort {
    private final static String LOCAL_NAME_11 = "port";
    private final static String LOCAL_NAME_20 = "endpoint";

    public final static String ATTRIBUTE_NAME = "name";
    public final static String ATTRIBUTE_BINDING = "binding";
    /**
     * ELEMENT_ADDRESS names a child element and ATTRIBUTE_ADDRESS names an attribute. Both hold
     * the string "address" but apply to different XML nodes.
     */
    public final static String ELEMENT_ADDRESS = "address";
    public final static String ATTRIBUTE_LOCATION = "location";
    public final static String ATTRIBUTE_ADDRESS = "address";

    public static final QName QNAME_11 = new QName("http://schemas.xmlsoap.org/wsdl/", LOCAL_NAME_11);
    public final static QName QNAME_20 = new QName("http://www.w3.org/ns/wsdl", LOCAL_NAME_20);

    /**
     * The address extension elements differ only by namespace. SOAP 1.1, SOAP 1.2 and HTTP each
     * use their own, all with the local name "address".
     */
    public static final QName QNAME_SOAP11_ADDRESS = new QName("http://schemas.xmlsoap.org/wsdl/soap/", ELEMENT_ADDRESS);
    public static final QName QNAME_SOAP12_ADDRESS = new QName("http://schemas.xmlsoap.org/wsdl/soap12/", ELEMENT_ADDRESS);
    public static final QName QNAME_HTTP_ADDRESS = new QName("http://schemas.xmlsoap.org/wsdl/http/", ELEMENT_ADDRESS);

    private String name;
    private String bindingName;
    private String bindingNamespace;
    /**
     * A plain string with no parsing or validation, null until setAddress is called.
     */
    private String address;
    private WsdlDocumentation wsdlDocumentation;
    private TibcoJmsConnectionFactory wsdlConnectionFactory;
    private TibcoJmsTargetAddress wsdlTargetAddress;
    private TibcoJndiContext tibcoJndiContext;

    /**
     * These back-references are not filled by any constructor, and WsdlService.addWsdlPort does
     * not set wsdlService. Both stay null unless a caller sets them explicitly.
     */
    private WsdlService wsdlService;
    private WsdlBinding wsdlBinding;

    public String getName() {
        return name;
    }

    public String getBindingName() {
        return bindingName;
    }

    public String getBindingNamespace() {
        return bindingNamespace;
    }

    public String getAddress() {
        return address;
    }

    public WsdlDocumentation getWsdlDocumentation() {
        return wsdlDocumentation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBindingName(String bindingName) {
        this.bindingName = bindingName;
    }

    public void setBindingNamespace(String bindingNamespace) {
        this.bindingNamespace = bindingNamespace;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setWsdlDocumentation(WsdlDocumentation wsdlDocumentation) {
        this.wsdlDocumentation = wsdlDocumentation;
    }

    public TibcoJmsConnectionFactory getWsdlConnectionFactory() {
        return wsdlConnectionFactory;
    }

    public void setWsdlConnectionFactory(TibcoJmsConnectionFactory wsdlConnectionFactory) {
        this.wsdlConnectionFactory = wsdlConnectionFactory;
    }

    public TibcoJmsTargetAddress getWsdlTargetAddress() {
        return wsdlTargetAddress;
    }

    public void setWsdlTargetAddress(TibcoJmsTargetAddress wsdlTargetAddress) {
        this.wsdlTargetAddress = wsdlTargetAddress;
    }

    public TibcoJndiContext getTibcoJndiContext() {
        return tibcoJndiContext;
    }

    public void setTibcoJndiContext(TibcoJndiContext tibcoJndiContext) {
        this.tibcoJndiContext = tibcoJndiContext;
    }

    public WsdlService getWsdlService() {
        return wsdlService;
    }

    public void setWsdlService(WsdlService wsdlService) {
        this.wsdlService = wsdlService;
    }

    public WsdlBinding getWsdlBinding() {
        return wsdlBinding;
    }

    public void setWsdlBinding(WsdlBinding wsdlBinding) {
        this.wsdlBinding = wsdlBinding;
    }
}
