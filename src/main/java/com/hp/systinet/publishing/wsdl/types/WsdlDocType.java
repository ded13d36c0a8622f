/*
 * Parses WSDL 1.1 and 2.0 documents from SAX events into an in-memory model and derives repository
 * artifact data from it. The anonymous content handler forwards each event to startElement,
 * endElement and characters. startElement builds a model object for a recognized element and parks
 * it in a field. endElement attaches it to the enclosing object and clears the field. characters
 * feeds text into the object that is open. When a WSDL 1.1 root closes, ports are linked to
 * bindings by QName. The finished definition then feeds the artifact properties, the collected
 * data and the duplicate filter keyed on targetNamespace.
 */
package com.hp.systinet.publishing.wsdl.types;

import com.hp.systinet.publishing.l10n.L10nPublishing;
import com.hp.systinet.publishing.types.DavEnabledXmlDocType;
import com.hp.systinet.publishing.types.ReferenceDefinition;
import com.hp.systinet.publishing.types.XmlTransformer;
import com.hp.systinet.publishing.wsdl.model.HttpBinding;
import com.hp.systinet.publishing.wsdl.model.SoapBinding;
import com.hp.systinet.publishing.wsdl.model.WsdlBinding;
import com.hp.systinet.publishing.wsdl.model.WsdlDefinition;
import com.hp.systinet.publishing.wsdl.model.WsdlDocumentation;
import com.hp.systinet.publishing.wsdl.model.WsdlInterface;
import com.hp.systinet.publishing.wsdl.model.WsdlOperation;
import com.hp.systinet.publishing.wsdl.model.WsdlPort;
import com.hp.systinet.publishing.wsdl.model.WsdlService;
import com.hp.systinet.publishing.wsdl.model.jms.tibco.TibcoJmsBinding;
import com.hp.systinet.publishing.wsdl.model.jms.tibco.TibcoJmsConnectionFactory;
import com.hp.systinet.publishing.wsdl.model.jms.tibco.TibcoJmsTargetAddress;
import com.hp.systinet.publishing.wsdl.model.jms.tibco.TibcoJndiContext;
import com.hp.systinet.publishing.wsdl.model.jms.tibco.TibcoJndiProperty;
import com.hp.systinet.publishing.wsdl.model.wsdl11.Wsdl11Message;
import com.hp.systinet.publishing.wsdl.model.wsdl11.Wsdl11MessagePart;
import com.hp.systinet.publishing.wsdl.model.wsdl11.Wsdl11OperationFault;
import com.hp.systinet.publishing.wsdl.model.wsdl11.Wsdl11OperationInput;
import com.hp.systinet.publishing.wsdl.model.wsdl11.Wsdl11OperationOutput;
import com.hp.systinet.publishing.wsdl.model.wsdl20.Wsdl20InterfaceFault;
import com.hp.systinet.publishing.wsdl.model.wsdl20.Wsdl20OperationInFault;
import com.hp.systinet.publishing.wsdl.model.wsdl20.Wsdl20OperationInput;
import com.hp.systinet.publishing.wsdl.model.wsdl20.Wsdl20OperationOutFault;
import com.hp.systinet.publishing.wsdl.model.wsdl20.Wsdl20OperationOutput;
import com.hp.systinet.repository.criteria.filtering.ArtifactFilter;
import com.hp.systinet.repository.criteria.filtering.NullPropertyFilter;
import com.hp.systinet.repository.criteria.filtering.PropertyFilter;
import com.hp.systinet.repository.sdm.ArtifactBase;
import com.hp.systinet.repository.sdm.ValuesFactory;
import com.hp.systinet.repository.sdm.generated.artifacts.WsdlArtifact;
import com.hp.systinet.repository.sdm.properties.PropertyValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlObject;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * WSDL Document Type. Recognizes WSDL 1.1 and 2.0 documents and collects their definitions.
 */
public class WsdlDocType extends DavEnabledXmlDocType implements XmlTransformer {

    /**
     * Collection path handed to the superclass constructor together with the artifact type and the
     * import table.
     */
    private static final String COLLECTION = "/wsdls/";
    private static final String WSDL_DEFAULT_MIME_TYPE = "application/wsdl+xml";
    /**
     * Lookup key getQName passes to the helper when a QName value carries no prefix.
     */
    private static final String XMLNS_PREFIX = "xmlns";

