// Stand-in for the repository's filter on a property that is, or is not, null.
package com.hp.systinet.repository.criteria.filtering;

import com.hp.systinet.repository.sdm.ArtifactBase;

public class NullPropertyFilter implements ArtifactFilter {

    private final String name;
    private final boolean isNull;

    public NullPropertyFilter(String name, boolean isNull) {
        this.name = name;
        this.isNull = isNull;
    }

    public boolean accept(ArtifactBase artifact) {
        return (artifact.getStringProperty(name) == null) == isNull;
    }
}
