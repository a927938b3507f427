/*
 * Rebuilds a Firebase PhoneAuthCredential from a Parcel in the SafeParcel format. It reads the
 * object header to learn where the object ends and then walks each field header in turn. Fields 1,
 * 2, 4 and 6 are kept as strings and field 5 as a boolean, and all five are passed to the
 * credential's constructor in that order.
 */
package com.ixvonix.lib;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PhoneAuthCredential;

public final class PhoneAuthCredentialCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        boolean z = false;
        // validateObjectHeader returns the end position; each readHeader moves past one field
        // header, and the matching read or skip consumes that field's body.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    str = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 2:
                    str2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                // Field 3 and any unknown id are skipped by their recorded size, so unexpected
                // fields do not break parsing; fields that are absent keep null or false.
                case 3:
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
                case 4:
                    str3 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    z = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 6:
                    str4 = SafeParcelReader.createString(parcel, readHeader);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end before the credential is built.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new PhoneAuthCredential(str, str2, str3, str4, z);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new PhoneAuthCredential[size];
    }
}
