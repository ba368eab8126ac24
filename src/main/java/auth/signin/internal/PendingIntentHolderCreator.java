/*
 * Reads a PendingIntentHolder back from a safe parcel, decoding field 1 with PendingIntent.CREATOR
 * and skipping any other field id. If field 1 never appears, intent stays null and the holder's
 * constructor throws.
 */
package auth.signin.internal;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PendingIntentHolderCreator implements Parcelable.Creator<PendingIntentHolder> {

    @Override
    public final PendingIntentHolder createFromParcel(Parcel in) {

        final int end = SafeParcelReader.validateObjectHeader(in);

        PendingIntent intent = null;

        while (in.dataPosition() < end) {
            final int key = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(key)) {
                case 1:
                    intent = SafeParcelReader.createParcelable(in, key, PendingIntent.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, key);
                    break;
            }
        }

        // Confirms the read cursor landed exactly on the object's end before building, so trailing
        // or truncated data raises an error.
        SafeParcelReader.ensureAtEnd(in, end);

        return new PendingIntentHolder(intent);
    }

    @Override
    public final PendingIntentHolder[] newArray(int size) {
        return new PendingIntentHolder[size];
    }
}
