/*
 * Choosing services from WSDL publisher records: callers list the records, list a record's service
 * QNames, add one, several or all services or clear the choice, then read the resulting
 * PublisherResult.
 */
package com.hp.systinet.publishing.wsdl;

import com.hp.systinet.publishing.PublisherRecord;
import com.hp.systinet.publishing.PublisherResult;

import java.util.List;

import javax.xml.namespace.QName;

public interface ServiceSelection {

    List<? extends PublisherRecord> listWsdlRecords();

    List<QName> listServiceNames(PublisherRecord wsdlRecord);

    void addToSelection(PublisherRecord wsdlRecord, List<QName> serviceNames);

    void addToSelection(PublisherRecord wsdlRecord, QName serviceQName);

    void addAll();

    void clear();

    PublisherResult getPublisherResult();
}
