/*
 * Gives the shared message-label and element fields the WSDL 2.0 input element name.
 */
package com.hp.systinet.publishing.wsdl.model.wsdl20;

import javax.xml.namespace.QName;

public class Wsdl20OperationInput extends Wsdl20OperationMessage {
    private static final String LOCAL_NAME = "input";

    // supported elements
    public static final QName QNAME_20 = new QName("http://www.w3.org/ns/wsdl",
            LOCAL_NAME);
}