    /**
     * Compared against the helper's first node by recognized(), together with QNAME_WSDL_2_0_ROOT,
     * to accept a document as WSDL.
     */
    private static final QName QNAME_WSDL_1_1_ROOT =
            new QName("http://schemas.xmlsoap.org/wsdl/", "definitions");
    private static final QName QNAME_WSDL_2_0_ROOT =
            new QName("http://www.w3.org/ns/wsdl", "description");

    /**
     * One table shared by every instance; the static block fills it once and each constructor
     * passes it to the superclass.
     */
    private static Map<QName, ReferenceDefinition> imports = new HashMap();

    /**
     * Root of the parsed model; it is replaced by a new object every time a WSDL 1.1 or 2.0 root
     * element starts.
     */
    private WsdlDefinition wsdlDefinition;
    /**
     * The fields from here down each hold the element of that kind that is open; startElement sets
     * one and the matching endElement hands it to its parent and nulls it.
     */
    private WsdlService wsdlService;
    private WsdlPort wsdlPort;
    private WsdlDocumentation wsdlDocumentation;

    private Wsdl11Message wsdl11Message;
    private Wsdl11MessagePart wsdl11MessagePart;

    private WsdlInterface wsdlInterface;
    private Wsdl20InterfaceFault wsdl20InterfaceFault;
    private WsdlOperation wsdlOperation;
    private Wsdl11OperationInput wsdl11OperationInput;
    private Wsdl11OperationOutput wsdl11OperationOutput;
    private Wsdl11OperationFault wsdl11OperationFault;
    private Wsdl20OperationInput wsdl20OperationInput;
    private Wsdl20OperationOutput wsdl20OperationOutput;
    private Wsdl20OperationInFault wsdl20OperationInFault;
    private Wsdl20OperationOutFault wsdl20OperationOutFault;

    private WsdlBinding wsdlBinding;
    private TibcoJmsConnectionFactory wsdlConnectionFactory;
    private TibcoJmsTargetAddress wsdlTargetAddress;
    private SoapBinding soapBinding;
    private HttpBinding httpBinding;
    private TibcoJmsBinding tibcoJmsBinding;
    private TibcoJndiContext tibcoJndiContext;
    private TibcoJndiProperty tibcoJndiProperty;

    static {
        // WSDL 1.1 import and WSDL 2.0 import and include all get an identical reference
        // definition, so they are treated alike.
        imports.put(new QName("http://schemas.xmlsoap.org/wsdl/", "import"),
                new ReferenceDefinition("location", "importedWsdlDocument", "wsdlArtifact"));

        imports.put(new QName("http://www.w3.org/ns/wsdl", "import"),
                new ReferenceDefinition("location", "importedWsdlDocument", "wsdlArtifact"));

        imports.put(new QName("http://www.w3.org/ns/wsdl", "include"),
                new ReferenceDefinition("location", "importedWsdlDocument", "wsdlArtifact"));

        // Include common imports.
        XsdDocType.setup(imports);
    }

    public WsdlDocType() {
        // The artifact type string and the shared import table go to the superclass, which owns
        // the helper used throughout this class.
        super(COLLECTION, "wsdlArtifact", imports);
        // The handler keeps no state of its own; it forwards the three callbacks so all parse
        // state lives in this instance's fields.
        setContentHandler(new DefaultHandler() {
            public void startElement(String uri, String localName, String qName, Attributes atts) {
                WsdlDocType.this.startElement(uri, localName, qName, atts);
            }

            public void endElement(String uri, String localName, String qName) {
                WsdlDocType.this.endElement(uri, localName, qName);
            }

            public void characters(char[] ch, int start, int length) {
                WsdlDocType.this.characters(ch, start, length);
            }
        });
    }

    /**
     * True only when the helper reports a finished parse and the first node is a WSDL 1.1
     * definitions or WSDL 2.0 description element.
     */
    public boolean recognized() {
        return (   getHelper().getParsed()
                && (   QNAME_WSDL_1_1_ROOT.equals(getHelper().getFirstNode())
                    || QNAME_WSDL_2_0_ROOT.equals(getHelper().getFirstNode()))
               );
    }

