/*
 * Serves one screen for two jobs, chosen by the boolean EDIT_PROFILE extra. It either signs up a
 * new account, or edits the logged-in user's name, email and picture and offers account deletion.
 * initLayout reads that extra, styles the fields and shows or hides the password, country and
 * terms sections. performCreateUser is reached from the password field's done action or as a View
 * handler; it validates the form and calls userRepo.createUser followed by an email login, or
 * userRepo.editProfile. A profile bitmap kept in profilePicture can come from the camera, the
 * gallery (through an optional crop app or EXIF rotation), the Facebook Graph picture or a Google
 * image URL, and is sent with either call. Facebook login and country selection both return
 * through onActivityResult, and the activity result stays RESULT_CANCELED unless a
 * create-and-login, an edit or a deletion succeeds.
 */
package com.quaravex.controllers.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;

import com.quaravex.R;
import com.quaravex.controllers.custom.InteractiveScrollView;
import com.quaravex.models.v1.FacebookUser;
import com.quaravex.models.v1.User;
import com.quaravex.models.v2.Organisation;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.tools.PermissionHelper;
import com.quaravex.tools.SuccessCallback;
import com.quaravex.tools.Utils;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class CreateEditUserActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read permissions asked for in useFacebookInfo. EMAIL and PUBLIC_PROFILE must both come back
     * granted before the Graph data is used.
     */
    protected static final String USER_FRIENDS = "user_friends";
    protected static final String PUBLIC_PROFILE = "public_profile";
    protected static final String EMAIL = "email";
    /**
     * Intent extra key, read as a boolean to choose edit mode, and reused as a string extra key in
     * the result of a successful edit.
     */
    public static final String EDIT_PROFILE = "editProfile";
    /**
     * Request codes that onActivityResult uses to tell the camera, gallery and crop results apart.
     * Country selection uses the literal 2708, and goToUserCreate starts this screen with 2704.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int SELECT_PHOTO = 1999;
    private static final int CROP_PHOTO = 2111;


    LinearLayout createUserView;
    TextInputLayout emailTextInputLayout;
    TextInputLayout passwordTextInputLayout;
    TextInputLayout nameTextInputLayout;
    TextInputLayout resetPasswordTextInputLayout;
    TextInputEditText emailField;
    TextInputEditText passwordField;
    TextInputEditText deleteAccountPasswordField;
    TextInputEditText nameField;
    Button createUserButton;
    RelativeLayout profilePictureLayout;
    CircleImageView profileImage;
    WebView createUserTerms;
    TextView chooseFacebook;
    TextView chooseCountry;
    TextView chosenCountry;
    TextView toolbarTitle;
    InteractiveScrollView scrollView;
    LinearLayout passwordLayout;
    LinearLayout countryLayout;

    ImageView nameIcon;
    ImageView passwordIcon;
    ImageView emailIcon;
    ImageView resetPasswordIcon;
    Button deleteUserbutton;

    private String fbToken = null;
    private String googleToken = null;
    /**
     * Image currently being processed. For the camera it is a new external-storage file; for the
     * gallery it is the URI the picker returned. doCrop reads it, and a finished crop deletes
     * whatever file exists at its path.
     */
    private Uri picUri;
    /**
     * Bitmap sent with createUser or editProfile. It stays null until a picture is set, and
     * whichever source delivers last wins, including Glide loads from Facebook or Google URLs.
     */
    private Bitmap profilePicture;
    /**
     * Set in initLayout from the EDIT_PROFILE extra. It picks the toolbar title, the visible
     * sections, the branch taken in performCreateUser and whether a Facebook login connects the
     * account or only fills the form.
     */
    private boolean editProfile;
    /**
     * Created in onCreate and shared by every Facebook login started here. It only sees the
     * results that onActivityResult forwards to it.
     */
    CallbackManager callbackManager;

    /**
     * Starts signup for a result under code 2704 and slides the new screen in from the left. Each
     * extra is keyed by a string resource, and a null token means initLayout skips the prefill for
     * that provider.
     */
    public static void goToUserCreate(Activity activity, String fbToken, String googleToken, String extId, String email, String name) {
        Intent intent = new Intent(activity, CreateEditUserActivity.class);
        intent.putExtra(activity.getString(R.string.fbTokenExtra), fbToken);
        intent.putExtra(activity.getString(R.string.googleTokenExtra), googleToken);
        intent.putExtra(activity.getString(R.string.nameExtra), name);
        intent.putExtra(activity.getString(R.string.emailExtra), email);
        intent.putExtra(activity.getString(R.string.extIdExtra), extId);
        activity.startActivityForResult(intent, 2704);
        activity.overridePendingTransition(R.anim.enter_left, R.anim.exit_left);
    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_create_edit_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Must exist before any login starts, because useFacebookInfo registers facebookCallback
        // on it.
        callbackManager = CallbackManager.Factory.create();

        // Default result, so leaving with back or after any failure reports cancellation. Only the
        // success paths switch it to RESULT_OK.
        setResult(RESULT_CANCELED);
        if (configRepo.getCurrentOrganization() != null) {
            chosenCountry.setText(configRepo.getCurrentOrganization().getCountry());
        }
        // A plain tap on the picture area opens the same context menu as a long press, which
        // offers camera or gallery.
        registerForContextMenu(profilePictureLayout);
        profilePictureLayout.setOnClickListener(v -> openContextMenu(v));

    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // editProfile is set only in initLayout, so the edit title appears only if initLayout has
        // run before this method.
        if (editProfile) {
            toolbarTitle.setText(configRepo.getValue("uiEditProfileHeaderTitle"));
        } else {
            toolbarTitle.setText(configRepo.getValue("uiCreateUserHeaderTitle"));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slides out to the right, the reverse of the enter animation used by goToUserCreate.
        overridePendingTransition(R.anim.enter_right, R.anim.exit_right);

    }

    private void scrollDown() {
        // Skipped once the scroll view reports its bottom. Otherwise the jump to getBottom is
        // posted to run 500 ms later rather than at once.
        if (!scrollView.isBottomReached()) {
            // do something only when not yet at the bottom of scroll view
            Timber.d("scroll");
            scrollView.postDelayed(() -> scrollView.scrollTo(0, scrollView.getBottom()), 500);
        }
    }

    @Override
    protected void initLayout() {

        // A missing extra means create mode.
        editProfile = getIntent().getBooleanExtra(EDIT_PROFILE, false);
        scrollDown();

        // Theme hex strings are parsed into colour ints. Field backgrounds use the
        // minimum-contrast colour, while hints and icons use the lower-contrast one.
        int minContrastColor = Color.parseColor(theme().minContrast().hex());
        int lessContrastColor = Color.parseColor(theme().lessContrast().hex());
        emailField.setBackgroundColor(minContrastColor);
        nameField.setBackgroundColor(minContrastColor);
        emailTextInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(lessContrastColor));
        nameTextInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(lessContrastColor));
        emailIcon.setColorFilter(lessContrastColor);
        nameIcon.setColorFilter(lessContrastColor);

        resetPasswordIcon.setColorFilter(lessContrastColor);
        deleteAccountPasswordField.setBackgroundColor(minContrastColor);
        resetPasswordTextInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(lessContrastColor));

        emailTextInputLayout.setHint(configRepo.getValue("utilEmailPlaceHolder"));
        nameTextInputLayout.setHint(configRepo.getValue("utilNamePlaceHolder"));
        resetPasswordTextInputLayout.setHint(configRepo.getValue("utilPasswordPlaceHolder"));
        chooseFacebook.setText(configRepo.getValue("utilNamePlaceHolder")); //TODO: This is wrong. This doesn't relate to facebook? (chooseFacebook)

        // Each text field scrolls the form down when it gains focus. The id check compares the
        // focused view with the field the listener is attached to.
        nameField.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && v.getId() == nameField.getId()) {
                // do something only when View get focus
                scrollDown();
            }
        });
        emailField.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && v.getId() == emailField.getId()) {
                // do something only when View get focus
                scrollDown();
            }
        });
        deleteAccountPasswordField.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && v.getId() == deleteAccountPasswordField.getId()) {
                // do something only when View get focus
                scrollDown();
            }
        });
        passwordField.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && v.getId() == passwordField.getId()) {
                // do something only when View get focus
                scrollDown();
            }
        });

        // A tap on the form background reaches onClick, which hides the keyboard.
        createUserView.setOnClickListener(this);

        // Edit mode hides the password, country and terms sections and prefills from the logged-in
        // user. With no logged-in user the fields stay empty.
        if (editProfile) {
            passwordLayout.setVisibility(View.GONE);
            countryLayout.setVisibility(View.GONE);
            createUserTerms.setVisibility(View.GONE);

            User user = userRepo.getLoggedInUser();
            if (user != null) {
                nameField.setText(user.getName());
                emailField.setText(user.getEmail());
                setImageProfileURL(user.getProfilePictureUrl());
            }

            createUserButton.setText(configRepo.getValue("uiEditProfileButton"));
            deleteUserbutton.setText(configRepo.getValue("uiDeleteUserTitle"));
        } else {
            passwordLayout.setVisibility(View.VISIBLE);
            countryLayout.setVisibility(View.VISIBLE);
            createUserTerms.setVisibility(View.VISIBLE);

            chooseCountry.setText(configRepo.getValue("uiCreateUserChooseCountry"));
            passwordTextInputLayout.setHint(configRepo.getValue("utilPasswordPlaceHolder"));
            createUserButton.setText(configRepo.getValue("utilDone"));
            // Enter or the IME done action submits the form directly. Returning false leaves the
            // event unconsumed, so the system's default handling still runs.
            passwordField.setOnEditorActionListener((v, actionId, event) -> {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    performCreateUser(v);
                }
                return false;
            });

            // Initialize terms links
            Organisation org = configRepo.getCurrentOrganization();
            // Takes the organisation's terms URL, or a fixed fallback when no organisation has
            // been chosen yet.
            String tosUrl = org != null ? org.getTermsUrl() : "http://billetto.co.uk/en/pages/terms";
            // The first %s takes the link colour hex and the second takes the terms HTML.
            String termsFormatString = "<html><style>a { text-decoration:none; color:#%s; }</style><body style=\"background-color:#f5f5f5; font-size:14px; padding:10px; font-family:HelveticaNeue; color:#8c8c8c\">%s</body></html>";
            // The configured text carries a %{url} placeholder, which is replaced with the terms
            // URL before the text goes into the template.
            String terms = configRepo.getValue("uiCreateUserBottomPrivacyAndTermsHTMLBottom").replace("%{url}", tosUrl);
            // JavaScript is off; the WebView only renders the static terms markup.
            createUserTerms.getSettings().setJavaScriptEnabled(false);
            // onActivityResult builds the same template with the same colour when a country is
            // picked, so the two places must change together.
            createUserTerms.loadDataWithBaseURL(null, String.format(termsFormatString, "38a4db", terms), "text/html", "utf-8", null);
            createUserTerms.setWebViewClient(new WebViewClient() {
                // Opens the current organisation's terms URL in an external viewer whatever link
                // was tapped, or shows a toast if no organisation is set. Returning true keeps the
                // WebView from navigating itself.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    Organisation organisation = configRepo.getCurrentOrganization();
                    if (organisation != null) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(organisation.getTermsUrl()));
                        startActivity(browserIntent);
                    } else {
                        Utils.showToast(CreateEditUserActivity.this, configRepo.getValue("alertValidationNoCountryHeader"), true);
                    }
                    //Handle the url here.
                    return true;
                }
            });
        }
        // Fill in necessary information from integration logins
        // If there is fb info, prefill fields
        fbToken = getIntent().getStringExtra(getString(R.string.fbTokenExtra));
        // A Facebook token passed in by goToUserCreate prefills name, email and picture from the
        // other extras.
        if (fbToken != null) {
            compileUserFacebook(fbToken, getIntent().getStringExtra(getString(R.string.extIdExtra)), getIntent().getStringExtra(getString(R.string.nameExtra)), getIntent().getStringExtra(getString(R.string.emailExtra)));
        }
        googleToken = getIntent().getStringExtra(getString(R.string.googleTokenExtra));
        // Runs after the Facebook prefill, so if both tokens are present the Google name and email
        // overwrite the Facebook ones. The shared extId extra serves both providers.
        if (googleToken != null) {
            compileUserGoogle(googleToken, getIntent().getStringExtra(getString(R.string.extIdExtra)), getIntent().getStringExtra(getString(R.string.nameExtra)), getIntent().getStringExtra(getString(R.string.emailExtra)));
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        // The inflated item titles are then replaced with configured strings.
        inflater.inflate(R.menu.menu_camera_choice, menu);
        MenuItem cameraItem = menu.findItem(R.id.choose_camera);
        MenuItem existingItem = menu.findItem(R.id.choose_existing);
        cameraItem.setTitle(configRepo.getValue("utilTakePhoto"));
        existingItem.setTitle(configRepo.getValue("utilChoosePhoto"));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Returns true for every item, including any not matched here, so the selection always
        // counts as handled.
        switch (item.getItemId()) {
            case R.id.choose_camera:
                startCamera();
                break;
            case R.id.choose_existing:
                chooseExistingPhoto();
                break;
        }
        return true;
    }

    public void startCamera() {
        Timber.d("Start camera");
        // Permissions are requested one at a time, camera first and then storage.
        // onRequestPermissionsResult calls startCamera again after each grant. With both missing,
        // the first call asks for the camera, the second for storage and the third launches
        // capture.
        if (!PermissionHelper.canTakePicture(this)) {
            PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PermissionHelper.CAMERA_PERMISSION_REQUEST_CODE);
        } else if (!PermissionHelper.canAccessFiles(this)) {
            PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermissionHelper.FILE_PERMISSION_REQUEST_CODE);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A fresh file URI is stored before launch so doCrop can find the photo later; camera
            // results never replace it.
            picUri = generatePicUri();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
            intent.putExtra("return-data", true);
            // If no app handles image capture, nothing is launched and no message is shown.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        }
    }

    private Uri generatePicUri() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // The millisecond timestamp gives each capture its own file name.
        return Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "billetto_avatar_" + System.currentTimeMillis() + ".jpg"));
    }

    // Launch intent to choose existing picture from local storage
    public void chooseExistingPhoto() {
        Timber.d("Choose existing");
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        // The result arrives under SELECT_PHOTO with the picked image's URI as the intent data.
        startActivityForResult(photoPickerIntent, SELECT_PHOTO);
    }

    /**
     * The result comes back under request code 2708, with the chosen organisation as an int extra.
     */
    public void chooseCountry(View view) {
        // Transition to SelectCountryActivity
        Intent intent = new Intent(this, SelectCountryActivity.class);
        intent.putExtra("popViewAfterSelecting", true);
        startActivityForResult(intent, 2708);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera and gallery share one path into doCrop. Only a gallery result replaces picUri,
        // because the camera wrote to the URI set in startCamera.
        if (requestCode == CAMERA_REQUEST || requestCode == SELECT_PHOTO) {
            if (resultCode == RESULT_OK) {
                if (requestCode == SELECT_PHOTO) {
                    picUri = data.getData();
                }
                doCrop();
            }
        } else if (requestCode == CROP_PHOTO) {
            if (resultCode == RESULT_OK) {
                // With return-data set, a crop app puts the cropped bitmap in the "data" extra.
                // Without extras, the picture view and profilePicture keep their old values.
                if (data.getExtras() != null) {
                    Bundle extras = data.getExtras();
                    profilePicture = extras.getParcelable("data");

                    profileImage.setImageBitmap(profilePicture);
                }
                // Delete file from before if file exists
                File f = new File(picUri.getPath());
                if (f.exists())
                    f.delete();
            }
        } else if (requestCode == 2708) {
            if (resultCode == RESULT_OK && data != null) {
                // Select the chosen organization
                int organization = data.getIntExtra("selectOrganization", 0);
                // A missing extra falls back to organisation 0. The country label and terms are
                // then refreshed from the newly set organisation.
                configRepo.setCurrentOrganization(organization, this);
                chosenCountry.setText(configRepo.getCurrentOrganization().getCountry());

                // Rebuilds the terms view with the new organisation's URL, using the same template
                // and colour as initLayout.
                String tosUrl = configRepo.getCurrentOrganization().getTermsUrl();
                String termsFormatString = "<html><style>a { text-decoration:none; color:#%s; }</style><body style=\"background-color:#f5f5f5; font-size:14px; padding:10px; font-family:HelveticaNeue; color:#8c8c8c\">%s</body></html>";
                String terms = configRepo.getValue("uiCreateUserBottomPrivacyAndTermsHTMLBottom").replace("%{url}", tosUrl);
                createUserTerms.loadDataWithBaseURL(null, String.format(termsFormatString, "38a4db", terms), "text/html", "utf-8", null);
            }
        } else if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == PermissionHelper.CAMERA_PERMISSION_REQUEST_CODE || requestCode == PermissionHelper.FILE_PERMISSION_REQUEST_CODE) {
            // Only the first grant result is checked, since each request asks for a single
            // permission. A denial ends the flow with no message.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            }
        }
    }

    private void doCrop() {
        //call the standard crop action intent (the user device may not support it)
        Intent cropIntent = new Intent("com.android.camera.action.CROP");

        //indicate image type and Uri
        cropIntent.setDataAndType(picUri, "image/*");

        // size counts the installed apps that match the crop action. Zero falls through to
        // decoding picUri inside this activity.
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(cropIntent, 0);
        int size = list.size();
        // Without a crop activity, load and rotate the picture directly
        if (size != 0) {
            //set crop properties
            cropIntent.putExtra("crop", "true");
            //indicate aspect of desired crop
            cropIntent.putExtra("aspectX", 1);
            // The equal aspect values and the 115 by 115 output give a small square bitmap, the
            // same size editProfileFacebook requests from Graph.
            cropIntent.putExtra("aspectY", 1);
            //indicate output X and Y
            cropIntent.putExtra("outputX", 115);
            cropIntent.putExtra("outputY", 115);
            //retrieve data on return
            cropIntent.putExtra("return-data", true);
            //start the activity - we handle returning in onActivityResult
            startActivityForResult(cropIntent, CROP_PHOTO);
        } else {
            Bitmap bitmap = null;
            try {
                // Decodes the full-size image; unlike the crop path, this result is not scaled
                // down to 115 pixels.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), picUri);

            } catch (IOException e) {
                e.printStackTrace();
            }

            // On a read failure the stack trace is printed and profilePicture keeps its previous
            // value.
            if (bitmap != null) {
                Timber.d("ROTATE");
                try {
                    profilePicture = rotateBitmapIfNeeded(bitmap, picUri);
                    profileImage.setImageBitmap(profilePicture);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else
                Timber.d("NULL");
        }
    }

    /**
     * Rotates the bitmap by the EXIF orientation stored in the file. Mirrored and undefined
     * orientations return the bitmap unchanged. The EXIF data is read through the content
     * resolver, so both file and content URIs work.
     */
    private Bitmap rotateBitmapIfNeeded(Bitmap bitmap, Uri imageUri) throws IOException {

        ExifInterface ei;
        // The stream is closed as soon as ExifInterface has parsed it. The bitmap itself was
        // decoded earlier from the same URI.
        try (InputStream in = getContentResolver().openInputStream(imageUri)) {
            ei = new ExifInterface(in);
        }
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        switch (orientation) {

            // Example: a photo stored sideways with tag ROTATE_90 is turned 90 degrees clockwise
            // by rotateBitmap, while ROTATE_270 turns it 270 degrees.
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateBitmap(bitmap, 90);

            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateBitmap(bitmap, 180);

            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateBitmap(bitmap, 270);

            default:
                return bitmap;
        }
    }

    /**
     * A positive angle in postRotate turns clockwise, and createBitmap applies the matrix with
     * filtering. A 400x300 source rotated by 90 or 270 degrees yields a 300x400 bitmap, and 180
     * keeps it 400x300.
     */
    private Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public void useFacebookInfo() {
        Timber.d("Initiate Facebook login");
        List<String> permissionNeeds = Arrays.asList(PUBLIC_PROFILE, EMAIL, USER_FRIENDS);
        LoginManager manager = LoginManager.getInstance();
        // Logging out first drops any cached Facebook session, so the login runs again and reports
        // fresh permission grants.
        manager.logOut();
        // facebookCallback is registered on the shared callbackManager before login starts, so the
        // result has a handler when it arrives.
        manager.registerCallback(callbackManager, facebookCallback);
        manager.logInWithReadPermissions(this, permissionNeeds);
    }

    /**
     * Cancel and error are treated alike and only show a toast. Success moves on to the Graph
     * request.
     */
    private final FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {

        @Override
        public void onSuccess(final LoginResult loginResult) {
            handleSuccessfulFacebookLogin(loginResult);
        }

        @Override
        public void onCancel() {
            handleFailedFacebookLogin();
        }

        @Override
        public void onError(FacebookException error) {
            handleFailedFacebookLogin();
        }
    };

    private void handleSuccessfulFacebookLogin(final LoginResult loginResult) {
        // The me request runs asynchronously; its callback fills a FacebookUser from the returned
        // JSON with Gson.
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (jsonObject, response) -> {

            FacebookUser user = new Gson().fromJson(jsonObject.toString(), FacebookUser.class);
            Timber.d(String.format("Facebook get info succeeded for %s (%s)", user.getName(), user.getEmail()));
            Timber.d("%s", loginResult.getAccessToken());
            Timber.d(jsonObject.toString());
            Timber.d(response.toString());

            // Requires the user to supply the "email" and "public_profile" permissions
            Set<String> declinedPermissions = loginResult.getRecentlyGrantedPermissions();
            // Checks the permissions granted in this login. If email or public_profile is absent,
            // only a toast is shown and the form is left untouched.
            if (declinedPermissions.contains(EMAIL) && declinedPermissions.contains(PUBLIC_PROFILE))
                runOnUiThread(() -> {
                    if (editProfile) {
                        editProfileFacebook(loginResult, user);
                    } else {
                        compileUserFacebook(loginResult, user);
                    }
                });

            else
                Utils.showToast(this, configRepo.getValue("alertLoginFailedFacebookErrorText"), true);
        });
        Bundle parameters = new Bundle();
        // Limits the Graph response to the three fields FacebookUser is filled from.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void handleFailedFacebookLogin() {
        Timber.d("Facebook login failed");
        Utils.showToast(this, configRepo.getValue("alertFacebookShareErrorHeader"), false);
    }

    private void compileUserFacebook(LoginResult loginResult, FacebookUser user) {
        // Takes the token string from the login result and the id, name and email from the Graph
        // user.
        compileUserFacebook(loginResult.getAccessToken().getToken(), user.getId(), user.getName(), user.getEmail());
    }

    private void compileUserFacebook(String token, String id, String name, String email) {
        fbToken = token;
        nameField.setText(name);
        emailField.setText(email);
        // The picture is loaded from the Graph URL for that id at 200 by 200, and once loaded it
        // also becomes profilePicture.
        setImageProfileURL("https://graph.facebook.com/" + id + "/picture?width=200&height=200");
    }

    private void compileUserGoogle(String token, String id, String name, String email) {
        googleToken = token;
        nameField.setText(name);
        emailField.setText(email);
        // Name and email are set at once. The image URL is looked up asynchronously by id, and the
        // picture follows when that lookup succeeds.
        Utils.GoogleApis.getUserImageUrl(id, this, new SuccessCallback<String>() {
            @Override
            public void success(String userImageUrl) {
                setImageProfileURL(userImageUrl);
            }
        });
    }

    /**
     * Loads the image into profileImage and also keeps the bitmap in profilePicture for upload.
     * The optional dialog is dismissed when the bitmap is ready or fails to load. The Glide call
     * is posted to the main thread because callers may run off it.
     */
    private void setImageProfileURL(String profilePictureUrl, ProgressDialog progressDialog) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                profilePicture = resource;
                if (progressDialog != null) Utils.dismissProgressDialog(CreateEditUserActivity.this, progressDialog);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (progressDialog != null) Utils.dismissProgressDialog(CreateEditUserActivity.this, progressDialog);
            }
        };
        Utils.runOnMain(() -> Utils.glideUrlInImageView(this, profilePictureUrl, profileImage, target));
    }

    private void setImageProfileURL(String profilePictureUrl) {
        // Loads the image with no progress dialog to dismiss.
        setImageProfileURL(profilePictureUrl, null);
    }

    private void editProfileFacebook(LoginResult loginResult, final FacebookUser user) {

        // The two failure dialogs are built up front so the repository callback can post them to
        // the UI thread.
        Runnable connectFacebookAlreadyUsed = () -> showDialog(configRepo.getValue("alertFollowConnectWithFacebookAccountAlreadyUsedHeader"), configRepo.getValue("alertFollowConnectWithFacebookAccountAlreadyUsedText"));
        Runnable alertFacebookServerError = () -> showDialog(configRepo.getValue("alertFollowConnectWithFacebookFacebookErrorHeader"), configRepo.getValue("Facebook will not let you connect"));

        // The Facebook token is stored before the server call, whether or not the connect
        // succeeds.
        fbToken = loginResult.getAccessToken().getToken();

        // This dialog is closed by the picture load on success, or directly in failure.
        ProgressDialog progressDialog = ProgressDialog.show(CreateEditUserActivity.this, null, configRepo.getValue("loadingScreen_fallback_1"), true);
        userRepo.connectFacebook(fbToken, new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean connectedSuccessfully) {

                nameField.setText(user.getName());
                emailField.setText(user.getEmail());

                // Requested at 115 by 115, matching the crop output. The progress dialog closes
                // only when this load finishes or fails.
                String url = "https://graph.facebook.com/" + user.getId() + "/picture?width=115&height=115";
                setImageProfileURL(url, progressDialog);
            }

            @Override
            public void failure(Throwable t) {
                // Failures are told apart by their exact message text: Not Acceptable(406) means
                // the Facebook account already belongs to another user, and anything else gets the
                // general error.
                Utils.dismissProgressDialog(CreateEditUserActivity.this, progressDialog);

                t.printStackTrace();

                // Facebook account is already connected to another user
                if ("Not Acceptable(406)".equals(t.getMessage())) {
                    runOnUiThread(connectFacebookAlreadyUsed);
                }
                // If any other error is returned, present a general error
                else {
                    runOnUiThread(alertFacebookServerError);
                }
            }
        });
    }

    private void showDialog(String title, String message) {
        // The OK button's label comes from config, and tapping it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(configRepo.getValue("ok"), (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void performDeleteUser(View view) {
        ProgressDialog p = ProgressDialog.show(CreateEditUserActivity.this, null, configRepo.getValue("loadingScreen_fallback_1"), true);
        // Sends the logged-in user's id as a string together with the password typed into the
        // delete field.
        userRepo.deleteProfile(this, String.valueOf(userRepo.getLoggedInUser().getUserId()), deleteAccountPasswordField.getText().toString(), new AsyncCallback<Boolean>() {

            @Override
            public void success(Boolean value) {
                // On success the local session is cleared, RESULT_OK is set, and the welcome
                // screen opens before this activity finishes.
                userRepo.logoutUser();
                Utils.dismissProgressDialog(CreateEditUserActivity.this, p);
                Utils.showToast(CreateEditUserActivity.this, "Account deleted", true);
                setResult(RESULT_OK);
                Intent intent = new Intent(CreateEditUserActivity.this, WelcomeActivity.class);
                startActivity(intent);
                finish(); // Do not return to the profile screen
            }

            @Override
            public void failure(Throwable throwable) {
                Utils.dismissProgressDialog(CreateEditUserActivity.this, p);

                // Every failure is shown as a wrong-password message, whatever its cause.
                showDialog(configRepo.getValue("alertTapRequestURLFailedText"), "You must enter the correct password to delete your account");
            }
        });

    }

    public void performCreateUser(View v) {
        // Perform user edit
        if (editProfile) {
            Timber.d("Edit profile");
            Runnable alertEmailAlreadyInUse = new Runnable() {
                @Override
                public void run() {
                    showDialog(configRepo.getValue("alertValidationNoValidEmailHeader"), configRepo.getValue("alertEditProfileFailedEmailAlreadyTakenHeader"));
                }
            };

            Runnable editProfileFailed = new Runnable() {
                @Override
                public void run() {
                    showDialog(configRepo.getValue("uiErrorHeader"), configRepo.getValue("alertEditProfileFailedHeader"));
                }
            };

            // OK sets RESULT_OK with EDIT_PROFILE carrying the string profileEdited, then closes
            // the screen.
            Runnable alertSuccessEditProfile = () -> new AlertDialog.Builder(this)
                    .setTitle(configRepo.getValue("alertEditProfileSuccessHeader"))
                    .setMessage(configRepo.getValue("alertEditProfileSuccessText"))
                    .setPositiveButton(configRepo.getValue("ok"), (dialog, which) -> {
                        dialog.dismiss();
                        Intent data = new Intent();
                        data.putExtra(EDIT_PROFILE, "profileEdited");
                        setResult(RESULT_OK, data);
                        finish();
                    })
                    .show();
            // An edit needs a valid trimmed email and a non-blank name; the password field plays
            // no part.
            if (Utils.isValidEmail(emailField.getText().toString().trim()) && (nameField.getText().toString().trim().length() > 0)) {
                ProgressDialog p = ProgressDialog.show(CreateEditUserActivity.this, null, configRepo.getValue("loadingScreen_fallback_1"), true);
                // profilePicture is passed as it is and may be null when no new picture was
                // chosen.
                userRepo.editProfile(this, nameField.getText().toString().trim(), emailField.getText().toString().trim(), profilePicture, new AsyncCallback<User>() {
                    @Override
                    public void success(User user) {
                        Utils.dismissProgressDialog(CreateEditUserActivity.this, p);
                        Timber.d("Successful edit profile");
                        runOnUiThread(alertSuccessEditProfile);
                    }

                    @Override
                    public void failure(Throwable t) {
                        Timber.d("Unsuccessful edit profile");
                        Utils.dismissProgressDialog(CreateEditUserActivity.this, p);
                        Timber.d(t);

                        // A message of Unprocessable Entity(422) is read as the email already
                        // being taken; any other failure gets the generic edit error.
                        if ("Unprocessable Entity(422)".equals(t.getMessage())) {
                            runOnUiThread(alertEmailAlreadyInUse);
                        } else {
                            runOnUiThread(editProfileFailed);
                        }
                    }
                });
            } else {
                // Errors are checked in order: blank email, blank name, then an email that is
                // present but invalid. Example: an email of two spaces trims to empty, so the
                // email field is flagged even if the name is also blank.
                if (emailField.getText().toString().trim().length() == 0) {
                    emailField.requestFocus();
                    emailField.setError(configRepo.getValue("alertValidationNoEmailText"));
                } else if (nameField.getText().toString().trim().length() == 0) {
                    nameField.requestFocus();
                    nameField.setError(configRepo.getValue("alertValidationNoNameText"));
                } else {
                    emailField.requestFocus();
                    emailField.setError(configRepo.getValue("alertValidationNoValidEmailText"));
                }
            }
        }

        // Perform user create
        else {
            Timber.d("Create user");

            Runnable alertEmailNotAvainbale = () -> showDialog(configRepo.getValue("alertValidationNoValidEmailHeader"), configRepo.getValue("alertEditProfileFailedEmailAlreadyTakenHeader"));
            // The name is read here and sent, but it is never checked, so a blank name still
            // passes in create mode.
            String email = Utils.safeText(emailField);
            String password = Utils.safeText(passwordField);
            String name = Utils.safeText(nameField);

            // Creating needs a valid email, a non-empty password and a chosen organisation. On
            // failure the errors go in order: empty email, empty password, no organisation, then
            // invalid email. Example: a valid email and password with no organisation chosen shows
            // the no-country toast.
            if (Utils.isValidEmail(email) && password.length() > 0 && configRepo.getCurrentOrganization() != null) {
                ProgressDialog p = ProgressDialog.show(CreateEditUserActivity.this, null, configRepo.getValue("loadingScreen_fallback_1"), true);
                userRepo.createUser(email, password, name, profilePicture, null, new AsyncCallback<Boolean>() {
                    @Override
                    public void success(Boolean booleanResult) {
                        Utils.dismissProgressDialog(CreateEditUserActivity.this, p);
                        // A false result only closes the progress dialog, with no message and no
                        // login.
                        if (booleanResult) {
                            Timber.d("Successful create user");
                            // The login reads the email and password still in the fields.
                            runOnUiThread(() -> performLogin());
                        }
                    }

                    @Override
                    public void failure(Throwable t) {
                        Timber.d("Unsuccessful create user");
                        Utils.dismissProgressDialog(CreateEditUserActivity.this, p);

                        Timber.d(t);

                        if ("Unprocessable Entity(422)".equals(t.getMessage())) {
                            runOnUiThread(alertEmailNotAvainbale);
                        } else {
                            // Any other failure shows the raw exception message as the dialog
                            // text.
                            runOnUiThread(() -> showDialog(configRepo.getValue("alertCreateUserFailedHeader"), t.getMessage()));
                        }
                    }
                });
            } else if (email.length() == 0) {
                emailField.requestFocus();
                emailField.setError(configRepo.getValue("alertValidationNoEmailText"));
            } else if (password.length() == 0) {
                passwordField.requestFocus();
                passwordField.setError(configRepo.getValue("alertValidationNoPasswordText"));
            } else if (configRepo.getCurrentOrganization() == null) {
                Utils.showToast(CreateEditUserActivity.this, configRepo.getValue("alertValidationNoCountryText"), true);
            } else {
                emailField.requestFocus();
                emailField.setError(configRepo.getValue("alertValidationNoValidEmailText"));
            }
        }
    }

    private void performLogin() {
        Timber.d("Logging in");
        Utils.showToast(CreateEditUserActivity.this, configRepo.getValue("uiUserCreated"), true);
        ProgressDialog p = ProgressDialog.show(CreateEditUserActivity.this, null, "Logging in", true);
        // The fields are trimmed again. On success RESULT_OK goes back to whoever started this
        // screen, such as the 2704 request from goToUserCreate.
        userRepo.loginUserWithEmail(this, emailField.getText().toString().trim(), passwordField.getText().toString().trim(), new AsyncCallback<Object[]>() {
            @Override
            public void success(Object[] results) {
                setResult(RESULT_OK);
                Utils.dismissProgressDialog(CreateEditUserActivity.this, p);
                finish();
            }

            @Override
            public void failure(Throwable t) {
                Timber.d("Unsuccessful login :(");
                Utils.dismissProgressDialog(CreateEditUserActivity.this, p);
                // On failure the account already exists, but the screen stays open and shows the
                // error message in a toast.
                Utils.showToast(CreateEditUserActivity.this, t.getMessage(), false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Hide keyboard when user clicks anywhere outside of text fields
        View focus = getCurrentFocus();
        // With no focused view there is no keyboard to hide.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
