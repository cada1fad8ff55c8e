package com.torlevex.api.model.base;

/** The outcome of a call; here only its status values, which PrefManager stores as the sync status. */
public class Result<T> {
    public enum Status { SUCCESS, FAILURE, PENDING, NO_INTERNET, CONNECTION_FAILED, EMPTY_DATA, SESSION_EXPIRED, UNKNOWN_ERROR }
}
