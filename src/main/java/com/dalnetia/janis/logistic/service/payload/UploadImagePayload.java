/*
 * Request body for one pending image upload: the local file and its target endpoint, both set once
 * and final.
 */
package com.dalnetia.janis.logistic.service.payload;

/**
 * An image file to upload and the endpoint it goes to. It is kept as JSON while the upload is
 * pending, so both fields survive a Gson round trip.
 */
public class UploadImagePayload {

    public final String filePath;
    public final String endpoint;

    public UploadImagePayload(String filePath, String endpoint) {
        this.filePath = filePath;
        this.endpoint = endpoint;
    }
}
