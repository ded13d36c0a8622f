// Stand-in for the repository's generated artifact class of the same name.
package com.hp.systinet.repository.sdm.generated.artifacts;

import com.hp.systinet.repository.sdm.ArtifactBase;

public class XmlSchemaArtifact extends ArtifactBase {

    public String getTargetNamespace() {
        return getStringProperty("targetNamespace");
    }
}
