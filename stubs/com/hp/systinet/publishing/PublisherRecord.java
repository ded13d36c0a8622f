// Stand-in for the host framework's record of one published document: the data its document type
// collected, the records of the documents it references and of those that reference it.
package com.hp.systinet.publishing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublisherRecord {

    private final Map<?, ?> collectedData;
    private final List<PublisherRecord> references = new ArrayList<PublisherRecord>();
    private final List<PublisherRecord> parents = new ArrayList<PublisherRecord>();

    /**
     * Takes the document type's collected data, which may be null.
     */
    public PublisherRecord(Map<?, ?> collectedData) {
        this.collectedData = collectedData != null ? collectedData : new HashMap<Object, Object>();
    }

    public Object get(String key) {
        return collectedData.get(key);
    }

    public List<PublisherRecord> getReferences() {
        return references;
    }

    public List<PublisherRecord> getParents() {
        return parents;
    }

    /**
     * Links a referenced record; this record becomes one of its parents.
     */
    public void addReference(PublisherRecord referenced) {
        references.add(referenced);
        referenced.parents.add(this);
    }
}