    /**
     * Returns an empty map when no definition was parsed; otherwise it may hold name, description
     * and targetNamespace.
     */
    public Map<String, PropertyValue> getArtifactProperties(ValuesFactory valuesFactory) {
        Map<String, PropertyValue> ret = new HashMap();
        if (wsdlDefinition != null) {
            // A null name and a blank name such as "  " are both skipped, so no name key is
            // written for them.
            if (wsdlDefinition.getName() != null && !wsdlDefinition.getName().trim().equals("")) {
                ret.put("name", stringProperty(wsdlDefinition.getName()));
            }
            if (wsdlDefinition.getWsdlDocumentation() != null) {
                String descr = wsdlDefinition.getWsdlDocumentation().getValue();
                // Only an exactly empty documentation text is skipped; whitespace-only text is
                // still stored as the description.
                if (!"".equals(descr))
                    ret.put("description", stringProperty(descr));
            }
            // Unlike name and description, the key is always written here, with a null value when
            // the document has no target namespace.
            if (wsdlDefinition.getTargetNamespace() == null) {
                ret.put("targetNamespace", null);
            } else
                ret.put("targetNamespace", stringProperty(wsdlDefinition.getTargetNamespace()));
        }

        return ret;
    }

    /**
     * Branches on the helper's current node instead of the uri and localName parameters. Most
     * branches only act when the expected enclosing object is open; for example, a WSDL 1.1
     * message part outside a message is ignored because wsdl11Message is null.
     */
    public void startElement(String uri, String localName, String qName, Attributes atts) {
        QName currentNode = getHelper().getCurrentNode();

        if (WsdlDefinition.QNAME_11.equals(currentNode)
                || WsdlDefinition.QNAME_20.equals(currentNode)) {
            // Each root element starts a fresh definition holding its targetNamespace and name
            // attributes.
            wsdlDefinition = new WsdlDefinition();
            wsdlDefinition.setTargetNamespace(atts.getValue("targetNamespace"));
            wsdlDefinition.setName(atts.getValue("name"));

        } else if (WsdlDocumentation.QNAME_11.equals(currentNode)
                || WsdlDocumentation.QNAME_20.equals(currentNode)) {

            // Created whatever the parent is; endElement decides from the parent node where the
            // text belongs or whether it is dropped.
            wsdlDocumentation = new WsdlDocumentation();
        } else if (WsdlService.QNAME_11.equals(currentNode)
                || WsdlService.QNAME_20.equals(currentNode)) {
            if (wsdlDefinition != null) {
                wsdlService = new WsdlService();
                wsdlService.setName(atts.getValue("name"));
                // Services, messages, interfaces, operations and bindings take the definition's
                // target namespace as their own namespace.
                wsdlService.setNamespace(wsdlDefinition.getTargetNamespace());
                // When the interface attribute is absent, getQName receives null and the stored
                // QName stays null.
                wsdlService.setInterfaceQName(getQName(atts.getValue("interface")));
            }
        } else if (Wsdl11Message.QNAME_11.equals(currentNode)) {
            if (wsdlDefinition != null) {
                wsdl11Message = new Wsdl11Message();
                wsdl11Message.setName(atts.getValue("name"));
                wsdl11Message.setNamespace(wsdlDefinition.getTargetNamespace());
            }
        } else if (Wsdl11MessagePart.QNAME_11.equals(currentNode)) {
            if (wsdl11Message != null) {
                wsdl11MessagePart = new Wsdl11MessagePart();
                wsdl11MessagePart.setName(atts.getValue("name"));
                // Both element and type are resolved; whichever attribute is absent stays null.
                wsdl11MessagePart.setElementQName(getQName(atts.getValue("element")));
                wsdl11MessagePart.setTypeQName(getQName(atts.getValue("type")));
            }
        } else if (WsdlInterface.QNAME_11.equals(currentNode)
                || WsdlInterface.QNAME_20.equals(currentNode)) {
            if (wsdlDefinition != null) {
            	wsdlInterface = new WsdlInterface();
            	wsdlInterface.setName(atts.getValue("name"));
            	wsdlInterface.setNamespace(wsdlDefinition.getTargetNamespace());
            }
        } else if (WsdlOperation.QNAME_11.equals(currentNode)
                || WsdlOperation.QNAME_20.equals(currentNode)) {
            // An operation is only built while an interface is open, so operations are recorded
            // only when they sit inside an interface.
            if (wsdlInterface != null) {
                wsdlOperation = new WsdlOperation();
                wsdlOperation.setName(atts.getValue("name"));
                wsdlOperation.setNamespace(wsdlDefinition.getTargetNamespace());
            }
        } else if (Wsdl11OperationInput.QNAME_11.equals(currentNode)) {
            if (wsdlOperation != null) {
                wsdl11OperationInput = new Wsdl11OperationInput();
                wsdl11OperationInput.setName(atts.getValue("name"));
                wsdl11OperationInput.setMessageQName(getQName(atts.getValue("message")));
            }
        } else if (Wsdl11OperationOutput.QNAME_11.equals(currentNode)) {
            if (wsdlOperation != null) {
                wsdl11OperationOutput = new Wsdl11OperationOutput();
                wsdl11OperationOutput.setName(atts.getValue("name"));
                wsdl11OperationOutput.setMessageQName(getQName(atts.getValue("message")));
            }
        } else if (Wsdl11OperationFault.QNAME_11.equals(currentNode)) {
            if (wsdlOperation != null) {
                wsdl11OperationFault = new Wsdl11OperationFault();
                wsdl11OperationFault.setName(atts.getValue("name"));
                wsdl11OperationFault.setMessageQName(getQName(atts.getValue("message")));
            }
        } else if (Wsdl20OperationInput.QNAME_20.equals(currentNode)) {
            if (wsdlOperation != null) {
                wsdl20OperationInput = new Wsdl20OperationInput();
                // WSDL 2.0 inputs and outputs are identified by messageLabel and element, not by
                // the name and message used in WSDL 1.1.
                wsdl20OperationInput.setMessageLabel(atts.getValue("messageLabel"));
                wsdl20OperationInput.setElementQName(getQName(atts.getValue("element")));
            }
        } else if (Wsdl20OperationOutput.QNAME_20.equals(currentNode)) {
            if (wsdlOperation != null) {
                wsdl20OperationOutput = new Wsdl20OperationOutput();
                wsdl20OperationOutput.setMessageLabel(atts.getValue("messageLabel"));
                wsdl20OperationOutput.setElementQName(getQName(atts.getValue("element")));
            }
        } else if (Wsdl20OperationOutFault.QNAME_20.equals(currentNode)) { 
            if (wsdlOperation != null) {
                wsdl20OperationOutFault = new Wsdl20OperationOutFault();
                wsdl20OperationOutFault.setMessageLabel(atts.getValue("messageLabel"));
                // WSDL 2.0 operation faults point at an interface fault through the ref QName.
                wsdl20OperationOutFault.setRefQName(getQName(atts.getValue("ref")));
            }
        } else if (Wsdl20OperationInFault.QNAME_20.equals(currentNode)) { 
            if (wsdlOperation != null) {
                wsdl20OperationInFault = new Wsdl20OperationInFault();
                wsdl20OperationInFault.setMessageLabel(atts.getValue("messageLabel"));
                wsdl20OperationInFault.setRefQName(getQName(atts.getValue("ref")));
            }
        }else if (Wsdl20InterfaceFault.QNAME_20.equals(currentNode)) { 
            if (wsdlInterface != null) {
                wsdl20InterfaceFault = new Wsdl20InterfaceFault();
                wsdl20InterfaceFault.setName(atts.getValue("name"));
                // The interface fault takes the target namespace only while a definition is open.
                if (wsdlDefinition != null) {
                    wsdl20InterfaceFault.setNamespace(wsdlDefinition.getTargetNamespace());
                }
                wsdl20InterfaceFault.setElementQName(getQName(atts.getValue("element")));
            }
        } else if (WsdlBinding.QNAME.equals(currentNode)) {
            if (wsdlDefinition != null) {
                wsdlBinding = new WsdlBinding();
                wsdlBinding.setName(atts.getValue("name"));
                wsdlBinding.setNamespace(wsdlDefinition.getTargetNamespace());
                // The binding's type attribute is resolved to a full QName through the document's
                // namespace prefixes.
                wsdlBinding.setType(getQName(atts.getValue("type")));
            }
        } else if (WsdlPort.QNAME_11.equals(currentNode) || WsdlPort.QNAME_20.equals(currentNode)) {
            if (wsdlService != null) {
                wsdlPort = new WsdlPort();
                wsdlPort.setName(atts.getValue("name"));
                // The binding QName is split into local part and namespace so
                // connectPortAndBinding can rebuild it and match it against binding QNames later.
                QName qname = getQName(atts.getValue("binding"));
                wsdlPort.setBindingName(qname.getLocalPart());
                wsdlPort.setBindingNamespace(qname.getNamespaceURI());
                // A WSDL 2.0 endpoint carries its address as an attribute; a WSDL 1.1 port gets it
                // from a child address element handled in the next branch.
                if ("http://www.w3.org/ns/wsdl".equals(uri)) {
                    wsdlPort.setAddress(atts.getValue("address"));
                }
            }
        } else if (WsdlPort.QNAME_HTTP_ADDRESS.equals(currentNode)
                || WsdlPort.QNAME_SOAP11_ADDRESS.equals(currentNode)
                || WsdlPort.QNAME_SOAP12_ADDRESS.equals(currentNode)) {
            if (wsdlPort != null) {
                // HTTP, SOAP 1.1 and SOAP 1.2 address elements all store their location attribute;
                // a later one overwrites an earlier one on the same port.
                wsdlPort.setAddress(atts.getValue("location"));
            }
        } else if (TibcoJmsConnectionFactory.QNAME.equals(currentNode)) {
            // Built when a port or service is open; endElement attaches it only when its direct
            // parent is a WSDL 1.1 service or port.
            if (wsdlPort != null || wsdlService != null) {
                // wsdlPort and wsdlService could be null, but it could be a child of binding
                wsdlConnectionFactory = new TibcoJmsConnectionFactory();
            }
        } else if (TibcoJmsTargetAddress.QNAME.equals(currentNode)) {
            if (wsdlPort != null) {
                wsdlTargetAddress = new TibcoJmsTargetAddress();
                // The destination attribute is stored now; characters appends the element's text
                // to the same object.
                wsdlTargetAddress.setDestination(atts.getValue("destination"));
            }
        } else if (SoapBinding.QNAME_11.equals(currentNode)
                || SoapBinding.QNAME_12.equals(currentNode)) {
            // SOAP 1.1 and SOAP 1.2 binding elements both map to one SoapBinding holding style and
            // transport.
            if (wsdlBinding != null) {
                soapBinding = new SoapBinding();
                soapBinding.setStyle(atts.getValue("style"));
                soapBinding.setTransport(atts.getValue("transport"));
            }
        } else if (HttpBinding.QNAME.equals(currentNode)) {
            if (wsdlBinding != null) {
                httpBinding = new HttpBinding();
                httpBinding.setVerb(atts.getValue("verb"));
            }
        } else if (TibcoJmsBinding.QNAME.equals(currentNode)) {
            if (wsdlBinding != null) {
                tibcoJmsBinding = new TibcoJmsBinding();
                tibcoJmsBinding.setMessageFormat(atts.getValue("messageFormat"));
            }
        } else if (TibcoJndiContext.QNAME.equals(currentNode)) {
            // Built under the same condition as the connection factory and likewise attached in
            // endElement by its parent element.
            if (wsdlPort != null || wsdlService != null) {
                // wsdlPort and wsdlService could be null, but it could
                // be a child of binding
                tibcoJndiContext = new TibcoJndiContext();
            }
        } else if (TibcoJndiProperty.QNAME.equals(currentNode)) {
            // A JNDI property is only built while a JNDI context is open; its text arrives through
            // characters.
            if (tibcoJndiContext != null) {
                tibcoJndiProperty = new TibcoJndiProperty();
                tibcoJndiProperty.setName(atts.getValue("name"));
                tibcoJndiProperty.setType(atts.getValue("type"));
            }
        }
    }

