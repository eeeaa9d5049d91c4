/*
 * CRService's HTTP listener: Axis2 1.2's SimpleHTTPServer with the transport sessions that the
 * transportsession scope needs. Started from axis2.xml, as SimpleAxis2Server starts it, the plain
 * listener has no session manager and fails on every request to such a service; and even with
 * one, a new session's cookie never reaches the client. Here each session is kept under the
 * JSESSIONID cookie that the client sends, and a client that sends none gets a new one.
 * Each connection also closes after its answer: the plain listener keeps one message context
 * per connection, so a second request on a kept-alive connection always faults. Its Set-Cookie2
 * header is dropped: a client that follows it sends a version 1 cookie that the listener cannot read.
 */
package com.priterio.ws;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.axis2.AxisFault;
import org.apache.axis2.Constants;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.context.SessionContext;
import org.apache.axis2.description.TransportInDescription;
import org.apache.axis2.transport.http.HTTPConstants;
import org.apache.axis2.transport.http.SimpleHTTPServer;
import org.apache.axis2.transport.http.server.AxisHttpResponse;
import org.apache.axis2.transport.http.server.DefaultHttpConnectionManager;
import org.apache.axis2.transport.http.server.HttpConnectionManager;
import org.apache.axis2.transport.http.server.HttpFactory;
import org.apache.axis2.transport.http.server.WorkerFactory;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpProcessor;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpProcessor;

import edu.emory.mathcs.backport.java.util.concurrent.ExecutorService;

public class CRSessionHTTPServer extends SimpleHTTPServer {
    private final Map<String, SessionContext> sessions = new HashMap<String, SessionContext>();

    public void init(ConfigurationContext axisConf, TransportInDescription transportIn) throws AxisFault {
        super.init(axisConf, transportIn);
        this.httpFactory = new HttpFactory(axisConf, this.httpFactory.getPort()) {
            public HttpConnectionManager newRequestConnectionManager(ExecutorService executor,
                    WorkerFactory workerFactory, HttpParams params) {
                return new DefaultHttpConnectionManager(getConfigurationContext(), executor, workerFactory,
                        params, this);
            }

            public HttpProcessor newHttpProcessor() {
                BasicHttpProcessor processor = (BasicHttpProcessor) super.newHttpProcessor();
                processor.addResponseInterceptor((response, context) -> {
                    response.setHeader(HTTP.CONN_DIRECTIVE, HTTP.CONN_CLOSE);
                    response.removeHeaders(HTTPConstants.HEADER_SET_COOKIE2);
                });
                return processor;
            }
        };
    }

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
