/*
 * Turns a parcel back into a UserProfile from seven fields, ids 1 to 7 in constructor order: id,
 * display name, given name, family name, photo Uri, locale and id token. Six are strings, and
 * field 5 is a nested Uri read through Uri.CREATOR. userProfileRoundTripsAndNeedsItsId reads a
 * written profile back equal, and shows that a parcel holding only fields 2 and 6 fails with
 * IllegalArgumentException.
 */
package auth.signin.internal;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads the field ids written by UserProfile.writeToParcel.
 */
public final class UserProfileCreator implements Parcelable.Creator<UserProfile> {

    @Override
    public final UserProfile createFromParcel(Parcel in) {

        final int end = SafeParcelReader.validateObjectHeader(in);

        String id = null;
        String displayName = null;
        String givenName = null;
        String familyName = null;
        Uri photoUri = null;
        String locale = null;
        String idToken = null;

        // Every field starts null, so any of ids 2 to 7 left out of the parcel reaches the
        // constructor as null.
        while (in.dataPosition() < end) {
            final int key = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(key)) {
                case 1:
                    id = SafeParcelReader.createString(in, key);
                    break;
                case 2:
                    displayName = SafeParcelReader.createString(in, key);
                    break;
                case 3:
                    givenName = SafeParcelReader.createString(in, key);
                    break;
                case 4:
                    familyName = SafeParcelReader.createString(in, key);
                    break;
                case 5:
                    photoUri = SafeParcelReader.createParcelable(in, key, Uri.CREATOR);
                    break;
                case 6:
                    locale = SafeParcelReader.createString(in, key);
                    break;
                case 7:
                    idToken = SafeParcelReader.createString(in, key);
                    break;
                default:
                    // Any id other than 1 to 7 is skipped, so extra fields do not stop the read.
                    SafeParcelReader.skipUnknownField(in, key);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(in, end);

        // Throws if field 1 (the id) was absent. Every other field may be null.
        return new UserProfile(id, displayName, givenName, familyName, photoUri, locale, idToken);
    }

    @Override
    public final UserProfile[] newArray(int size) {
        return new UserProfile[size];
    }
}
