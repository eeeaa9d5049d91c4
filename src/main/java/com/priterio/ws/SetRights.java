/*
 * The SetRights request: one entry for each user and object.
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
 * Request bean holding an array of CRRightsInfo, each written as a RightsInfos element in array
 * order.
 */
public class SetRights
        implements ADBBean {
    public static final QName MY_QNAME = new QName("http://ws.priterio.com/", "SetRights", "ns1");

    /**
     * May be null or contain null entries, and serialize tolerates both.
     */
    protected CRRightsInfo[] localRightsInfos;

    /**
     * Returns the stored array itself, so changes made by the caller alter this bean.
     */
    public CRRightsInfo[] getRightsInfos() {
        return this.localRightsInfos;
    }

    /**
     * Keeps the caller's array reference without copying it, as Java array assignment does.
     */
    public void setRightsInfos(CRRightsInfo[] param) {
        this.localRightsInfos = param;
    }

    public OMElement getOMElement(QName parentQName, OMFactory factory) {
        return new OMSourcedElementImpl(parentQName, factory, getOMDataSource(parentQName, factory));
    }

    /**
     * factory is final because the anonymous class captures it for each entry's data source.
     */
    public OMDataSource getOMDataSource(QName parentQName, final OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                // A null array writes an empty parent. Null entries are skipped, so {r1, null, r2}
                // yields two RightsInfos elements and parses back with length 2.
                if (SetRights.this.localRightsInfos != null) {
                    for (int i = 0; i < SetRights.this.localRightsInfos.length; i++) {
                        if (SetRights.this.localRightsInfos[i] != null) {
                            // Each entry writes its own element into the same writer, nested
                            // inside the still-open parent.
                            SetRights.this.localRightsInfos[i].getOMDataSource(CRBeanSupport.name("RightsInfos"), factory).serialize(xmlWriter);
                        }
                    }
                }
                // Closes the parent, which must come after every entry.
                xmlWriter.writeEndElement();
            }
        };
    }

    public XMLStreamReader getPullParser(QName qName) {
        ArrayList elementList = new ArrayList();
        // addElements builds the pull parser's child list from the same array under the name
        // RightsInfos.
        CRBeanSupport.addElements(elementList, "RightsInfos", this.localRightsInfos);
        return new ADBXMLStreamReaderImpl(qName, elementList.toArray(), new Object[0]);
    }

    public static class Factory {
        public static SetRights parse(XMLStreamReader reader)
                throws Exception {
            SetRights object = new SetRights();
            try {
                // A non-null startBean result is returned as a SetRights, bypassing the loop.
                Object typed = CRBeanSupport.startBean(reader, "SetRights");
                if (typed != null) {
                    return (SetRights) typed;
                }
                ArrayList rightsInfosList = new ArrayList();
                // Collects consecutive RightsInfos elements. With none present, the loop never
                // runs and the result is an empty array, never null.
                while (CRBeanSupport.isAt(reader, "RightsInfos")) {
                    rightsInfosList.add(CRRightsInfo.Factory.parse(reader));
                    // Steps the reader one event on after each entry, before the next isAt test.
                    reader.next();
                }
                object.setRightsInfos((CRRightsInfo[]) rightsInfosList.toArray(new CRRightsInfo[rightsInfosList.size()]));
                CRBeanSupport.endBean(reader);
            } catch (XMLStreamException e) {
                // Wraps only the stream exception; others propagate as they are.
                throw new Exception(e);
            }
            return object;
        }
    }
}
