/*
 * Four public maps from QName to String, for bindings, services, port types or interfaces, and
 * ports or endpoints, plus the public string constant CONTEXT_PARAM_NAME.
 */
package com.hp.systinet.publishing.wsdl.model;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

public class WsdlContext {
    public static String CONTEXT_PARAM_NAME = "wsdl_context_param_name";

    public Map<QName, String> wsdlBindingFiles = new HashMap<QName, String>();
    public Map<QName, String> wsdlServiceFiles = new HashMap<QName, String>();
    public Map<QName, String> wsdlPortTypeAndInterfaceFiles= new HashMap<QName, String>();
    public Map<QName, String> wsdlPortAndEndPointFiles = new HashMap<QName, String>();
}
