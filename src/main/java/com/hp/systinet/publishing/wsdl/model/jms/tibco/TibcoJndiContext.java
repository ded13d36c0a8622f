/*
 * Holds the JNDI context element, from its own namespace, as a list of property entries. The list
 * starts null and is created on the first addTibcoJndiProperty call, so the getter returns null
 * when nothing was added or set.
 */
package com.hp.systinet.publishing.wsdl.model.jms.tibco;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class TibcoJndiContext {

    private static final String LOCAL_NAME = "context";

    public static final QName QNAME =
            new QName("http://www.tibco.com/namespaces/ws/2004/soap/apis/jndi", LOCAL_NAME);

    private List<TibcoJndiProperty> tibcoJndiProperties;

    public List<TibcoJndiProperty> getTibcoJndiProperties() {
        return tibcoJndiProperties;
    }

    /**
     * Stores the caller's list reference itself, so later adds go into that list; passing null
     * makes the next add start a fresh ArrayList.
     */
    public void setTibcoJndiProperties(List<TibcoJndiProperty> properties) {
        this.tibcoJndiProperties = properties;
    }

    public void addTibcoJndiProperty(TibcoJndiProperty tibcoJndiProperty) {
        if (this.tibcoJndiProperties == null) {
            this.tibcoJndiProperties = new ArrayList<TibcoJndiProperty>();
        }
        this.tibcoJndiProperties.add(tibcoJndiProperty);
    }
}
