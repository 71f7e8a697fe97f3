/*
 * Signs a user in with the Facebook SDK and turns the result into an ILoginProvider.User. onCreate
 * must run first to keep the activity and create the CallbackManager. login registers
 * facebookCallback and opens the login screen, and the host must pass activity results to
 * onActivityResult so the manager can route them to that callback. On success, a Graph "me"
 * request fetches id, name and email. The stored AsyncCallback receives the user only when both
 * requested permissions were granted.
 */
package com.quaravex.network.helpers.loginproviders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaravex.controllers.custom.LoginProviderType;
import com.quaravex.models.v1.FacebookUser;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.tools.Utils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class FacebookLoginProvider implements ILoginProvider {

    private static final String PUBLIC_PROFILE = "public_profile";
    private static final String EMAIL = "email";

    private CallbackManager facebookCBManager;
    /**
     * Maps the SDK's three outcomes: success continues to the Graph request, cancel fails with a
     * generic message, and an error fails with the exception's text.
     */
    private final FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            handleSuccessfulFacebookLogin(loginResult);
        }

        @Override
        public void onCancel() {
            handleFailedFacebookLogin();
        }

        @Override
        public void onError(FacebookException error) {
            handleFailedFacebookLogin(error.toString());
        }
    };
    private Activity activity;
    private AsyncCallback<User> callback;

    @Override
    public void onCreate(Activity activity) {
        this.activity = activity;
        this.facebookCBManager = CallbackManager.Factory.create();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns true only for Facebook request codes, which leaves any other code for other
        // providers to handle.
        boolean isFacebook = FacebookSdk.isFacebookRequestCode(requestCode);
        if (isFacebook)
            facebookCBManager.onActivityResult(requestCode, resultCode, data);
        return isFacebook;
    }

    @Override
    public void login(AsyncCallback<User> callback) {

        List<String> facebookPermissions = Arrays.asList(
                PUBLIC_PROFILE,
                EMAIL
        );
        final LoginManager manager = LoginManager.getInstance();
        manager.registerCallback(facebookCBManager, facebookCallback);
        manager.logInWithReadPermissions(activity, facebookPermissions);
        // The callback is stored after login starts. The handlers read it when the result comes
        // back through onActivityResult.
        this.callback = callback;
    }

    private void handleSuccessfulFacebookLogin(LoginResult loginResult) {
        // Gson parses the Graph response into a FacebookUser. A null object means the request
        // failed and is treated as a failed login.
        GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), (obj, res) -> {
            if (obj != null) {
                final FacebookUser facebookUser = new Gson().fromJson(obj.toString(), FacebookUser.class);
                Timber.d(String.format("Facebook login succeeded for %s (%s)", facebookUser.getName(), facebookUser.getEmail()));
                Timber.d("%s", loginResult.getAccessToken());
                Set<String> permissions = loginResult.getRecentlyGrantedPermissions();
                // If the user declined email or the public profile, a toast is shown and the
                // callback is not called.
                if (permissions.contains(EMAIL) && permissions.contains(PUBLIC_PROFILE)) {
                    final User user = new User(loginResult.getAccessToken().getToken(), facebookUser.getId(), facebookUser.getName(), facebookUser.getEmail(), LoginProviderType.Facebook);
                    callback.success(user);
                } else {
                    Utils.showToast(activity, "You haven't granted the required permissions. Please login using by email instead", true);
                }
            } else handleFailedFacebookLogin();
        });
        final Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();

    }

    private void handleFailedFacebookLogin() {
        handleFailedFacebookLogin("Facebook login failed");
    }

    private void handleFailedFacebookLogin(String message) {
        // When the SDK reports a different logged-in Facebook user and a current token exists, the
        // session is logged out and login restarts with the same callback. Any other message goes
        // to callback.failure.
        if (message.contains("User logged in as different Facebook user.") && AccessToken.getCurrentAccessToken() != null) {
            // Log out the other user and start the login again
            final LoginManager manager = LoginManager.getInstance();
            manager.logOut();
            login(callback);
        } else callback.failure(new Throwable(message));
    }
}
