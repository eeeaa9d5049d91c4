/*
 * An account a user may reach: its id and its name.
 */
package com.priterio.ws;

import java.util.ArrayList;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.axiom.om.OMDataSource;
import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.reader.ADBXMLStreamReaderImpl;

/**
 * ADB bean that writes and reads an account as an element with an Id child followed by a Name
 * child, both required text in the service namespace.
 */
public class CRAccount
        implements ADBBean {
    protected String localId;
    protected String localName;

    public void setId(String param) {
        this.localId = param;
    }

    public void setName(String param) {
        this.localName = param;
    }

    /**
     * The returned source writes nothing until serialize is called, so a null id or name surfaces
     * only then, as the RuntimeException from CRBeanSupport.required, not when the source is made.
     */
    public OMDataSource getOMDataSource(QName parentQName, OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                CRBeanSupport.writeElement(xmlWriter, "Id", CRAccount.this.localId);
                CRBeanSupport.writeElement(xmlWriter, "Name", CRAccount.this.localName);
                xmlWriter.writeEndElement();
            }
        };
    }

    /**
     * The list alternates a QName and its value, Id then Name. required throws on a null value
     * while the list is built, before any reader exists. The empty array means the element carries
     * no attributes.
     */
    public XMLStreamReader getPullParser(QName qName) {
        ArrayList elementList = new ArrayList();
        elementList.add(CRBeanSupport.name("Id"));
        elementList.add(CRBeanSupport.required(this.localId, "Id"));
        elementList.add(CRBeanSupport.name("Name"));
        elementList.add(CRBeanSupport.required(this.localName, "Name"));
        return new ADBXMLStreamReaderImpl(qName, elementList.toArray(), new Object[0]);
    }

    public static class Factory {
        public static CRAccount parse(XMLStreamReader reader)
                throws Exception {
            CRAccount object = new CRAccount();
            try {
                // A non-null result is the bean ExtensionMapper parsed for an xsi:type naming
                // another type, returned as is; null means the reader now sits inside this
                // element.
                Object typed = CRBeanSupport.startBean(reader, "CRAccount");
                if (typed != null) {
                    return (CRAccount) typed;
                }
                // Children must come in this order. readElementText throws on any other tag, and
                // each call leaves the reader past that child's end tag.
                object.setId(CRBeanSupport.readElementText(reader, "Id"));
                object.setName(CRBeanSupport.readElementText(reader, "Name"));
                CRBeanSupport.endBean(reader);
            } catch (XMLStreamException e) {
                throw new Exception(e);
            }
            return object;
        }
    }
}
