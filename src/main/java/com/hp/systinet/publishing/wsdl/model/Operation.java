/*
 * Mutable holder for one resolved operation: its name, its interface's name and target namespace,
 * optional documentation, and three ordered lists of type names in "{namespace}local" form.
 */
package com.hp.systinet.publishing.wsdl.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Operation. One operation of a service's interface as CompleteServiceWsdlDefinition resolves it,
 * with its input, output and fault types as QName strings.
 */
public class Operation {

    private String name;
    private String interfaceName;
    private String targetNamespace;
    private String description;
    /**
     * The lists start empty, so the add methods work on a fresh instance. The getters hand out the
     * live lists, so a caller's changes show up here.
     */
    private List<String> inputTypes = new ArrayList<String>();
    private List<String> outputTypes = new ArrayList<String>();
    private List<String> faultTypes = new ArrayList<String>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public String getTargetNamespace() {
        return targetNamespace;
    }

    public void setTargetNamespace(String targetNamespace) {
        this.targetNamespace = targetNamespace;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getInputTypes() {
        return inputTypes;
    }

    /**
     * This keeps the given list itself, not a copy. Later addInputType calls write into the
     * caller's list, and passing null makes them throw.
     */
    public void setInputTypes(List<String> inputTypes) {
        this.inputTypes = inputTypes;
    }

    public void addInputType(String inputType) {
        inputTypes.add(inputType);
    }

    public List<String> getOutputTypes() {
        return outputTypes;
    }

    public void setOutputTypes(List<String> outputTypes) {
        this.outputTypes = outputTypes;
    }

    public void addOutputType(String outputType) {
        outputTypes.add(outputType);
    }

    public List<String> getFaultTypes() {
        return faultTypes;
    }

    /**
     * This appends in order rather than replacing, so two calls accumulate. A null argument throws
     * NullPointerException from addAll.
     */
    public void addFaultTypes(List<String> faultTypes) {
        this.faultTypes.addAll(faultTypes);
    }

    public void addFaultType(String faultType) {
        faultTypes.add(faultType);
    }
}
