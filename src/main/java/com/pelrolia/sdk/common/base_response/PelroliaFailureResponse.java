package com.pelrolia.sdk.common.base_response;

/** A failed loyalty call: the service's status code and message, and the type of failure it names (100: a blocked user). */
public class PelroliaFailureResponse {
    private final int code;
    private final String message;
    private final int apiType;

    public PelroliaFailureResponse(int code, String message) {
        this(code, message, 0);
    }

    public PelroliaFailureResponse(int code, String message, int apiType) {
        this.code = code;
        this.message = message;
        this.apiType = apiType;
    }

    public int getAPI_TYPE() {
        return apiType;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
