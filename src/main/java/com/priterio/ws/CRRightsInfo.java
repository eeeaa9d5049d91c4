/*
 * One entry of SetRights: the rights that a user is given on an object.
 */
package com.priterio.ws;

import java.util.ArrayList;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.axiom.om.OMDataSource;
import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.ADBBean;
import org.apache.axis2.databinding.ADBDataSource;
import org.apache.axis2.databinding.utils.reader.ADBXMLStreamReaderImpl;

/**
 * ADB bean for one rights entry: required ObjectId and Username text children followed by zero or
 * more RightIds elements, each holding one right.
 */
public class CRRightsInfo
        implements ADBBean {
    protected String localObjectId;
    protected String localUsername;
    protected CRRightIds[] localRightIds;

    public String getObjectId() {
        return this.localObjectId;
    }

    public void setObjectId(String param) {
        this.localObjectId = param;
    }

    public String getUsername() {
        return this.localUsername;
    }

    public void setUsername(String param) {
        this.localUsername = param;
    }

    public CRRightIds[] getRightIds() {
        return this.localRightIds;
    }

    public void setRightIds(CRRightIds[] param) {
        this.localRightIds = param;
    }

    /**
     * factory is final for the anonymous data source, which hands it to each right's own data
     * source.
     */
    public OMDataSource getOMDataSource(QName parentQName, final OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                CRBeanSupport.writeElement(xmlWriter, "ObjectId", CRRightsInfo.this.localObjectId);
                CRBeanSupport.writeElement(xmlWriter, "Username", CRRightsInfo.this.localUsername);
                // A null array or null entries write no RightIds element, so such an entry is
                // written the same as one with no rights. Each present right becomes a RightIds
                // element holding its value.
                if (CRRightsInfo.this.localRightIds != null) {
                    for (int i = 0; i < CRRightsInfo.this.localRightIds.length; i++) {
                        if (CRRightsInfo.this.localRightIds[i] != null) {
                            CRRightsInfo.this.localRightIds[i].getOMDataSource(CRBeanSupport.name("RightIds"), factory).serialize(xmlWriter);
                        }
                    }
                }
                xmlWriter.writeEndElement();
            }
        };
    }

    public XMLStreamReader getPullParser(QName qName) {
        ArrayList elementList = new ArrayList();
        elementList.add(CRBeanSupport.name("ObjectId"));
        elementList.add(CRBeanSupport.required(this.localObjectId, "ObjectId"));
        elementList.add(CRBeanSupport.name("Username"));
        elementList.add(CRBeanSupport.required(this.localUsername, "Username"));
        // addElements adds a RightIds name and the right itself for each non-null entry, so {Read,
        // null, ChangeFile} gives two pairs and a null array gives none.
        CRBeanSupport.addElements(elementList, "RightIds", this.localRightIds);
        return new ADBXMLStreamReaderImpl(qName, elementList.toArray(), new Object[0]);
    }

    public static class Factory {
        public static CRRightsInfo parse(XMLStreamReader reader)
                throws Exception {
            CRRightsInfo object = new CRRightsInfo();
            try {
                Object typed = CRBeanSupport.startBean(reader, "CRRightsInfo");
                if (typed != null) {
                    return (CRRightsInfo) typed;
                }
                object.setObjectId(CRBeanSupport.readElementText(reader, "ObjectId"));
                object.setUsername(CRBeanSupport.readElementText(reader, "Username"));
                // Collects rights until the next tag is not a RightIds start tag. With no RightIds
                // elements the result is an empty array, never null.
                ArrayList rightIdsList = new ArrayList();
                while (CRBeanSupport.isAt(reader, "RightIds")) {
                    // CRRightIds' parse leaves the reader on the RightIds end tag, and next steps
                    // past it so isAt can look at the following tag. For example, RightIds Read
                    // then RightIds ChangeFile gives [Read, ChangeFile].
                    rightIdsList.add(CRRightIds.Factory.parse(reader));
                    reader.next();
                }
                object.setRightIds((CRRightIds[]) rightIdsList.toArray(new CRRightIds[rightIdsList.size()]));
                // Any element other than RightIds after Username ends the loop and then throws
                // here, because endBean finds a start tag.
                CRBeanSupport.endBean(reader);
            } catch (XMLStreamException e) {
                throw new Exception(e);
            }
            return object;
        }
    }
}
