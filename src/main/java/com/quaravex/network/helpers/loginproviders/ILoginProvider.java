/*
 * Common contract for the sign-in providers: onCreate binds the host activity, login starts the
 * flow, and onActivityResult lets the host pass results along.
 */
package com.quaravex.network.helpers.loginproviders;

import android.app.Activity;
import android.content.Intent;

import com.quaravex.controllers.custom.LoginProviderType;
import com.quaravex.repositories.AsyncCallback;

public interface ILoginProvider {

    void onCreate(Activity activity);

    /**
     * Returns whether the request code belonged to this provider.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void login(AsyncCallback<User> callback);

    /**
     * Immutable sign-in result. token holds the access token that the provider flow produced, and
     * extId holds the account id at that provider.
     */
    class User {
        public final String token, extId, name, email;
        public final LoginProviderType provider;

        public User(String token, String extId, String name, String email, LoginProviderType provider) {
            this.token = token;
            this.extId = extId;
            this.name = name;
            this.email = email;
            this.provider = provider;
        }
    }

}
