/*
 * Names an account by a trimmed identifier and a realm, both required, and packs them as
 * safe-parcel fields 1 and 2. Validation happens once in the constructor, so every instance holds
 * non-empty values and equality compares them directly.
 */
package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AccountId extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AccountId> CREATOR = new AccountIdCreator();
    /**
     * Required fields
     */
    private final String identifier;
    private final String realm;

    public AccountId(String identifier, String realm) {
        // Trimming comes before the emptiness check, so an identifier of only spaces is rejected
        // and " user1 " is stored as "user1". The realm is not trimmed.
        identifier = Preconditions.checkNotNull(identifier, "Account identifier cannot be null").trim();
        this.identifier = Preconditions.checkNotEmpty(identifier, "Account identifier cannot be empty");
        this.realm = Preconditions.checkNotEmpty(realm);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (!(o instanceof AccountId)) {
            return false;
        }
        AccountId that = (AccountId) o;
        // Because identifiers are trimmed on entry, ids built from "a" and " a " with the same
        // realm compare equal.
        return Objects.equal(identifier, that.identifier) &&
                Objects.equal(realm, that.realm);
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(identifier, realm);
    }

    public String getRealm() {
        return realm;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int startPosition = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, getIdentifier(), false);
        SafeParcelWriter.writeString(dest, 2, getRealm(), false);
        SafeParcelWriter.finishObjectHeader(dest, startPosition);
    }
}
