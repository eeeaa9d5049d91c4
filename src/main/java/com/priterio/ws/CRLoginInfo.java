/*
 * Holds a login record and converts it to and from XML with the Axis2 data binding. The record has
 * a first and last name, an optional personal account id, an optional list of accounts, a service
 * version and optional extra XML elements. Setters for the optional parts also set tracker flags,
 * and both writing paths, the data source's serialize and getPullParser, emit an optional part
 * only while its flag is set. Required names and the version are checked only when writing, where
 * a null throws a RuntimeException. The nested Factory reads the same children back in the same
 * fixed order and fills a new instance through the setters, so its flags match what was present.
 */
package com.priterio.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.axiom.om.OMDataSource;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.impl.llom.OMSourcedElementImpl;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.BeanUtil;
import org.apache.axis2.databinding.utils.ConverterUtil;
import org.apache.axis2.databinding.utils.NamedStaxOMBuilder;
import org.apache.axis2.databinding.utils.reader.ADBXMLStreamReaderImpl;
import org.apache.axis2.util.StreamWrapper;

public class CRLoginInfo
        implements ADBBean {
    /**
     * Required in output: both writers throw while it is null, and Factory.parse rejects input
     * whose first child is not FirstName.
     */
    protected String localFirstName;
    protected String localLastName;
    protected String localPersonalAccountId;
    /**
     * Set by setPersonalAccountId from whether its argument is non-null. While false, the id is
     * left out of the XML entirely, and parsing sets it only when the element is present.
     */
    protected boolean localPersonalAccountIdTracker = false;
    protected CRAccount[] localAccessibleAccounts;
    /**
     * True after a non-null setAccessibleAccounts or any addAccessibleAccounts call. An empty
     * array with the flag set writes no account elements at all.
     */
    protected boolean localAccessibleAccountsTracker = false;
    /**
     * Required like the names; it is written after the accounts and before the extra elements.
     */
    protected String localServiceVersion;
    protected OMElement[] localExtraElement;
    /**
     * Follows the same rule as the account flag: setting a null array clears it, so writing skips
     * the field instead of failing on it.
     */
    protected boolean localExtraElementTracker = false;

    public String getFirstName() {
        return this.localFirstName;
    }

    public void setFirstName(String param) {
        this.localFirstName = param;
    }

    public String getLastName() {
        return this.localLastName;
    }

    public void setLastName(String param) {
        this.localLastName = param;
    }

    public String getPersonalAccountId() {
        return this.localPersonalAccountId;
    }

    /**
     * Passing null clears the tracker, so the element is omitted on write instead of tripping the
     * null check.
     */
    public void setPersonalAccountId(String param) {
        if (param != null) {
            this.localPersonalAccountIdTracker = true;
        } else {
            this.localPersonalAccountIdTracker = false;
        }
        this.localPersonalAccountId = param;
    }

    public CRAccount[] getAccessibleAccounts() {
        return this.localAccessibleAccounts;
    }

    /**
     * Called before the array is stored; as shown it accepts any array, including null.
     */
    protected void validateAccessibleAccounts(CRAccount[] param) {
    }

    public void setAccessibleAccounts(CRAccount[] param) {
        validateAccessibleAccounts(param);
        if (param != null) {
            this.localAccessibleAccountsTracker = true;
        } else {
            this.localAccessibleAccountsTracker = false;
        }
        this.localAccessibleAccounts = param;
    }

    /**
     * Grows the array by one on each call by copying it through a list. With two accounts stored,
     * the list holds two, the param is appended, and a new three-element array replaces the old
     * one. A null param is appended too and later skipped when writing. The flag is set even if
     * the array was null before.
     */
    public void addAccessibleAccounts(CRAccount param) {
        if (this.localAccessibleAccounts == null) {
            this.localAccessibleAccounts = new CRAccount[0];
        }
        this.localAccessibleAccountsTracker = true;

        List list = ConverterUtil.toList(this.localAccessibleAccounts);
        list.add(param);
        this.localAccessibleAccounts = ((CRAccount[]) list.toArray(new CRAccount[list.size()]));
    }

    public String getServiceVersion() {
        return this.localServiceVersion;
    }

    public void setServiceVersion(String param) {
        this.localServiceVersion = param;
    }

    public OMElement[] getExtraElement() {
        return this.localExtraElement;
    }

    /**
     * Called before the array is stored; as shown it accepts any array, including null.
     */
    protected void validateExtraElement(OMElement[] param) {
    }

    public void setExtraElement(OMElement[] param) {
        validateExtraElement(param);
        if (param != null) {
            this.localExtraElementTracker = true;
        } else {
            this.localExtraElementTracker = false;
        }
        this.localExtraElement = param;
    }

    /**
     * Uses the same copy-and-append growth as addAccessibleAccounts, so each call copies the whole
     * array once.
     */
    public void addExtraElement(OMElement param) {
        if (this.localExtraElement == null) {
            this.localExtraElement = new OMElement[0];
        }
        this.localExtraElementTracker = true;

        List list = ConverterUtil.toList(this.localExtraElement);
        list.add(param);
        this.localExtraElement = ((OMElement[]) list.toArray(new OMElement[list.size()]));
    }

    /**
     * Any property value other than Boolean.TRUE, including null, gives false. A reader that
     * throws IllegalArgumentException for the property name also yields false instead of
     * propagating.
     */
    public static boolean isReaderMTOMAware(XMLStreamReader reader) {
        boolean isReaderMTOMAware = false;
        try {
            isReaderMTOMAware = Boolean.TRUE
                    .equals(reader.getProperty("IsDatahandlersAwareParsing"));
        } catch (IllegalArgumentException e) {
            isReaderMTOMAware = false;
        }
        return isReaderMTOMAware;
    }

    /**
     * Returns an element backed by the data source below, so the bean's fields are read when the
     * element is serialized or expanded, not when this method runs. Changes made to the bean in
     * between appear in the output.
     */
    public OMElement getOMElement(QName parentQName, OMFactory factory) {
        OMDataSource dataSource = getOMDataSource(parentQName, factory);

        return new OMSourcedElementImpl(parentQName, factory, dataSource);
    }

    /**
     * The returned source's serialize writes the wrapper named by parentQName, then the children
     * in a fixed order: FirstName, LastName, optional PersonalAccountId, repeated
     * AccessibleAccounts, ServiceVersion, then any extra elements. Each account is written through
     * its own data source built with the same factory.
     */
    public OMDataSource getOMDataSource(QName parentQName, OMFactory factory) {
        ADBDataSource dataSource = new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                String prefix = null;
                String namespace = null;

                prefix = this.parentQName.getPrefix();
                namespace = this.parentQName.getNamespaceURI();
                // If the writer already binds this namespace, its prefix is reused and no
                // declaration is written. Otherwise the QName's prefix, or a generated unique one
                // when it has none, is declared on the new element and bound for the nested
                // children.
                if (namespace != null) {
                    String writerPrefix = xmlWriter.getPrefix(namespace);
                    if (writerPrefix != null) {
                        xmlWriter.writeStartElement(namespace,
                                this.parentQName.getLocalPart());
                    } else {
                        if (prefix == null) {
                            prefix = BeanUtil.getUniquePrefix();
                        }
                        xmlWriter.writeStartElement(prefix,
                                this.parentQName.getLocalPart(), namespace);

                        xmlWriter.writeNamespace(prefix, namespace);
                        xmlWriter.setPrefix(prefix, namespace);
                    }
                } else {
                    // A null namespace writes an unqualified wrapper element.
                    xmlWriter.writeStartElement(this.parentQName.getLocalPart());
                }
                namespace = "http://ws.priterio.com/";
                if (!namespace.equals("")) {
                    // Every child uses the same lookup: reuse a prefix the writer already knows
                    // for the service namespace, or else generate one, declare it on the child and
                    // bind it.
                    prefix = xmlWriter.getPrefix(namespace);
                    if (prefix == null) {
                        prefix = BeanUtil.getUniquePrefix();
                        xmlWriter.writeStartElement(prefix, "FirstName",
                                namespace);
                        xmlWriter.writeNamespace(prefix, namespace);
                        xmlWriter.setPrefix(prefix, namespace);
                    } else {
                        xmlWriter.writeStartElement(namespace, "FirstName");
                    }
                } else {
                    xmlWriter.writeStartElement("FirstName");
                }
                // A null first name aborts serialization with a RuntimeException; no default is
                // substituted.
                if (CRLoginInfo.this.localFirstName == null) {
                    throw new RuntimeException("FirstName cannot be null!!");
                }
                xmlWriter.writeCharacters(CRLoginInfo.this.localFirstName);
                xmlWriter.writeEndElement();
                namespace = "http://ws.priterio.com/";
                if (!namespace.equals("")) {
                    prefix = xmlWriter.getPrefix(namespace);
                    if (prefix == null) {
                        prefix = BeanUtil.getUniquePrefix();
                        xmlWriter.writeStartElement(prefix, "LastName",
                                namespace);
                        xmlWriter.writeNamespace(prefix, namespace);
                        xmlWriter.setPrefix(prefix, namespace);
                    } else {
                        xmlWriter.writeStartElement(namespace, "LastName");
                    }
                } else {
                    xmlWriter.writeStartElement("LastName");
                }
                // Same rule as FirstName: a null last name stops serialization here.
                if (CRLoginInfo.this.localLastName == null) {
                    throw new RuntimeException("LastName cannot be null!!");
                }
                xmlWriter.writeCharacters(CRLoginInfo.this.localLastName);
                xmlWriter.writeEndElement();
                // Written only when the tracker is set. With the tracker set and the value null,
                // which setPersonalAccountId cannot produce but a direct field write can, it
                // throws.
                if (CRLoginInfo.this.localPersonalAccountIdTracker) {
                    namespace = "http://ws.priterio.com/";
                    if (!namespace.equals("")) {
                        prefix = xmlWriter.getPrefix(namespace);
                        if (prefix == null) {
                            prefix = BeanUtil.getUniquePrefix();
                            xmlWriter.writeStartElement(prefix,
                                    "PersonalAccountId", namespace);
                            xmlWriter.writeNamespace(prefix, namespace);
                            xmlWriter.setPrefix(prefix, namespace);
                        } else {
                            xmlWriter.writeStartElement(namespace,
                                    "PersonalAccountId");
                        }
                    } else {
                        xmlWriter.writeStartElement("PersonalAccountId");
                    }
                    if (CRLoginInfo.this.localPersonalAccountId == null) {
                        throw new RuntimeException(
                                "PersonalAccountId cannot be null!!");
                    }
                    xmlWriter.writeCharacters(
                            CRLoginInfo.this.localPersonalAccountId);

                    xmlWriter.writeEndElement();
                }
                // Each non-null account writes itself, wrapped in an AccessibleAccounts element,
                // straight into the same writer. Null entries are skipped without a placeholder,
                // so an array of a, null and b produces two elements.
                if (CRLoginInfo.this.localAccessibleAccountsTracker) {
                    if (CRLoginInfo.this.localAccessibleAccounts == null) {
                        throw new RuntimeException(
                                "AccessibleAccounts cannot be null!!");
                    }
                    for (int i = 0;
                         i < CRLoginInfo.this.localAccessibleAccounts.length;
                         i++) {
                        if (CRLoginInfo.this.localAccessibleAccounts[i] !=
                                null) {
                            OMDataSource accountDataSource = CRLoginInfo.this.localAccessibleAccounts[i]
                                    .getOMDataSource(
                                            new QName(
                                                    "http://ws.priterio.com/",
                                                    "AccessibleAccounts"),
                                            factory);
                            accountDataSource.serialize(xmlWriter);
                        }
                    }
                }
                namespace = "http://ws.priterio.com/";
                if (!namespace.equals("")) {
                    prefix = xmlWriter.getPrefix(namespace);
                    if (prefix == null) {
                        prefix = BeanUtil.getUniquePrefix();
                        xmlWriter.writeStartElement(prefix, "ServiceVersion",
                                namespace);
                        xmlWriter.writeNamespace(prefix, namespace);
                        xmlWriter.setPrefix(prefix, namespace);
                    } else {
                        xmlWriter.writeStartElement(namespace,
                                "ServiceVersion");
                    }
                } else {
                    xmlWriter.writeStartElement("ServiceVersion");
                }
                // ServiceVersion is always emitted, so a null value throws even when every
                // optional part is absent.
                if (CRLoginInfo.this.localServiceVersion == null) {
                    throw new RuntimeException("ServiceVersion cannot be null!!");
                }
                xmlWriter.writeCharacters(CRLoginInfo.this.localServiceVersion);

                xmlWriter.writeEndElement();
                // Extra elements are written unchanged, each keeping its own name and namespace,
                // after ServiceVersion; null entries are skipped.
                if (CRLoginInfo.this.localExtraElementTracker) {
                    if (CRLoginInfo.this.localExtraElement == null) {
                        throw new RuntimeException("extraElement cannot be null!!");
                    }
                    for (int i = 0;
                         i < CRLoginInfo.this.localExtraElement.length;
                         i++) {
                        if (CRLoginInfo.this.localExtraElement[i] != null) {
                            CRLoginInfo.this.localExtraElement[i].serialize(xmlWriter);
                        }
                    }
                }
                // Closes the wrapper element opened at the start of serialize, after all children.
                xmlWriter.writeEndElement();
            }

            // Declares and binds the given prefix only when the writer has no prefix for the
            // namespace yet, then writes the attribute qualified by that namespace.
            private void writeAttribute(String prefix, String namespace, String attName, String attValue, XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                if (xmlWriter.getPrefix(namespace) == null) {
                    xmlWriter.writeNamespace(prefix, namespace);
                    xmlWriter.setPrefix(prefix, namespace);
                }
                xmlWriter.writeAttribute(namespace, attName, attValue);
            }

            // An empty namespace gives an unqualified attribute; any other namespace first gets a
            // prefix through registerPrefix.
            private void writeAttribute(String namespace, String attName, String attValue, XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                if (namespace.equals("")) {
                    xmlWriter.writeAttribute(attName, attValue);
                } else {
                    registerPrefix(xmlWriter, namespace);
                    xmlWriter.writeAttribute(namespace, attName, attValue);
                }
            }

            // Returns the writer's existing prefix when there is one. Otherwise it draws
            // candidates until one is unbound in the writer's namespace context, then declares and
            // binds it.
            private String registerPrefix(XMLStreamWriter xmlWriter, String namespace)
                    throws XMLStreamException {
                String prefix = xmlWriter.getPrefix(namespace);

                if (prefix == null) {
                    prefix = createPrefix();
                    while (xmlWriter.getNamespaceContext().getNamespaceURI(prefix) != null) {
                        prefix = createPrefix();
                    }
                    xmlWriter.writeNamespace(prefix, namespace);
                    xmlWriter.setPrefix(prefix, namespace);
                }
                return prefix;
            }

            private String createPrefix() {
                return "ns" + (int) Math.random();
            }
        };
        return dataSource;
    }

    /**
     * Builds a pull reader over the same content without needing a writer. elementList holds
     * alternating entries: a QName followed by its text or, for accounts, the account bean itself,
     * which the ADB reader expands in place. The attribute list stays empty. Required fields are
     * checked here as well, so a null name or version throws before any reader is returned.
     */
    public XMLStreamReader getPullParser(QName qName) {
        ArrayList elementList = new ArrayList();
        ArrayList attribList = new ArrayList();
        elementList.add(new QName("http://ws.priterio.com/", "FirstName"));
        if (this.localFirstName != null) {
            elementList.add(ConverterUtil.convertToString(this.localFirstName));
        } else {
            throw new RuntimeException("FirstName cannot be null!!");
        }
        elementList.add(
                new QName("http://ws.priterio.com/", "LastName"));
        if (this.localLastName != null) {
            elementList.add(ConverterUtil.convertToString(this.localLastName));
        } else {
            throw new RuntimeException("LastName cannot be null!!");
        }
        if (this.localPersonalAccountIdTracker) {
            elementList.add(
                    new QName("http://ws.priterio.com/", "PersonalAccountId"));

            if (this.localPersonalAccountId != null) {
                elementList.add(
                        ConverterUtil.convertToString(this.localPersonalAccountId));
            } else {
                throw new RuntimeException("PersonalAccountId cannot be null!!");
            }
        }
        // As in serialize, null accounts are skipped, so every AccessibleAccounts QName added is
        // followed by a non-null bean.
        if (this.localAccessibleAccountsTracker) {
            if (this.localAccessibleAccounts != null) {
                for (int i = 0; i < this.localAccessibleAccounts.length; i++) {
                    if (this.localAccessibleAccounts[i] != null) {
                        elementList.add(
                                new QName("http://ws.priterio.com/",
                                        "AccessibleAccounts"));
                        elementList.add(this.localAccessibleAccounts[i]);
                    }
                }
            } else {
                throw new RuntimeException("AccessibleAccounts cannot be null!!");
            }
        }
        elementList.add(
                new QName("http://ws.priterio.com/", "ServiceVersion"));
        if (this.localServiceVersion != null) {
            elementList.add(ConverterUtil.convertToString(this.localServiceVersion));
        } else {
            throw new RuntimeException("ServiceVersion cannot be null!!");
        }
        // Each non-null extra element is added under an unqualified extraElement name, paired with
        // the value ConverterUtil.convertToString returns for it.
        if (this.localExtraElementTracker) {
            if (this.localExtraElement != null) {
                for (int i = 0; i < this.localExtraElement.length; i++) {
                    if (this.localExtraElement[i] != null) {
                        elementList.add(new QName("", "extraElement"));
                        elementList.add(
                                ConverterUtil.convertToString(this.localExtraElement[i]));
                    }
                }
            } else {
                throw new RuntimeException("extraElement cannot be null!!");
            }
        }
        return new ADBXMLStreamReaderImpl(qName, elementList.toArray(), attribList.toArray());
    }

    /**
     * Builds CRLoginInfo instances from a StAX reader, mirroring the child order the writers
     * produce.
     */
    public static class Factory {
        /**
         * Expects the reader at or before the wrapper element. It consumes the children in fixed
         * order and throws RuntimeException on a missing required child or any child out of place.
         */
        public static CRLoginInfo parse(XMLStreamReader reader)
                throws Exception {
            CRLoginInfo object = new CRLoginInfo();
            try {
                // Skips text, comments and similar events until the reader sits on a start or end
                // tag.
                while (!reader.isStartElement() && !reader.isEndElement()) {
                    reader.next();
                }
                // Honors xsi:type. For example, "ns1:Other" gives prefix ns1 and type Other; since
                // that is not CRLoginInfo, the prefix is resolved to a namespace and
                // ExtensionMapper builds that type instead. Without a colon, indexOf returns -1,
                // so the whole value is the type and the prefix is empty, meaning the default
                // namespace.
                if (reader.getAttributeValue(
                        "http://www.w3.org/2001/XMLSchema-instance", "type") != null) {
                    String fullTypeName = reader.getAttributeValue(
                            "http://www.w3.org/2001/XMLSchema-instance",
                            "type");

                    if (fullTypeName != null) {
                        String nsPrefix = null;
                        if (fullTypeName.indexOf(":") > -1) {
                            nsPrefix = fullTypeName.substring(0,
                                    fullTypeName.indexOf(":"));
                        }
                        nsPrefix = nsPrefix == null ? "" : nsPrefix;

                        String type = fullTypeName.substring(
                                fullTypeName.indexOf(":") + 1);

                        if (!"CRLoginInfo".equals(type)) {
                            String nsUri = reader.getNamespaceContext()
                                    .getNamespaceURI(nsPrefix);
                            return (CRLoginInfo) ExtensionMapper.getTypeObject(
                                    nsUri, type, reader);
                        }
                    }
                }
                // Steps past the wrapper's start tag so the skip loop below lands on the first
                // child.
                reader.next();
                ArrayList accountList = new ArrayList();
                ArrayList extraElementList = new ArrayList();
                while (!reader.isStartElement() && !reader.isEndElement()) {
                    reader.next();
                }
                if (reader.isStartElement()) {
                    QName fnQName = new QName("http://ws.priterio.com/",
                            "FirstName");
                    // getElementText reads the text and leaves the reader on FirstName's end tag,
                    // which is why next is called before looking for the following element.
                    if (fnQName.equals(reader.getName())) {
                        object.setFirstName(
                                ConverterUtil.convertToString(
                                        reader.getElementText()));
                    } else {
                        throw new RuntimeException(
                                "Unexpected subelement " + reader.getLocalName());
                    }
                    reader.next();
                    while (!reader.isStartElement() && !reader.isEndElement()) {
                        reader.next();
                    }
                    if (reader.isStartElement()) {
                        QName lnQName = new QName("http://ws.priterio.com/",
                                "LastName");
                        // LastName must come directly after FirstName; any other element here, or
                        // the wrapper's end tag, throws.
                        if (lnQName.equals(reader.getName())) {
                            object.setLastName(
                                    ConverterUtil.convertToString(
                                            reader.getElementText()));
                        } else {
                            throw new RuntimeException(
                                    "Unexpected subelement " + reader.getLocalName());
                        }
                        reader.next();
                        while (!reader.isStartElement() && !reader.isEndElement()) {
                            reader.next();
                        }
                        // Optional child: if the current element has another name, nothing is
                        // consumed and the reader stays on it for the account check.
                        if ((reader.isStartElement()) &&
                                (new QName("http://ws.priterio.com/", "PersonalAccountId").equals(reader.getName()))) {
                            object.setPersonalAccountId(
                                    ConverterUtil.convertToString(
                                            reader.getElementText()));

                            reader.next();
                        }
                        while (!reader.isStartElement() && !reader.isEndElement()) {
                            reader.next();
                        }
                        // Accounts are repeated siblings. After each parsed account, the loop
                        // moves to the next end tag, steps past it and skips to the next tag.
                        // Another AccessibleAccounts start continues the run, while an end tag or
                        // any other element stops it and leaves the reader on that tag. When no
                        // account is present, the tracker stays false.
                        if ((reader.isStartElement()) &&
                                (new QName("http://ws.priterio.com/", "AccessibleAccounts").equals(reader.getName()))) {
                            accountList.add(CRAccount.Factory.parse(reader));

                            boolean accountsDone = false;
                            while (!accountsDone) {
                                while (!reader.isEndElement()) {
                                    reader.next();
                                }

                                reader.next();

                                while ((!reader.isStartElement()) && (!reader.isEndElement())) {
                                    reader.next();
                                }
                                if (reader.isEndElement()) {
                                    accountsDone = true;
                                } else {
                                    if (new QName("http://ws.priterio.com/",
                                            "AccessibleAccounts").equals(reader.getName())) {
                                        accountList.add(CRAccount.Factory.parse(reader));
                                    } else {
                                        accountsDone = true;
                                    }
                                }
                            }
                            // convertToArray turns the list into a typed array of the given
                            // element class.
                            object.setAccessibleAccounts(
                                    (CRAccount[]) ConverterUtil.convertToArray(
                                            CRAccount.class, accountList));
                        }
                        while (!reader.isStartElement() && !reader.isEndElement()) {
                            reader.next();
                        }
                        // ServiceVersion is required: another element name throws inside, and the
                        // wrapper's end tag here throws in the else branch.
                        if (reader.isStartElement()) {
                            QName svQName = new QName("http://ws.priterio.com/",
                                    "ServiceVersion");
                            if (svQName.equals(reader.getName())) {
                                object.setServiceVersion(
                                        ConverterUtil.convertToString(
                                                reader.getElementText()));
                            } else {
                                throw new RuntimeException("Unexpected subelement " + reader.getLocalName());
                            }
                            reader.next();
                            while (!reader.isStartElement() && !reader.isEndElement()) {
                                reader.next();
                            }
                            // Every element left after ServiceVersion is captured whole as an
                            // Axiom element, whatever its name. After each one is built through a
                            // wrapped reader, the reader steps on. An end tag right after ends the
                            // run, as does end of document, while text between elements just
                            // advances.
                            if (reader.isStartElement()) {
                                boolean extraElementsDone = false;
                                while (!extraElementsDone) {
                                    int event = reader.getEventType();
                                    if (XMLStreamConstants.START_ELEMENT == event) {
                                        extraElementList.add(new NamedStaxOMBuilder(new StreamWrapper(reader), reader.getName()).getOMElement());

                                        reader.next();
                                        if (reader.isEndElement()) {
                                            extraElementsDone = true;
                                        }
                                    } else if (XMLStreamConstants.END_DOCUMENT == event) {
                                        extraElementsDone = true;
                                    } else {
                                        reader.next();
                                    }
                                }
                                // Stored only when some element followed ServiceVersion; otherwise
                                // setExtraElement is never called and the tracker stays false.
                                object.setExtraElement(
                                        (OMElement[]) ConverterUtil.convertToArray(
                                                OMElement.class, extraElementList));
                            }
                            while (!reader.isStartElement() && !reader.isEndElement()) {
                                reader.next();
                            }
                            // An element still starting here has no place in the fixed order, so
                            // parsing fails instead of silently dropping it.
                            if (reader.isStartElement()) {
                                throw new RuntimeException(
                                        "Unexpected subelement " + reader.getLocalName());
                            }
                        } else {
                            throw new RuntimeException("Unexpected subelement " + reader.getLocalName());
                        }
                    } else {
                        throw new RuntimeException("Unexpected subelement " + reader.getLocalName());
                    }
                } else {
                    throw new RuntimeException("Unexpected subelement " + reader.getLocalName());
                }
            } catch (XMLStreamException e) {
                // Wraps StAX failures in a checked Exception with the original as its cause. The
                // RuntimeExceptions thrown for unexpected elements are not caught and pass through
                // unchanged.
                throw new Exception(e);
            }
            // Reached only after both names and the version were read, so the returned object
            // always has those three fields set.
            return object;
        }
    }
}
