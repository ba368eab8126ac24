/*
 * Turns a parcel back into SignInRequest.IdTokenOptions. It reads six fields by id: two booleans
 * (1 supported, 4 forceCodeForRefreshToken), three strings (2 server client id, 3 nonce, 5 hosted
 * domain) and a string list (6 scopes). It passes them to the constructor in that id order. A
 * field missing from the parcel keeps its starting value, so an empty object gives false flags and
 * null strings and scopes.
 */
package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

/**
 * Reads the field ids written by SignInRequest.IdTokenOptions.writeToParcel.
 */
public final class IdTokenOptionsCreator implements Parcelable.Creator<SignInRequest.IdTokenOptions> {

    @Override
    public final SignInRequest.IdTokenOptions createFromParcel(Parcel in) {

        final int end = SafeParcelReader.validateObjectHeader(in);

        // The booleans stay false if their fields are absent.
        boolean supported = false;
        String serverClientId = null;
        String nonce = null;
        boolean forceCodeForRefreshToken = false;
        String hostedDomain = null;
        // Stays null, not an empty list, when field 6 is absent, and the constructor receives that
        // null as it is.
        List<String> scopes = null;

        // A repeated id overwrites the value read before it.
        while (in.dataPosition() < end) {
            final int key = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(key)) {
                case 1:
                    supported = SafeParcelReader.readBoolean(in, key);
                    break;
                case 2:
                    serverClientId = SafeParcelReader.createString(in, key);
                    break;
                case 3:
                    nonce = SafeParcelReader.createString(in, key);
                    break;
                case 4:
                    forceCodeForRefreshToken = SafeParcelReader.readBoolean(in, key);
                    break;
                case 5:
                    hostedDomain = SafeParcelReader.createString(in, key);
                    break;
                case 6:
                    scopes = SafeParcelReader.createStringList(in, key);
                    break;
                default:
                    // Unknown ids are passed over, so only ids 1 to 6 can set a value.
                    SafeParcelReader.skipUnknownField(in, key);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(in, end);

        // Throws if supported is true and the server client id was absent.
        return new SignInRequest.IdTokenOptions(supported, serverClientId, nonce, forceCodeForRefreshToken, hostedDomain, scopes);
    }

    @Override
    public final SignInRequest.IdTokenOptions[] newArray(int size) {
        return new SignInRequest.IdTokenOptions[size];
    }
}
