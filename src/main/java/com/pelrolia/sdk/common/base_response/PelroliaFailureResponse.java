package com.pelrolia.sdk.common.base_response;

/** A failed loyalty call: the service's status code and message. */
public class PelroliaFailureResponse {
    private final int code;
    private final String message;

    public PelroliaFailureResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
