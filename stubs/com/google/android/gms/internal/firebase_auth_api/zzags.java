// Stand-in for Firebase Auth's internal enrolled-factor record `zzags` (not served), with the
// accessors ExoPlayerVersionDb calls: zza enrollment time, zzb TOTP info, zzc display name,
// zzd uid, zze phone number.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzags {
    private final String uid;
    private final String displayName;
    private final long enrolledAt;
    private final String phoneNumber;
    private final Object totpInfo;

    public zzags(String uid, String displayName, long enrolledAt, String phoneNumber, Object totpInfo) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrolledAt = enrolledAt;
        this.phoneNumber = phoneNumber;
        this.totpInfo = totpInfo;
    }

    public long zza() {
        return enrolledAt;
    }

    public Object zzb() {
        return totpInfo;
    }

    public String zzc() {
        return displayName;
    }

    public String zzd() {
        return uid;
    }

    public String zze() {
        return phoneNumber;
    }
}
