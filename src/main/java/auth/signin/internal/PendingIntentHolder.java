/*
 * Holds a single non-null PendingIntent for transport in the safe-parcel format, written as field
 * 1 and read back by PendingIntentHolderCreator. It defines no equals or hashCode of its own.
 */
package auth.signin.internal;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PendingIntentHolder extends AbstractSafeParcelable {

    public static final Parcelable.Creator<PendingIntentHolder> CREATOR = new PendingIntentHolderCreator();
    private final PendingIntent intent;

    /**
     * A null intent throws here, including when a parcel lacked field 1, so a holder that is built
     * always carries an intent.
     */
    public PendingIntentHolder(PendingIntent intent) {
        Preconditions.checkNotNull(intent);
        this.intent = intent;
    }

    public final PendingIntent getIntent() {
        return intent;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int startPosition = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, getIntent(), flags, false);
        SafeParcelWriter.finishObjectHeader(dest, startPosition);
    }
}
