// Stand-in for Firebase Auth's PhoneAuthCredential (com.google.firebase.auth): the credential's
// fields as read from a parcel; no server checks it.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    private final String sessionInfo;
    private final String smsCode;
    private final String phoneNumber;
    private final String temporaryProof;
    private final boolean autoCreate;

    public PhoneAuthCredential(String sessionInfo, String smsCode, String phoneNumber, String temporaryProof,
            boolean autoCreate) {
        this.sessionInfo = sessionInfo;
        this.smsCode = smsCode;
        this.phoneNumber = phoneNumber;
        this.temporaryProof = temporaryProof;
        this.autoCreate = autoCreate;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
