/*
 * Rebuilds a SignInRequest from a safe parcel using the field ids that SignInRequest.writeToParcel
 * writes: the two option objects through their nested CREATORs, then the account name and enabled
 * flag. Fields may arrive in any order and unknown ids are skipped.
 */
package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInRequestCreator implements Parcelable.Creator<SignInRequest> {

    @Override
    public final SignInRequest createFromParcel(Parcel in) {

        final int end = SafeParcelReader.validateObjectHeader(in);

        SignInRequest.AccountOptions accountOptions = null;
        SignInRequest.IdTokenOptions idTokenOptions = null;

        String accountName = null;

        // Stays false when field 4 is absent, which matches the request builder's default.
        boolean enabled = false;

        while (in.dataPosition() < end) {
            final int key = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(key)) {
                case 1:
                    accountOptions = SafeParcelReader.createParcelable(in, key, SignInRequest.AccountOptions.CREATOR);
                    break;
                case 2:
                    idTokenOptions = SafeParcelReader.createParcelable(in, key, SignInRequest.IdTokenOptions.CREATOR);
                    break;
                case 3:
                    accountName = SafeParcelReader.createString(in, key);
                    break;
                case 4:
                    enabled = SafeParcelReader.readBoolean(in, key);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, key);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(in, end);

        // Absent option fields stay null here and make the constructor throw, so a request missing
        // either never reaches the caller.
        return new SignInRequest(accountOptions, idTokenOptions, accountName, enabled);
    }

    @Override
    public final SignInRequest[] newArray(int size) {
        return new SignInRequest[size];
    }
}
