/*
 * Builds a combined view of one service WSDL and every WSDL record linked to it, so operations can
 * be described with types declared in other documents. The constructor copies services, bindings,
 * interfaces and WSDL 1.1 messages from the given record's definition. It then walks the record's
 * references and parents transitively, sharing one visited set. The first getOperations call
 * parses interfaces into Operation objects and maps each service to its interface, and later calls
 * reuse that result. getWsdlServices and getTargetNamespace read only the starting definition, not
 * the merged lists.
 */
package com.hp.systinet.publishing.wsdl.model;

import com.hp.systinet.publishing.PublisherRecord;
import com.hp.systinet.publishing.wsdl.model.wsdl11.Wsdl11Message;
import com.hp.systinet.publishing.wsdl.model.wsdl11.Wsdl11OperationFault;
import com.hp.systinet.publishing.wsdl.model.wsdl11.Wsdl11OperationInput;
import com.hp.systinet.publishing.wsdl.model.wsdl11.Wsdl11OperationOutput;
import com.hp.systinet.publishing.wsdl.model.wsdl20.Wsdl20InterfaceFault;
import com.hp.systinet.publishing.wsdl.model.wsdl20.Wsdl20OperationInFault;
import com.hp.systinet.publishing.wsdl.model.wsdl20.Wsdl20OperationInput;
import com.hp.systinet.publishing.wsdl.model.wsdl20.Wsdl20OperationOutFault;
import com.hp.systinet.publishing.wsdl.model.wsdl20.Wsdl20OperationOutput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

public class CompleteServiceWsdlDefinition {

    /**
     * Definition of the record passed to the constructor; the public service and namespace getters
     * read from it, while the lists below hold the merged contents.
     */
    private WsdlDefinition serviceWsdlDefinition;
    private List<WsdlService> wsdlServices = new ArrayList<WsdlService>();
    private List<WsdlBinding> wsdlBindings = new ArrayList<WsdlBinding>();
    private List<WsdlInterface> wsdlInterfaces = new ArrayList<WsdlInterface>();
    private List<Wsdl11Message> wsdl11Messages = new ArrayList<Wsdl11Message>();
    /**
     * Message QName to its type strings, filled from every merged definition; a message QName seen
     * again replaces the earlier entry.
     */
    private Map<QName, List<String>> mapWsdl11Messages = new HashMap<QName, List<String>>();
    /**
     * All operations of all merged interfaces, in interface order, filled by parseOperations.
     */
    private List<Operation> operations = new ArrayList();
    /**
     * Set at the end of parseOperations; both getOperations methods check it, so parsing runs at
     * most once.
     */
    private boolean operationsAreParsed = false;


    /**
     * Interface QName to its operations, and service QName to the interface it implements (null
     * when unresolved); parseOperations fills both.
     */
    private Map<QName, List<Operation>> mapIface2Operations = new HashMap<QName, List<Operation>>();
    private Map<QName, QName> mapService2Iface = new HashMap<QName, QName>();

    /**
     * The record must hold a WsdlDefinition under the key wsdlDefinition; a null one makes
     * addWsdlDefinition throw NullPointerException.
     */
    public CompleteServiceWsdlDefinition(PublisherRecord publisherRecord) {
        WsdlDefinition wsdlDefinition = (WsdlDefinition) publisherRecord.get("wsdlDefinition");
        this.serviceWsdlDefinition = wsdlDefinition;
        addWsdlDefinition(wsdlDefinition);

        // One visited set serves both walks and starts with the record itself, so cycles stop and
        // a record reachable both ways is merged once; e.g. if B is both a reference and a parent
        // of A, only the reference walk adds B.
        Set<PublisherRecord> added = new HashSet<PublisherRecord>();
        added.add(publisherRecord);
        addReferencedDefinitions(publisherRecord, added);
        addReferencingDefinitions(publisherRecord, added);
    }

