/*
 * Mutable model of a WSDL binding: its name and namespace, the interface QName it is typed with,
 * and one slot each for SOAP, HTTP and vendor JMS binding details, plus constants for the WSDL 1.1
 * binding element and its name and type attributes.
 */
package com.hp.systinet.publishing.wsdl.model;

import com.hp.systinet.publishing.wsdl.Namespaces;
import com.hp.systinet.publishing.wsdl.model.jms.tibco.TibcoJmsBinding;

import javax.xml.namespace.QName;

public class WsdlBinding {

    private static final String LOCAL_NAME = "binding";
    public static final QName QNAME = new QName(Namespaces.NS_WSDL_11, LOCAL_NAME);
    public static final String ATTRIBUTE_NAME = "name";
    public static final String ATTRIBUTE_TYPE = "type";

    private String name;
    private String namespace;
    private QName qname;
    private QName type;

    private SoapBinding soapBinding;
    private HttpBinding httpBinding;
    private TibcoJmsBinding tibcoJmsBinding;

    public WsdlBinding() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespace(String namespace) {
        this.namespace =namespace;
    }

    /**
     * Built lazily from namespace and name, then cached; a null namespace becomes the empty
     * namespace, and with no name yet the result is null. Later setName or setNamespace calls do
     * not change a cached value, so set both first.
     */
    public QName getQName() {
        if (qname == null && name != null) {
            qname = new QName (namespace, name);
        }

        return qname;
    }

    public QName getType() {
        return type;
    }

    public void setType(QName type) {
        this.type = type;
    }

    public SoapBinding getSoapBinding() {
        return soapBinding;
    }

    public void setSoapBinding(SoapBinding soapBinding) {
        this.soapBinding = soapBinding;
    }

    public TibcoJmsBinding getTibcoJmsBinding() {
        return tibcoJmsBinding;
    }

    public void setTibcoJmsBinding(TibcoJmsBinding tibcoJmsBinding) {
        this.tibcoJmsBinding = tibcoJmsBinding;
    }

    public HttpBinding getHttpBinding() {
        return httpBinding;
    }

    public void setHttpBinding(HttpBinding httpBinding) {
        this.httpBinding = httpBinding;
    }
}
