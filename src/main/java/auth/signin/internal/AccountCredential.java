/*
 * Holds an account id plus optional extra text as an immutable value that can cross process
 * boundaries in the safe-parcel format. Instances come from the builder, from toBuilder copies, or
 * from CREATOR reading a parcel. Equality and hashing cover both fields, and writeToParcel emits
 * the id as field 1 and the text as field 2.
 */
package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AccountCredential extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AccountCredential> CREATOR = new AccountCredentialCreator();
    /**
     * Required fields
     */
    private final AccountId accountId;
    /**
     * Optional fields
     */
    @Nullable
    private final String extraInfo;

    /**
     * Package-private, so outside code goes through the builder. A null account id throws here,
     * which is how build() rejects a builder whose id was never set.
     */
    AccountCredential(AccountId accountId, @Nullable String extraInfo) {
        Preconditions.checkNotNull(accountId);
        this.accountId = accountId;
        this.extraInfo = extraInfo;
    }

    public static AccountCredentialBuilder builder() {
        return new AccountCredentialBuilder();
    }

    /**
     * Returns a builder preloaded with this credential's values, so a caller can change one field
     * and build a new instance. Extra info is copied only when present because setExtraInfo is
     * marked non-null.
     */
    public static AccountCredentialBuilder toBuilder(AccountCredential credential) {
        Preconditions.checkNotNull(credential);
        AccountCredentialBuilder builder = builder();
        builder.setAccountId(credential.getAccountId());
        String extraInfo = credential.extraInfo;
        if (extraInfo != null)
            builder.setExtraInfo(extraInfo);
        return builder;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (!(o instanceof AccountCredential)) {
            return false;
        }
        AccountCredential that = (AccountCredential) o;
        return Objects.equal(accountId, that.accountId) &&
                Objects.equal(extraInfo, that.extraInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(accountId, extraInfo);
    }

    public AccountId getAccountId() {
        return accountId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int startPosition = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, getAccountId(), flags, false);
        // With writeNull false, a null extra info is left out of the parcel entirely rather than
        // written as an empty field.
        SafeParcelWriter.writeString(dest, 2, extraInfo, false);
        SafeParcelWriter.finishObjectHeader(dest, startPosition);
    }

    public static final class AccountCredentialBuilder {
        private AccountId accountId;
        @Nullable
        private String extraInfo;

        public final AccountCredential build() {
            return new AccountCredential(accountId, extraInfo);
        }

        public final AccountCredentialBuilder setAccountId(@NonNull AccountId accountId) {
            this.accountId = accountId;
            return this;
        }

        public final AccountCredentialBuilder setExtraInfo(@NonNull String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }
    }
}
