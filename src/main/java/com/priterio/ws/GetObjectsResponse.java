/*
 * The GetObjects reply: a description of each object, in the order of the request.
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
 * Bean for a reply that holds an array of CRObjectInfo. The array order is the order in which the
 * elements are written and read back, so entry i on one side becomes entry i on the other, except
 * that null entries drop out.
 */
public class GetObjectsResponse
        implements ADBBean {
    /**
     * Namespace-qualified name with prefix ns1. serialize writes whatever parentQName it is
     * handed, not this constant.
     */
    public static final QName MY_QNAME = new QName("http://ws.priterio.com/", "GetObjectsResponse", "ns1");

    /**
     * May be null or contain null entries; serialize shows how each case comes out.
     */
    protected CRObjectInfo[] localObjects;

    /**
     * Stores the caller's array reference itself, so later changes to that array appear when the
     * bean is serialized.
     */
    public void setObjects(CRObjectInfo[] param) {
        this.localObjects = param;
    }

    /**
     * Axiom's sourced element builds its XML from this bean's data source only when the tree is
     * read or written.
     */
    public OMElement getOMElement(QName parentQName, OMFactory factory) {
        return new OMSourcedElementImpl(parentQName, factory, getOMDataSource(parentQName, factory));
    }

    /**
     * factory is final because the anonymous data source captures it to serialize each child.
     */
    public OMDataSource getOMDataSource(QName parentQName, final OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                // A null array gives an empty parent element. Null entries are skipped, so {a,
                // null, b} writes two Objects elements and parses back as an array of length 2.
                if (GetObjectsResponse.this.localObjects != null) {
                    for (int i = 0; i < GetObjectsResponse.this.localObjects.length; i++) {
                        if (GetObjectsResponse.this.localObjects[i] != null) {
                            // Each child writes into the same writer while the parent is still
                            // open, so its Objects element nests inside the parent.
                            GetObjectsResponse.this.localObjects[i].getOMDataSource(CRBeanSupport.name("Objects"), factory).serialize(xmlWriter);
                        }
                    }
                }
                // Closes the parent element; it has to come after every child.
                xmlWriter.writeEndElement();
            }
        };
    }

    public XMLStreamReader getPullParser(QName qName) {
        ArrayList elementList = new ArrayList();
        // The pull parser takes its child list from addElements over the same array, and its
        // second, empty array means no attributes.
        CRBeanSupport.addElements(elementList, "Objects", this.localObjects);
        return new ADBXMLStreamReaderImpl(qName, elementList.toArray(), new Object[0]);
    }

    public static class Factory {
        public static GetObjectsResponse parse(XMLStreamReader reader)
                throws Exception {
            GetObjectsResponse object = new GetObjectsResponse();
            try {
                // Any non-null result from startBean is returned as this type straight away,
                // skipping the loop and endBean.
                Object typed = CRBeanSupport.startBean(reader, "GetObjectsResponse");
                if (typed != null) {
                    return (GetObjectsResponse) typed;
                }
                ArrayList objectsList = new ArrayList();
                // Gathers consecutive Objects elements until the check fails. With no matches the
                // result is a zero-length array, not null.
                while (CRBeanSupport.isAt(reader, "Objects")) {
                    objectsList.add(CRObjectInfo.Factory.parse(reader));
                    // Moves the reader one event on after each child's parse, before the next isAt
                    // check.
                    reader.next();
                }
                object.setObjects((CRObjectInfo[]) objectsList.toArray(new CRObjectInfo[objectsList.size()]));
                CRBeanSupport.endBean(reader);
            } catch (XMLStreamException e) {
                throw new Exception(e);
            }
            return object;
        }
    }
}
