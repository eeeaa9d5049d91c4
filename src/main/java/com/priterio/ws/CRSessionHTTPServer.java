/*
 * CRService's HTTP listener: Axis2 1.2's SimpleHTTPServer with the transport sessions that the
 * transportsession scope needs. Started from axis2.xml, as SimpleAxis2Server starts it, the plain
 * listener has no session manager and fails on every request to such a service; and even with
 * one, a new session's cookie never reaches the client. Here each session is kept under the
 * JSESSIONID cookie that the client sends, and a client that sends none gets a new one.
 */
package com.priterio.ws;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.axis2.Constants;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.context.SessionContext;
import org.apache.axis2.transport.http.HTTPConstants;
import org.apache.axis2.transport.http.SimpleHTTPServer;
import org.apache.axis2.transport.http.server.AxisHttpResponse;

public class CRSessionHTTPServer extends SimpleHTTPServer {
    private final Map<String, SessionContext> sessions = new HashMap<String, SessionContext>();

    public synchronized SessionContext getSessionContext(MessageContext msgContext) {
        String cookieId = (String) msgContext.getProperty(HTTPConstants.COOKIE_STRING);
        if (cookieId == null || cookieId.length() == 0) {
            cookieId = UUID.randomUUID().toString();
            ((AxisHttpResponse) msgContext.getProperty(Constants.OUT_TRANSPORT_INFO))
                    .addHeader(HTTPConstants.HEADER_SET_COOKIE, "JSESSIONID=" + cookieId);
        }
        SessionContext session = this.sessions.get(cookieId);
        if (session == null) {
            session = new SessionContext(null);
            session.setCookieID(cookieId);
            this.sessions.put(cookieId, session);
        }
        session.touch();
        return session;
    }
}
