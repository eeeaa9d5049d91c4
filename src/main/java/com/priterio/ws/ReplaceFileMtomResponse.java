/*
 * The ReplaceFileMtom reply, which carries nothing.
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
 * Reply bean with no fields. It is serialized as one empty element.
 */
public class ReplaceFileMtomResponse
        implements ADBBean {
    /**
     * Name with namespace and prefix ns1. serialize writes parentQName rather than this constant.
     */
    public static final QName MY_QNAME = new QName("http://ws.priterio.com/", "ReplaceFileMtomResponse", "ns1");

    /**
     * Sourced element that Axiom fills from serialize, which writes only the two tags.
     */
    public OMElement getOMElement(QName parentQName, OMFactory factory) {
        return new OMSourcedElementImpl(parentQName, factory, getOMDataSource(parentQName, factory));
    }

    /**
     * The factory argument goes unused because there is no nested bean to serialize.
     */
    public OMDataSource getOMDataSource(QName parentQName, OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                // The start tag is followed at once by the end tag, so the element stays empty.
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                xmlWriter.writeEndElement();
            }
        };
    }

    public XMLStreamReader getPullParser(QName qName) {
        // With two empty arrays, the pull parser reports no children and no attributes.
        return new ADBXMLStreamReaderImpl(qName, new Object[0], new Object[0]);
    }

    public static class Factory {
        public static ReplaceFileMtomResponse parse(XMLStreamReader reader)
                throws Exception {
            ReplaceFileMtomResponse object = new ReplaceFileMtomResponse();
            try {
                // A non-null startBean result is cast to this type and returned before endBean.
                Object typed = CRBeanSupport.startBean(reader, "ReplaceFileMtomResponse");
                if (typed != null) {
                    return (ReplaceFileMtomResponse) typed;
                }
                // There are no child elements, so nothing is read between startBean and endBean.
                CRBeanSupport.endBean(reader);
            } catch (XMLStreamException e) {
                // XMLStreamException is wrapped in Exception; other exception types propagate as
                // thrown.
                throw new Exception(e);
            }
            return object;
        }
    }
}
