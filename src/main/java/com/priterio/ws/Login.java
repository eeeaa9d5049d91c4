/*
 * The Login request: user name, password and an optional locale.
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
 * Request bean with Username and Password, always written, and Locale, written only while its
 * tracker is true. Every path keeps the order Username, Password, Locale.
 */
public class Login
        implements ADBBean {
    public static final QName MY_QNAME = new QName("http://ws.priterio.com/", "Login", "ns1");

    /**
     * Written on every serialize, whether or not it is null.
     */
    protected String localUsername;
    protected String localPassword;
    protected String localLocale;
    /**
     * Decides whether Locale is written. Only setLocale changes it, so assigning localLocale
     * directly leaves the flag and the value out of step.
     */
    protected boolean localLocaleTracker = false;

    public String getUsername() {
        return this.localUsername;
    }

    public void setUsername(String param) {
        this.localUsername = param;
    }

    public String getPassword() {
        return this.localPassword;
    }

    public void setPassword(String param) {
        this.localPassword = param;
    }

    public String getLocale() {
        return this.localLocale;
    }

    public void setLocale(String param) {
        // setLocale("de") sets the flag true and Locale is written; setLocale(null) sets it false
        // and Locale is left out rather than written empty.
        this.localLocaleTracker = param != null;
        this.localLocale = param;
    }

    /**
     * Wraps the data source so the XML is produced from serialize when Axiom needs it.
     */
    public OMElement getOMElement(QName parentQName, OMFactory factory) {
        return new OMSourcedElementImpl(parentQName, factory, getOMDataSource(parentQName, factory));
    }

    public OMDataSource getOMDataSource(QName parentQName, OMFactory factory) {
        return new ADBDataSource(this, parentQName) {
            public void serialize(XMLStreamWriter xmlWriter)
                    throws XMLStreamException {
                // The element name comes from parentQName, so the caller picks it.
                CRBeanSupport.writeStartElement(xmlWriter, this.parentQName);
                CRBeanSupport.writeElement(xmlWriter, "Username", Login.this.localUsername);
                CRBeanSupport.writeElement(xmlWriter, "Password", Login.this.localPassword);
                // The tracker, not a null test on the value, decides whether Locale appears.
                if (Login.this.localLocaleTracker) {
                    CRBeanSupport.writeElement(xmlWriter, "Locale", Login.this.localLocale);
                }
                // Closes the parent after the optional Locale.
                xmlWriter.writeEndElement();
            }
        };
    }

    public XMLStreamReader getPullParser(QName qName) {
        ArrayList elementList = new ArrayList();
        elementList.add(CRBeanSupport.name("Username"));
        elementList.add(CRBeanSupport.required(this.localUsername, "Username"));
        elementList.add(CRBeanSupport.name("Password"));
        elementList.add(CRBeanSupport.required(this.localPassword, "Password"));
        // Uses the same tracker test as serialize, so both outputs agree on whether Locale is
        // present.
        if (this.localLocaleTracker) {
            elementList.add(CRBeanSupport.name("Locale"));
            elementList.add(CRBeanSupport.required(this.localLocale, "Locale"));
        }
        return new ADBXMLStreamReaderImpl(qName, elementList.toArray(), new Object[0]);
    }

    public static class Factory {
        public static Login parse(XMLStreamReader reader)
                throws Exception {
            Login object = new Login();
            try {
                // A non-null startBean result is returned as a Login without reading any child.
                Object typed = CRBeanSupport.startBean(reader, "Login");
                if (typed != null) {
                    return (Login) typed;
                }
                // Username and then Password are read in document order, matching the order
                // serialize writes them.
                object.setUsername(CRBeanSupport.readElementText(reader, "Username"));
                object.setPassword(CRBeanSupport.readElementText(reader, "Password"));
                // If the next element is not Locale, setLocale is never called, so the tracker
                // stays false and Locale stays null.
                if (CRBeanSupport.isAt(reader, "Locale")) {
                    object.setLocale(CRBeanSupport.readElementText(reader, "Locale"));
                }
                CRBeanSupport.endBean(reader);
            } catch (XMLStreamException e) {
                // XMLStreamException is wrapped in a plain Exception; other exceptions pass
                // through.
                throw new Exception(e);
            }
            return object;
        }
    }
}
