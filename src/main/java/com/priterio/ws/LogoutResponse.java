/*
 * The Logout reply, which carries nothing.
 */
package com.priterio.ws;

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
 * Reply bean with no fields. Its serialized form is one empty element named by parentQName.
 */
public class LogoutResponse
        implements ADBBean {
    /**
     * Name in the ws.priterio.com namespace with prefix ns1. The element written takes its name
     * from parentQName.
     */
    public static final QName MY_QNAME = new QName("http://ws.priterio.com/", "LogoutResponse", "ns1");

    /**
     * Wraps the data source in a sourced element, which writes only the start and end tags.
     */
    public OMElement getOMElement(QName parentQName, OMFactory factory) {
        return new OMSourcedElementImpl(parentQName, factory, getOMDataSource(parentQName, factory));
    }

    public OMDataSource getOMDataSource(QName parentQName, OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                // Nothing is written between opening and closing the parent.
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                xmlWriter.writeEndElement();
            }
        };
    }

    public XMLStreamReader getPullParser(QName qName) {
        // Empty element and attribute arrays make the pull parser yield an element with no
        // content.
        return new ADBXMLStreamReaderImpl(qName, new Object[0], new Object[0]);
    }

    public static class Factory {
        public static LogoutResponse parse(XMLStreamReader reader)
                throws Exception {
            LogoutResponse object = new LogoutResponse();
            try {
                // Any non-null object from startBean is returned cast to this type, and endBean is
                // then skipped.
                Object typed = CRBeanSupport.startBean(reader, "LogoutResponse");
                if (typed != null) {
                    return (LogoutResponse) typed;
                }
                // On the normal path the new, empty instance is returned after endBean.
                CRBeanSupport.endBean(reader);
            } catch (XMLStreamException e) {
                // Wraps the stream error; other exceptions are left as they are.
                throw new Exception(e);
            }
            return object;
        }
    }
}
