/*
 * Reads the files named on the command line and, breadth-first, every document they reference.
 * Each file is recognised as WSDL or XML Schema, its properties are printed, and it is kept as a
 * PublisherRecord keyed by its normalized absolute path. References are gathered as pairs while
 * reading. They are turned into record links only after reading ends, so both ends of each link
 * already exist. Finally, each record that lists services is expanded into a
 * CompleteServiceWsdlDefinition, and its ports and operations are printed.
 */
import com.hp.systinet.publishing.PublisherRecord;
import com.hp.systinet.publishing.types.DavEnabledXmlDocType;
import com.hp.systinet.publishing.wsdl.exception.NoWsdlSelected;
import com.hp.systinet.publishing.wsdl.model.CompleteServiceWsdlDefinition;
import com.hp.systinet.publishing.wsdl.model.Operation;
import com.hp.systinet.publishing.wsdl.model.WsdlBinding;
import com.hp.systinet.publishing.wsdl.model.WsdlPort;
import com.hp.systinet.publishing.wsdl.model.WsdlService;
import com.hp.systinet.publishing.wsdl.types.WsdlDocType;
import com.hp.systinet.publishing.wsdl.types.XsdDocType;
import com.hp.systinet.repository.sdm.properties.PropertyValue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.namespace.QName;

/**
 * Plays the part of the host publishing framework, which is not to be had here: reads the files
 * named on the command line and the documents they reference, runs each through the WSDL and XML
 * Schema document types, links the published records and prints what the module found.
 */
public class WsdlHostExample {

    public static void main(String[] args) throws Exception {
        // Without arguments, it prints the NoWsdlSelected message (ExceptionMessagesTest pins it
        // as "No WSDL was selected for publishing.") and exits with status 1 before any reading.
        if (args.length == 0) {
            System.err.println(new NoWsdlSelected().getMessage());
            System.exit(1);
        }
        // Insertion order keeps the final service listing in reading order. The path key makes a
        // file that is reached by two routes be read once.
        Map<Path, PublisherRecord> records = new LinkedHashMap<Path, PublisherRecord>();
        // Each entry is {referencing file, referenced path}. It is kept aside because the
        // referenced file may not have been read yet.
        List<Path[]> links = new ArrayList<Path[]>();
        // The file is first in, first out: arguments are read first, then references in the order
        // they were found.
        Deque<Path> toRead = new ArrayDeque<Path>();
        for (String arg : args) {
            // Absolute and normalized, so "dir/../a.wsdl" and "a.wsdl" give the same key.
            toRead.add(Paths.get(arg).toAbsolutePath().normalize());
        }
        while (!toRead.isEmpty()) {
            Path file = toRead.poll();
            // This stops cycles, such as a.wsdl importing b.wsdl importing a.wsdl. Only recorded
            // files are skipped, so an unreadable or unrecognised file that is referenced twice is
            // tried and reported twice.
            if (records.containsKey(file)) {
                continue;
            }
            DavEnabledXmlDocType docType;
            try {
                docType = recognize(Files.readAllBytes(file));
            } catch (IOException e) {
                System.out.println(file + ": cannot be read (" + e + ")");
                continue;
            }
            if (docType == null) {
                System.out.println(file + ": neither WSDL nor XML Schema");
                continue;
            }
            printDocument(file, docType);
            records.put(file, new PublisherRecord(docType.getCollectedData()));
            for (String location : docType.getReferences()) {
                // A relative location is resolved against the referencing file's directory, so
                // /w/svc.wsdl with "iface.wsdl" gives /w/iface.wsdl. An absolute location is used
                // as given.
                Path referenced = file.resolveSibling(location).normalize();
                links.add(new Path[] {file, referenced});
                // The path is queued even if it is already recorded. The check above drops it
                // then.
                toRead.add(referenced);
            }
        }
        for (Path[] link : links) {
            // Links to files that never got a record are dropped. The same import listed twice is
            // linked twice, because addReference appends.
            if (records.containsKey(link[1])) {
                // addReference also adds the referencing record to the target's parents.
                // CompleteServiceWsdlDefinitionTest checks that the operations come out the same
                // in either link direction.
                records.get(link[0]).addReference(records.get(link[1]));
            }
        }
        for (PublisherRecord record : records.values()) {
            // Only the WSDL type's collected data has been seen to fill "serviceQNames" (with a
            // List of QName). Records without it give null and print nothing here.
            List<?> serviceQNames = (List<?>) record.get("serviceQNames");
            if (serviceQNames != null && !serviceQNames.isEmpty()) {
                printServices(new CompleteServiceWsdlDefinition(record));
            }
        }
    }

