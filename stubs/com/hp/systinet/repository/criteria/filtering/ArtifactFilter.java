// Stand-in for the repository's artifact filter: decides whether an artifact is selected.
package com.hp.systinet.repository.criteria.filtering;

import com.hp.systinet.repository.sdm.ArtifactBase;

public interface ArtifactFilter {

    boolean accept(ArtifactBase artifact);
}
