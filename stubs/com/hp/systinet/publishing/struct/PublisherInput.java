// Stand-in for the host framework type of the same name, only named by the declared contracts.
package com.hp.systinet.publishing.struct;

public interface PublisherInput {
}
