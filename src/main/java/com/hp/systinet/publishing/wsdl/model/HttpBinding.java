package com.hp.systinet.publishing.wsdl.model;

import com.hp.systinet.publishing.wsdl.Namespaces;

import javax.xml.namespace.QName;

/**
 * HttpBinding. This class represents the HTTP binding element inside a WSDL binding.
 */
public class HttpBinding {

    private static final String LOCAL_NAME = "binding";
    /**
     * The HTTP binding element, named "binding" in the HTTP namespace; its verb attribute, for
     * example GET, goes into verb.
     */
    public static final QName QNAME = new QName(Namespaces.NS_HTTP, LOCAL_NAME);

    // supported attributes
    public static final String ATTRIBUTE_VERB = "verb";

    private String verb;

    public String getVerb() {
        return verb;
    }

    public void setVerb(String verb) {
        this.verb = verb;
    }
}
