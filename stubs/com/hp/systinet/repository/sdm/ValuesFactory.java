// Stand-in for the repository type of the same name, only named by the declared contracts.
package com.hp.systinet.repository.sdm;

public interface ValuesFactory {
}
