// Stand-in for the host framework's hook that keeps artifact properties in step with the XML.
package com.hp.systinet.publishing.types;

import com.hp.systinet.repository.sdm.ArtifactBase;

import java.util.Set;

import org.apache.xmlbeans.XmlObject;

public interface XmlTransformer {

    XmlObject transform(ArtifactBase art, XmlObject inXml);

    Set<String> getManaged();
}
