/*
 * Stand-in for outside code that can't be had here: only the option types that the project's
 * classes implement.
 */
package com.google.android.gms.common.api;

public final class Api {

    private Api() {
    }

    /** Options handed to an API client. */
    public interface ApiOptions {

        /** Options that a client may go without. */
        interface Optional extends ApiOptions {
        }
    }
}
