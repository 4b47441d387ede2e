// Stand-in for App42's storage answer: the documents of one collection that a call touched.
package com.shephertz.app42.paas.sdk.android.storage;

import com.shephertz.app42.paas.sdk.android.App42Response;

import java.util.ArrayList;

/**
 * Database, collection and document list are fixed at construction, while each document's JSON
 * text stays a public, reassignable field.
 */
public class Storage extends App42Response {
    private final String dbName, collectionName;
    private final ArrayList<JSONDocument> jsonDocList;

    Storage(String dbName, String collectionName, ArrayList<JSONDocument> jsonDocList) {
        this.dbName = dbName;
        this.collectionName = collectionName;
        this.jsonDocList = jsonDocList;
    }

    public String getDbName() {
        return dbName;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public ArrayList<JSONDocument> getJsonDocList() {
        return jsonDocList;
    }

    public static class JSONDocument {
        public String jsonDoc;
        private final String docId;

        JSONDocument(String jsonDoc, String docId) {
            this.jsonDoc = jsonDoc;
            this.docId = docId;
        }

        public String getJsonDoc() {
            return jsonDoc;
        }

        public String getDocId() {
            return docId;
        }
    }
}
