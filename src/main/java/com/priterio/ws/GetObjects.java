/*
 * The GetObjects request: the ids of the objects to describe.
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
 * Carries the GetObjects request, an array of object ids written as repeated ObjectIds text
 * elements. The writer hands the whole array to CRBeanSupport.writeElements, and the pull parser
 * hands it to CRBeanSupport.addElements, so both paths use the same helper logic for null and
 * empty arrays. Factory.parse collects ObjectIds texts in order until the reader is no longer at
 * one.
 */
public class GetObjects
        implements ADBBean {
    public static final QName MY_QNAME = new QName("http://ws.priterio.com/", "GetObjects", "ns1");

    /**
     * Factory.parse always stores an array here, empty when the request held no ObjectIds element,
     * never null.
     */
    protected String[] localObjectIds;

    public String[] getObjectIds() {
        return this.localObjectIds;
    }

    public void setObjectIds(String[] param) {
        this.localObjectIds = param;
    }

    public OMElement getOMElement(QName parentQName, OMFactory factory) {
        return new OMSourcedElementImpl(parentQName, factory, getOMDataSource(parentQName, factory));
    }

    public OMDataSource getOMDataSource(QName parentQName, OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                // All ids go out in array order between this bean's start and end tags.
                CRBeanSupport.writeElements(xmlWriter, "ObjectIds", GetObjects.this.localObjectIds);
                xmlWriter.writeEndElement();
            }
        };
    }

    public XMLStreamReader getPullParser(QName qName) {
        ArrayList elementList = new ArrayList();
        // addElements fills the list with alternating names and values for ADBXMLStreamReaderImpl.
        CRBeanSupport.addElements(elementList, "ObjectIds", this.localObjectIds);
        return new ADBXMLStreamReaderImpl(qName, elementList.toArray(), new Object[0]);
    }

    public static class Factory {
        public static GetObjects parse(XMLStreamReader reader)
                throws Exception {
            GetObjects object = new GetObjects();
            try {
                Object typed = CRBeanSupport.startBean(reader, "GetObjects");
                if (typed != null) {
                    // A non-null result from startBean is returned as the request itself, and no
                    // ids are read.
                    return (GetObjects) typed;
                }
                ArrayList objectIdsList = new ArrayList();
                // Only readElementText advances the reader in this loop, so each call must move it
                // past one ObjectIds element. Two elements give a two-entry array.
                while (CRBeanSupport.isAt(reader, "ObjectIds")) {
                    objectIdsList.add(CRBeanSupport.readElementText(reader, "ObjectIds"));
                }
                // The typed toArray yields a String array of exactly the collected size.
                object.setObjectIds((String[]) objectIdsList.toArray(new String[objectIdsList.size()]));
                CRBeanSupport.endBean(reader);
            } catch (XMLStreamException e) {
                // Stream errors are wrapped so parse declares only Exception, with the original
                // kept as the cause.
                throw new Exception(e);
            }
            return object;
        }
    }
}
