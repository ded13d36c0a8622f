/*
 * Prepares WSDL publication results. initServiceSelection builds a ServiceSelection from publisher
 * input. The prepare methods return a PublisherResult for a new implementation (from input plus
 * chosen service QNames, or from a WSDL id), for an existing implementation, for a business
 * service, or for an implementation whose WSDL changes; the last two take a ServiceSelection. The
 * Publisher and the WsdlOptions set here are exposed as well.
 */
package com.hp.systinet.publishing.wsdl;

import com.hp.systinet.publishing.Publisher;
import com.hp.systinet.publishing.PublisherResult;
import com.hp.systinet.publishing.struct.PublisherInput;
import com.hp.systinet.repository.exceptions.RepositoryException;
import com.hp.systinet.repository.sdm.properties.Uuid;

import java.util.List;

import javax.xml.namespace.QName;

public interface WsdlPublishing {

    ServiceSelection initServiceSelection(PublisherInput input);

    PublisherResult prepareNewImpl(PublisherInput input, List<QName> serviceQNames) throws RepositoryException;
    PublisherResult prepareNewImpl(Uuid wsdlId) throws RepositoryException;

    PublisherResult prepareImpl(Uuid implementationId, List<QName> serviceQNames) throws RepositoryException;

    PublisherResult prepareAddImplToBusinessService(Uuid businessServiceId, ServiceSelection serviceSelection);
    PublisherResult prepareChangeImplementationWsdl(Uuid implId, ServiceSelection serviceSelection);

    public Publisher getPublisher();

    public WsdlOptions getWsdlOptions();

    void setWsdlOptions(WsdlOptions wsdlOptions);
}
