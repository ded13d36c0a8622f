/*
 * Asynchronous WSDL publishing operations, looked up by BEAN_ID: create an implementation from its
 * id, change an implementation's WSDL from publisher input, or add implementations to a business
 * service, each returning a String or throwing ToolException.
 */
package com.hp.systinet.publishing.wsdl;

import com.hp.systinet.publishing.struct.PublisherInput;
import com.hp.systinet.repository.sdm.properties.Uuid;
import com.systinet.platform.tool.ToolException;

public interface AsyncWsdlPublishing {

    String BEAN_ID = "sc-publishing-wsdl.asyncWsdlPublishing";

    public String newImplementation(Uuid implementationId)
            throws ToolException;

    public String changeImplementationWsdl(PublisherInput input, Uuid implementationId)
            throws ToolException;

    public String addImplToBusinessService(PublisherInput input, Uuid businessServiceId)
            throws ToolException;
}
