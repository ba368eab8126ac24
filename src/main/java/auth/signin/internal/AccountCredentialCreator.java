/*
 * Turns a parcel back into an AccountCredential. It reads the object header to find where the
 * object ends, collects field 1 as a nested AccountId through AccountId.CREATOR and field 2 as a
 * string, then builds the credential from both.
 */
package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads the field ids written by AccountCredential.writeToParcel.
 */
public final class AccountCredentialCreator implements Parcelable.Creator<AccountCredential> {

    @Override
    public final AccountCredential createFromParcel(Parcel in) {

        final int end = SafeParcelReader.validateObjectHeader(in);

        AccountId accountId = null;
        String extraInfo = null;

        // Fields may come in any order, and if an id appears twice, the later value overwrites the
        // earlier one.
        while (in.dataPosition() < end) {
            final int key = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(key)) {
                case 1:
                    accountId = SafeParcelReader.createParcelable(in, key, AccountId.CREATOR);
                    break;
                case 2:
                    extraInfo = SafeParcelReader.createString(in, key);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, key);
                    break;
            }
        }

        // Throws when the last field's length carried the position past this object's end, since
        // the loop above stops at any position at or beyond end.
        SafeParcelReader.ensureAtEnd(in, end);

        // Throws if field 1 (the AccountId) was absent. The extra info may be null.
        return new AccountCredential(accountId, extraInfo);
    }

    @Override
    public final AccountCredential[] newArray(int size) {
        return new AccountCredential[size];
    }
}
