/*
 * The DownloadFileMtom reply: the object's file with its content.
 */
package com.priterio.ws;

import java.util.ArrayList;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.axiom.om.OMDataSource;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.impl.llom.OMSourcedElementImpl;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.reader.ADBXMLStreamReaderImpl;

/**
 * Carries the DownloadFileMtom reply, whose one child is a CRFileInfo bean written under the
 * FileInfo name. The writer and the pull parser both pass the file info through
 * CRBeanSupport.required before using it. Factory.parse parses the child with
 * CRFileInfo.Factory.parse after requireAt, then steps past it before endBean.
 */
public class DownloadFileMtomResponse
        implements ADBBean {
    public static final QName MY_QNAME = new QName("http://ws.priterio.com/", "DownloadFileMtomResponse", "ns1");

    /**
     * Has only a setter. Both serialization paths require it to be set.
     */
    protected CRFileInfo localFileInfo;

    public void setFileInfo(CRFileInfo param) {
        this.localFileInfo = param;
    }

    public OMElement getOMElement(QName parentQName, OMFactory factory) {
        return new OMSourcedElementImpl(parentQName, factory, getOMDataSource(parentQName, factory));
    }

    public OMDataSource getOMDataSource(QName parentQName, final OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                // The start tag goes out before required checks the file info, so the check runs
                // with this element already open.
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                ((CRFileInfo) CRBeanSupport.required(DownloadFileMtomResponse.this.localFileInfo, "FileInfo"))
                        .getOMDataSource(CRBeanSupport.name("FileInfo"), factory).serialize(xmlWriter);
                // Closes this bean's element once the FileInfo element has closed its own.
                xmlWriter.writeEndElement();
            }
        };
    }

    public XMLStreamReader getPullParser(QName qName) {
        ArrayList elementList = new ArrayList();
        elementList.add(CRBeanSupport.name("FileInfo"));
        // The CRFileInfo bean itself is the value, so the pull parser yields it as a nested
        // FileInfo element.
        elementList.add(CRBeanSupport.required(this.localFileInfo, "FileInfo"));
        return new ADBXMLStreamReaderImpl(qName, elementList.toArray(), new Object[0]);
    }

    public static class Factory {
        public static DownloadFileMtomResponse parse(XMLStreamReader reader)
                throws Exception {
            DownloadFileMtomResponse object = new DownloadFileMtomResponse();
            try {
                Object typed = CRBeanSupport.startBean(reader, "DownloadFileMtomResponse");
                if (typed != null) {
                    // A non-null result from startBean is returned as the whole reply, and
                    // FileInfo is not read.
                    return (DownloadFileMtomResponse) typed;
                }
                // The nested parse reads from whatever requireAt returns, positioned at the
                // FileInfo element.
                object.setFileInfo(CRFileInfo.Factory.parse(CRBeanSupport.requireAt(reader, "FileInfo")));
                // Steps past the nested FileInfo element so that endBean meets what follows it.
                reader.next();
                CRBeanSupport.endBean(reader);
            } catch (XMLStreamException e) {
                throw new Exception(e);
            }
            return object;
        }
    }
}
