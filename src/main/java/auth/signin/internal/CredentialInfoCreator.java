/*
 * Rebuilds a CredentialInfo from a safe parcel by reading tagged fields until the object's end
 * offset. Field order in the parcel does not matter, unknown field ids are skipped, and absent
 * fields stay null, so a parcel without field 1 fails in the constructor.
 */
package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CredentialInfoCreator implements Parcelable.Creator<CredentialInfo> {

    @Override
    public final CredentialInfo createFromParcel(Parcel in) {

        final int end = SafeParcelReader.validateObjectHeader(in);

        String id = null;
        String name = null;
        String token = null;

        while (in.dataPosition() < end) {
            final int key = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(key)) {
                case 1:
                    id = SafeParcelReader.createString(in, key);
                    break;
                case 2:
                    name = SafeParcelReader.createString(in, key);
                    break;
                case 3:
                    token = SafeParcelReader.createString(in, key);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, key);
                    break;
            }
        }

        // Throws if reading stopped anywhere but the recorded end, catching a malformed or
        // overrunning object.
        SafeParcelReader.ensureAtEnd(in, end);

        return new CredentialInfo(id, name, token);
    }

    @Override
    public final CredentialInfo[] newArray(int size) {
        return new CredentialInfo[size];
    }
}
