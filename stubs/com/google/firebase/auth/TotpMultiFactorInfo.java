// Stand-in for Firebase Auth's TotpMultiFactorInfo (not served): a TOTP second factor and its info.
package com.google.firebase.auth;

public class TotpMultiFactorInfo extends MultiFactorInfo {
    private final Object totpInfo;

    public TotpMultiFactorInfo(String uid, String displayName, long enrollmentTimestamp, Object totpInfo) {
        super(uid, displayName, enrollmentTimestamp);
        this.totpInfo = totpInfo;
    }
}
