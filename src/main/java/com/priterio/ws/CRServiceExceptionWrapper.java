/*
 * The detail of a CRServiceException fault: the message that tells what went wrong.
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
 * ADB bean for the fault detail: one required Message text child in the service namespace.
 */
public class CRServiceExceptionWrapper
        implements ADBBean {
    /**
     * The element name of the fault detail. Its ns1 prefix is used only when the writer has not
     * yet bound the service namespace, since writeStartElement reuses a prefix that is already
     * bound.
     */
    public static final QName MY_QNAME = new QName("http://ws.priterio.com/", "CRServiceExceptionWrapper", "ns1");

    protected String localMessage;

    public void setMessage(String param) {
        this.localMessage = param;
    }

    /**
     * Returns an element named by parentQName and backed by this bean's data source, so its
     * content comes from serialize below.
     */
    public OMElement getOMElement(QName parentQName, OMFactory factory) {
        return new OMSourcedElementImpl(parentQName, factory, getOMDataSource(parentQName, factory));
    }

    public OMDataSource getOMDataSource(QName parentQName, OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                // With MY_QNAME and the namespace not yet bound, this writes
                // ns1:CRServiceExceptionWrapper with an xmlns:ns1 declaration; Message then finds
                // ns1 bound and reuses it.
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                CRBeanSupport.writeElement(xmlWriter, "Message", CRServiceExceptionWrapper.this.localMessage);
                xmlWriter.writeEndElement();
            }
        };
    }

    /**
     * required throws at once when the message is null, so no reader is returned for a wrapper
     * without a message.
     */
    public XMLStreamReader getPullParser(QName qName) {
        ArrayList elementList = new ArrayList();
        elementList.add(CRBeanSupport.name("Message"));
        elementList.add(CRBeanSupport.required(this.localMessage, "Message"));
        return new ADBXMLStreamReaderImpl(qName, elementList.toArray(), new Object[0]);
    }

    public static class Factory {
        public static CRServiceExceptionWrapper parse(XMLStreamReader reader)
                throws Exception {
            CRServiceExceptionWrapper object = new CRServiceExceptionWrapper();
            try {
                Object typed = CRBeanSupport.startBean(reader, "CRServiceExceptionWrapper");
                if (typed != null) {
                    return (CRServiceExceptionWrapper) typed;
                }
                // An empty Message element reads as an empty string, not null.
                object.setMessage(CRBeanSupport.readElementText(reader, "Message"));
                CRBeanSupport.endBean(reader);
            } catch (XMLStreamException e) {
                throw new Exception(e);
            }
            return object;
        }
    }
}
