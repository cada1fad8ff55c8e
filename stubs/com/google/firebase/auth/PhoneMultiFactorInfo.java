// Stand-in for Firebase Auth's PhoneMultiFactorInfo (not served): a phone second factor.
package com.google.firebase.auth;

public class PhoneMultiFactorInfo extends MultiFactorInfo {
    private final String phoneNumber;

    public PhoneMultiFactorInfo(String uid, String displayName, long enrollmentTimestamp, String phoneNumber) {
        super(uid, displayName, enrollmentTimestamp);
        this.phoneNumber = phoneNumber;
    }
}
