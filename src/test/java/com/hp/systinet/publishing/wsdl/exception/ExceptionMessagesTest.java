/*
 * Pins the exact messages that the two no-selection exceptions carry without arguments.
 */
package com.hp.systinet.publishing.wsdl.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ExceptionMessagesTest {

    @Test
    void exceptionsCarryTheBundleTexts() {
        assertEquals("No service was selected for publishing.", new NoServiceSelected().getMessage());
        assertEquals("No WSDL was selected for publishing.", new NoWsdlSelected().getMessage());
    }
}