    public List<WsdlService> getWsdlServices() {
        return serviceWsdlDefinition.getWsdlServices();
    }

    public String getTargetNamespace() {
        return serviceWsdlDefinition.getTargetNamespace();
    }

    public WsdlDefinition getWsdlDefinition() {
        return serviceWsdlDefinition;
    }

    /**
     * Depth-first over getReferences; a record whose wsdlDefinition entry is null is still marked
     * visited but is neither merged nor descended into, so records reachable only through it are
     * skipped.
     */
    private void addReferencedDefinitions(PublisherRecord publisherRecord, Set<PublisherRecord> added) {
        List<? extends PublisherRecord> referencedRecords = publisherRecord.getReferences();

        if (referencedRecords != null) {
            for (PublisherRecord referencedRecord : referencedRecords) {
                if (added.add(referencedRecord)) {
                    WsdlDefinition wsdlDefinition = (WsdlDefinition) referencedRecord.get("wsdlDefinition");
                    if (wsdlDefinition != null) {
                        addWsdlDefinition(wsdlDefinition);
                        addReferencedDefinitions(referencedRecord, added);
                    }
                }
            }
        }
    }

    /**
     * Same walk over getParents, climbing only through parents: the references of a parent are not
     * followed from here.
     */
    private void addReferencingDefinitions(PublisherRecord publisherRecord, Set<PublisherRecord> added) {
        List<? extends PublisherRecord> referencingRecords = publisherRecord.getParents();

        if (referencingRecords != null) {
            for (PublisherRecord referencingRecord : referencingRecords) {
                if (added.add(referencingRecord)) {
                    WsdlDefinition wsdlDefinition = (WsdlDefinition) referencingRecord.get("wsdlDefinition");
                    if (wsdlDefinition != null) {
                        addWsdlDefinition(wsdlDefinition);
                        addReferencingDefinitions(referencingRecord, added);
                    }
                }
            }
        }
    }

    /**
     * Merges the four kinds of content; the helpers ignore any list the definition returns as
     * null.
     */
    private void addWsdlDefinition(WsdlDefinition wsdlDefinition) {
        addWsdlServices(wsdlDefinition.getWsdlServices());
        addWsdlBindings(wsdlDefinition.getWsdlBindings());
        addWsdlInterfaces(wsdlDefinition.getWsdlInterfaces());
        addWsdl11Messages(wsdlDefinition.getWsdl11Messages());
    }

    private void addWsdlServices(List<WsdlService> wsdlServices) {
        if (wsdlServices != null) {
            this.wsdlServices.addAll(wsdlServices);
        }
    }

    private void addWsdlBindings(List<WsdlBinding> wsdlBindings) {
        if (wsdlBindings != null) {
            this.wsdlBindings.addAll(wsdlBindings);
        }
    }

    private void addWsdlInterfaces(List<WsdlInterface> wsdlInterfaces) {
        if (wsdlInterfaces != null) {
            this.wsdlInterfaces.addAll(wsdlInterfaces);
        }
    }

    /**
     * Duplicate messages stay in the list, but the map keeps the last types seen for a QName.
     */
    private void addWsdl11Messages(List<Wsdl11Message> wsdl11Messages) {
        if (wsdl11Messages != null) {
            this.wsdl11Messages.addAll(wsdl11Messages);

            for (Wsdl11Message wsdl11Message : wsdl11Messages) {
                mapWsdl11Messages.put(wsdl11Message.getQName(), wsdl11Message.getTypes());
            }
        }
    }

