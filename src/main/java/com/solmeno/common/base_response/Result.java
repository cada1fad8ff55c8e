package com.solmeno.common.base_response;

/** The loyalty module's call result: the data and the server's status code, or the failure. */
public class Result<T> {
    private final T data;
    private final int statusCode;
    private final String msg;
    private final AMRPelroliaFailureResponse pelroliaFailureResponse;

    public Result(T data, int statusCode, String msg, AMRPelroliaFailureResponse pelroliaFailureResponse) {
        this.data = data;
        this.statusCode = statusCode;
        this.msg = msg;
        this.pelroliaFailureResponse = pelroliaFailureResponse;
    }

    public T getData() { return data; }
    public int getStatusCode() { return statusCode; }
    public String getMsg() { return msg; }
    public AMRPelroliaFailureResponse getPelroliaFailureResponse() { return pelroliaFailureResponse; }

    public boolean isSuccessful() {
        return pelroliaFailureResponse == null;
    }

    /** The app network layer's result, as the loyalty module gives it. */
    public static <T> Result<T> of(com.torlevex.api.model.base.Result<T> result) {
        return new Result<>(result.getData(), result.getCode(), result.getMessage(),
                result.isSuccessful() ? null : AMRPelroliaFailureResponse.Companion.of(result.getFailureResponse()));
    }
}
