/*
 * Signs a user in with Google Sign-In and exchanges the server auth code for an access token
 * through UserRepo. onCreate stores the activity, builds a client that requests email and a server
 * auth code, and injects userRepo. login starts the sign-in activity with RC_SIGN_IN, and
 * onActivityResult hands matching results to handleGoogleSignInResult. Success reaches the
 * AsyncCallback on the main thread as a User, and every failure reports the same shared Throwable.
 */
package com.quaravex.network.helpers.loginproviders;

import android.app.Activity;
import android.content.Intent;

import com.quaravex.BillettoApplication;
import com.quaravex.controllers.custom.LoginProviderType;
import com.quaravex.controllers.tools.Callback;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.Utils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import javax.inject.Inject;

public class GoogleLoginProvider implements ILoginProvider {

    /**
     * Request code used both when starting sign-in and when matching the result in
     * onActivityResult.
     */
    public static final int RC_SIGN_IN = 2134;
    private static final Throwable GOOGLE_GENERIC_THROWABLE = new Throwable("Google Server Error");
    private Activity activity;
    private GoogleSignInClient mGoogleSignInClient;
    private AsyncCallback<User> callback;

    @Inject
    UserRepo userRepo;

    @Override
    public void onCreate(Activity activity) {
        this.activity = activity;
        final GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
        // userRepo stays null until this line runs, so handleGoogleSignInResult depends on
        // onCreate having been called.
        BillettoApplication.getApplicationComponent(activity).inject(this);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isGoogle = requestCode == RC_SIGN_IN;
        if (isGoogle)
            handleGoogleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        return isGoogle;
    }

    @Override
    public void login(AsyncCallback<User> callback) {
        this.callback = callback;
        final Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in did not succeed. The catch below turns
            // that into the generic failure.
            final GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {
                userRepo.getGoogleAccessToken(account.getServerAuthCode(), new Callback<String>() {
                    @Override
                    public void onSuccess(String token) {
                        // The User is built and delivered on the main thread through runOnMain,
                        // whatever thread reports the token.
                        Utils.runOnMain(() -> {
                            final User user = new User(token, account.getId(), account.getDisplayName(), account.getEmail(), LoginProviderType.Google);
                            if (callback != null)
                                callback.success(user);
                        });
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // The exception's detail is dropped, and callers always get
                        // GOOGLE_GENERIC_THROWABLE.
                        if (callback != null)
                            callback.failure(GOOGLE_GENERIC_THROWABLE);
                    }
                });
            } else if (callback != null) callback.failure(GOOGLE_GENERIC_THROWABLE);
        } catch (Exception e) {
            if (callback != null) callback.failure(GOOGLE_GENERIC_THROWABLE);
        }

    }
}
