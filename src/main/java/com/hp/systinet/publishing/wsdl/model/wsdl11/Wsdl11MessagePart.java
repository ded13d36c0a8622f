/*
 * Represents one part of a WSDL 1.1 message, named by the name attribute and pointing at a schema
 * definition through an element QName, a type QName, or both. The two references are stored
 * independently; nothing here requires exactly one of them to be set, and Wsdl11Message.getTypes
 * reports whichever are non-null.
 */
package com.hp.systinet.publishing.wsdl.model.wsdl11;

import javax.xml.namespace.QName;

public class Wsdl11MessagePart {

    private static final String LOCAL_NAME_11 = "part";
    public static final QName QNAME_11 =
            new QName("http://schemas.xmlsoap.org/wsdl/", LOCAL_NAME_11);

    // supported attributes
    public static final String ATTRIBUTE_NAME = "name";
    public static final String ATTRIBUTE_ELEMENT = "element";
    public static final String ATTRIBUTE_TYPE = "type";

    private String name;
    private QName elementQName;
    private QName typeQName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public QName getElementQName() {
        return elementQName;
    }

    public void setElementQName(QName elementQName) {
        this.elementQName = elementQName;
    }

    public QName getTypeQName() {
        return typeQName;
    }

    public void setTypeQName(QName typeQName) {
        this.typeQName = typeQName;
    }
}
