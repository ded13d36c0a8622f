// Stand-in for the repository's filter on a property that equals a value.
package com.hp.systinet.repository.criteria.filtering;

import com.hp.systinet.repository.sdm.ArtifactBase;

public class PropertyFilter implements ArtifactFilter {

    private final String name;
    private final String value;

    public PropertyFilter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public boolean accept(ArtifactBase artifact) {
        return value.equals(artifact.getStringProperty(name));
    }
}
