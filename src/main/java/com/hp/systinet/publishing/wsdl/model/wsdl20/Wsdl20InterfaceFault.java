/*
 * Models a WSDL 2.0 interface fault: a name and an optional element QName taken from its
 * attributes, plus a namespace supplied separately so that the fault's own QName can be formed.
 */
package com.hp.systinet.publishing.wsdl.model.wsdl20;

import javax.xml.namespace.QName;

public class Wsdl20InterfaceFault {

    private static final String LOCAL_NAME_20 = "fault";
    // supported attributes
    public static final String ATTRIBUTE_NAME = "name";
    public static final String ATTRIBUTE_ELEMENT = "element";
    // supported elements
    public static final QName QNAME_20 = new QName("http://www.w3.org/ns/wsdl",
            LOCAL_NAME_20);

    // loaded fields
    private String name;
    // helper fields
    private String namespace;
    private QName qname;
    private QName elementQName;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    /**
     * Computed on first use and cached once name is non-null, so setNamespace and setName must
     * come first; later changes to either are ignored. Until a name is set it returns null.
     */
    public QName getQName() {
        if (this.qname == null && this.name != null) {
            this.qname = new QName(this.namespace, this.name);
        }
        return qname;
    }

    public QName getElementQName() {
        return elementQName;
    }

    public void setElementQName(QName elementQName) {
        this.elementQName = elementQName;
    }
}
