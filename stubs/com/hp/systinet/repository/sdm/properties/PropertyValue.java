// Stand-in for the repository's property value: holds one value.
package com.hp.systinet.repository.sdm.properties;

public class PropertyValue {

    private final Object value;

    public PropertyValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
