/*
 * Turns a parcel back into an IntentCredential. Its one field, id 1, is a PendingIntent read
 * through PendingIntent.CREATOR inside the field's bounds. Other ids are skipped, and the object
 * must end where its header says.
 */
package auth.signin.internal;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads the field written by IntentCredential.writeToParcel.
 */
public final class IntentCredentialCreator implements Parcelable.Creator<IntentCredential> {

    @Override
    public final IntentCredential createFromParcel(Parcel in) {

        final int end = SafeParcelReader.validateObjectHeader(in);

        PendingIntent intent = null;

        while (in.dataPosition() < end) {
            final int key = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(key)) {
                case 1:
                    // The nested PendingIntent is read within field 1's own length, so the
                    // position is left at that field's end, ready for the next header.
                    intent = SafeParcelReader.createParcelable(in, key, PendingIntent.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, key);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(in, end);

        // Throws if field 1 was absent, because the constructor rejects null.
        return new IntentCredential(intent);
    }

    @Override
    public final IntentCredential[] newArray(int size) {
        return new IntentCredential[size];
    }
}
