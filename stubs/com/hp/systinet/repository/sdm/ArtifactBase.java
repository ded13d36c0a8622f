// Stand-in for the repository's artifact: a set of named properties.
package com.hp.systinet.repository.sdm;

import java.util.HashMap;
import java.util.Map;

public class ArtifactBase {

    private final Map<String, String> properties = new HashMap<String, String>();

    /**
     * True once the property was set, even to null.
     */
    public boolean isPropertyInitialized(String name) {
        return properties.containsKey(name);
    }

    public String getStringProperty(String name) {
        return properties.get(name);
    }

    public void setStringProperty(String name, String value) {
        properties.put(name, value);
    }
}
