/*
 * The GetViewerUrl request: the object's id.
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
 * Request bean with one string child, ObjectId. serialize, getPullParser and Factory.parse all
 * handle it as the only child.
 */
public class GetViewerUrl
        implements ADBBean {
    public static final QName MY_QNAME = new QName("http://ws.priterio.com/", "GetViewerUrl", "ns1");

    /**
     * Written as the ObjectId element. serialize hands it to writeElement as it stands, null
     * included.
     */
    protected String localObjectId;

    public String getObjectId() {
        return this.localObjectId;
    }

    public void setObjectId(String param) {
        this.localObjectId = param;
    }

    /**
     * The returned element is sourced: its XML comes from the serialize method below when the
     * element is needed.
     */
    public OMElement getOMElement(QName parentQName, OMFactory factory) {
        return new OMSourcedElementImpl(parentQName, factory, getOMDataSource(parentQName, factory));
    }

    public OMDataSource getOMDataSource(QName parentQName, OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                // The element name is the parentQName given by the caller, not MY_QNAME.
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                CRBeanSupport.writeElement(xmlWriter, "ObjectId", GetViewerUrl.this.localObjectId);
                // Closes the element opened above, after the single child.
                xmlWriter.writeEndElement();
            }
        };
    }

    public XMLStreamReader getPullParser(QName qName) {
        ArrayList elementList = new ArrayList();
        // ADBXMLStreamReaderImpl reads this list as alternating name and value. Here the value
        // first passes through required, while serialize writes the field directly.
        elementList.add(CRBeanSupport.name("ObjectId"));
        elementList.add(CRBeanSupport.required(this.localObjectId, "ObjectId"));
        return new ADBXMLStreamReaderImpl(qName, elementList.toArray(), new Object[0]);
    }

    public static class Factory {
        public static GetViewerUrl parse(XMLStreamReader reader)
                throws Exception {
            GetViewerUrl object = new GetViewerUrl();
            try {
                // A non-null startBean result is cast to this type and returned without reading
                // ObjectId or calling endBean.
                Object typed = CRBeanSupport.startBean(reader, "GetViewerUrl");
                if (typed != null) {
                    return (GetViewerUrl) typed;
                }
                // ObjectId is read unconditionally as the one expected child.
                object.setObjectId(CRBeanSupport.readElementText(reader, "ObjectId"));
                CRBeanSupport.endBean(reader);
            } catch (XMLStreamException e) {
                throw new Exception(e);
            }
            return object;
        }
    }
}
