/*
 * Marks the JMS connectionFactory element by its qualified name; the element's text is passed to
 * the Text superclass, and the no-argument constructor leaves it to Text's defaults.
 */
package com.hp.systinet.publishing.wsdl.model.jms.tibco;

import com.hp.systinet.publishing.util.Text;

import javax.xml.namespace.QName;

public class TibcoJmsConnectionFactory extends Text {

    private static final String LOCAL_NAME = "connectionFactory";

    public static final QName QNAME = new QName(
            "http://www.tibco.com/namespaces/ws/2004/soap/binding/JMS", LOCAL_NAME);

    public TibcoJmsConnectionFactory() {
    }

    public TibcoJmsConnectionFactory(String text) {
        super(text);
    }
}
