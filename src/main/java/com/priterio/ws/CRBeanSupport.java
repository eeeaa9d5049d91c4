/*
 * The writing and reading steps that every ADB bean of the service shares, in CRLoginInfo's
 * manner: elements are qualified by the service namespace, a prefix the writer already binds is
 * reused and otherwise a unique one is declared, a required value that is null throws when
 * written, and a Factory reads the children in fixed order, throwing on an unexpected one.
 */
package com.priterio.ws;

import java.util.List;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.axiom.om.OMConstants;
import org.apache.axiom.om.util.ElementHelper;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.databinding.utils.BeanUtil;
import org.apache.axis2.databinding.utils.ConverterUtil;

final class CRBeanSupport {
    static final String NAMESPACE = "http://ws.priterio.com/";
    static final QName XOP_INCLUDE = new QName("http://www.w3.org/2004/08/xop/include", "Include");

    private CRBeanSupport() {
    }

    static QName name(String localName) {
        return new QName(NAMESPACE, localName);
    }

    /**
     * Opens the element; a namespace the writer does not bind yet is declared with the QName's
     * prefix, or a generated one when it has none.
     */
    static void writeStartElement(XMLStreamWriter xmlWriter, QName qName)
            throws XMLStreamException {
        String namespace = qName.getNamespaceURI();
        if (xmlWriter.getPrefix(namespace) != null) {
            xmlWriter.writeStartElement(namespace, qName.getLocalPart());
        } else {
            String prefix = qName.getPrefix();
            if (prefix == null || prefix.equals("")) {
                prefix = BeanUtil.getUniquePrefix();
            }
            xmlWriter.writeStartElement(prefix, qName.getLocalPart(), namespace);
            xmlWriter.writeNamespace(prefix, namespace);
            xmlWriter.setPrefix(prefix, namespace);
        }
    }

    /**
     * Writes a text child in the service namespace; a null value throws.
     */
    static void writeElement(XMLStreamWriter xmlWriter, String localName, String value)
            throws XMLStreamException {
        writeStartElement(xmlWriter, name(localName));
        xmlWriter.writeCharacters((String) required(value, localName));
        xmlWriter.writeEndElement();
    }

    /**
     * Writes one text child for each non-null value; a null array writes nothing.
     */
    static void writeElements(XMLStreamWriter xmlWriter, String localName, String[] values)
            throws XMLStreamException {
        for (int i = 0; values != null && i < values.length; i++) {
            if (values[i] != null) {
                writeElement(xmlWriter, localName, values[i]);
            }
        }
    }

    /**
     * Adds a name and value pair to a pull parser's element list for each non-null value.
     */
    static void addElements(List elementList, String localName, Object[] values) {
        for (int i = 0; values != null && i < values.length; i++) {
            if (values[i] != null) {
                elementList.add(name(localName));
                elementList.add(values[i]);
            }
        }
    }

    /**
     * Returns the value for a pull parser's element list, throwing when a required one is null.
     */
    static Object required(Object value, String localName) {
        if (value == null) {
            throw new RuntimeException(localName + " cannot be null!!");
        }
        return value;
    }

    static void skipToTag(XMLStreamReader reader) throws XMLStreamException {
        while (!reader.isStartElement() && !reader.isEndElement()) {
            reader.next();
        }
    }

    /**
     * Moves to the bean's start tag. An xsi:type naming another type hands the parse to
     * ExtensionMapper, whose result is returned; otherwise the reader steps into the bean and
     * null is returned.
     */
    static Object startBean(XMLStreamReader reader, String typeName) throws Exception {
        skipToTag(reader);
        String fullTypeName = reader.getAttributeValue(
                "http://www.w3.org/2001/XMLSchema-instance", "type");
        if (fullTypeName != null) {
            String nsPrefix = fullTypeName.indexOf(":") > -1
                    ? fullTypeName.substring(0, fullTypeName.indexOf(":")) : "";
            String type = fullTypeName.substring(fullTypeName.indexOf(":") + 1);
            if (!typeName.equals(type)) {
                return ExtensionMapper.getTypeObject(
                        reader.getNamespaceContext().getNamespaceURI(nsPrefix), type, reader);
            }
        }
        reader.next();
        return null;
    }

    /**
     * Leaves the reader on the bean's end tag; any element still starting has no place.
     */
    static void endBean(XMLStreamReader reader) throws XMLStreamException {
        skipToTag(reader);
        if (reader.isStartElement()) {
            throw new RuntimeException("Unexpected subelement " + reader.getLocalName());
        }
    }

    static boolean isAt(XMLStreamReader reader, String localName) throws XMLStreamException {
        skipToTag(reader);
        return reader.isStartElement() && name(localName).equals(reader.getName());
    }

    /**
     * Returns the reader on the start tag of a required child, throwing when another tag is
     * there.
     */
    static XMLStreamReader requireAt(XMLStreamReader reader, String localName)
            throws XMLStreamException {
        if (!isAt(reader, localName)) {
            throw new RuntimeException("Unexpected subelement " + reader.getLocalName());
        }
        return reader;
    }

    /**
     * Reads a required text child and steps past its end tag.
     */
    static String readElementText(XMLStreamReader reader, String localName)
            throws XMLStreamException {
        String text = requireAt(reader, localName).getElementText();
        reader.next();
        return text;
    }

    /**
     * Reads a required base64Binary child and steps past its end tag. The content comes as a
     * data handler from an MTOM-aware reader, as an XOP include that names an attachment of the
     * current message, or as base64 text.
     */
    static DataHandler readDataHandler(XMLStreamReader reader, String localName)
            throws XMLStreamException {
        requireAt(reader, localName).next();
        DataHandler content;
        if (CRLoginInfo.isReaderMTOMAware(reader)
                && Boolean.TRUE.equals(reader.getProperty(OMConstants.IS_BINARY))) {
            content = (DataHandler) reader.getProperty(OMConstants.DATA_HANDLER);
        } else if (reader.isStartElement() && XOP_INCLUDE.equals(reader.getName())) {
            String contentId = ElementHelper.getContentID(reader, "UTF-8");
            content = MessageContext.getCurrentMessageContext().getAttachmentMap()
                    .getDataHandler(contentId);
        } else {
            StringBuffer text = new StringBuffer();
            while (!reader.isEndElement()) {
                if (reader.isCharacters()) {
                    text.append(reader.getText());
                }
                reader.next();
            }
            content = ConverterUtil.convertToBase64Binary(text.toString());
        }
        while (!reader.isEndElement() || !name(localName).equals(reader.getName())) {
            reader.next();
        }
        reader.next();
        return content;
    }
}
