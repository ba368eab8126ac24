/*
 * Carries a required id with an optional name and token as a parcelable value. The builder gathers
 * fields and hands them to the package-private constructor, and toBuilder copies an instance back
 * into a builder. writeToParcel writes id, name and token as fields 1 to 3, the ids
 * CredentialInfoCreator reads them back by.
 */
package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class CredentialInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<CredentialInfo> CREATOR = new CredentialInfoCreator();
    /**
     * Required fields
     */
    private final String id;
    /**
     * Optional fields
     */
    @Nullable
    private final String name;
    /**
     * Only the constructor assigns it and there is no getter, so the token leaves the object only
     * through toBuilder and writeToParcel.
     */
    @Nullable
    private String token;

    /**
     * A null id throws here. This catches both a builder whose setId was never called and a parcel
     * with no field 1.
     */
    CredentialInfo(String id, @Nullable String name, @Nullable String token) {
        Preconditions.checkNotNull(id);
        this.id = id;
        this.name = name;
        this.token = token;
    }

    public static CredentialInfoBuilder builder() {
        return new CredentialInfoBuilder();
    }

    public static CredentialInfoBuilder toBuilder(CredentialInfo credentialInfo) {
        Preconditions.checkNotNull(credentialInfo);
        CredentialInfoBuilder builder = builder();
        builder.setId(credentialInfo.getId());
        // Name is copied even when null because setName accepts null, while the token goes through
        // a null check. Either way a null field stays null in the new builder.
        builder.setName(credentialInfo.getName());
        String token = credentialInfo.token;
        if (token != null)
            builder.setToken(token);
        return builder;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (!(o instanceof CredentialInfo)) {
            return false;
        }
        CredentialInfo that = (CredentialInfo) o;
        // Two instances are equal only when id, name and token all match, with two nulls counting
        // as equal.
        return Objects.equal(id, that.id) &&
                Objects.equal(name, that.name) &&
                Objects.equal(token, that.token);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id, name, token);
    }

    @Nullable
    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int startPosition = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, getId(), false);
        SafeParcelWriter.writeString(dest, 2, getName(), false);
        SafeParcelWriter.writeString(dest, 3, token, false);
        SafeParcelWriter.finishObjectHeader(dest, startPosition);
    }

    public static final class CredentialInfoBuilder {

        private String id;
        @Nullable
        private String name;
        @Nullable
        private String token;

        public final CredentialInfo build() {
            return new CredentialInfo(id, name, token);
        }

        public final CredentialInfoBuilder setName(@Nullable String name) {
            this.name = name;
            return this;
        }

        public final CredentialInfoBuilder setId(String id) {
            Preconditions.checkNotNull(id);
            this.id = id;
            return this;
        }

        public final CredentialInfoBuilder setToken(@Nullable String token) {
            this.token = token;
            return this;
        }
    }
}
