/*
 * Models a service element of either WSDL version. It keeps a name and namespace for its QName,
 * the ports or endpoints it contains, an interface QName and optional documentation. It also keeps
 * an optional TIBCO JMS connection factory and JNDI context, and a reference to its owning
 * WsdlDefinition. Ports are appended in call order to a list that starts empty and is returned
 * directly by getPorts.
 */
package com.hp.systinet.publishing.wsdl.model;

import com.hp.systinet.publishing.wsdl.model.jms.tibco.TibcoJmsConnectionFactory;
import com.hp.systinet.publishing.wsdl.model.jms.tibco.TibcoJndiContext;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * WsdlService. This class represents service element in WSDL document.
 */
public class WsdlService {

    private final static String LOCAL_NAME = "service";

    public static final String ATTRIBUTE_NAME = "name";
    /**
     * Name of the attribute that refers to an interface. The interfaceQName field stores such a
     * reference as a qualified name.
     */
    public static final String ATTRIBUTE_INTERFACE = "interface";

	public static QName QNAME_11 = new QName("http://schemas.xmlsoap.org/wsdl/", LOCAL_NAME);
    public static QName QNAME_20 = new QName("http://www.w3.org/ns/wsdl", LOCAL_NAME);

    private String name;
    private QName qname;
    private String namespace;
    private List<WsdlPort> ports = new ArrayList<WsdlPort>();
    private QName interfaceQName;
    private WsdlDocumentation wsdlDocumentation;
    /**
     * Set only through setWsdlDefinition. WsdlDefinition.addWsdlService does not fill it, so it
     * stays null unless a caller sets it.
     */
    private WsdlDefinition wsdlDefinition;
    private TibcoJmsConnectionFactory wsdlConnectionFactory;
    private TibcoJndiContext tibcoJndiContext;

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    /**
     * Cached on the first call with a non-null name, so later name or namespace changes are not
     * reflected. A null namespace yields a QName with an empty namespace URI.
     */
    public QName getQName() {
        if (this.qname == null && this.name != null) this.qname = new QName(this.namespace, this.name);
        return this.qname;
    }

    public void addWsdlPort(WsdlPort wsdlPort) {
        if (this.ports == null) this.ports = new ArrayList<WsdlPort>();
		ports.add(wsdlPort);
	}

    public void setWsdlDocumentation(WsdlDocumentation wsdlDocumentation) {
        this.wsdlDocumentation = wsdlDocumentation;
    }

    public String getName() {
        return name;
    }

    public List<WsdlPort> getPorts() {
        return ports;
    }

    public WsdlDocumentation getWsdlDocumentation() {
        return wsdlDocumentation;
    }

    public QName getInterfaceQName() {
        return interfaceQName;
    }

    public void setInterfaceQName(QName interfaceQName) {
        this.interfaceQName = interfaceQName;
    }

    public TibcoJmsConnectionFactory getWsdlConnectionFactory() {
        return wsdlConnectionFactory;
    }

    public void setWsdlConnectionFactory(TibcoJmsConnectionFactory wsdlConnectionFactory) {
        this.wsdlConnectionFactory = wsdlConnectionFactory;
    }

    public TibcoJndiContext getTibcoJndiContext() {
        return tibcoJndiContext;
    }

    public void setTibcoJndiContext(TibcoJndiContext tibcoJndiContext) {
        this.tibcoJndiContext = tibcoJndiContext;
    }

    public WsdlDefinition getWsdlDefinition() {
        return wsdlDefinition;
    }

    public void setWsdlDefinition(WsdlDefinition wsdlDefinition) {
        this.wsdlDefinition = wsdlDefinition;
    }
}
