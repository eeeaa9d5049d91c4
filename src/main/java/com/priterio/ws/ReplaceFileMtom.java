/*
 * The ReplaceFileMtom request: the object's id and its new file.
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
 * Request bean with ObjectId followed by a nested CRFileInfo. serialize, getPullParser and
 * Factory.parse all use that order, and parse reads sequentially, so reordering one of them breaks
 * the match.
 */
public class ReplaceFileMtom
        implements ADBBean {
    public static final QName MY_QNAME = new QName("http://ws.priterio.com/", "ReplaceFileMtom", "ns1");

    /**
     * Written with writeElement as it stands; only getPullParser passes it through required.
     */
    protected String localObjectId;
    /**
     * Nested bean; both serialize and getPullParser pass it through required.
     */
    protected CRFileInfo localFileInfo;

    public String getObjectId() {
        return this.localObjectId;
    }

    public void setObjectId(String param) {
        this.localObjectId = param;
    }

    public CRFileInfo getFileInfo() {
        return this.localFileInfo;
    }

    public void setFileInfo(CRFileInfo param) {
        this.localFileInfo = param;
    }

    /**
     * Sourced element: the nested file bean is written only when Axiom serializes or reads this
     * element.
     */
    public OMElement getOMElement(QName parentQName, OMFactory factory) {
        return new OMSourcedElementImpl(parentQName, factory, getOMDataSource(parentQName, factory));
    }

    /**
     * factory is final because the anonymous data source captures it for the nested FileInfo.
     */
    public OMDataSource getOMDataSource(QName parentQName, final OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                // The parent name is parentQName, as chosen by the caller.
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                // ObjectId is written first; after it, the result of required is cast to
                // CRFileInfo and written through its own data source as the FileInfo child in the
                // same writer.
                CRBeanSupport.writeElement(xmlWriter, "ObjectId", ReplaceFileMtom.this.localObjectId);
                ((CRFileInfo) CRBeanSupport.required(ReplaceFileMtom.this.localFileInfo, "FileInfo"))
                        .getOMDataSource(CRBeanSupport.name("FileInfo"), factory).serialize(xmlWriter);
                // Closes the parent after FileInfo, so both children sit inside it.
                xmlWriter.writeEndElement();
            }
        };
    }

    public XMLStreamReader getPullParser(QName qName) {
        ArrayList elementList = new ArrayList();
        elementList.add(CRBeanSupport.name("ObjectId"));
        // Alternating name and value pairs, in the same order as serialize. Both values pass
        // through required here.
        elementList.add(CRBeanSupport.required(this.localObjectId, "ObjectId"));
        elementList.add(CRBeanSupport.name("FileInfo"));
        elementList.add(CRBeanSupport.required(this.localFileInfo, "FileInfo"));
        return new ADBXMLStreamReaderImpl(qName, elementList.toArray(), new Object[0]);
    }

    public static class Factory {
        public static ReplaceFileMtom parse(XMLStreamReader reader)
                throws Exception {
            ReplaceFileMtom object = new ReplaceFileMtom();
            try {
                // A non-null result from startBean is returned as a ReplaceFileMtom without
                // reading either child.
                Object typed = CRBeanSupport.startBean(reader, "ReplaceFileMtom");
                if (typed != null) {
                    return (ReplaceFileMtom) typed;
                }
                // ObjectId is read before FileInfo, matching the order of writing.
                object.setObjectId(CRBeanSupport.readElementText(reader, "ObjectId"));
                // CRFileInfo.Factory.parse receives the reader returned by requireAt for the
                // FileInfo element.
                object.setFileInfo(CRFileInfo.Factory.parse(CRBeanSupport.requireAt(reader, "FileInfo")));
                // Moves the reader one event on after the nested parse, before endBean.
                reader.next();
                CRBeanSupport.endBean(reader);
            } catch (XMLStreamException e) {
                // Only XMLStreamException is wrapped; the nested parse's other exceptions pass
                // through.
                throw new Exception(e);
            }
            return object;
        }
    }
}
