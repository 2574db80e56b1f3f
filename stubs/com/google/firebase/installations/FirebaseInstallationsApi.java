package com.google.firebase.installations;

import async.Promise;

/**
 * Stand-in for the Firebase Installations API (not served here): the installation id and its
 * auth token.
 */
public interface FirebaseInstallationsApi {
    Promise getToken(boolean forceRefresh);

    Promise getId();
}
