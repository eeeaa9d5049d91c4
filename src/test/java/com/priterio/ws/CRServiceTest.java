/*
 * Calls CRService over HTTP as its clients do, on the repository and axis2.xml that the build lays
 * out, started as SimpleAxis2Server starts it but on port 6070. Each HttpClient keeps its own
 * cookies, so each is one client session.
 */
package com.priterio.ws;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.axis2.engine.ListenerManager;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class CRServiceTest {
    /**
     * Every operation posts to this one endpoint; the SOAPAction header set in send is what names
     * the operation, and the port must match the one forced in startService.
     */
    private static final URI SERVICE = URI.create("http://localhost:6070/axis2/services/CRService");
    /**
     * Created once in startService and stopped in stopService, so all tests in the class share one
     * running server.
     */
    private static ListenerManager listenerManager;

    @BeforeClass
    public static void startService() throws Exception {
        // Both paths are relative, so the tests must run with the project root as the working
        // directory for the build's repository to be found.
        ConfigurationContext context = ConfigurationContextFactory.createConfigurationContextFromFileSystem(
                "target/repo", "target/repo/axis2.xml");
        // Overrides the http transport's port before startSystem so the listener opens on 6070
        // rather than on the port written in axis2.xml.
        context.getAxisConfiguration().getTransportIn("http").getParameter("port").setValue("6070");
        listenerManager = new ListenerManager();
        listenerManager.startSystem(context);
    }

    @AfterClass
    public static void stopService() throws Exception {
        listenerManager.stop();
    }

    /**
     * Gives each caller a fresh CookieManager so that the session cookie set by the Login reply is
     * sent back on that client's later calls. A failed login stops the test with the whole reply
     * as the message, so callers always get a logged-in session.
     */
    private static HttpClient login(String username) throws Exception {
        HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        String reply = call(client, "Login", "<ws:Login><ws:Username>" + username + "</ws:Username><ws:Password>"
                + username + "-secret</ws:Password></ws:Login>");
        assertTrue(reply, reply.contains("LoginResponse"));
        return client;
    }

    /**
     * The body must use the ws prefix, since only soapenv and ws are declared on the envelope. The
     * operation name is not put in the envelope and only reaches the server through SOAPAction.
     */
    private static String call(HttpClient client, String operation, String body) throws Exception {
        String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:ws=\"http://ws.priterio.com/\"><soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>";
        return send(client, operation, "text/xml; charset=UTF-8", envelope.getBytes(StandardCharsets.UTF_8));
    }

    private static String send(HttpClient client, String operation, String contentType, byte[] body)
            throws Exception {
        // For example, operation Login gives the header value "urn:Login", quotes included.
        HttpRequest request = HttpRequest.newBuilder(SERVICE).header("Content-Type", contentType)
                .header("SOAPAction", "\"urn:" + operation + "\"")
                .POST(HttpRequest.BodyPublishers.ofByteArray(body)).build();
        // The body is returned whatever the HTTP status, because HttpClient does not throw on an
        // error status, so SOAP faults come back as text for assertFault to read.
        return client.send(request, HttpResponse.BodyHandlers.ofString()).body();
    }

    private static String value(String xml, String element) {
        // Matches the first element with this local name, with or without a prefix, and captures
        // its text up to the next tag. For example, "<ns1:ObjectId>42</ns1:ObjectId>" with element
        // ObjectId gives "42", and an element with children gives an empty string. The name goes
        // into the pattern unescaped.
        Matcher matcher = Pattern.compile("<(?:\\w+:)?" + element + ">([^<]*)<").matcher(xml);
        // When no such element exists, the test fails with the whole reply as the message instead
        // of returning null.
        assertTrue(xml, matcher.find());
        return matcher.group(1);
    }

    private static void assertFault(String reply, String message) {
        // Checks that the reply is the service's wrapped fault and not some other error, before
        // comparing the first Message element with the expected text.
        assertTrue(reply, reply.contains("CRServiceExceptionWrapper"));
        assertEquals(message, value(reply, "Message"));
    }

    private static String create(HttpClient client, String accountId, String fileName, byte[] content)
            throws Exception {
        // Every object created here is named Plan, which the GetObjects test relies on. The file
        // travels inline as base64, not as an MTOM attachment.
        return value(call(client, "CreateObjectMtom", "<ws:CreateObjectMtom><ws:CRNewObjectOptions>"
                + "<ws:Name>Plan</ws:Name><ws:AccountId>" + accountId + "</ws:AccountId>" + fileInfo(fileName, content)
                + "</ws:CRNewObjectOptions></ws:CreateObjectMtom>"), "ObjectId");
    }

    private static String fileInfo(String fileName, byte[] content) {
        // For example, bytes {1, 2} become the text AQI= inside Content.
        return "<ws:FileInfo><ws:FileName>" + fileName + "</ws:FileName><ws:Content>"
                + Base64.getEncoder().encodeToString(content) + "</ws:Content></ws:FileInfo>";
    }

    private static String download(HttpClient client, String objectId) throws Exception {
        // Returns the raw reply so callers can either assert a fault or read FileName and Content
        // from it.
        return call(client, "DownloadFileMtom",
                "<ws:DownloadFileMtom><ws:ObjectId>" + objectId + "</ws:ObjectId></ws:DownloadFileMtom>");
    }

    private static byte[] content(String reply) {
        // Decodes the first Content element, so it expects the server to answer with the file
        // inline as base64.
        return Base64.getDecoder().decode(value(reply, "Content"));
    }

    @Test
    public void loginAnswersTheUsersRecordAndRefusesAWrongPassword() throws Exception {
        // Built by hand rather than through login, because login asserts success and sends no
        // Locale.
        HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        String reply = call(client, "Login", "<ws:Login><ws:Username>alice</ws:Username>"
                + "<ws:Password>alice-secret</ws:Password><ws:Locale>en</ws:Locale></ws:Login>");
        assertEquals("Alice", value(reply, "FirstName"));
        assertEquals("A100", value(reply, "PersonalAccountId"));
        // A plain substring check, so it depends on the server's ns1 prefix and on Id coming
        // directly before Name.
        assertTrue(reply, reply.contains("<ns1:Id>S300</ns1:Id><ns1:Name>Shared projects</ns1:Name>"));
        assertEquals(CRServiceSkeleton.SERVICE_VERSION, value(reply, "ServiceVersion"));
        // The wrong password is sent on the same client, so it also shows that an earlier
        // successful login does not excuse a bad one.
        assertFault(call(client, "Login", "<ws:Login><ws:Username>alice</ws:Username>"
                + "<ws:Password>wrong</ws:Password></ws:Login>"), "Wrong user name or password");
    }

    @Test
    public void afterLogoutTheSessionFaultsUntilTheNextLogin() throws Exception {
        HttpClient alice = login("alice");
        String objectId = create(alice, "A100", "a.txt", new byte[] {1});
        // The client still holds its cookie after this call, so the fault that follows shows that
        // the server ended the session, not the client.
        assertTrue(call(alice, "Logout", "<ws:Logout/>").contains("LogoutResponse"));
        assertFault(download(alice, objectId), "Not logged in");
    }

    @Test
    public void aFileCreatedInlineOrByMtomDownloadsByteForByte() throws Exception {
        HttpClient alice = login("alice");
        byte[] inline = "inline file".getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(inline, content(download(alice, create(alice, "A100", "inline.txt", inline))));

        // Because 31 is odd, i * 31 cut to a byte runs through all 256 byte values in every 256
        // steps (i = 9 gives 279, stored as 23), so carriage returns, line feeds and zero bytes
        // all appear in the attachment.
        byte[] binary = new byte[5000];
        for (int i = 0; i < binary.length; i++) {
            binary[i] = (byte) (i * 31);
        }
        // The xop:Include points by Content-ID to the second MIME part, which holds the raw bytes
        // in place of base64 text. The shared account S300 is used here.
        String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:ws=\"http://ws.priterio.com/\"><soapenv:Body><ws:CreateObjectMtom><ws:CRNewObjectOptions>"
                + "<ws:Name>Scan</ws:Name><ws:AccountId>S300</ws:AccountId><ws:FileInfo><ws:FileName>scan.bin"
                + "</ws:FileName><ws:Content><xop:Include xmlns:xop=\"http://www.w3.org/2004/08/xop/include\""
                + " href=\"cid:file@test\"/></ws:Content></ws:FileInfo></ws:CRNewObjectOptions>"
                + "</ws:CreateObjectMtom></soapenv:Body></soapenv:Envelope>";
        // Assembled as bytes, not a String, so the binary part reaches the server unchanged.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The root part's Content-ID must equal the start parameter, and "part" must equal the
        // boundary parameter in the Content-Type passed to send.
        body.write(("--part\r\nContent-Type: application/xop+xml; charset=UTF-8; type=\"text/xml\"\r\n"
                + "Content-Transfer-Encoding: binary\r\nContent-ID: <root@test>\r\n\r\n" + envelope
                + "\r\n--part\r\nContent-Type: application/octet-stream\r\nContent-Transfer-Encoding: binary\r\n"
                + "Content-ID: <file@test>\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(binary);
        // The trailing two dashes mark the closing delimiter of the multipart body.
        body.write("\r\n--part--\r\n".getBytes(StandardCharsets.UTF_8));
        // Uses send directly because call would wrap the body in a text/xml envelope.
        String objectId = value(send(alice, "CreateObjectMtom", "multipart/related; boundary=part;"
                + " type=\"application/xop+xml\"; start=\"<root@test>\"; start-info=\"text/xml\"",
                body.toByteArray()), "ObjectId");
        assertArrayEquals(binary, content(download(alice, objectId)));

        // B200 is not one of the first user's accounts, so the create is refused before any object
        // is made.
        assertFault(call(alice, "CreateObjectMtom", "<ws:CreateObjectMtom><ws:CRNewObjectOptions><ws:Name>X"
                + "</ws:Name><ws:AccountId>B200</ws:AccountId>" + fileInfo("x", binary)
                + "</ws:CRNewObjectOptions></ws:CreateObjectMtom>"), "Account B200 is not one of the user's accounts");
    }

    @Test
    public void getObjectsDescribesEachObjectAndFaultsOnAnUnknownId() throws Exception {
        HttpClient alice = login("alice");
        String first = create(alice, "A100", "first.txt", new byte[] {1});
        String second = create(alice, "S300", "second.txt", new byte[] {2});
        // The two IDs are sent as repeated ObjectIds elements in one request.
        String reply = call(alice, "GetObjects", "<ws:GetObjects><ws:ObjectIds>" + first + "</ws:ObjectIds>"
                + "<ws:ObjectIds>" + second + "</ws:ObjectIds></ws:GetObjects>");
        // Substring checks that fix the element order of each described object.
        assertTrue(reply, reply.contains("<ns1:ObjectId>" + first + "</ns1:ObjectId><ns1:Name>Plan</ns1:Name>"
                + "<ns1:AccountId>A100</ns1:AccountId><ns1:FileName>first.txt</ns1:FileName>"));
        assertTrue(reply, reply.contains("<ns1:ObjectId>" + second + "</ns1:ObjectId><ns1:Name>Plan</ns1:Name>"
                + "<ns1:AccountId>S300</ns1:AccountId><ns1:FileName>second.txt</ns1:FileName>"));
        assertFault(call(alice, "GetObjects", "<ws:GetObjects><ws:ObjectIds>no-such-id</ws:ObjectIds>"
                + "</ws:GetObjects>"), "Unknown object no-such-id");
    }

    @Test
    public void aReplacedFileDownloadsAsTheNewBytes() throws Exception {
        HttpClient alice = login("alice");
        String objectId = create(alice, "A100", "old.txt", new byte[] {1, 2});
        byte[] replacement = {9, 8, 7};
        // The reply is ignored; success is judged only by the download that follows.
        call(alice, "ReplaceFileMtom", "<ws:ReplaceFileMtom><ws:ObjectId>" + objectId + "</ws:ObjectId>"
                + fileInfo("new.txt", replacement) + "</ws:ReplaceFileMtom>");
        String reply = download(alice, objectId);
        assertEquals("new.txt", value(reply, "FileName"));
        assertArrayEquals(replacement, content(reply));
    }

    @Test
    public void theViewerUrlJoinsTheSettingWithTheId() throws Exception {
        HttpClient alice = login("alice");
        String objectId = create(alice, "A100", "a.txt", new byte[] {1});
        // Reads the same static settings that the server uses, which works because the service
        // runs inside this JVM.
        assertEquals(CRServiceSkeleton.settings.getProperty("viewer.url") + objectId, value(call(alice,
                "GetViewerUrl", "<ws:GetViewerUrl><ws:ObjectId>" + objectId + "</ws:ObjectId></ws:GetViewerUrl>"),
                "ViewerUrl"));
    }

    @Test
    public void setRightsGrantsWhatCheckRightsAndTheOperationsThenSee() throws Exception {
        HttpClient alice = login("alice");
        HttpClient bob = login("bob");
        String objectId = create(alice, "A100", "a.txt", new byte[] {5});
        // Until a right is granted, the creator's object is closed to the second user.
        assertFault(download(bob, objectId), "No right Read on object " + objectId);

        String grantRead = "<ws:RightsInfos><ws:ObjectId>" + objectId + "</ws:ObjectId><ws:Username>bob"
                + "</ws:Username><ws:RightIds>Read</ws:RightIds></ws:RightsInfos>";
        // One valid grant sits next to an unknown object in the same request.
        assertFault(call(alice, "SetRights", "<ws:SetRights>" + grantRead + "<ws:RightsInfos><ws:ObjectId>"
                + "no-such-id</ws:ObjectId><ws:Username>bob</ws:Username></ws:RightsInfos></ws:SetRights>"),
                "Unknown object no-such-id");
        // The valid grant from the refused request did not take effect, so the whole SetRights
        // call is rejected together.
        assertFault(download(bob, objectId), "No right Read on object " + objectId);

        call(alice, "SetRights", "<ws:SetRights>" + grantRead + "</ws:SetRights>");
        String checkRead = call(bob, "CheckRights", "<ws:CheckRights><ws:ObjectIds>" + objectId
                + "</ws:ObjectIds><ws:RightIds>Read</ws:RightIds></ws:CheckRights>");
        // HasRights is true here because Read alone was granted.
        assertTrue(Boolean.parseBoolean(value(checkRead, "HasRights")));
        String checkChange = call(bob, "CheckRights", "<ws:CheckRights><ws:ObjectIds>" + objectId
                + "</ws:ObjectIds><ws:RightIds>Read</ws:RightIds><ws:RightIds>ChangeFile</ws:RightIds></ws:CheckRights>");
        // HasRights turns false once ChangeFile is also asked for, so every listed right must be
        // held.
        assertFalse(Boolean.parseBoolean(value(checkChange, "HasRights")));
        assertArrayEquals(new byte[] {5}, content(download(bob, objectId)));
        // Holding Read does not let the second user pass rights on; that needs ChangeRights.
        assertFault(call(bob, "SetRights", "<ws:SetRights>" + grantRead + "</ws:SetRights>"),
                "No right ChangeRights on object " + objectId);
    }
}
