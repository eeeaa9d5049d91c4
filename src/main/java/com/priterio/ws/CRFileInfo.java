/*
 * A file: its name and its content, a base64Binary that a request may also send as an MTOM
 * attachment.
 */
package com.priterio.ws;

import java.util.ArrayList;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.axiom.om.OMDataSource;
import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.ConverterUtil;
import org.apache.axis2.databinding.utils.reader.ADBXMLStreamReaderImpl;

/**
 * ADB bean for a file: a FileName text child and a Content child holding the bytes, both required,
 * written and read in that order.
 */
public class CRFileInfo
        implements ADBBean {
    protected String localFileName;
    protected DataHandler localContent;

    public String getFileName() {
        return this.localFileName;
    }

    public void setFileName(String param) {
        this.localFileName = param;
    }

    public DataHandler getContent() {
        return this.localContent;
    }

    public void setContent(DataHandler param) {
        this.localContent = param;
    }

    /**
     * serialize always writes Content as base64 text converted from the data handler. The required
     * check runs first, so a null content throws naming Content instead of reaching the converter.
     */
    public OMDataSource getOMDataSource(QName parentQName, OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                CRBeanSupport.writeElement(xmlWriter, "FileName", CRFileInfo.this.localFileName);
                CRBeanSupport.writeElement(xmlWriter, "Content",
                        ConverterUtil.convertToString((DataHandler) CRBeanSupport.required(CRFileInfo.this.localContent, "Content")));
                xmlWriter.writeEndElement();
            }
        };
    }

    /**
     * Unlike serialize, the pull parser's list holds the DataHandler object itself as the Content
     * value, not its base64 text.
     */
    public XMLStreamReader getPullParser(QName qName) {
        ArrayList elementList = new ArrayList();
        elementList.add(CRBeanSupport.name("FileName"));
        elementList.add(CRBeanSupport.required(this.localFileName, "FileName"));
        elementList.add(CRBeanSupport.name("Content"));
        elementList.add(CRBeanSupport.required(this.localContent, "Content"));
        return new ADBXMLStreamReaderImpl(qName, elementList.toArray(), new Object[0]);
    }

    public static class Factory {
        public static CRFileInfo parse(XMLStreamReader reader)
                throws Exception {
            CRFileInfo object = new CRFileInfo();
            try {
                Object typed = CRBeanSupport.startBean(reader, "CRFileInfo");
                if (typed != null) {
                    return (CRFileInfo) typed;
                }
                object.setFileName(CRBeanSupport.readElementText(reader, "FileName"));
                // readDataHandler takes the bytes from an MTOM-aware reader, from an XOP include
                // naming an attachment of the current message, or from base64 text. It leaves the
                // reader past the Content end tag, ready for endBean.
                object.setContent(CRBeanSupport.readDataHandler(reader, "Content"));
                // endBean throws on any further child element, so a third element after Content
                // fails the parse.
                CRBeanSupport.endBean(reader);
            } catch (XMLStreamException e) {
                throw new Exception(e);
            }
            return object;
        }
    }
}
