/*
 * Checks the two update rules of WsdlPublishingRequestResponse: addItem replaces a file's QName
 * set, while addToSelection merges into the existing selection and ignores an empty set.
 */
package com.hp.systinet.publishing.wsdl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Set;

import javax.xml.namespace.QName;

import org.junit.jupiter.api.Test;

class WsdlPublishingRequestResponseTest {

    private static final QName A = new QName("urn:x", "A");
    private static final QName B = new QName("urn:x", "B");

    @Test
    void addItemReplacesAndSelectionMerges() {
        WsdlPublishingRequestResponse state = new WsdlPublishingRequestResponse();
        state.addItem("a.wsdl", Set.of(A));
        // The second call for the same key replaces the first, so only B remains.
        state.addItem("a.wsdl", Set.of(B));
        assertEquals(Set.of(B), state.getItems().get("a.wsdl"));

        // An empty set does not create a selection entry for the file.
        state.addToSelection("a.wsdl", Set.of());
        assertFalse(state.getSelectedItems().containsKey("a.wsdl"));
        state.addToSelection("a.wsdl", Set.of(A));
        // The sets are merged, giving {A, B}. Repeating A adds nothing, since the values are sets.
        state.addToSelection("a.wsdl", Set.of(A, B));
        assertEquals(Set.of(A, B), state.getSelectedItems().get("a.wsdl"));
    }
}
