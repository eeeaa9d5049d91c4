/*
 * The Login reply: the logged-in user's login record.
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
 * Reply bean holding one nested CRLoginInfo, written as a child element named LoginInfo.
 */
public class LoginResponse
        implements ADBBean {
    public static final QName MY_QNAME = new QName("http://ws.priterio.com/", "LoginResponse", "ns1");

    /**
     * Nested bean; both serialize and getPullParser pass it through required before use.
     */
    protected CRLoginInfo localLoginInfo;

    public void setLoginInfo(CRLoginInfo param) {
        this.localLoginInfo = param;
    }

    /**
     * Sourced element: the nested LoginInfo is not written until the element is serialized or
     * read.
     */
    public OMElement getOMElement(QName parentQName, OMFactory factory) {
        return new OMSourcedElementImpl(parentQName, factory, getOMDataSource(parentQName, factory));
    }

    /**
     * factory is final because the anonymous data source uses it to serialize the nested bean.
     */
    public OMDataSource getOMDataSource(QName parentQName, final OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                // After the parent opens, the result of required is cast back to CRLoginInfo and
                // its own data source writes into the same writer under the name LoginInfo, so it
                // lands inside the parent.
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                ((CRLoginInfo) CRBeanSupport.required(LoginResponse.this.localLoginInfo, "LoginInfo"))
                        .getOMDataSource(CRBeanSupport.name("LoginInfo"), factory).serialize(xmlWriter);
                // Closes the parent once the nested element has been written.
                xmlWriter.writeEndElement();
            }
        };
    }

    public XMLStreamReader getPullParser(QName qName) {
        ArrayList elementList = new ArrayList();
        elementList.add(CRBeanSupport.name("LoginInfo"));
        // The pull parser receives the nested bean itself as the value, paired with the LoginInfo
        // name.
        elementList.add(CRBeanSupport.required(this.localLoginInfo, "LoginInfo"));
        return new ADBXMLStreamReaderImpl(qName, elementList.toArray(), new Object[0]);
    }

    public static class Factory {
        public static LoginResponse parse(XMLStreamReader reader)
                throws Exception {
            LoginResponse object = new LoginResponse();
            try {
                // A non-null startBean result is returned as this type, skipping the nested parse.
                Object typed = CRBeanSupport.startBean(reader, "LoginResponse");
                if (typed != null) {
                    return (LoginResponse) typed;
                }
                // The reader returned by requireAt goes to CRLoginInfo.Factory.parse, and the
                // result becomes the login record.
                object.setLoginInfo(CRLoginInfo.Factory.parse(CRBeanSupport.requireAt(reader, "LoginInfo")));
                // Steps the reader one event on after the nested parse, before endBean.
                reader.next();
                CRBeanSupport.endBean(reader);
            } catch (XMLStreamException e) {
                // Wraps only XMLStreamException; the nested parse's own exceptions propagate
                // unchanged.
                throw new Exception(e);
            }
            return object;
        }
    }
}
