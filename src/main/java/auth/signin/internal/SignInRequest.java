/*
 * Describes a sign-in request as a tree of parcelable values. The top level holds account options,
 * ID token options, an optional account name and an enabled flag, and the two nested option types
 * each carry their own CREATOR and builder. Each type validates in its constructor, so builders
 * fill defaults and leave the checks there. writeToParcel writes fields in id order and
 * SignInRequestCreator reads them back by id, with nested options written as whole parcelables
 * inside the outer object. toBuilder copies a request into a builder so one field can change
 * without touching the rest.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SignInRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
    /**
     * Required fields
     */
    private final AccountOptions accountOptions;
    private final IdTokenOptions idTokenOptions;
    /**
     * Optional fields
     */
    @Nullable
    private final String accountName;
    private final boolean enabled;

    /**
     * Both option objects are required. A null in either throws, which also rejects a parcel
     * missing field 1 or 2.
     */
    SignInRequest(AccountOptions accountOptions, IdTokenOptions idTokenOptions, @Nullable String accountName, boolean enabled) {
        Preconditions.checkNotNull(accountOptions);
        this.accountOptions = accountOptions;
        Preconditions.checkNotNull(idTokenOptions);
        this.idTokenOptions = idTokenOptions;
        this.accountName = accountName;
        this.enabled = enabled;
    }

    public static SignInRequestBuilder builder() {
        return new SignInRequestBuilder();
    }

    /**
     * Copies every field into a fresh builder. The account name is guarded because setAccountName
     * is marked non-null, and leaving it unset keeps the builder's null default.
     */
    public static SignInRequestBuilder toBuilder(SignInRequest request) {
        Preconditions.checkNotNull(request);
        SignInRequestBuilder builder = builder();
        builder.setIdTokenOptions(request.getIdTokenOptions());
        builder.setAccountOptions(request.getAccountOptions());
        builder.setEnabled(request.enabled);
        String accountName = request.accountName;
        if (accountName != null)
            builder.setAccountName(accountName);
        return builder;
    }

    /**
     * Returns a sorted copy so scope order never affects equality or hashing, and maps both null
     * and empty lists to null so those two cases also compare equal. For example, ["profile",
     * "email"] becomes ["email", "profile"] and [] becomes null. The caller's list is not
     * modified.
     */
    @Nullable
    private static List<String> copySortedList(@Nullable List<String> list) {
        if (list != null && !list.isEmpty()) {
            List<String> copy = new ArrayList<>(list);
            Collections.sort(copy);
            return copy;
        }
        return null;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (!(o instanceof SignInRequest)) {
            return false;
        }
        SignInRequest that = (SignInRequest) o;
        // Nested options compare through their own equals, so two requests built separately from
        // identical option values are equal.
        return Objects.equal(accountOptions, that.accountOptions) &&
                Objects.equal(idTokenOptions, that.idTokenOptions) &&
                Objects.equal(accountName, that.accountName) &&
                enabled == that.enabled;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(accountOptions, idTokenOptions, accountName, enabled);
    }

    public final IdTokenOptions getIdTokenOptions() {
        return idTokenOptions;
    }

    public final AccountOptions getAccountOptions() {
        return accountOptions;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int startPosition = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, getAccountOptions(), flags, false);
        SafeParcelWriter.writeParcelable(dest, 2, getIdTokenOptions(), flags, false);
        SafeParcelWriter.writeString(dest, 3, accountName, false);
        // Booleans are always written, unlike the null-skipping string and parcelable fields, so a
        // reader sees field 4 even when it is false.
        SafeParcelWriter.writeBoolean(dest, 4, isEnabled());
        SafeParcelWriter.finishObjectHeader(dest, startPosition);
    }

    /**
     * Wraps a single allowed flag as its own parcelable so it can be nested as field 1 of the
     * request. Equality and hashing depend only on that flag.
     */
    public static final class AccountOptions extends AbstractSafeParcelable {

        public static final Parcelable.Creator<AccountOptions> CREATOR = new AccountOptionsCreator();
        private final boolean allowed;

        AccountOptions(boolean allowed) {
            this.allowed = allowed;
        }

        public static AccountOptionsBuilder builder() {
            return new AccountOptionsBuilder();
        }

        @Override
        public final boolean equals(@Nullable Object o) {
            if (!(o instanceof AccountOptions)) {
                return false;
            }
            AccountOptions that = (AccountOptions) o;
            return allowed == that.allowed;
        }

        @Override
        public final int hashCode() {
            return Objects.hashCode(allowed);
        }

        public final boolean isAllowed() {
            return allowed;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            int startPosition = SafeParcelWriter.beginObjectHeader(dest);
            SafeParcelWriter.writeBoolean(dest, 1, isAllowed());
            SafeParcelWriter.finishObjectHeader(dest, startPosition);
        }

        public static final class AccountOptionsBuilder {

            private boolean allowed;

            /**
             * Starts with allowed false, the same value the request builder sets explicitly for
             * its default.
             */
            public AccountOptionsBuilder() {
                this.allowed = false;
            }

            public final AccountOptions build() {
                return new AccountOptions(allowed);
            }

            public final AccountOptionsBuilder setAllowed(boolean allowed) {
                this.allowed = allowed;
                return this;
            }
        }
    }

    /**
     * Groups the ID token settings. When supported is true a server client id is mandatory. The
     * remaining fields are optional, and scopes is normalised to a sorted copy or null, so
     * equality does not depend on list order.
     */
    public static final class IdTokenOptions extends AbstractSafeParcelable {

        public static final Parcelable.Creator<IdTokenOptions> CREATOR = new IdTokenOptionsCreator();
        /**
         * Required fields
         */
        private final boolean supported;
        /**
         * Optional fields
         */
        @Nullable
        private final String serverClientId;
        @Nullable
        private final String nonce;
        private final boolean forceCodeForRefreshToken;
        /**
         * Hidden fields
         */
        @Nullable
        private final List<String> scopes;
        @Nullable
        private final String hostedDomain;

        IdTokenOptions(boolean supported, @Nullable String serverClientId, @Nullable String nonce, boolean forceCodeForRefreshToken, @Nullable String hostedDomain, @Nullable List<String> scopes) {
            this.supported = supported;
            // Only the supported case needs a client id. With supported false a null id is
            // accepted, which is what lets the request builder default to an unsupported instance.
            if (supported)
                Preconditions.checkNotNull(serverClientId, "serverClientId must be provided if Google ID tokens are requested");
            this.serverClientId = serverClientId;
            this.nonce = nonce;
            this.forceCodeForRefreshToken = forceCodeForRefreshToken;
            // Normalised before storage so equals and hashCode below can compare lists directly.
            this.scopes = copySortedList(scopes);
            this.hostedDomain = hostedDomain;
        }

        public static IdTokenOptionsBuilder builder() {
            return new IdTokenOptionsBuilder();
        }

        @Override
        public final boolean equals(@Nullable Object o) {
            if (!(o instanceof IdTokenOptions)) {
                return false;
            }
            IdTokenOptions that = (IdTokenOptions) o;
            // All six fields take part, so hostedDomain and scopes affect equality even though
            // they have no public getters.
            return supported == that.supported &&
                    Objects.equal(serverClientId, that.serverClientId) &&
                    Objects.equal(nonce, that.nonce) &&
                    forceCodeForRefreshToken == that.forceCodeForRefreshToken &&
                    Objects.equal(hostedDomain, that.hostedDomain) &&
                    Objects.equal(scopes, that.scopes);
        }

        @Override
        public final int hashCode() {
            return Objects.hashCode(supported, serverClientId, nonce, forceCodeForRefreshToken, hostedDomain, scopes);
        }

        public final boolean isForceCodeForRefreshToken() {
            return forceCodeForRefreshToken;
        }

        @Nullable
        public final String getNonce() {
            return nonce;
        }

        @Nullable
        public final String getServerClientId() {
            return serverClientId;
        }

        public final boolean isSupported() {
            return supported;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            int startPosition = SafeParcelWriter.beginObjectHeader(dest);
            SafeParcelWriter.writeBoolean(dest, 1, isSupported());
            SafeParcelWriter.writeString(dest, 2, getServerClientId(), false);
            SafeParcelWriter.writeString(dest, 3, getNonce(), false);
            SafeParcelWriter.writeBoolean(dest, 4, isForceCodeForRefreshToken());
            // hostedDomain and scopes are written as fields 5 and 6 and skipped when null. With
            // the builder's defaults neither reaches the parcel.
            SafeParcelWriter.writeString(dest, 5, hostedDomain, false);
            SafeParcelWriter.writeStringList(dest, 6, scopes, false);
            SafeParcelWriter.finishObjectHeader(dest, startPosition);
        }

        public static final class IdTokenOptionsBuilder {

            private boolean supported;
            @Nullable
            private String serverClientId;
            @Nullable
            private String nonce;
            private boolean forceCodeForRefreshToken;

            /**
             * The defaults give an unsupported configuration that passes the constructor's check.
             * Only forceCodeForRefreshToken starts true, so callers must clear it explicitly to
             * turn it off.
             */
            public IdTokenOptionsBuilder() {
                this.supported = false;
                this.serverClientId = null;
                this.nonce = null;
                this.forceCodeForRefreshToken = true;
            }

            /**
             * Always passes null for the hosted domain and scopes. Calling build with supported
             * set to true throws unless a server client id was set.
             */
            public final IdTokenOptions build() {
                return new IdTokenOptions(supported, serverClientId, nonce, forceCodeForRefreshToken, null, null);
            }

            public final IdTokenOptionsBuilder setSupported(boolean supported) {
                this.supported = supported;
                return this;
            }

            public final IdTokenOptionsBuilder setServerClientId(@Nullable String serverClientId) {
                this.serverClientId = serverClientId;
                return this;
            }

            public final IdTokenOptionsBuilder setNonce(@Nullable String nonce) {
                this.nonce = nonce;
                return this;
            }

            public final IdTokenOptionsBuilder setForceCodeForRefreshToken(boolean forceCodeForRefreshToken) {
                this.forceCodeForRefreshToken = forceCodeForRefreshToken;
                return this;
            }
        }
    }

    /**
     * Each setter returns this builder so calls can chain, and build() may be called more than
     * once. Each call yields a new request from the current field values.
     */
    public static final class SignInRequestBuilder {
        private AccountOptions accountOptions;
        private IdTokenOptions idTokenOptions;
        @Nullable
        private String accountName;
        private boolean enabled;

        /**
         * Pre-builds default option objects so build() succeeds with no setters called: account
         * options not allowed, ID token options unsupported, no account name and enabled false.
         */
        public SignInRequestBuilder() {
            this.accountOptions = AccountOptions.builder().setAllowed(false).build();
            this.idTokenOptions = IdTokenOptions.builder().setSupported(false).build();
        }

        public final SignInRequest build() {
            return new SignInRequest(accountOptions, idTokenOptions, accountName, enabled);
        }

        public final SignInRequestBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Null is rejected here rather than at build time, so a bad value fails at the call that
         * supplied it.
         */
        public final SignInRequestBuilder setIdTokenOptions(@NonNull IdTokenOptions idTokenOptions) {
            Preconditions.checkNotNull(idTokenOptions);
            this.idTokenOptions = idTokenOptions;
            return this;
        }

        public final SignInRequestBuilder setAccountOptions(@NonNull AccountOptions accountOptions) {
            Preconditions.checkNotNull(accountOptions);
            this.accountOptions = accountOptions;
            return this;
        }

        /**
         * Unlike the option setters, this one does not check for null. A null simply leaves the
         * request without an account name.
         */
        public final SignInRequestBuilder setAccountName(@NonNull String accountName) {
            this.accountName = accountName;
            return this;
        }
    }
}
