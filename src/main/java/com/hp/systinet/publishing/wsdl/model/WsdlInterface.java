/*
 * Models a WSDL 1.1 portType or a WSDL 2.0 interface in one class, keeping its name, namespace,
 * operations and WSDL 2.0 interface faults. Operations and faults are appended in call order to
 * lists that start empty. getQName combines the namespace and name into a qualified name.
 */
package com.hp.systinet.publishing.wsdl.model;

import com.hp.systinet.publishing.wsdl.model.wsdl20.Wsdl20InterfaceFault;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * WsdlInterface. This class represents PortType element in WSDL 1.1 document and interface element in WSDL 2.0 document.
 * Because WSDL 1.1 and 2.0 are very similar, we represent both of them in this class.
 */
public class WsdlInterface {

    private final static String LOCAL_NAME_11 = "portType";
    private final static String LOCAL_NAME_20 = "interface";

    public final static String ATTRIBUTE_NAME = "name";

    public static final QName QNAME_11 = new QName("http://schemas.xmlsoap.org/wsdl/", LOCAL_NAME_11);
    public static final QName QNAME_20 = new QName("http://www.w3.org/ns/wsdl", LOCAL_NAME_20);

    private String name;
    private QName qname;
    private String namespace;
    private List<WsdlOperation> wsdlOperations = new ArrayList<WsdlOperation>();
    /**
     * Holds WSDL 2.0 interface-level faults. If addWsdl20InterfaceFault is never called, the list
     * stays empty, not null.
     */
    private List<Wsdl20InterfaceFault> wsdl20InterfaceFaults = new ArrayList<Wsdl20InterfaceFault>();

    public void addWsdl20InterfaceFault(Wsdl20InterfaceFault wsdl20InterfaceFault) {
        if (wsdl20InterfaceFaults == null) wsdl20InterfaceFaults = new ArrayList<Wsdl20InterfaceFault>();
        wsdl20InterfaceFaults.add(wsdl20InterfaceFault);
    }

    public void addWsdlOperation(WsdlOperation wsdlOperation) {
        if (wsdlOperations == null) wsdlOperations = new ArrayList<WsdlOperation>();
        wsdlOperations.add(wsdlOperation);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<WsdlOperation> getWsdlOperations() {
        return wsdlOperations;
    }

    public List<Wsdl20InterfaceFault> getWsdl20InterfaceFaults() {
        return wsdl20InterfaceFaults;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    /**
     * Built on the first call after a name is set and then cached, so later setName or
     * setNamespace calls do not change it. With no name it returns null. A null namespace gives a
     * QName with an empty namespace URI.
     */
    public QName getQName() {
        if (qname == null && name != null) qname = new QName(this.namespace, this.name); 
        return qname;
    }
}
