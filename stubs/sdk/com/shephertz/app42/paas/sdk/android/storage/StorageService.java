// Stand-in for App42's JSON storage: documents kept in memory per database and collection, as the
// JSON text they were inserted with.
package com.shephertz.app42.paas.sdk.android.storage;

import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.App42NotFoundException;
import com.shephertz.app42.paas.sdk.android.App42Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StorageService {
    private final Map<String, List<Storage.JSONDocument>> collections = new HashMap<String, List<Storage.JSONDocument>>();
    private Map<String, String> metaHeaders = new HashMap<String, String>();
    private int nextId = 1;

    private List<Storage.JSONDocument> collection(String dbName, String collectionName) {
        String key = dbName + "/" + collectionName;
        if (!collections.containsKey(key))
            collections.put(key, new ArrayList<Storage.JSONDocument>());
        return collections.get(key);
    }

    private static Object field(Storage.JSONDocument doc, String key) {
        try {
            return new JSONObject(doc.jsonDoc).opt(key);
        } catch (JSONException e) {
            return null;
        }
    }

    private static boolean matches(Storage.JSONDocument doc, String key, String value) {
        Object field = field(doc, key);
        return field != null && String.valueOf(field).equals(value);
    }

    public void setOtherMetaHeaders(HashMap<String, String> headers) {
        metaHeaders = headers;
    }

    /**
     * Answers the callback before returning; the real SDK does the insert over the network and
     * calls back later.
     */
    public void insertJSONDocument(String dbName, String collectionName, JSONObject json, App42CallBack callBack) {
        Storage.JSONDocument doc = new Storage.JSONDocument(json.toString(), String.valueOf(nextId++));
        collection(dbName, collectionName).add(doc);
        ArrayList<Storage.JSONDocument> inserted = new ArrayList<Storage.JSONDocument>();
        inserted.add(doc);
        callBack.onSuccess(new Storage(dbName, collectionName, inserted));
    }

    public void findAllDocuments(String dbName, String collectionName, App42CallBack callBack) {
        ArrayList<Storage.JSONDocument> docs = new ArrayList<Storage.JSONDocument>(collection(dbName, collectionName));
        // Of the meta headers, only this one is read, and only here.
        final String orderKey = metaHeaders.get("orderByDescending");
        if (orderKey != null) {
            docs.sort((a, b) -> Double.compare(number(b, orderKey), number(a, orderKey)));
        }
        if (docs.isEmpty())
            callBack.onException(new App42NotFoundException("No documents in " + collectionName));
        else
            callBack.onSuccess(new Storage(dbName, collectionName, docs));
    }

    private static double number(Storage.JSONDocument doc, String key) {
        Object value = field(doc, key);
        return value instanceof Number ? ((Number) value).doubleValue() : Double.NEGATIVE_INFINITY;
    }

    public void findDocumentByKeyValue(String dbName, String collectionName, String key, String value, App42CallBack callBack) {
        ArrayList<Storage.JSONDocument> found = new ArrayList<Storage.JSONDocument>();
        for (Storage.JSONDocument doc : collection(dbName, collectionName)) {
            if (matches(doc, key, value))
                found.add(doc);
        }
        if (found.isEmpty())
            callBack.onException(new App42NotFoundException("No document with " + key + " " + value));
        else
            callBack.onSuccess(new Storage(dbName, collectionName, found));
    }

    public void deleteDocumentsByKeyValue(String dbName, String collectionName, String key, String value, App42CallBack callBack) {
        boolean deleted = false;
        for (Iterator<Storage.JSONDocument> it = collection(dbName, collectionName).iterator(); it.hasNext(); ) {
            if (matches(it.next(), key, value)) {
                it.remove();
                deleted = true;
            }
        }
        if (deleted)
            callBack.onSuccess(new App42Response());
        else
            callBack.onException(new App42NotFoundException("No document with " + key + " " + value));
    }
}
