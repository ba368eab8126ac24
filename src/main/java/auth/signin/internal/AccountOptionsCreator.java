/*
 * Turns a parcel back into SignInRequest.AccountOptions, whose only field is the boolean allowed
 * under id 1. Every other id in the object is skipped, and the flag goes to the constructor once
 * the object's end is reached.
 */
package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads the field written by SignInRequest.AccountOptions.writeToParcel.
 */
public final class AccountOptionsCreator implements Parcelable.Creator<SignInRequest.AccountOptions> {

    @Override
    public final SignInRequest.AccountOptions createFromParcel(Parcel in) {

        final int end = SafeParcelReader.validateObjectHeader(in);

        // Stays false if field 1 is absent.
        boolean allowed = false;

        while (in.dataPosition() < end) {
            final int key = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(key)) {
                case 1:
                    // If field 1 occurs more than once, the last occurrence decides the flag.
                    allowed = SafeParcelReader.readBoolean(in, key);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, key);
                    break;
            }
        }

        // Fails when a field's length overran the end that the header gave.
        SafeParcelReader.ensureAtEnd(in, end);

        return new SignInRequest.AccountOptions(allowed);
    }

    @Override
    public final SignInRequest.AccountOptions[] newArray(int size) {
        return new SignInRequest.AccountOptions[size];
    }
}
