/*
 * Turns a parcel back into an AccountId. Within the bounds from the object header it keeps field 1
 * as the identifier and field 2 as the realm, skips any other id, and builds the AccountId from
 * the two strings.
 */
package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads the field ids written by AccountId.writeToParcel.
 */
public final class AccountIdCreator implements Parcelable.Creator<AccountId> {

    @Override
    public final AccountId createFromParcel(Parcel in) {

        final int end = SafeParcelReader.validateObjectHeader(in);

        String identifier = null;
        String realm = null;

        while (in.dataPosition() < end) {
            final int key = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(key)) {
                case 1:
                    identifier = SafeParcelReader.createString(in, key);
                    break;
                case 2:
                    realm = SafeParcelReader.createString(in, key);
                    break;
                default:
                    // Skipping instead of failing lets a parcel with extra field ids still be
                    // read; only ids 1 and 2 reach the result.
                    SafeParcelReader.skipUnknownField(in, key);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(in, end);

        // Throws if the identifier or the realm was absent.
        return new AccountId(identifier, realm);
    }

    @Override
    public final AccountId[] newArray(int size) {
        return new AccountId[size];
    }
}
