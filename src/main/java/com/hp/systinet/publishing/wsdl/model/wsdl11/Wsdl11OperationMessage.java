package com.hp.systinet.publishing.wsdl.model.wsdl11;

import javax.xml.namespace.QName;

/**
 * Common base for operation input, output and fault; holds the name and the message reference.
 */
public class Wsdl11OperationMessage {

    // supported attributes
    public static final String ATTRIBUTE_NAME = "name";
    public static final String ATTRIBUTE_MESSAGE = "message";

    private String name;
    /**
     * Points to a Wsdl11Message by its qualified name, not to the object itself.
     */
    private QName messageQName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns name of the referenced message element of the message.
     *
     * @return a message qname
     */
    public QName getMessageQName() {
        return messageQName;
    }

    /**
     * Sets message qname for the associated message element.
     *
     * @param messageQName a message QName element
     */
    public void setMessageQName(QName messageQName) {
        this.messageQName = messageQName;
    }
}
