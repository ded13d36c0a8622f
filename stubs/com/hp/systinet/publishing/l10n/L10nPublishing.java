// Stand-in for the host framework's own localized messages, read from publishingmessages.properties.
package com.hp.systinet.publishing.l10n;

import java.util.Locale;
import java.util.ResourceBundle;

import org.hp.systinet.localization.L10n;

public class L10nPublishing extends L10n {

    private static final long serialVersionUID = 1L;

    public L10nPublishing(String key) {
        super(key);
    }

    @Override
    protected ResourceBundle getBundle(Locale locale) {
        return ResourceBundle.getBundle(L10nPublishing.class.getPackage().getName() + ".publishingmessages", locale);
    }
}
