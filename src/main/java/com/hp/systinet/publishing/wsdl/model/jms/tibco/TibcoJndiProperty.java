package com.hp.systinet.publishing.wsdl.model.jms.tibco;

import com.hp.systinet.publishing.util.Text;
import com.hp.systinet.publishing.wsdl.Namespaces;

import javax.xml.namespace.QName;

/**
 * JNDI property of a JNDI context; its text holds the value, name and type are attributes.
 */
public class TibcoJndiProperty extends Text {

    private static final String LOCAL_NAME = "property";

    public static final QName QNAME = new QName(Namespaces.NS_TIBCO_JNDI, LOCAL_NAME);

    // supported attributes
    public static final String ATTRIBUTE_NAME = "name";
    public static final String ATTRIBUTE_TYPE = "type";

    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