    /**
     * Resolves a prefixed value through the helper's prefix lookup; for example "tns:Quote"
     * becomes local part "Quote" in whatever namespace the helper returns for "tns". Null input
     * gives null.
     */
    private QName getQName(String qname) {
        QName result = null;
        if (qname != null) {
            int pos = qname.indexOf(':');
            // pos > 0 sends a value with a leading colon, such as ":x", to the unprefixed branch,
            // where the whole string becomes the local part.
            if (pos > 0) {
                String prefix = qname.substring(0, pos);
                String name = qname.substring(pos + 1);
                String namespace = getHelper().getNamespace(prefix);
                result = new QName(namespace, name);
            } else {
                // Unprefixed values take the namespace the helper returns for the key "xmlns".
                String namespace = getHelper().getNamespace(XMLNS_PREFIX);
                result = new QName(namespace, qname);
            }

        }
        return result;
    }

    /**
     * Mirrors startElement: the helper's current node is still the closing element here, so the
     * same QName tests pick the branch. Each branch hands the finished object to its parent and
     * clears the field so a later sibling starts fresh.
     */
    public void endElement(String uri, String localName, String qName) {

        QName currentNode = getHelper().getCurrentNode();


        if (WsdlService.QNAME_11.equals(currentNode)
                || WsdlService.QNAME_20.equals(currentNode)) {
            if (wsdlDefinition != null) {
                // Links service and definition both ways before clearing the field.
                wsdlDefinition.addWsdlService(wsdlService);
                wsdlService.setWsdlDefinition(wsdlDefinition);
                wsdlService = null;
            }
        } else if (Wsdl11Message.QNAME_11.equals(currentNode)) {
            if (wsdlDefinition != null) {
                wsdlDefinition.addWsdlMessage(wsdl11Message);
                wsdl11Message = null;
            }
        } else if (Wsdl11MessagePart.QNAME_11.equals(currentNode)) {
            if (wsdl11Message != null) {
                wsdl11Message.addWsdlMessagePart(wsdl11MessagePart);
                wsdl11MessagePart = null;
            }
        } else if (WsdlInterface.QNAME_11.equals(currentNode)
                || WsdlInterface.QNAME_20.equals(currentNode)) {
            if (wsdlDefinition != null) {
                wsdlDefinition.addWsdlInterface(wsdlInterface);
                wsdlInterface = null;
            }
        } else if (WsdlOperation.QNAME_11.equals(currentNode)
                || WsdlOperation.QNAME_20.equals(currentNode)) {
            if (wsdlInterface != null) {
                wsdlInterface.addWsdlOperation(wsdlOperation);
                wsdlOperation = null;
            }
        } else if (Wsdl11OperationInput.QNAME_11.equals(currentNode)) {
            if (wsdlOperation != null) {
                wsdlOperation.setWsdl11OperationInput(wsdl11OperationInput);
                wsdl11OperationInput = null;
            }
        } else if (Wsdl11OperationOutput.QNAME_11.equals(currentNode)) {
            if (wsdlOperation != null) {
                wsdlOperation.setWsdl11OperationOutput(wsdl11OperationOutput);
                wsdl11OperationOutput = null;
            }
        } else if (Wsdl11OperationFault.QNAME_11.equals(currentNode)) {
            if (wsdlOperation != null) {
                // Faults accumulate with add, while WSDL 1.1 input and output are set, so a second
                // one replaces the first.
                wsdlOperation.addWsdl11OperationFault(wsdl11OperationFault);
                wsdl11OperationFault = null;
            }
        } else if (Wsdl20OperationInput.QNAME_20.equals(currentNode)) {
            if (wsdlOperation != null) {
                wsdlOperation.setWsdl20OperationInput(wsdl20OperationInput);
                wsdl20OperationInput = null;
            }
        } else if (Wsdl20OperationOutput.QNAME_20.equals(currentNode)) {
            if (wsdlOperation != null) {
                wsdlOperation.setWsdl20OperationOutput(wsdl20OperationOutput);
                wsdl20OperationOutput = null;
            }
        } else if (Wsdl20OperationInFault.QNAME_20.equals(currentNode)) {
            if (wsdlOperation != null) {
                wsdlOperation.setWsdl20OperationInFault(wsdl20OperationInFault);
                wsdl20OperationInFault = null;
            }
        } else if (Wsdl20OperationOutFault.QNAME_20.equals(currentNode)) {
            if (wsdlOperation != null) {
                wsdlOperation.setWsdl20OperationOutFault(wsdl20OperationOutFault);
                wsdl20OperationOutFault = null;
            }
        }else if (Wsdl20InterfaceFault.QNAME_20.equals(currentNode)) {
            if (wsdlInterface != null) {
                wsdlInterface.addWsdl20InterfaceFault(wsdl20InterfaceFault);
                wsdl20InterfaceFault = null;
            }
        } else if (WsdlBinding.QNAME.equals(currentNode)) {
            if (wsdlDefinition != null) {
                wsdlDefinition.addWsdlBinding(wsdlBinding);
                wsdlBinding = null;
            }
        } else if (WsdlPort.QNAME_11.equals(currentNode) || WsdlPort.QNAME_20.equals(currentNode)) {
            if (wsdlService != null) {
                wsdlService.addWsdlPort(wsdlPort);
                wsdlPort.setWsdlService(wsdlService);
                wsdlPort = null;
            }
        } else if (WsdlDocumentation.QNAME_11.equals(currentNode)
                || WsdlDocumentation.QNAME_20.equals(currentNode)) {

            // The documentation goes to the innermost open object, tested in the order operation,
            // port, service, definition. It is attached only when its direct parent is that
            // element; for example, documentation inside an operation's input finds wsdlOperation
            // set but the parent is the input element, so it is dropped.
            QName parentNode = getHelper().getParentNode();

            if (wsdlOperation != null) {
                if (WsdlOperation.QNAME_11.equals(parentNode)
                        || WsdlOperation.QNAME_20.equals(parentNode)) {
                    wsdlOperation.setWsdlDocumentation(wsdlDocumentation);
                }
            } else if (wsdlPort != null) {
                    if (WsdlPort.QNAME_11.equals(parentNode)
                            || WsdlPort.QNAME_20.equals(parentNode)) {
                        wsdlPort.setWsdlDocumentation(wsdlDocumentation);
                    }
            } else if (wsdlService != null) {
                if (WsdlService.QNAME_11.equals(parentNode)
                        || WsdlService.QNAME_20.equals(parentNode)) {
                    wsdlService.setWsdlDocumentation(wsdlDocumentation);
                }
            } else if (wsdlDefinition != null) {
                if (WsdlDefinition.QNAME_11.equals(parentNode)
                        || WsdlDefinition.QNAME_20.equals(parentNode)) {
                    wsdlDefinition.setWsdlDocumentation(wsdlDocumentation);
                }
            }
                
            // Cleared in every case so characters stops appending to it once the element closes.
            wsdlDocumentation = null;

        } else if (TibcoJmsConnectionFactory.QNAME.equals(currentNode)) {

            QName parentNode = getHelper().getParentNode();

            // Only a WSDL 1.1 service or port parent receives the connection factory; under any
            // other parent it is discarded when the field is cleared.
            if (WsdlService.QNAME_11.equals(parentNode)) {
                wsdlService.setWsdlConnectionFactory(wsdlConnectionFactory);
            } else if (WsdlPort.QNAME_11.equals(parentNode)) {
                wsdlPort.setWsdlConnectionFactory(wsdlConnectionFactory);
            }
            wsdlConnectionFactory = null;
        } else if (TibcoJmsTargetAddress.QNAME.equals(currentNode)) {
            if (wsdlPort != null) {
                wsdlPort.setWsdlTargetAddress(wsdlTargetAddress);
                wsdlTargetAddress = null;
            }
        } else if (SoapBinding.QNAME_11.equals(currentNode)
                || SoapBinding.QNAME_12.equals(currentNode)) {
            if (wsdlBinding != null) {
                wsdlBinding.setSoapBinding(soapBinding);
                soapBinding = null;
            }
        } else if (HttpBinding.QNAME.equals(currentNode)) {
            if (wsdlBinding != null) {
                wsdlBinding.setHttpBinding(httpBinding);
                httpBinding = null;
            }
        } else if (TibcoJmsBinding.QNAME.equals(currentNode)) {
            if (wsdlBinding != null) {
                wsdlBinding.setTibcoJmsBinding(tibcoJmsBinding);
                tibcoJmsBinding = null;
            }
        } else if (TibcoJndiContext.QNAME.equals(currentNode)) {
            QName parentNode = getHelper().getParentNode();
            if (WsdlService.QNAME_11.equals(parentNode)) {
                wsdlService.setTibcoJndiContext(tibcoJndiContext);
            } else if (WsdlPort.QNAME_11.equals(parentNode)) {
                wsdlPort.setTibcoJndiContext(tibcoJndiContext);
            }
            tibcoJndiContext = null;
        } else if (TibcoJndiProperty.QNAME.equals(currentNode)) {
            // The property is added only when a context is open, but the field is cleared either
            // way.
            if (tibcoJndiContext != null) {
                tibcoJndiContext.addTibcoJndiProperty(tibcoJndiProperty);
            }
            tibcoJndiProperty = null;
        } else if (WsdlDefinition.QNAME_11.equals(currentNode)) {
            // Only WSDL 1.1 ports are linked to their bindings
        	connectPortAndBinding(wsdlDefinition);
        }
    }

