/*
 * Gives the shared operation-message fields, a name and a message reference, the WSDL 1.1 input
 * element name.
 */
package com.hp.systinet.publishing.wsdl.model.wsdl11;

import javax.xml.namespace.QName;

public class Wsdl11OperationInput extends Wsdl11OperationMessage {
    private static final String LOCAL_NAME = "input";

    // supported elements
    public static final QName QNAME_11 = new QName("http://schemas.xmlsoap.org/wsdl/",
            LOCAL_NAME);
}
