/*
 * Localized WSDL publishing message: a key plus optional format arguments, resolved against a
 * resource bundle kept in this class's own package.
 */
package com.hp.systinet.publishing.wsdl.l10n;

import java.util.Locale;
import java.util.ResourceBundle;

import org.hp.systinet.localization.L10n;

/**
 * Localized message.
 *
 */
public class L10nPublishingWsdl extends L10n {

    private static final long serialVersionUID = 2908741836534287127L;

    /**
     * Resolves to com.hp.systinet.publishing.wsdl.l10n.publishingwsdlmessages, the base name
     * passed to ResourceBundle.getBundle.
     */
    private static final String BUNDLE_NAME = L10nPublishingWsdl.class.getPackage().getName() + ".publishingwsdlmessages";

    public L10nPublishingWsdl(String key) {
        super(key);
    }

    public L10nPublishingWsdl(String key, Object...arguments) {
        super(key, arguments);
    }

    @Override
    protected ResourceBundle getBundle(Locale locale) {
        return ResourceBundle.getBundle(BUNDLE_NAME, locale);
    }
}
