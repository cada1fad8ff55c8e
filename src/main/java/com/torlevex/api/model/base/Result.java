package com.torlevex.api.model.base;

/** The outcome of a call; here only its status values, which PrefManager stores as the sync status. */
public class Result<T> {
    public enum Status { SUCCESS, FAILURE, PENDING, NO_INTERNET, CONNECTION_FAILED, EMPTY_DATA, SESSION_EXPIRED, UNKNOWN_ERROR }

    // What a call hands its listener: the data on SUCCESS, the failure on FAILURE.
    private T data;
    private int code;
    private String message;
    private FailureResponse failureResponse;
    private Status status;

    public Result(T data, int code, String message, FailureResponse failureResponse, Status status) {
        this.data = data;
        this.code = code;
        this.message = message;
        this.failureResponse = failureResponse;
        this.status = status;
    }

    public Result(T data, FailureResponse failureResponse, Status status) {
        this(data, failureResponse == null ? 0 : failureResponse.getCode(),
                failureResponse == null ? null : failureResponse.getMessage(), failureResponse, status);
    }

    public T getData() { return data; }
    public boolean isSuccessful() { return status == Status.SUCCESS; }
    public int getCode() { return code; }
    public String getMessage() { return message; }
    public Status getStatus() { return status; }
    public FailureResponse getFailureResponse() { return failureResponse; }
}
