/*
 * Carries a session id as optional options for a Google Play services Api client and can export it
 * as a Bundle under the key "session_id". The builder validates ids, but the public constructor
 * stores any value, null included.
 */
package auth.signin.internal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

public class SessionInfo implements Api.ApiOptions.Optional {

    private final String sessionId;

    public SessionInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionId);
        return bundle;
    }

    public final String getSessionId() {
        return sessionId;
    }

    // All instances compare equal, whatever their session id.
    @Override
    public boolean equals(@Nullable Object o) {
        return o instanceof SessionInfo;
    }

    @Override
    public int hashCode() {
        // Hashes the class object instead of the session id so the hash stays consistent with
        // equals, which treats every instance as equal.
        return Objects.hashCode(SessionInfo.class);
    }

    public static final class SessionInfoBuilder {

        /**
         * Required fields
         */
        private String sessionId;

        private SessionInfoBuilder() {
        }

        public static SessionInfoBuilder fromSessionInfo(SessionInfo sessionInfo) {
            SessionInfoBuilder builder = new SessionInfoBuilder();
            String sessionId = sessionInfo.getSessionId();
            // Skips a null id because setSessionId rejects null and empty strings. An instance
            // made directly with an empty id still makes this call throw.
            if (sessionId != null)
                builder.setSessionId(sessionId);
            return builder;
        }

        public final SessionInfoBuilder setSessionId(@NonNull String sessionId) {
            Preconditions.checkNotEmpty(sessionId);
            this.sessionId = sessionId;
            return this;
        }

        public final SessionInfo build() {
            return new SessionInfo(sessionId);
        }
    }
}
