/*
 * The GetViewerUrl reply: the address of the object's viewer.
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
 * Reply bean carrying one string, ViewerUrl. It is written, exposed to the pull parser and read
 * back in that single position.
 */
public class GetViewerUrlResponse
        implements ADBBean {
    public static final QName MY_QNAME = new QName("http://ws.priterio.com/", "GetViewerUrlResponse", "ns1");

    /**
     * Only a setter is shown; the value reaches the wire through serialize or getPullParser.
     */
    protected String localViewerUrl;

    public void setViewerUrl(String param) {
        this.localViewerUrl = param;
    }

    /**
     * Wraps this bean's data source so that Axiom produces the XML from serialize on demand.
     */
    public OMElement getOMElement(QName parentQName, OMFactory factory) {
        return new OMSourcedElementImpl(parentQName, factory, getOMDataSource(parentQName, factory));
    }

    public OMDataSource getOMDataSource(QName parentQName, OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                // Opens the element named by parentQName, which the caller chooses.
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                // The field goes to writeElement unchanged, with no required check on this path.
                CRBeanSupport.writeElement(xmlWriter, "ViewerUrl", GetViewerUrlResponse.this.localViewerUrl);
                // Ends the parent element, which must follow the ViewerUrl child.
                xmlWriter.writeEndElement();
            }
        };
    }

    public XMLStreamReader getPullParser(QName qName) {
        ArrayList elementList = new ArrayList();
        elementList.add(CRBeanSupport.name("ViewerUrl"));
        // Name and value pair for the pull parser. The value goes through required here, unlike in
        // serialize.
        elementList.add(CRBeanSupport.required(this.localViewerUrl, "ViewerUrl"));
        return new ADBXMLStreamReaderImpl(qName, elementList.toArray(), new Object[0]);
    }

    public static class Factory {
        public static GetViewerUrlResponse parse(XMLStreamReader reader)
                throws Exception {
            GetViewerUrlResponse object = new GetViewerUrlResponse();
            try {
                // A non-null result from startBean ends parsing early and is returned cast to this
                // type.
                Object typed = CRBeanSupport.startBean(reader, "GetViewerUrlResponse");
                if (typed != null) {
                    return (GetViewerUrlResponse) typed;
                }
                // Reads the single ViewerUrl child, in the same order that serialize writes it.
                object.setViewerUrl(CRBeanSupport.readElementText(reader, "ViewerUrl"));
                // endBean runs only on the normal path, after the child has been read.
                CRBeanSupport.endBean(reader);
            } catch (XMLStreamException e) {
                // Wraps the stream error; any other exception type propagates unchanged.
                throw new Exception(e);
            }
            return object;
        }
    }
}
