// Stand-in for the host framework's localized message: a key into a resource bundle plus arguments.
package org.hp.systinet.localization;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public abstract class L10n implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String key;
    private final Object[] arguments;

    public L10n(String key, Object... arguments) {
        this.key = key;
        this.arguments = arguments;
    }

    protected abstract ResourceBundle getBundle(Locale locale);

    /**
     * The bundle's text for the key in the default locale, formatted with the arguments.
     */
    public String getString() {
        return MessageFormat.format(getBundle(Locale.getDefault()).getString(key), arguments);
    }
}
