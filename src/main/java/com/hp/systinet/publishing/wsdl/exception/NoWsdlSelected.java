/*
 * Publishing error for the case where no WSDL was chosen, carrying the localized message key
 * no_wsdl_selected from the WSDL publishing bundle.
 */
package com.hp.systinet.publishing.wsdl.exception;

import com.hp.systinet.publishing.exceptions.PublishingException;
import com.hp.systinet.publishing.wsdl.l10n.L10nPublishingWsdl;

public class NoWsdlSelected extends PublishingException {

    private static final long serialVersionUID = -7635338024080906472L;

    public NoWsdlSelected() {
        super(new L10nPublishingWsdl("no_wsdl_selected"));
    }

}
