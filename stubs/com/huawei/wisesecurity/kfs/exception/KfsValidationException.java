// Stand-in for Huawei KFS's validation exception (not served): a checked exception with a message.
package com.huawei.wisesecurity.kfs.exception;

public class KfsValidationException extends Exception {
    public KfsValidationException(String message) {
        super(message);
    }
}