    /**
     * Looks up the service's interface, then that interface's operations; an unknown service, an
     * unresolved interface or an interface with no parsed entry gives an empty immutable list.
     */
    public List<Operation> getOperations(QName serviceQName) {
        List<Operation> result = null;
        if (!operationsAreParsed) {
            parseOperations();
        }
        QName interfaceQName = mapService2Iface.get(serviceQName);
        if (interfaceQName != null) {
            result = mapIface2Operations.get(interfaceQName);
        }

        if (result != null) {
            return result;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Returns the internal list itself, parsing first if needed.
     */
    public List<Operation> getOperations() {
        if (operationsAreParsed) {
            return this.operations;
        }

        parseOperations();

        return this.operations;
    }

    /**
     * If two interfaces share a QName, the map keeps the later one's operations while the flat
     * list holds both.
     */
    private void parseOperations() {
        if (wsdlInterfaces != null) {
            for (WsdlInterface wsdlInterface : wsdlInterfaces) {
                List<Operation> ifaceOperations = getOperations(wsdlInterface);
                mapIface2Operations.put(wsdlInterface.getQName(), ifaceOperations);
                operations.addAll(ifaceOperations);
            }
            for (WsdlService wsdlService : wsdlServices) {
                mapService2Iface.put(wsdlService.getQName(), getIfaceQName(wsdlService));
            }
        }

        operationsAreParsed = true;
    }


    /**
     * An interface named by the service itself wins. Otherwise the first port whose binding QName
     * matches a merged binding supplies that binding's type; e.g. port binding tns:StockBinding
     * with binding type tns:StockPortType gives tns:StockPortType. Ports with unmatched bindings
     * are skipped, and if none match the result is null.
     */
    private QName getIfaceQName(WsdlService wsdlService) {
        QName ifaceQName = wsdlService.getInterfaceQName();

        if (ifaceQName == null) {
            List<WsdlPort> wsdlPorts = wsdlService.getPorts();
            if (wsdlPorts != null) {
                for (WsdlPort wsdlPort : wsdlPorts) {
                    String bindingName = wsdlPort.getBindingName();
                    String bindingNamespace = wsdlPort.getBindingNamespace();
                    WsdlBinding wsdlBinding = getWsdlBinding(new QName(bindingNamespace, bindingName));
                    if (wsdlBinding != null) {
                        ifaceQName = wsdlBinding.getType();
                        break;
                    }
                }
            }
        }

        return ifaceQName;
    }

    /**
     * Linear search of the merged bindings; the first equal QName wins, and no match gives null.
     */
    private WsdlBinding getWsdlBinding(QName bindingQName) {
        if (wsdlBindings != null) {
            for (WsdlBinding wsdlBinding : wsdlBindings) {
                if (bindingQName.equals(wsdlBinding.getQName())) {
                    return wsdlBinding;
                }
            }
        }
        return null;
    }

    /**
     * Builds one Operation per interface operation, tagged with the interface name and the
     * operation's namespace. WSDL 1.1 messages are looked up in the merged map, so types declared
     * in a linked document resolve. WSDL 2.0 element QNames are stored through QName.toString,
     * e.g. {urn:x}Quote.
     */
    private List<Operation> getOperations(WsdlInterface wsdlInterface) {
        List<Operation> result = new ArrayList();
        List<Wsdl20InterfaceFault> wsdl20InterfaceFaults = wsdlInterface.getWsdl20InterfaceFaults();
        List<WsdlOperation> wsdlOperations = wsdlInterface.getWsdlOperations();
        String interfaceName = wsdlInterface.getName();

        if (wsdlOperations != null) {
            for (WsdlOperation wsdlOperation : wsdlOperations) {
                Operation operation = new Operation();

                operation.setName(wsdlOperation.getName());
                operation.setInterfaceName(interfaceName);
                operation.setTargetNamespace(wsdlOperation.getNamespace());

                if (wsdlOperation.getWsdlDocumentation() != null) {
                    operation.setDescription(wsdlOperation.getWsdlDocumentation().getValue());
                }

                // handle wsdl 1.1 Input
                Wsdl11OperationInput wsdl11OperationInput = wsdlOperation.getWsdl11OperationInput();
                if (wsdl11OperationInput != null) {
                    QName messageQName = wsdl11OperationInput.getMessageQName();
                    // A message QName missing from the merged map leaves the input types unset
                    // rather than failing.
                    List<String> messageTypes  = mapWsdl11Messages.get(messageQName);
                    if (messageTypes != null) {
                        operation.setInputTypes(messageTypes);
                    }
                }

                // handle wsdl 2.0 Input
                Wsdl20OperationInput wsdl20OperationInput = wsdlOperation.getWsdl20OperationInput();
                if (wsdl20OperationInput != null) {
                    QName elementQName = wsdl20OperationInput.getElementQName();
                    if (elementQName != null) {
                        operation.addInputType(elementQName.toString());
                    }
                }

                // handle wsdl 1.1 Output
                Wsdl11OperationOutput wsdl11OperationOutput = wsdlOperation.getWsdl11OperationOutput();
                if (wsdl11OperationOutput != null) {
                    QName messageQName = wsdl11OperationOutput.getMessageQName();
                    List<String> messageTypes  = mapWsdl11Messages.get(messageQName);
                    if (messageTypes != null) {
                        operation.setOutputTypes(messageTypes);
                    }
                }

                // handle wsdl 2.0 Output
                Wsdl20OperationOutput wsdl20OperationOutput = wsdlOperation.getWsdl20OperationOutput();
                if (wsdl20OperationOutput != null) {
                    QName elementQName = wsdl20OperationOutput.getElementQName();
                    if (elementQName != null) {
                        operation.addOutputType(elementQName.toString());
                    }
                }

                // handle wsdl 1.1 faults
                List<Wsdl11OperationFault> wsdl11OperationFaults = wsdlOperation.getWsdl11OperationFaults();
                // Each WSDL 1.1 fault contributes its message's types; faults whose messages are
                // not found are skipped.
                if (wsdl11OperationFaults != null) {
                    for (Wsdl11OperationFault wsdl11OperationFault : wsdl11OperationFaults) {
                        QName messageQName = wsdl11OperationFault.getMessageQName();
                        List<String> messageTypes  = mapWsdl11Messages.get(messageQName);
                        if (messageTypes != null) {
                            operation.addFaultTypes(messageTypes);
                        }
                    }
                }

                // handle wsdl 2.0 faults
                Wsdl20OperationInFault wsdl20OperationInFault = wsdlOperation.getWsdl20OperationInFault();
                if (wsdl20OperationInFault != null) {
                    QName refQName = wsdl20OperationInFault.getRefQName();
                    // A WSDL 2.0 fault refers to an interface fault by QName; only this
                    // interface's own fault list is searched, and a ref with no match adds
                    // nothing.
                    QName elementQName = getElement(wsdl20InterfaceFaults, refQName);
                    if (elementQName != null) {
                        operation.addFaultType(elementQName.toString());
                    }
                }

                Wsdl20OperationOutFault wsdl20OperationOutFault = wsdlOperation.getWsdl20OperationOutFault();
                if (wsdl20OperationOutFault != null) {
                    QName refQName = wsdl20OperationOutFault.getRefQName();
                    QName elementQName = getElement(wsdl20InterfaceFaults, refQName);
                    if (elementQName != null) {
                        operation.addFaultType(elementQName.toString());
                    }
                }

                result.add(operation);
            }
        }
        return result;
    }

    /**
     * A null list or a null ref gives null; otherwise the first interface fault with an equal
     * QName supplies its element QName.
     */
    private QName getElement(List<Wsdl20InterfaceFault> wsdl20InterfaceFaults, QName refQName) {
        if (wsdl20InterfaceFaults != null && refQName != null) {
            for (Wsdl20InterfaceFault wsdl20InterfaceFault : wsdl20InterfaceFaults) {
                if (refQName.equals(wsdl20InterfaceFault.getQName())) {
                    return wsdl20InterfaceFault.getElementQName();
                }
            }
        }
        return null;
    }

}
