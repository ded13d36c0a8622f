/*
 * Request/response carrying WSDL choices keyed by normalized WSDL location: items maps a location
 * to the services found there, and selectedItems maps it to the services chosen. addItem replaces
 * a location's service set, while addToSelection merges into it.
 */
package com.hp.systinet.publishing.wsdl;

import com.hp.systinet.publishing.request.RequestResponse;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

public class WsdlPublishingRequestResponse extends RequestResponse<WsdlPublishingRequestResponse>  {

    private static final long serialVersionUID = 1L;

    // Map WSDL URL --> services
    private Map<String, Set<QName>> items = new HashMap<String, Set<QName>>();

    // map from WSDL URL --> selected services
    private Map<String, Set<QName>> selectedItems = new HashMap<String, Set<QName>>();

    public Map<String, Set<QName>> getItems() {
        return items;
    }

    public Map<String, Set<QName>> getSelectedItems() {
        return selectedItems;
    }

    public void addItem(String normLocation, Set<QName> serviceNames) {
        items.put(normLocation, serviceNames);
    }

    public void addToSelection(String normLocation, Set<QName> serviceNames) {
        // An empty set adds nothing, so this method never creates a key with an empty set; e.g.
        // adding {} for a new location leaves selectedItems unchanged.
        if (serviceNames.isEmpty()) return;

        Set<QName> services = selectedItems.get(normLocation);
        if (services == null) {
            services = new HashSet<QName>();
            selectedItems.put(normLocation, services);
        }
        services.addAll(serviceNames);
    }

    
    public String getNotificationType() {
        return null;  
    }
}