    /**
     * The document type that recognises the document, WSDL first, or null.
     */
    private static DavEnabledXmlDocType recognize(byte[] content) throws IOException {
        // Fresh instances are made on each call because each one keeps the state of its last
        // parse. WSDL is tried first. XsdDocTypeTest shows XsdDocType rejects WSDL anyway.
        DavEnabledXmlDocType[] docTypes = {new WsdlDocType(), new XsdDocType()};
        for (DavEnabledXmlDocType docType : docTypes) {
            // A new stream is made for each type because a parse consumes the stream it reads.
            docType.parse(new ByteArrayInputStream(content), null);
            if (docType.recognized()) {
                return docType;
            }
        }
        return null;
    }

    private static void printDocument(Path file, DavEnabledXmlDocType docType) {
        System.out.println(file + ": " + docType.getFileDescription() + ", " + docType.getContentType());
        // The TreeMap sorts properties by name, so output order does not depend on the map the
        // document type returns.
        Map<String, PropertyValue> properties = new TreeMap<String, PropertyValue>(docType.getArtifactProperties(null));
        for (Map.Entry<String, PropertyValue> property : properties.entrySet()) {
            // A property can map to null: RepositoryRulesTest expects targetNamespace present with
            // a null value when the attribute is absent.
            Object value = property.getValue() == null ? null : property.getValue().getValue();
            System.out.println("  " + property.getKey() + " = " + value);
        }
        // Guarded because collected data may be null, which PublisherRecord also accepts.
        if (docType.getCollectedData() != null) {
            System.out.println("  services = " + docType.getCollectedData().get("serviceQNames"));
        }
    }

    private static void printServices(CompleteServiceWsdlDefinition definition) {
        for (WsdlService service : definition.getWsdlServices()) {
            System.out.println("service " + service.getQName());
            for (WsdlPort port : service.getPorts()) {
                System.out.println("  port " + port.getName()
                        + (port.getAddress() != null ? " at " + port.getAddress() : "")
                        + ", binding " + new QName(port.getBindingNamespace(), port.getBindingName()));
                WsdlBinding binding = port.getWsdlBinding();
                // SOAP, HTTP and JMS bindings are checked one by one, so a binding with none of
                // them prints only the port line.
                if (binding != null && binding.getSoapBinding() != null) {
                    System.out.println("    SOAP style " + binding.getSoapBinding().getStyle());
                }
                if (binding != null && binding.getHttpBinding() != null) {
                    System.out.println("    HTTP verb " + binding.getHttpBinding().getVerb());
                }
                if (binding != null && binding.getTibcoJmsBinding() != null) {
                    System.out.println("    JMS message format " + binding.getTibcoJmsBinding().getMessageFormat());
                }
                // The connection factory and target address belong to the port, not to its
                // binding, so they print even without a resolved binding.
                if (port.getWsdlConnectionFactory() != null) {
                    System.out.println("    JMS connection factory " + port.getWsdlConnectionFactory().getValue());
                }
                if (port.getWsdlTargetAddress() != null) {
                    System.out.println("    JMS target address " + port.getWsdlTargetAddress().getValue()
                            + " (" + port.getWsdlTargetAddress().getDestination() + ")");
                }
            }
            // An unknown service QName gives an empty list, so the loop just prints nothing.
            for (Operation operation : definition.getOperations(service.getQName())) {
                // Type lists print as strings of the form "{namespace}local", for example
                // [{urn:types}A, {urn:types}B].
                System.out.println("  operation " + operation.getName() + " of " + operation.getInterfaceName()
                        + ": in " + operation.getInputTypes() + ", out " + operation.getOutputTypes()
                        + ", faults " + operation.getFaultTypes());
                if (operation.getDescription() != null) {
                    System.out.println("    " + operation.getDescription());
                }
            }
        }
        // Without an argument, getOperations() gathers the operations over all merged interfaces.
        // With one service this equals that service's list.
        System.out.println("operations of all merged interfaces: " + definition.getOperations().size());
    }
}
