/*
 * Holds an immutable profile record: a required id plus display, given and family names, a photo
 * Uri, a locale and an ID token, all optional. Equality and hashing cover all seven fields.
 * writeToParcel emits them as safe-parcel fields 1 to 7 in constructor order, with the photo
 * written as a nested parcelable and null values left out.
 */
package auth.signin.internal;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class UserProfile extends AbstractSafeParcelable {

    public static final Parcelable.Creator<UserProfile> CREATOR = new UserProfileCreator();

    private final String id;
    @Nullable
    private final String displayName;
    @Nullable
    private final String givenName;
    @Nullable
    private final String familyName;
    @Nullable
    private final Uri photoUri;
    @Nullable
    private final String locale;
    @Nullable
    private final String idToken;

    public UserProfile(String id, @Nullable String displayName, @Nullable String givenName,
                       @Nullable String familyName, @Nullable Uri photoUri, @Nullable String locale,
                       @Nullable String idToken) {
        // The id must be non-null and non-empty. Every other field may be null, so callers must
        // check the nullable getters before use.
        Preconditions.checkNotEmpty(id);
        this.id = id;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.photoUri = photoUri;
        this.locale = locale;
        this.idToken = idToken;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (!(o instanceof UserProfile)) {
            return false;
        }
        UserProfile that = (UserProfile) o;
        // Two profiles match only if all seven fields match, so profiles for the same id differ
        // when, for example, only the ID token changes.
        return Objects.equal(id, that.id) &&
                Objects.equal(displayName, that.displayName) &&
                Objects.equal(givenName, that.givenName) &&
                Objects.equal(familyName, that.familyName) &&
                Objects.equal(photoUri, that.photoUri) &&
                Objects.equal(locale, that.locale) &&
                Objects.equal(idToken, that.idToken);
    }

    @Nullable
    public final String getDisplayName() {
        return displayName;
    }

    @Nullable
    public final String getFamilyName() {
        return familyName;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(id, displayName, givenName, familyName, photoUri, locale, idToken);
    }

    @Nullable
    public final String getGivenName() {
        return givenName;
    }

    @Nullable
    public final String getIdToken() {
        return idToken;
    }

    public final String getId() {
        return id;
    }

    @Nullable
    public final String getLocale() {
        return locale;
    }

    @Nullable
    public final Uri getPhotoUri() {
        return photoUri;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int startPosition = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, getId(), false);
        SafeParcelWriter.writeString(dest, 2, getDisplayName(), false);
        SafeParcelWriter.writeString(dest, 3, getGivenName(), false);
        SafeParcelWriter.writeString(dest, 4, getFamilyName(), false);
        // The Uri is written with the caller's flags as a nested parcelable. With writeNull false,
        // a null photo is omitted rather than recorded.
        SafeParcelWriter.writeParcelable(dest, 5, getPhotoUri(), flags, false);
        SafeParcelWriter.writeString(dest, 6, getLocale(), false);
        // The ID token is the last field, id 7. A reader has to use the same numbering to place
        // each value.
        SafeParcelWriter.writeString(dest, 7, getIdToken(), false);
        SafeParcelWriter.finishObjectHeader(dest, startPosition);
    }
}
