// Stand-in for the host framework's reference definition: which attribute of an import element
// holds the location of the referenced document, and how the two artifacts relate.
package com.hp.systinet.publishing.types;

public class ReferenceDefinition {

    private final String attribute;
    private final String relation;
    private final String artifactType;

    public ReferenceDefinition(String attribute, String relation, String artifactType) {
        this.attribute = attribute;
        this.relation = relation;
        this.artifactType = artifactType;
    }

    public String getAttribute() {
        return attribute;
    }
}
