/*
 * Wraps one required PendingIntent as a parcelable credential value, written as safe-parcel field
 * 1. Equality and hashing rely on PendingIntent's own equals and hashCode, so two wrappers match
 * whenever their intents do.
 */
package auth.signin.internal;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class IntentCredential extends AbstractSafeParcelable {

    public static final Parcelable.Creator<IntentCredential> CREATOR = new IntentCredentialCreator();
    /**
     * Required fields
     */
    private final PendingIntent intent;

    /**
     * Rejects null at construction, so getIntent never returns null for an instance made here.
     */
    public IntentCredential(PendingIntent intent) {
        Preconditions.checkNotNull(intent);
        this.intent = intent;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (!(o instanceof IntentCredential)) {
            return false;
        }
        IntentCredential that = (IntentCredential) o;
        return Objects.equal(intent, that.intent);
    }

    public PendingIntent getIntent() {
        return intent;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(intent);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int startPosition = SafeParcelWriter.beginObjectHeader(dest);
        // Passes the caller's flags through so the PendingIntent is written under the same parcel
        // write rules as its container.
        SafeParcelWriter.writeParcelable(dest, 1, getIntent(), flags, false);
        SafeParcelWriter.finishObjectHeader(dest, startPosition);
    }
}
