/*
 * The CheckRights reply: for each object of the request, in its order, whether the user holds
 * all the rights.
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
import org.apache.axis2.databinding.utils.ConverterUtil;
import org.apache.axis2.databinding.utils.reader.ADBXMLStreamReaderImpl;

/**
 * Carries the CheckRights reply: a boolean array, written as one HasRights element per entry that
 * holds the text ConverterUtil makes from the value. The writer and the pull-parser paths both
 * walk the array in index order, so the n-th HasRights element matches the n-th entry.
 * Factory.parse collects the texts in the same order and converts them to booleans after the loop.
 */
public class CheckRightsResponse
        implements ADBBean {
    public static final QName MY_QNAME = new QName("http://ws.priterio.com/", "CheckRightsResponse", "ns1");

    /**
     * Factory.parse always stores an array here, of length zero when no HasRights element was
     * read.
     */
    protected boolean[] localHasRights;

    public void setHasRights(boolean[] param) {
        this.localHasRights = param;
    }

    public OMElement getOMElement(QName parentQName, OMFactory factory) {
        return new OMSourcedElementImpl(parentQName, factory, getOMDataSource(parentQName, factory));
    }

    public OMDataSource getOMDataSource(QName parentQName, OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                // A null array still writes the start and end tags, so a null reply and an empty
                // one give the same XML.
                if (CheckRightsResponse.this.localHasRights != null) {
                    for (int i = 0; i < CheckRightsResponse.this.localHasRights.length; i++) {
                        // For {true, false}, this writes two HasRights elements holding true and
                        // then false.
                        CRBeanSupport.writeElement(xmlWriter, "HasRights", ConverterUtil.convertToString(CheckRightsResponse.this.localHasRights[i]));
                    }
                }
                xmlWriter.writeEndElement();
            }
        };
    }

    public XMLStreamReader getPullParser(QName qName) {
        ArrayList elementList = new ArrayList();
        if (this.localHasRights != null) {
            for (int i = 0; i < this.localHasRights.length; i++) {
                // Names and values alternate in the list. For {true} it holds the HasRights name
                // and then its text, which the reader turns into one element.
                elementList.add(CRBeanSupport.name("HasRights"));
                elementList.add(ConverterUtil.convertToString(this.localHasRights[i]));
            }
        }
        return new ADBXMLStreamReaderImpl(qName, elementList.toArray(), new Object[0]);
    }

    public static class Factory {
        public static CheckRightsResponse parse(XMLStreamReader reader)
                throws Exception {
            CheckRightsResponse object = new CheckRightsResponse();
            try {
                Object typed = CRBeanSupport.startBean(reader, "CheckRightsResponse");
                if (typed != null) {
                    // A non-null result from startBean replaces this bean, and no HasRights
                    // elements are read.
                    return (CheckRightsResponse) typed;
                }
                ArrayList hasRightsList = new ArrayList();
                while (CRBeanSupport.isAt(reader, "HasRights")) {
                    // The texts are gathered first, because the array's size is known only after
                    // the last HasRights element.
                    hasRightsList.add(CRBeanSupport.readElementText(reader, "HasRights"));
                }
                boolean[] hasRights = new boolean[hasRightsList.size()];
                for (int i = 0; i < hasRights.length; i++) {
                    // ConverterUtil turns each text back into a boolean, so a written true comes
                    // back as true.
                    hasRights[i] = ConverterUtil.convertToBoolean((String) hasRightsList.get(i));
                }
                object.setHasRights(hasRights);
                CRBeanSupport.endBean(reader);
            } catch (XMLStreamException e) {
                // Only stream errors are wrapped. Other exceptions from the helpers pass through
                // unchanged.
                throw new Exception(e);
            }
            return object;
        }
    }
}