    /**
     * Runs when the WSDL 1.1 root closes, so every binding is known even when services come before
     * bindings in the document. Each port's stored binding name and namespace are rebuilt into a
     * QName and looked up; a port with no match gets a null binding.
     */
    private void connectPortAndBinding(WsdlDefinition wsdlDefinition) {
    	if (wsdlDefinition.getWsdlServices() != null) {
			for (WsdlService wsdlService : wsdlDefinition.getWsdlServices()) {
				if (wsdlService.getPorts() != null) {
					for (WsdlPort wsdlPort : wsdlService.getPorts()) {
						String bindingName = wsdlPort.getBindingName();
						String bindingNamespace = wsdlPort.getBindingNamespace();
						WsdlBinding wsdlBinding = getWsdlBinding(new QName(bindingNamespace, bindingName), wsdlDefinition.getWsdlBindings());
						wsdlPort.setWsdlBinding(wsdlBinding);
					}
				}
			}
		}
		
	}

	/**
	 * Linear scan returning the first binding whose QName equals the requested one, or null when
	 * the list is null or nothing matches.
	 */
	private WsdlBinding getWsdlBinding(QName bindingQName, List<WsdlBinding> wsdlBindings) {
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
	 * SAX may deliver one text node in several chunks, so each target object appends rather than
	 * replaces. The connection factory is tested first by current node; after that, any open
	 * documentation takes all text, including text of elements nested inside it.
	 */
	public void characters(char[] ch, int start, int length) {
        QName currentNode = getHelper().getCurrentNode();

        if (TibcoJmsConnectionFactory.QNAME.equals(currentNode)) {
            if (wsdlConnectionFactory != null) {
                wsdlConnectionFactory.append(ch, start, length);
            }
        } else if (wsdlDocumentation != null) {
            wsdlDocumentation.append(ch, start, length);
        } else if (TibcoJmsTargetAddress.QNAME.equals(currentNode)) {
            // Target address text is only reached when no documentation is open.
            wsdlTargetAddress.append(ch, start, length);
        } else if (TibcoJndiProperty.QNAME.equals(currentNode)) {
            if (tibcoJndiProperty != null) {
                tibcoJndiProperty.append(ch, start, length);
            }
        }
    }


    /**
     * Narrows the inherited duplicate filter with an AND on targetNamespace, so two WSDL artifacts
     * that match on the base criteria but differ in namespace are not treated as duplicates. A
     * null namespace uses a null-property filter instead of an equality filter.
     */
    public ArtifactFilter getDuplicateFilter(ArtifactBase artifact) {
        ArtifactFilter retVal = super.getDuplicateFilter(artifact);
        if (artifact instanceof WsdlArtifact) {
            WsdlArtifact wsdlArt = (WsdlArtifact) artifact;
            String targetNamespace = wsdlArt.getTargetNamespace();
            if (targetNamespace != null) {
                retVal = combineAnd(retVal, new PropertyFilter("targetNamespace", targetNamespace));
            }   else {
                retVal = combineAnd(retVal, new NullPropertyFilter("targetNamespace", true));
            }

        }
        return retVal;
    }

    /**
     * Adds targetNamespace to the inherited property list so it matches the extra condition built
     * in getDuplicateFilter.
     */
    public List<String> getProperties4DuplicateFilter() {
        List<String> result = super.getProperties4DuplicateFilter();
        result.add("targetNamespace");
        return result;
    }    

    /**
     * Returns null when nothing was parsed; otherwise a map holding the definition under
     * "wsdlDefinition" and the list of service QNames under "serviceQNames".
     */
    public Map getCollectedData() {
        Map result = null;
        if (this.wsdlDefinition != null) {
            result = new HashMap();
            result.put("wsdlDefinition", wsdlDefinition);
            result.put("serviceQNames", getWsdlServices());
        }
        return result;
    }

    public String getFileDescription() {
        return new L10nPublishing("file.description.wsdl").getString();
    }

    public String getDefaultContentType() {
        return WSDL_DEFAULT_MIME_TYPE;
    }

    protected WsdlDefinition getWsdlDefinition() {
        return wsdlDefinition;
    }

    /**
     * Collects one QName per service, in the order the definition lists them.
     */
    private List<QName> getWsdlServices() {
        List<QName> ret = new ArrayList();
        for (WsdlService wsdlService : this.wsdlDefinition.getWsdlServices()) {
            ret.add(wsdlService.getQName());
        }
        return ret;    
    }

    /**
     * Passes the inherited content type and the WSDL default MIME type to the shared XsdDocType
     * helper.
     */
    public String getContentType() {
        return XsdDocType.ensureXmlContent(super.getContentType(), WSDL_DEFAULT_MIME_TYPE);
    }

    /**
     * Only WsdlArtifact instances get the namespace step; the same XmlObject is returned in every
     * case.
     */
    public XmlObject transform(ArtifactBase art, XmlObject inXml) {
       if (art instanceof WsdlArtifact) {
            XsdDocType.setNamespace(inXml, art);
        }
       return inXml;
    }

    /**
     * Builds a new mutable set on every call, holding only targetNamespace.
     */
    public Set<String> getManaged() {
        return new HashSet(Arrays.asList(new String[] { "targetNamespace" }));
    }
}
