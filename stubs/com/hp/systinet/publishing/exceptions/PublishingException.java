// Stand-in for the host framework's publishing exception, whose message is a localized text.
package com.hp.systinet.publishing.exceptions;

import org.hp.systinet.localization.L10n;

public class PublishingException extends Exception {

    private static final long serialVersionUID = 1L;

    public PublishingException(L10n message) {
        super(message.getString());
    }
}
