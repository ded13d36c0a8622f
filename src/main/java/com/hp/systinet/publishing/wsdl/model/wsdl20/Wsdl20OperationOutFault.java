/*
 * Models the WSDL 2.0 outfault element of an operation, holding its message label and the ref
 * QName naming the interface fault it uses; both are plain settable fields with no defaults, so
 * either may be null.
 */
package com.hp.systinet.publishing.wsdl.model.wsdl20;

import javax.xml.namespace.QName;

public class Wsdl20OperationOutFault {
    private static final String LOCAL_NAME = "outfault";

    public static final QName QNAME_20 =
            new QName("http://www.w3.org/ns/wsdl", LOCAL_NAME);

    public static final String ATTRIBUTE_MESSAGE_LABEL = "messageLabel";
    public static final String ATTRIBUTE_REF = "ref";

    private String messageLabel;
    private QName refQName;

    public String getMessageLabel() {
        return messageLabel;
    }

    public void setMessageLabel(String messageLabel) {
        this.messageLabel = messageLabel;
    }

    public QName getRefQName() {
        return refQName;
    }

    public void setRefQName(QName refQName) {
        this.refQName = refQName;
    }
}
