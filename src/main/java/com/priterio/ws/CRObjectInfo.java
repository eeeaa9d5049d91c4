/*
 * The description of a stored object that GetObjects answers: its id, name, account and file
 * name.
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
 * ADB bean describing a stored object as four required text children in the service namespace:
 * ObjectId, Name, AccountId and FileName, always in that order.
 */
public class CRObjectInfo
        implements ADBBean {
    protected String localObjectId;
    protected String localName;
    protected String localAccountId;
    protected String localFileName;

    public void setObjectId(String param) {
        this.localObjectId = param;
    }

    public void setName(String param) {
        this.localName = param;
    }

    public void setAccountId(String param) {
        this.localAccountId = param;
    }

    public void setFileName(String param) {
        this.localFileName = param;
    }

    /**
     * Each writeElement call opens, fills and closes one child. A null field throws a
     * RuntimeException naming it part way through, after the earlier children have already gone to
     * xmlWriter.
     */
    public OMDataSource getOMDataSource(QName parentQName, OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                CRBeanSupport.writeElement(xmlWriter, "ObjectId", CRObjectInfo.this.localObjectId);
                CRBeanSupport.writeElement(xmlWriter, "Name", CRObjectInfo.this.localName);
                CRBeanSupport.writeElement(xmlWriter, "AccountId", CRObjectInfo.this.localAccountId);
                CRBeanSupport.writeElement(xmlWriter, "FileName", CRObjectInfo.this.localFileName);
                xmlWriter.writeEndElement();
            }
        };
    }

    /**
     * The list alternates a QName and its value, eight entries for the four children. required
     * checks each value as the list grows, so a null FileName throws before any reader exists even
     * when ObjectId, Name and AccountId are set.
     */
    public XMLStreamReader getPullParser(QName qName) {
        ArrayList elementList = new ArrayList();
        elementList.add(CRBeanSupport.name("ObjectId"));
        elementList.add(CRBeanSupport.required(this.localObjectId, "ObjectId"));
        elementList.add(CRBeanSupport.name("Name"));
        elementList.add(CRBeanSupport.required(this.localName, "Name"));
        elementList.add(CRBeanSupport.name("AccountId"));
        elementList.add(CRBeanSupport.required(this.localAccountId, "AccountId"));
        elementList.add(CRBeanSupport.name("FileName"));
        elementList.add(CRBeanSupport.required(this.localFileName, "FileName"));
        return new ADBXMLStreamReaderImpl(qName, elementList.toArray(), new Object[0]);
    }

    public static class Factory {
        public static CRObjectInfo parse(XMLStreamReader reader)
                throws Exception {
            CRObjectInfo object = new CRObjectInfo();
            try {
                // startBean first skips to the bean's start tag. With an xsi:type equal to
                // CRObjectInfo, or with none, it steps inside and returns null, so the children
                // below are read.
                Object typed = CRBeanSupport.startBean(reader, "CRObjectInfo");
                if (typed != null) {
                    return (CRObjectInfo) typed;
                }
                // A missing child is not skipped. With ObjectId absent the reader stands on Name,
                // requireAt throws "Unexpected subelement Name", and no bean is returned.
                object.setObjectId(CRBeanSupport.readElementText(reader, "ObjectId"));
                object.setName(CRBeanSupport.readElementText(reader, "Name"));
                object.setAccountId(CRBeanSupport.readElementText(reader, "AccountId"));
                object.setFileName(CRBeanSupport.readElementText(reader, "FileName"));
                // Only text, whitespace or comments may follow FileName before the end tag; a
                // fifth element makes endBean throw.
                CRBeanSupport.endBean(reader);
            } catch (XMLStreamException e) {
                throw new Exception(e);
            }
            return object;
        }
    }
}
