/*
 * Represents the JMS targetAddress element: its text content goes to the Text superclass, while
 * the destination attribute, named by ATTRIBUTE_DESTINATION, is held in a separate field.
 */
package com.hp.systinet.publishing.wsdl.model.jms.tibco;

import com.hp.systinet.publishing.util.Text;

import javax.xml.namespace.QName;

public class TibcoJmsTargetAddress extends Text {

    private static final String LOCAL_NAME = "targetAddress";

    public static final QName QNAME =
            new QName("http://www.tibco.com/namespaces/ws/2004/soap/binding/JMS", LOCAL_NAME);

    // supported attributes
    public static final String ATTRIBUTE_DESTINATION = "destination";

    /**
     * Null until setDestination is called; nothing here derives it from the text content.
     */
    private String destination;

    public TibcoJmsTargetAddress() {
    }

    public TibcoJmsTargetAddress(String text) {
        super(text);
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }
}
