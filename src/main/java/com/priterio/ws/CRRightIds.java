/*
 * The ADB enumeration of the rights a user may hold on an object: reading it, changing its file
 * and changing its rights. Each value is one shared instance, so instances compare by identity.
 */
package com.priterio.ws;

import java.util.HashMap;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.axiom.om.OMDataSource;
import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.reader.NameValuePairStreamReader;

/**
 * ADB bean for a right, written as an element whose text is the right's value. Parsing maps that
 * text back to one of the three shared instances.
 */
public class CRRightIds
        implements ADBBean {
    /**
     * Maps each registered value string to its instance. It is declared before the instances, so
     * it already exists when their constructors put into it; otherwise the first put would meet a
     * null table.
     */
    private static final HashMap _table_ = new HashMap();

    protected String localCRRightIds;

    /**
     * Only an instance made with isRegisterValue true can be found by fromValue. Registering an
     * existing value again replaces the earlier entry.
     */
    protected CRRightIds(String value, boolean isRegisterValue) {
        this.localCRRightIds = value;
        if (isRegisterValue) {
            _table_.put(this.localCRRightIds, this);
        }
    }

    public static final String _Read = "Read";
    public static final String _ChangeFile = "ChangeFile";
    public static final String _ChangeRights = "ChangeRights";

    public static final CRRightIds Read = new CRRightIds(_Read, true);
    public static final CRRightIds ChangeFile = new CRRightIds(_ChangeFile, true);
    public static final CRRightIds ChangeRights = new CRRightIds(_ChangeRights, true);

    public String getValue() {
        return this.localCRRightIds;
    }

    /**
     * A value that names no right throws IllegalArgumentException.
     */
    public static CRRightIds fromValue(String value)
            throws IllegalArgumentException {
        // The lookup is exact and case-sensitive: "Read" finds Read, while "read" or null finds
        // nothing and throws.
        CRRightIds enumeration = (CRRightIds) _table_.get(value);
        if (enumeration == null) {
            throw new IllegalArgumentException("Unknown right " + value);
        }
        return enumeration;
    }

    public OMDataSource getOMDataSource(QName parentQName, OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                xmlWriter.writeCharacters(CRRightIds.this.localCRRightIds);
                xmlWriter.writeEndElement();
            }
        };
    }

    public XMLStreamReader getPullParser(QName qName) {
        return new NameValuePairStreamReader(qName, this.localCRRightIds);
    }

    public static class Factory {
        /**
         * Reads the element's text and leaves the reader on its end tag.
         */
        public static CRRightIds parse(XMLStreamReader reader)
                throws Exception {
            try {
                // skipToTag stops on the next start or end tag. getElementText then gathers the
                // text and throws XMLStreamException, wrapped below, if the reader is not on a
                // start tag or the element has child elements.
                CRBeanSupport.skipToTag(reader);
                // Trimming lets " Read " parse as Read. An unknown value throws
                // IllegalArgumentException, which passes out unwrapped.
                return fromValue(reader.getElementText().trim());
            } catch (XMLStreamException e) {
                throw new Exception(e);
            }
        }
    }
}
