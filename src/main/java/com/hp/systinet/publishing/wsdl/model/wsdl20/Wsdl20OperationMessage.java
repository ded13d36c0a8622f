package com.hp.systinet.publishing.wsdl.model.wsdl20;

import javax.xml.namespace.QName;

/**
 * Common base for WSDL 2.0 input and output, keyed by message label.
 */
public class Wsdl20OperationMessage {

    // supported attributies
    public static final String ATTRIBUTE_MESSAGE_LABEL = "messageLabel";
    public static final String ATTRIBUTE_ELEMENT = "element";

    private String messageLabel;
    /**
     * Null when the message declares no element.
     */
    private QName elementQName;

    public String getMessageLabel() {
        return messageLabel;
    }

    public void setMessageLabel(String messageLabel) {
        this.messageLabel = messageLabel;
    }

    /**
     * Returns the qname of the element of the message.
     *
     * @return an QName object of the element qname or null if no element is defined
     */
    public QName getElementQName() {
        return elementQName;
    }

    /**
     * Sets qname of the message element
     *
     * @param elementQName element qname
     */
    public void setElementQName(QName elementQName) {
        this.elementQName = elementQName;
    }
}
