/*
 * Builds the bean that an xsi:type names, for the Factory of a bean whose element carries
 * another type than its own.
 */
package com.priterio.ws;

import javax.xml.stream.XMLStreamReader;

/**
 * Chooses a bean Factory by type name in the service's namespace and lets it parse from the
 * reader's current position. Names are matched exactly, one test per type, and the first match
 * returns its parsed bean as an Object for the caller to cast.
 */
public class ExtensionMapper {
    public static Object getTypeObject(String namespaceURI, String typeName, XMLStreamReader reader)
            throws Exception {
        // A type from any other namespace, or a null namespace, skips every test and reaches the
        // exception below.
        if ("http://ws.priterio.com/".equals(namespaceURI)) {
            if ("CRAccount".equals(typeName)) {
                return CRAccount.Factory.parse(reader);
            }
            if ("CRFileInfo".equals(typeName)) {
                return CRFileInfo.Factory.parse(reader);
            }
            if ("CRLoginInfo".equals(typeName)) {
                return CRLoginInfo.Factory.parse(reader);
            }
            if ("CRNewObjectOptions".equals(typeName)) {
                return CRNewObjectOptions.Factory.parse(reader);
            }
            if ("CRObjectInfo".equals(typeName)) {
                return CRObjectInfo.Factory.parse(reader);
            }
            if ("CRRightIds".equals(typeName)) {
                return CRRightIds.Factory.parse(reader);
            }
            if ("CRRightsInfo".equals(typeName)) {
                return CRRightsInfo.Factory.parse(reader);
            }
        }
        // An unknown type fails with an unchecked exception, which the catch blocks of the parse
        // methods pass through, since they catch only XMLStreamException.
        throw new RuntimeException("Unsupported type " + namespaceURI + " " + typeName);
    }
}
