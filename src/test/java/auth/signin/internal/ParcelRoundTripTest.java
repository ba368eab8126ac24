/*
 * Round-trip tests for the sign-in parcelables. Each writes a value with its own writeToParcel,
 * rewinds the parcel, reads it back through the matching CREATOR and compares the two. Other cases
 * build parcels by hand with SafeParcelWriter to drop required fields or add unknown ids. read
 * owns every parcel given to it and recycles it, so no test touches a parcel after passing it in.
 * Robolectric supplies Parcel, Uri and PendingIntent off a device.
 */
package auth.signin.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        return read(parcel, creator);
    }

    private static <T> T read(Parcel parcel, Parcelable.Creator<T> creator) {
        try {
            // Writing leaves the position at the end of the data, so without this rewind the
            // creator would start reading after everything written.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // Done in finally so the parcel goes back to the pool even when the creator throws,
            // which several tests expect.
            parcel.recycle();
        }
    }

    /** A parcel holding one object with only the given string fields. */
    private static Parcel objectWithStrings(int[] ids, String... values) {
        // ids and values pair up by index, so values must be at least as long as ids. A null value
        // is dropped instead of written, because writeNull is false. finishObjectHeader fills in
        // the object's length once every field is in.
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        for (int i = 0; i < ids.length; i++) {
            SafeParcelWriter.writeString(parcel, ids[i], values[i], false);
        }
        SafeParcelWriter.finishObjectHeader(parcel, start);
        return parcel;
    }

    private static PendingIntent pendingIntent() {
        return PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 7,
                new Intent("auth.signin.TEST"), PendingIntent.FLAG_IMMUTABLE);
    }

    @Test
    public void signInRequestRoundTripsWithBothOptions() {
        SignInRequest request = SignInRequest.builder()
                .setAccountName("user@example.com")
                .setAccountOptions(SignInRequest.AccountOptions.builder().setAllowed(true).build())
                .setIdTokenOptions(SignInRequest.IdTokenOptions.builder()
                        .setSupported(true)
                        .setServerClientId("client-1")
                        .setNonce("nonce-1")
                        .setForceCodeForRefreshToken(false)
                        .build())
                .setEnabled(true)
                .build();

        SignInRequest read = roundTrip(request, SignInRequest.CREATOR);

        assertEquals(request, read);
        assertEquals("client-1", read.getIdTokenOptions().getServerClientId());
        // Rebuilding through toBuilder and comparing checks that the builder carries every field
        // the parcel did.
        assertEquals(request, SignInRequest.toBuilder(read).build());
    }

    @Test
    public void idTokenOptionsSupportedWithoutClientIdThrows() {
        SignInRequest.IdTokenOptions.IdTokenOptionsBuilder builder =
                SignInRequest.IdTokenOptions.builder().setSupported(true).setNonce("n");
        // Setting supported with no server client id fails at build time, before any parcel is
        // involved.
        assertThrows(NullPointerException.class, builder::build);
    }

    @Test
    public void accountCredentialRoundTripsWithTrimmedId() {
        AccountCredential credential = AccountCredential.builder()
                .setAccountId(new AccountId("  alice ", "example.com"))
                .setExtraInfo("extra")
                .build();

        AccountCredential read = roundTrip(credential, AccountCredential.CREATOR);

        assertEquals(credential, read);
        // The identifier was given with surrounding spaces, and reading back alice shows the
        // padding is gone after the round trip.
        assertEquals("alice", read.getAccountId().getIdentifier());
        // A credential builder given no AccountId fails with NullPointerException.
        assertThrows(NullPointerException.class, () -> AccountCredential.builder().build());
    }

    @Test
    public void credentialInfoRoundTripsAndNeedsItsId() {
        CredentialInfo info = CredentialInfo.builder().setId("id-1").setToken("token").build();
        assertEquals(info, roundTrip(info, CredentialInfo.CREATOR));

        // A hand-made object with only field 2 lacks the id, and CredentialInfo rejects that with
        // NullPointerException.
        Parcel withoutId = objectWithStrings(new int[]{2}, "name");
        assertThrows(NullPointerException.class, () -> read(withoutId, CredentialInfo.CREATOR));
    }

    @Test
    public void readerSkipsUnknownFieldIds() {
        // Field 1 sits between ids 9 and 42. Both of those are skipped, so only the id is set and
        // the name stays null.
        Parcel parcel = objectWithStrings(new int[]{9, 1, 42}, "unknown", "id-1", "later");

        CredentialInfo read = read(parcel, CredentialInfo.CREATOR);

        assertEquals("id-1", read.getId());
        assertNull(read.getName());
    }

    @Test
    public void intentHoldersRoundTrip() {
        PendingIntent intent = pendingIntent();
        IntentCredential credential = new IntentCredential(intent);

        assertEquals(credential, roundTrip(credential, IntentCredential.CREATOR));
        assertEquals(intent, roundTrip(new PendingIntentHolder(intent), PendingIntentHolder.CREATOR).getIntent());
    }

    @Test
    public void userProfileRoundTripsAndNeedsItsId() {
        UserProfile profile = new UserProfile("42", "Ann Lee", "Ann", "Lee",
                Uri.parse("https://example.com/ann.png"), "en", "token");
        assertEquals(profile, roundTrip(profile, UserProfile.CREATOR));

        Parcel withoutId = objectWithStrings(new int[]{2, 6}, "Ann Lee", "en");
        // UserProfile fails here with IllegalArgumentException, not the NullPointerException that
        // CredentialInfo gives for a missing id.
        assertThrows(IllegalArgumentException.class, () -> read(withoutId, UserProfile.CREATOR));
    }

    @Test
    public void sessionInfoExportsItsIdAndRejectsEmpty() {
        // A SessionInfo with a null id can still be copied into a builder, and the id is set
        // afterwards.
        SessionInfo info = SessionInfo.SessionInfoBuilder
                .fromSessionInfo(new SessionInfo(null)).setSessionId("s-1").build();

        // toBundle stores the id under the key session_id.
        assertEquals("s-1", info.toBundle().getString("session_id"));
        // The empty id is rejected by setSessionId itself, not by build.
        assertThrows(IllegalArgumentException.class,
                () -> SessionInfo.SessionInfoBuilder.fromSessionInfo(info).setSessionId(""));
    }
}
