/*
 * Publishing error for the case where no service was chosen, carrying the localized message key
 * no_service_selected from the WSDL publishing bundle.
 */
package com.hp.systinet.publishing.wsdl.exception;

import com.hp.systinet.publishing.exceptions.PublishingException;
import com.hp.systinet.publishing.wsdl.l10n.L10nPublishingWsdl;

public class NoServiceSelected extends PublishingException {

    private static final long serialVersionUID = 6267926144628760592L;

    public NoServiceSelected() {
        super(new L10nPublishingWsdl("no_service_selected"));
    }
}
