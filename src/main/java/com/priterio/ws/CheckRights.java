/*
 * The CheckRights request: the objects, and the rights the logged-in user must all hold on each.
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
 * Carries the CheckRights request between Java and XML as two arrays: object ids, written as
 * repeated ObjectIds text elements, and CRRightIds beans, written as repeated RightIds elements.
 * getOMDataSource writes the bean through an XMLStreamWriter, and getPullParser hands
 * ADBXMLStreamReaderImpl a list in which each element name is followed by its value. Both paths
 * put every ObjectIds element before every RightIds element, and Factory.parse reads them back in
 * that order.
 */
public class CheckRights
        implements ADBBean {
    public static final QName MY_QNAME = new QName("http://ws.priterio.com/", "CheckRights", "ns1");

    /**
     * Factory.parse always stores an array here, never null: it is empty when no ObjectIds element
     * was read.
     */
    protected String[] localObjectIds;
    /**
     * Factory.parse also always stores an array here, holding one CRRightIds from the nested
     * parser for each RightIds element it met.
     */
    protected CRRightIds[] localRightIds;

    public String[] getObjectIds() {
        return this.localObjectIds;
    }

    public void setObjectIds(String[] param) {
        this.localObjectIds = param;
    }

    public CRRightIds[] getRightIds() {
        return this.localRightIds;
    }

    public void setRightIds(CRRightIds[] param) {
        this.localRightIds = param;
    }

    public OMElement getOMElement(QName parentQName, OMFactory factory) {
        // The element is backed by the data source below, so the bean's XML is produced from the
        // fields as they are when the element is written or expanded.
        return new OMSourcedElementImpl(parentQName, factory, getOMDataSource(parentQName, factory));
    }

    public OMDataSource getOMDataSource(QName parentQName, final OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                CRBeanSupport.writeElements(xmlWriter, "ObjectIds", CheckRights.this.localObjectIds);
                // A null array writes no RightIds at all. Null entries are skipped, so an array of
                // three with one null gives two RightIds elements.
                if (CheckRights.this.localRightIds != null) {
                    for (int i = 0; i < CheckRights.this.localRightIds.length; i++) {
                        if (CheckRights.this.localRightIds[i] != null) {
                            // Each entry writes its own tags under the RightIds name, nested
                            // inside this bean's element.
                            CheckRights.this.localRightIds[i].getOMDataSource(CRBeanSupport.name("RightIds"), factory).serialize(xmlWriter);
                        }
                    }
                }
                // Closes the element that writeStartElement opened, after all children have been
                // written.
                xmlWriter.writeEndElement();
            }
        };
    }

    public XMLStreamReader getPullParser(QName qName) {
        ArrayList elementList = new ArrayList();
        CRBeanSupport.addElements(elementList, "ObjectIds", this.localObjectIds);
        // RightIds follow ObjectIds here too, matching the writer and the order Factory.parse
        // expects.
        CRBeanSupport.addElements(elementList, "RightIds", this.localRightIds);
        return new ADBXMLStreamReaderImpl(qName, elementList.toArray(), new Object[0]);
    }

    public static class Factory {
        public static CheckRights parse(XMLStreamReader reader)
                throws Exception {
            CheckRights object = new CheckRights();
            try {
                // A non-null result, such as a bean built for another type, is returned in place
                // of this one, and no fields below are read.
                Object typed = CRBeanSupport.startBean(reader, "CheckRights");
                if (typed != null) {
                    return (CheckRights) typed;
                }
                ArrayList objectIdsList = new ArrayList();
                // Nothing in this loop advances the reader except readElementText, so that call
                // must move the reader past each ObjectIds element.
                while (CRBeanSupport.isAt(reader, "ObjectIds")) {
                    objectIdsList.add(CRBeanSupport.readElementText(reader, "ObjectIds"));
                }
                object.setObjectIds((String[]) objectIdsList.toArray(new String[objectIdsList.size()]));
                ArrayList rightIdsList = new ArrayList();
                while (CRBeanSupport.isAt(reader, "RightIds")) {
                    rightIdsList.add(CRRightIds.Factory.parse(reader));
                    // One extra step after each nested parse, before the loop tests for another
                    // RightIds element.
                    reader.next();
                }
                object.setRightIds((CRRightIds[]) rightIdsList.toArray(new CRRightIds[rightIdsList.size()]));
                CRBeanSupport.endBean(reader);
            } catch (XMLStreamException e) {
                // Stream errors are wrapped so that parse declares only Exception. The original
                // error is kept as the cause.
                throw new Exception(e);
            }
            return object;
        }
    }
}
