package com.hp.systinet.publishing.wsdl;

import com.hp.systinet.repository.sdm.propertytypes.Category;

/**
 * A class for storing WSDL publication specific options.
 *
 */
public interface WsdlOptions  {

    /**
     * Chooses how far a published WSDL is broken into separate repository artifacts.
     */
    public enum DecompositionType {ALL, IMPLEMENTATIONS, NONE}
    @Deprecated
    public enum RemoveUnsychronized {IMPLEMENTATIONS, ENDPOINTS, OPERATIONS}


    public DecompositionType getDecomposition();

    public void setDecomposition(DecompositionType decomposition);

    public Category getServiceType();

    public void setServiceType(Category serviceType);

    /**
     * Should we decompose WebServices?
     */
    public boolean isDecomposingWebServices();

    /**
     * Should we decompose endpoints?
     */
    public boolean isDecomposingEndpoints();

    /**
     * Should we decompose operations?
     */
    public boolean isDecomposingOperations();

    public boolean isCreatingBusinessService();

}
