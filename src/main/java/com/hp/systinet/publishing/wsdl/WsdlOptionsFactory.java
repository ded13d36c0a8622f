/*
 * Converts between generic publishing Options and WsdlOptions, building them from one Options or a
 * list of them, and supplies defaults; BEAN_ID names the factory bean and OPTIONS_ID the WSDL
 * option set.
 */
package com.hp.systinet.publishing.wsdl;

import com.hp.systinet.publishing.extensibility.CustomOptions;
import com.hp.systinet.publishing.options.Options;

import java.util.List;

public interface WsdlOptionsFactory extends CustomOptions {

    public static final String BEAN_ID = "sc-publishing-wsdl.wsdlOptionsFactory";

    String OPTIONS_ID = "sc-publishing-wsdl.wsdlOptions";

    public WsdlOptions fromOptions(Options options);

    WsdlOptions fromOptionsList(List<Options> optionsList);

    public Options toOptions(WsdlOptions wsdlOptions);

    WsdlOptions getDefaultWsdlOptions();
}
