/*
 * The operations of CRService. services.xml gives the service the transportsession scope, so one
 * instance lives per client session and holds the user that logged in there. The objects, their
 * files and rights are static, shared by all sessions while the service runs. Users, accounts and
 * the viewer address come from CRService.properties beside the classes. Every failure the client
 * is to see is a CRServiceExceptionException, which the receiver sends as a fault.
 */
package com.priterio.ws;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class CRServiceSkeleton {
    static final String SERVICE_VERSION = "1.0";

    static final Properties settings = loadSettings();

    private static final Map<String, StoredObject> objects = new ConcurrentHashMap<String, StoredObject>();
    private static final AtomicLong lastObjectId = new AtomicLong();

    /**
     * The user name of this session's login; null before Login and after Logout.
     */
    private String username;

    private static class StoredObject {
        String name;
        String accountId;
        volatile CRFileInfo fileInfo;
        /**
         * The rights of each user on the object; a user's set is replaced whole, never changed.
         */
        final Map<String, Set<CRRightIds>> rights = new ConcurrentHashMap<String, Set<CRRightIds>>();

        Set<CRRightIds> rightsOf(String username) {
            Set<CRRightIds> held = this.rights.get(username);
            return held == null ? new HashSet<CRRightIds>() : held;
        }
    }

    private static Properties loadSettings() {
        Properties properties = new Properties();
        try {
            properties.load(CRServiceSkeleton.class.getResourceAsStream("/CRService.properties"));
        } catch (Exception e) {
            throw new IllegalStateException("CRService.properties cannot be read", e);
        }
        return properties;
    }

    static CRServiceExceptionException fault(String message) {
        CRServiceExceptionWrapper wrapper = new CRServiceExceptionWrapper();
        wrapper.setMessage(message);
        CRServiceExceptionException e = new CRServiceExceptionException(message);
        e.setFaultMessage(wrapper);
        return e;
    }

    private static List<String> accountsOf(String username) {
        return Arrays.asList(settings.getProperty("user." + username + ".accounts", "").split("\\s*,\\s*"));
    }

    private String loggedInUser() throws CRServiceExceptionException {
        if (this.username == null) {
            throw fault("Not logged in");
        }
        return this.username;
    }

    private StoredObject find(String objectId) throws CRServiceExceptionException {
        loggedInUser();
        StoredObject object = objectId == null ? null : objects.get(objectId);
        if (object == null) {
            throw fault("Unknown object " + objectId);
        }
        return object;
    }

    /**
     * Finds the object for an operation that needs the given right on it.
     */
    private StoredObject find(String objectId, CRRightIds right) throws CRServiceExceptionException {
        StoredObject object = find(objectId);
        if (!object.rightsOf(this.username).contains(right)) {
            throw fault("No right " + right.getValue() + " on object " + objectId);
        }
        return object;
    }

    public LoginResponse Login(String username, String password, String locale)
            throws CRServiceExceptionException {
        String prefix = "user." + username + ".";
        if (username == null || password == null || password.isEmpty()
                || !password.equals(settings.getProperty(prefix + "password"))) {
            throw fault("Wrong user name or password");
        }
        CRLoginInfo info = new CRLoginInfo();
        info.setFirstName(settings.getProperty(prefix + "firstName"));
        info.setLastName(settings.getProperty(prefix + "lastName"));
        info.setPersonalAccountId(settings.getProperty(prefix + "personalAccountId"));
        for (String accountId : accountsOf(username)) {
            CRAccount account = new CRAccount();
            account.setId(accountId);
            account.setName(settings.getProperty("account." + accountId));
            info.addAccessibleAccounts(account);
        }
        info.setServiceVersion(SERVICE_VERSION);
        this.username = username;
        LoginResponse response = new LoginResponse();
        response.setLoginInfo(info);
        return response;
    }

    public LogoutResponse Logout(Logout logout) throws CRServiceExceptionException {
        loggedInUser();
        this.username = null;
        return new LogoutResponse();
    }

    /**
     * Stores a new object in one of the user's accounts; its creator gets every right on it.
     */
    public CreateObjectMtomResponse CreateObjectMtom(CRNewObjectOptions options)
            throws CRServiceExceptionException {
        String user = loggedInUser();
        if (!accountsOf(user).contains(options.getAccountId())) {
            throw fault("Account " + options.getAccountId() + " is not one of the user's accounts");
        }
        StoredObject object = new StoredObject();
        object.name = options.getName();
        object.accountId = options.getAccountId();
        object.fileInfo = options.getFileInfo();
        object.rights.put(user, new HashSet<CRRightIds>(Arrays.asList(
                CRRightIds.Read, CRRightIds.ChangeFile, CRRightIds.ChangeRights)));
        String objectId = String.valueOf(lastObjectId.incrementAndGet());
        objects.put(objectId, object);
        CreateObjectMtomResponse response = new CreateObjectMtomResponse();
        response.setObjectId(objectId);
        return response;
    }

    public GetObjectsResponse GetObjects(String[] objectIds) throws CRServiceExceptionException {
        CRObjectInfo[] infos = new CRObjectInfo[objectIds.length];
        for (int i = 0; i < objectIds.length; i++) {
            StoredObject object = find(objectIds[i], CRRightIds.Read);
            infos[i] = new CRObjectInfo();
            infos[i].setObjectId(objectIds[i]);
            infos[i].setName(object.name);
            infos[i].setAccountId(object.accountId);
            infos[i].setFileName(object.fileInfo.getFileName());
        }
        GetObjectsResponse response = new GetObjectsResponse();
        response.setObjects(infos);
        return response;
    }

    public ReplaceFileMtomResponse ReplaceFileMtom(String objectId, CRFileInfo fileInfo)
            throws CRServiceExceptionException {
        find(objectId, CRRightIds.ChangeFile).fileInfo = fileInfo;
        return new ReplaceFileMtomResponse();
    }

    public GetViewerUrlResponse GetViewerUrl(String objectId) throws CRServiceExceptionException {
        find(objectId, CRRightIds.Read);
        GetViewerUrlResponse response = new GetViewerUrlResponse();
        response.setViewerUrl(settings.getProperty("viewer.url") + objectId);
        return response;
    }

    /**
     * Replaces each named user's rights on each named object. Every entry is checked first, so
     * a fault changes nothing.
     */
    public SetRightsResponse SetRights(CRRightsInfo[] rightsInfos) throws CRServiceExceptionException {
        for (CRRightsInfo info : rightsInfos) {
            find(info.getObjectId(), CRRightIds.ChangeRights);
        }
        for (CRRightsInfo info : rightsInfos) {
            objects.get(info.getObjectId()).rights.put(info.getUsername(),
                    new HashSet<CRRightIds>(Arrays.asList(info.getRightIds())));
        }
        return new SetRightsResponse();
    }

    public DownloadFileMtomResponse DownloadFileMtom(String objectId) throws CRServiceExceptionException {
        DownloadFileMtomResponse response = new DownloadFileMtomResponse();
        response.setFileInfo(find(objectId, CRRightIds.Read).fileInfo);
        return response;
    }

    /**
     * Answers, for each object, whether the user holds all the given rights on it.
     */
    public CheckRightsResponse CheckRights(String[] objectIds, CRRightIds[] rightIds)
            throws CRServiceExceptionException {
        boolean[] hasRights = new boolean[objectIds.length];
        for (int i = 0; i < objectIds.length; i++) {
            hasRights[i] = find(objectIds[i]).rightsOf(this.username).containsAll(Arrays.asList(rightIds));
        }
        CheckRightsResponse response = new CheckRightsResponse();
        response.setHasRights(hasRights);
        return response;
    }
}
