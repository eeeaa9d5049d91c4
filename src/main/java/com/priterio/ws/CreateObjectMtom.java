/*
 * The CreateObjectMtom request: the options of the new object.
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
 * Carries the CreateObjectMtom request, whose one child is a CRNewObjectOptions bean written under
 * the CRNewObjectOptions name. The child is required on every path. The writer and the pull parser
 * pass it through CRBeanSupport.required before using it. Factory.parse gives the reader to
 * CRNewObjectOptions.Factory.parse only after CRBeanSupport.requireAt.
 */
public class CreateObjectMtom
        implements ADBBean {
    public static final QName MY_QNAME = new QName("http://ws.priterio.com/", "CreateObjectMtom", "ns1");

    /**
     * Filled by the setter or by Factory.parse. Both serialization paths check it with required
     * before writing.
     */
    protected CRNewObjectOptions localCRNewObjectOptions;

    public CRNewObjectOptions getCRNewObjectOptions() {
        return this.localCRNewObjectOptions;
    }

    public void setCRNewObjectOptions(CRNewObjectOptions param) {
        this.localCRNewObjectOptions = param;
    }

    public OMElement getOMElement(QName parentQName, OMFactory factory) {
        return new OMSourcedElementImpl(parentQName, factory, getOMDataSource(parentQName, factory));
    }

    public OMDataSource getOMDataSource(QName parentQName, final OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                // The start tag is written before required checks the options, so the check runs
                // with this element already open on the writer.
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                ((CRNewObjectOptions) CRBeanSupport.required(CreateObjectMtom.this.localCRNewObjectOptions, "CRNewObjectOptions"))
                        .getOMDataSource(CRBeanSupport.name("CRNewObjectOptions"), factory).serialize(xmlWriter);
                // Closes this bean's element after the nested options element has closed its own.
                xmlWriter.writeEndElement();
            }
        };
    }

    public XMLStreamReader getPullParser(QName qName) {
        ArrayList elementList = new ArrayList();
        elementList.add(CRBeanSupport.name("CRNewObjectOptions"));
        // The options bean itself is the value paired with its name, so the pull parser yields it
        // as one nested element and not as text.
        elementList.add(CRBeanSupport.required(this.localCRNewObjectOptions, "CRNewObjectOptions"));
        return new ADBXMLStreamReaderImpl(qName, elementList.toArray(), new Object[0]);
    }

    public static class Factory {
        public static CreateObjectMtom parse(XMLStreamReader reader)
                throws Exception {
            CreateObjectMtom object = new CreateObjectMtom();
            try {
                Object typed = CRBeanSupport.startBean(reader, "CreateObjectMtom");
                if (typed != null) {
                    // A non-null result from startBean is returned as the whole request, and no
                    // options are read.
                    return (CreateObjectMtom) typed;
                }
                // The nested parse reads from whatever requireAt returns, positioned at the
                // CRNewObjectOptions element.
                object.setCRNewObjectOptions(CRNewObjectOptions.Factory.parse(CRBeanSupport.requireAt(reader, "CRNewObjectOptions")));
                // Steps past the nested element before endBean, as the RightIds loop does in
                // CheckRights.
                reader.next();
                CRBeanSupport.endBean(reader);
            } catch (XMLStreamException e) {
                throw new Exception(e);
            }
            return object;
        }
    }
}
