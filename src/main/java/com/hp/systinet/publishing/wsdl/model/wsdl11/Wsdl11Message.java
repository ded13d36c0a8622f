/*
 * Models a WSDL 1.1 message: the name and namespace are set separately, getQName joins them on
 * demand, and parts are appended in order. getTypes then flattens the parts into the string forms
 * of the element and type QNames they reference.
 */
package com.hp.systinet.publishing.wsdl.model.wsdl11;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class Wsdl11Message {

    private static final String LOCAL_NAME_11 = "message";
    public static final QName QNAME_11 = new QName("http://schemas.xmlsoap.org/wsdl/",
            LOCAL_NAME_11);

    // supported attributes
    public static final String ATTRIBUTE_NAME = "name";

    private String name;
    private String namespace;
    private QName qname;
    private List<Wsdl11MessagePart> wsdlMessageParts = new ArrayList<Wsdl11MessagePart>();

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    /**
     * Built once and cached: after the first call with a non-null name, later setName or
     * setNamespace calls no longer change the result, so both setters must run first. With no name
     * yet it returns null and tries again on the next call.
     */
    public QName getQName() {
        if (this.qname == null && this.name != null) {
            this.qname = new QName(this.namespace, this.name);
        }
        return this.qname;
    }

    public void addWsdlMessagePart(Wsdl11MessagePart wsdlMessagePart) {
        if (this.wsdlMessageParts == null) {
            this.wsdlMessageParts = new ArrayList<Wsdl11MessagePart>();
        }
        this.wsdlMessageParts.add(wsdlMessagePart);
    }

    public String getName() {
        return name;
    }

    public List<Wsdl11MessagePart> getWsdlMessageParts() {
        return wsdlMessageParts;
    }

    /**
     * Each part adds its element QName, then its type QName, skipping nulls, so a part with both
     * gives two entries and one with neither gives none. Strings come from QName.toString, e.g.
     * {urn:a}Foo.
     */
    public List<String> getTypes() {
        List<String> result = new ArrayList<String>();

        if (wsdlMessageParts != null) {
            for (Wsdl11MessagePart wsdlMessagePart : wsdlMessageParts) {
                if (wsdlMessagePart.getElementQName() != null) {
                    result.add(wsdlMessagePart.getElementQName().toString());
                }
                if (wsdlMessagePart.getTypeQName() != null) {
                    result.add(wsdlMessagePart.getTypeQName().toString());
                }
            }
        }
        return result;
    }

}
