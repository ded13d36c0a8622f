/*
 * Holds the root of a parsed WSDL 1.1 or 2.0 document: its name, its target namespace, optional
 * documentation, and the services, bindings, interfaces and WSDL 1.1 messages found under it. The
 * QNAME_11 and QNAME_20 constants give the root element name for each version, which differ in
 * both namespace and local name ("definitions" versus "description"). Children are appended with
 * the add methods. The getters return the same lists, so readers see children in the order they
 * were added.
 */
package com.hp.systinet.publishing.wsdl.model;

import com.hp.systinet.publishing.wsdl.model.wsdl11.Wsdl11Message;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * WsdlDefinition. This class represents definitions element in WSDL document.
 * This element in WSDL is special because it is the root element of
 * a WSDL document.
 */
public class WsdlDefinition {

    private final static String LOCAL_NAME_11 = "definitions";
    private final static String LOCAL_NAME_20 = "description";

    public final static String ATTRIBUTE_TARGET_NAMESPACE = "targetNamespace";
    public final static String ATTRIBUTE_NAME = "name";

    /**
     * QName for WSDL 1.1.
     */
    public static QName QNAME_11 = new QName("http://schemas.xmlsoap.org/wsdl/", LOCAL_NAME_11);

    /**
     * QName for WSDL 2.0.
     */
    public static QName QNAME_20 = new QName("http://www.w3.org/ns/wsdl", LOCAL_NAME_20);

    private String targetNamespace;
    private String name;

    private WsdlDocumentation wsdlDocumentation;
    /**
     * Each list starts empty, so a document with no children of that kind gives an empty list, not
     * null, from its getter.
     */
    private List<WsdlService> wsdlServices = new ArrayList<WsdlService>();
    private List<WsdlBinding> wsdlBindings = new ArrayList<WsdlBinding>();
    private List<WsdlInterface> wsdlInterfaces = new ArrayList<WsdlInterface>();
    /**
     * Only WSDL 1.1 messages are kept; there is no matching list for WSDL 2.0 here.
     */
    private List<Wsdl11Message> wsdl11Messages = new ArrayList<Wsdl11Message>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTargetNamespace(String targetNamespace) {
        this.targetNamespace = targetNamespace;
    }

    /**
     * Appends without checking for duplicates, so adding the same service twice lists it twice.
     */
    public void addWsdlService(WsdlService wsdlService) {
        if(this.wsdlServices == null) this.wsdlServices = new ArrayList<WsdlService>();
		this.wsdlServices.add(wsdlService);
	}

    public void addWsdlInterface(WsdlInterface wsdlInterface) {
        if(this.wsdlInterfaces == null) this.wsdlInterfaces = new ArrayList<WsdlInterface>();
		this.wsdlInterfaces.add(wsdlInterface);
	}

    public void addWsdlBinding(WsdlBinding wsdlBinding) {
        if(this.wsdlBindings == null) this.wsdlBindings = new ArrayList<WsdlBinding>();
		this.wsdlBindings.add(wsdlBinding);
	}

    public void addWsdlMessage(Wsdl11Message wsdl11Message) {
        if (this.wsdl11Messages == null) this.wsdl11Messages = new ArrayList<Wsdl11Message>();
		this.wsdl11Messages.add(wsdl11Message);
	}

    public String getTargetNamespace() {
        return targetNamespace;
    }

    /**
     * Returns the internal list itself, not a copy, so changes made through it alter this
     * definition.
     */
    public List<WsdlService> getWsdlServices() {
        return wsdlServices;
    }

    public void setWsdlDocumentation(WsdlDocumentation wsdlDocumentation) {
        this.wsdlDocumentation = wsdlDocumentation;
    }

    public WsdlDocumentation getWsdlDocumentation() {
        return wsdlDocumentation;
    }

    public List<WsdlBinding> getWsdlBindings() {
        return wsdlBindings;
    }

    public List<WsdlInterface> getWsdlInterfaces() {
        return wsdlInterfaces;
    }

    public List<Wsdl11Message> getWsdl11Messages() {
        return wsdl11Messages;
    }

}
