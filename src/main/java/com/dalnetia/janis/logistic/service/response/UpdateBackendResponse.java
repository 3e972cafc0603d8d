/*
 * Immutable result of one backend write. The one-argument constructor serves answers with no error
 * body, filling code with 0 and the texts with empty strings.
 */
package com.dalnetia.janis.logistic.service.response;

/**
 * The outcome of a status update or upload: the HTTP status and, for an error answer, the
 * backend's {code, message, error}. message and error are never null.
 */
public class UpdateBackendResponse {

    public final int httpCode;
    public final int code;
    public final String message;
    public final String error;

    public UpdateBackendResponse(int httpCode) {
        // A success answer, or one with no parsed body, gets code 0 and empty texts.
        this(httpCode, 0, "", "");
    }

    public UpdateBackendResponse(int httpCode, int code, String message, String error) {
        this.httpCode = httpCode;
        this.code = code;
        this.message = message;
        this.error = error;
    }
}
