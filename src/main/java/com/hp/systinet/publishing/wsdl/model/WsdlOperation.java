/*
 * Models one operation element for either WSDL version, keeping a name, namespace, optional
 * documentation and the message references of that operation. WSDL 1.1 data sits in an input, an
 * output and a list of faults. WSDL 2.0 data sits in single input, output, in-fault and out-fault
 * slots. Each group has its own setters and nothing links the two groups. Both version QNames
 * share the local name "operation" and differ only in namespace. getQName derives a qualified name
 * from whatever name and namespace were set before its first call.
 */
package com.hp.systinet.publishing.wsdl.model;

import com.hp.systinet.publishing.wsdl.model.wsdl11.Wsdl11OperationFault;
import com.hp.systinet.publishing.wsdl.model.wsdl11.Wsdl11OperationInput;
import com.hp.systinet.publishing.wsdl.model.wsdl11.Wsdl11OperationOutput;
import com.hp.systinet.publishing.wsdl.model.wsdl20.Wsdl20OperationInFault;
import com.hp.systinet.publishing.wsdl.model.wsdl20.Wsdl20OperationInput;
import com.hp.systinet.publishing.wsdl.model.wsdl20.Wsdl20OperationOutFault;
import com.hp.systinet.publishing.wsdl.model.wsdl20.Wsdl20OperationOutput;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * WsdlOperation. This class represents operation element in WSDL document.
 * Operation element has different structure and different children elements
 * in WSDL 1.1 than in WSDL 2.0
 */
public class WsdlOperation {

    public final static String ATTRIBUTE_NAME = "name";

    private final static String LOCAL_NAME = "operation";

    public final static QName QNAME_11 = new QName("http://schemas.xmlsoap.org/wsdl/", LOCAL_NAME);
    public final static QName QNAME_20 = new QName("http://www.w3.org/ns/wsdl", LOCAL_NAME);

    private String name;
    private QName qname;
    private String namespace;
    private Wsdl11OperationInput wsdl11OperationInput;
    private Wsdl11OperationOutput wsdl11OperationOutput;
    /**
     * Unlike the other list fields among these model classes, this one starts as null.
     * getWsdl11OperationFaults returns null until a fault is added or a list is set.
     */
    private List<Wsdl11OperationFault> wsdl11OperationFaults;
    private Wsdl20OperationInput wsdl20OperationInput;
    private Wsdl20OperationOutput wsdl20OperationOutput;
    /**
     * Each of these holds a single reference, so setting it again replaces the earlier one rather
     * than adding to it.
     */
    private Wsdl20OperationInFault wsdl20OperationInFault;
    private Wsdl20OperationOutFault wsdl20OperationOutFault;
    private WsdlDocumentation wsdlDocumentation;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getNamespace() {
        return namespace;
    }

    /**
     * Computed on the first call once a name is set, then returned unchanged even if name or
     * namespace are set later. Returns null while the name is null.
     */
    public QName getQName() {
        if (this.qname == null && this.name != null) this.qname = new QName(this.namespace, this.name);
        return this.qname;
    }

    public void setWsdl11OperationOutput(Wsdl11OperationOutput wsdl11OperationOutput) {
        this.wsdl11OperationOutput = wsdl11OperationOutput;
    }

    /**
     * Creates the list on the first fault. If a list was passed to setWsdl11OperationFaults, the
     * fault is added to that caller's list.
     */
    public void addWsdl11OperationFault(Wsdl11OperationFault wsdl11OperationFault) {
        if(this.wsdl11OperationFaults == null) this.wsdl11OperationFaults = new ArrayList<Wsdl11OperationFault>();
        this.wsdl11OperationFaults.add(wsdl11OperationFault);
    }

    public void setWsdl20OperationInput(Wsdl20OperationInput wsdl20OperationInput) {
        this.wsdl20OperationInput = wsdl20OperationInput;
    }

    public void setWsdl20OperationOutput(Wsdl20OperationOutput wsdl20OperationOutput) {
        this.wsdl20OperationOutput = wsdl20OperationOutput;
    }

    public void setWsdl20OperationInFault(Wsdl20OperationInFault wsdl20OperationInFault) {
        this.wsdl20OperationInFault = wsdl20OperationInFault;
    }

    public void setWsdl20OperationOutFault(Wsdl20OperationOutFault wsdl20OperationOutFault) {
        this.wsdl20OperationOutFault = wsdl20OperationOutFault;
    }

    public Wsdl11OperationOutput getWsdl11OperationOutput() {
        return wsdl11OperationOutput;
    }

    public Wsdl20OperationInput getWsdl20OperationInput() {
        return wsdl20OperationInput;
    }

    public Wsdl20OperationOutput getWsdl20OperationOutput() {
        return wsdl20OperationOutput;
    }

    public Wsdl20OperationInFault getWsdl20OperationInFault() {
        return wsdl20OperationInFault;
    }

    public Wsdl20OperationOutFault getWsdl20OperationOutFault() {
        return wsdl20OperationOutFault;
    }

    public Wsdl11OperationInput getWsdl11OperationInput() {
        return wsdl11OperationInput;
    }

    public void setWsdl11OperationInput(Wsdl11OperationInput wsdl11OperationInput) {
        this.wsdl11OperationInput = wsdl11OperationInput;
    }

    public List<Wsdl11OperationFault> getWsdl11OperationFaults() {
        return wsdl11OperationFaults;
    }

    /**
     * Stores the given list itself. Passing null returns the field to its initial state, and the
     * next addWsdl11OperationFault then creates a fresh list.
     */
    public void setWsdl11OperationFaults(List<Wsdl11OperationFault> wsdl11OperationFaults) {
        this.wsdl11OperationFaults = wsdl11OperationFaults;
    }

    public WsdlDocumentation getWsdlDocumentation() {
        return wsdlDocumentation;
    }

    public void setWsdlDocumentation(WsdlDocumentation wsdlDocumentation) {
        this.wsdlDocumentation = wsdlDocumentation;
    }
}
