// Stand-in for Firebase Auth's MultiFactorInfo (not served): an enrolled second factor's uid,
// display name and enrollment time.
package com.google.firebase.auth;

public abstract class MultiFactorInfo {
    private final String uid;
    private final String displayName;
    private final long enrollmentTimestamp;

    protected MultiFactorInfo(String uid, String displayName, long enrollmentTimestamp) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
    }
}
