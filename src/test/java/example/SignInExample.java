/*
 * Builds a sign-in request with both option sets, writes it into a Parcel and reads it back
 * through SignInRequest.CREATOR. It prints both forms with the byte count and an equality check.
 * It runs as a JUnit test under Robolectric so that Parcel works off a device, and it asserts
 * nothing.
 */
package example;

import android.os.Parcel;

import auth.signin.internal.SignInRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Example, not a test: sends a sign-in request through a Parcel and back, under Robolectric.
 * Run it with: mvn -q test -Dtest=SignInExample
 */
@RunWith(RobolectricTestRunner.class)
public class SignInExample {

    @Test
    public void run() {
        SignInRequest request = SignInRequest.builder()
                .setAccountName("user@example.com")
                .setAccountOptions(SignInRequest.AccountOptions.builder().setAllowed(true).build())
                .setIdTokenOptions(SignInRequest.IdTokenOptions.builder()
                        .setSupported(true)
                        .setServerClientId("my-server-client-id")
                        .setNonce("nonce-123")
                        .build())
                .setEnabled(true)
                .build();

        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        // dataSize is the number of bytes written so far, taken before the position is moved back.
        System.out.println("wrote " + describe(request) + " (" + parcel.dataSize() + " bytes)");

        // The read must start from offset 0, where writeToParcel began.
        parcel.setDataPosition(0);
        SignInRequest read = SignInRequest.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        System.out.println("read  " + describe(read));
        System.out.println("equal: " + request.equals(read));
    }

    /**
     * Calls getAccountOptions and getIdTokenOptions without null checks, so it only suits requests
     * that set both, as run does.
     */
    private static String describe(SignInRequest request) {
        SignInRequest.IdTokenOptions idToken = request.getIdTokenOptions();
        return "SignInRequest{enabled=" + request.isEnabled()
                + ", accountsAllowed=" + request.getAccountOptions().isAllowed()
                + ", idTokenSupported=" + idToken.isSupported()
                + ", serverClientId=" + idToken.getServerClientId()
                + ", nonce=" + idToken.getNonce()
                + ", forceCodeForRefreshToken=" + idToken.isForceCodeForRefreshToken() + "}";
    }
}
