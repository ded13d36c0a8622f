/*
 * Models the JMS binding element of a WSDL extension namespace, pairing its qualified name with
 * the one supported attribute, messageFormat, whose value is kept as a plain string that stays
 * null until setMessageFormat is called.
 */
package com.hp.systinet.publishing.wsdl.model.jms.tibco;

import javax.xml.namespace.QName;

public class TibcoJmsBinding {

    private static final String LOCAL_NAME = "binding";

    public static final QName QNAME =
            new QName("http://www.tibco.com/namespaces/ws/2004/soap/binding/JMS", LOCAL_NAME);

    // supported attributes
    public static final String ATTRIBUTE_MESSAGE_FORMAT = "messageFormat";

    private String messageFormat;

    public String getMessageFormat() {
        return messageFormat;
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }
}
