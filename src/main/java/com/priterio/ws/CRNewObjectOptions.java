/*
 * What a new object is made of: its name, the account it goes into and its file.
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
 * ADB bean for a new object: Name and AccountId text children followed by a nested FileInfo
 * element that CRFileInfo writes and reads; all three are required.
 */
public class CRNewObjectOptions
        implements ADBBean {
    protected String localName;
    protected String localAccountId;
    protected CRFileInfo localFileInfo;

    public String getName() {
        return this.localName;
    }

    public void setName(String param) {
        this.localName = param;
    }

    public String getAccountId() {
        return this.localAccountId;
    }

    public void setAccountId(String param) {
        this.localAccountId = param;
    }

    public CRFileInfo getFileInfo() {
        return this.localFileInfo;
    }

    public void setFileInfo(CRFileInfo param) {
        this.localFileInfo = param;
    }

    /**
     * factory is final because the anonymous data source below uses it, passing it on to the
     * nested file bean's own data source.
     */
    public OMDataSource getOMDataSource(QName parentQName, final OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                CRBeanSupport.writeElement(xmlWriter, "Name", CRNewObjectOptions.this.localName);
                CRBeanSupport.writeElement(xmlWriter, "AccountId", CRNewObjectOptions.this.localAccountId);
                ((CRFileInfo) CRBeanSupport.required(CRNewObjectOptions.this.localFileInfo, "FileInfo"))
                        .getOMDataSource(CRBeanSupport.name("FileInfo"), factory).serialize(xmlWriter);
                // The nested bean has already closed its own FileInfo element, so this end tag
                // closes the parent element.
                xmlWriter.writeEndElement();
            }
        };
    }

    /**
     * The FileInfo value in the list is the CRFileInfo bean itself, not text; like the two
     * strings, it is checked for null while the list is built.
     */
    public XMLStreamReader getPullParser(QName qName) {
        ArrayList elementList = new ArrayList();
        elementList.add(CRBeanSupport.name("Name"));
        elementList.add(CRBeanSupport.required(this.localName, "Name"));
        elementList.add(CRBeanSupport.name("AccountId"));
        elementList.add(CRBeanSupport.required(this.localAccountId, "AccountId"));
        elementList.add(CRBeanSupport.name("FileInfo"));
        elementList.add(CRBeanSupport.required(this.localFileInfo, "FileInfo"));
        return new ADBXMLStreamReaderImpl(qName, elementList.toArray(), new Object[0]);
    }

    public static class Factory {
        public static CRNewObjectOptions parse(XMLStreamReader reader)
                throws Exception {
            CRNewObjectOptions object = new CRNewObjectOptions();
            try {
                Object typed = CRBeanSupport.startBean(reader, "CRNewObjectOptions");
                if (typed != null) {
                    return (CRNewObjectOptions) typed;
                }
                object.setName(CRBeanSupport.readElementText(reader, "Name"));
                object.setAccountId(CRBeanSupport.readElementText(reader, "AccountId"));
                // requireAt leaves the reader on the FileInfo start tag, where CRFileInfo's
                // startBean expects it. That parse ends with the reader on FileInfo's end tag.
                object.setFileInfo(CRFileInfo.Factory.parse(CRBeanSupport.requireAt(reader, "FileInfo")));
                // Steps past FileInfo's end tag. Without this step endBean would stop on that end
                // tag and return without error, leaving the reader one end tag short of this
                // bean's own end.
                reader.next();
                CRBeanSupport.endBean(reader);
            } catch (XMLStreamException e) {
                throw new Exception(e);
            }
            return object;
        }
    }
}
