/*
 * Runs the sign-up screen, where a new account is made either from typed name, email and password
 * or from a Facebook or Google login, with an optional cropped profile photo. onCreateView binds
 * the views, sets listeners and localized text, starts the login providers and then applies any
 * bundle arguments, which can prefill the form or start a provider login. Provider logins report
 * to externalProviderCallback, which either enters the app or goes on to the email check and
 * account creation. A successful creation logs in and then moves to the add-phone fragment.
 * Camera, gallery, crop, country picker, login screen and provider results all return through
 * onActivityResult, keyed by request code, and share the token, provider and profilePicture
 * fields.
 */
package com.quaravex.controllers.fragments

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.method.LinkMovementMethod
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.util.Pair

import com.quaravex.R
import com.quaravex.controllers.activities.LoginActivity
import com.quaravex.controllers.activities.SelectCountryActivity
import com.quaravex.controllers.activities.WelcomeActivity
import com.quaravex.controllers.custom.LoginProviderType
import com.quaravex.models.dataclasses.LoginSource
import com.quaravex.network.helpers.loginproviders.FacebookLoginProvider
import com.quaravex.network.helpers.loginproviders.GoogleLoginProvider
import com.quaravex.network.helpers.loginproviders.ILoginProvider
import com.quaravex.repositories.AsyncCallback
import com.quaravex.tools.AnalyticsLog
import com.quaravex.tools.AnalyticsLog.logFailedLogin
import com.quaravex.tools.AnalyticsLog.logSignUp
import com.quaravex.tools.PermissionHelper
import com.quaravex.tools.Utils
import com.quaravex.tools.Utils.ImageUtils.REQUEST_IMAGE_CAPTURE
import com.quaravex.tools.Utils.ImageUtils.SELECT_PHOTO
import com.quaravex.tools.Utils.ImageUtils.checkPermissions
import com.quaravex.tools.Utils.ImageUtils.currentPhotoPath
import com.quaravex.tools.Utils.ImageUtils.galleryAddPic
import com.quaravex.tools.Utils.ImageUtils.performCrop
import com.quaravex.tools.Utils.LoginUtils
import com.quaravex.tools.Utils.LoginUtils.LoginProviderAuthAttempt
import com.quaravex.tools.Utils.LoginUtils.enterApp
import com.quaravex.tools.Utils.LoginUtils.isOrganiser
import com.quaravex.tools.Utils.LoginUtils.markAsOrganiserIfSelected
import com.quaravex.tools.Utils.dismissProgressDialog
import com.quaravex.tools.Utils.isSomething
import com.quaravex.tools.Utils.isValidEmail
import com.quaravex.tools.Utils.runOnMain
import com.quaravex.tools.Utils.safeText
import com.quaravex.tools.Utils.showToast
import com.quaravex.tools.WorldMode
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.Serializable
import java.util.Locale

import timber.log.Timber

class SignUpFragment : BaseFragment() {
    private lateinit var thisView: View
    private lateinit var btnIssueSignUp: MaterialButton
    private lateinit var btnMoveToSignIn: MaterialButton
    private lateinit var btnAuthFb: MaterialButton
    private lateinit var btnAuthGoogle: MaterialButton
    private lateinit var imgPhoto: ImageView
    /**
     * Holds the gallery image chosen under SELECT_PHOTO, which is then passed to performCrop.
     */
    private var picUri: Uri? = null
    private lateinit var txtSignUpTitle: TextView
    private lateinit var txtThirdPartySignup: TextView
    private lateinit var txtCredentialTitle: TextView
    private lateinit var txtSuggestSignIn: MaterialTextView
    private lateinit var txtTermsConditions: MaterialTextView
    private lateinit var txtInputName: TextInputLayout
    private lateinit var txtInputEmail: TextInputLayout
    private lateinit var txtInputPassword: TextInputLayout
    private lateinit var txtEditName: TextInputEditText
    private lateinit var txtEditEmail: TextInputEditText
    private lateinit var txtEditPassword: TextInputEditText
    private var mProgressDialog: Void? = null
    /**
     * Provider access token, set from the bundle or by the provider callback; after a country is
     * picked, an empty token sends the sign-up down the email path and a non-empty one down the
     * third-party path.
     */
    private var token: String? = null
    /**
     * Provider type for the current sign-up; its paramKey is paired with token when creating a
     * third-party user, and it is passed to analytics and to the add-phone and login screens.
     */
    var provider: LoginProviderType? = null
    /**
     * Bitmap sent with createUser; it is set either by a loaded provider picture or by a cropped
     * photo, and the later of the two wins.
     */
    var profilePicture: Bitmap? = null
    /**
     * Read from the bundle and passed to the sign-up analytics events.
     */
    var isOrganizer = false

    /**
     * Origin of the sign-up flow, passed on to analytics, the add-phone fragment and the sign-in
     * fragment.
     */
    var signupSource: LoginSource? = null
    private var waitingForExternalResult = false /// Whether an external login is in progress.

    /// This allows different providers to be plugged together.
    private val loginProviders = object : HashMap<LoginProviderType?, ILoginProvider?>() {
        // Only Facebook and Google have entries, so a lookup with any other type returns null, and
        // HashMap iteration visits them in no set order.
        init {
            put(LoginProviderType.Facebook, FacebookLoginProvider())
            put(LoginProviderType.Google, GoogleLoginProvider())
        }
    }
    private var fbCallbackManager: CallbackManager? = null

    /**
     * The call order matters: initViews must fill the lateinit views before anything touches them,
     * and parseBundle runs last, so any provider it picks replaces the default set in
     * initLoginProviders, and any provider login it starts uses providers whose onCreate has
     * already run.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        thisView = inflater.inflate(R.layout.fragment_sign_up_revamped, container, false)

        initViews(thisView)
        setCallbacks()
        setTextLocales()
        setHyperlinks()
        initLoginProviders()
        parseBundle()
        return thisView
    }

    /**
     * Every lookup must match an id in fragment_sign_up_revamped, or the first use of that field
     * fails.
     */
    fun initViews(view: View) {
        btnIssueSignUp = view.findViewById(R.id.btn_frag_signup_signup)
        btnMoveToSignIn = view.findViewById(R.id.btn_frag_signup_movetosignin)
        btnAuthFb = view.findViewById(R.id.btn_frag_signup_authfb)
        btnAuthGoogle = view.findViewById(R.id.btn_frag_signup_authgoogle)
        imgPhoto = view.findViewById(R.id.frag_signup_profileimg)
        txtSignUpTitle = view.findViewById(R.id.txt_frag_signup_title)
        txtThirdPartySignup = view.findViewById(R.id.txt_frag_signup_thirdpartysignup)
        txtCredentialTitle = view.findViewById(R.id.txt_frag_signup_credentialtitle)
        txtSuggestSignIn = view.findViewById(R.id.txt_frag_signup_suggestSignIn)
        txtTermsConditions = view.findViewById(R.id.txt_frag_signup_termsconditions)

        txtInputName = view.findViewById(R.id.txtinput_frag_signup_name)
        txtInputEmail = view.findViewById(R.id.txtinput_frag_signup_email)
        txtInputPassword = view.findViewById(R.id.txtinput_frag_signup_password)

        txtEditName = view.findViewById(R.id.txtedit_frag_signup_name)
        txtEditEmail = view.findViewById(R.id.txtedit_frag_signup_email)
        txtEditPassword = view.findViewById(R.id.txtedit_frag_signup_password)

        // Without this registration, showContextMenu on the photo would have no menu to open, and
        // onCreateContextMenu would never be called for it.
        registerForContextMenu(imgPhoto)
    }


    private fun parseBundle() {
        // With no arguments the form stays empty and provider stays at the default set by
        // initLoginProviders.
        val args = arguments ?: return
        // Token handed over from an external provider.
        val accessTokenProvider = args.getString(getBTActivity().getString(R.string.accessTokenProvider))
        val accessToken = args.getString(getBTActivity().getString(R.string.accessToken))

        // Prefilled user details.
        val name = args.getString(getBTActivity().getString(R.string.nameExtra))
        val email = args.getString(getBTActivity().getString(R.string.emailExtra))
        val id = args.getString(getBTActivity().getString(R.string.extIdExtra))
        // A wrong type or a missing value gives null here, and signupSource is then left as it is.
        val source = args.getSerializable(SOURCE_KEY) as? LoginSource
        // getBoolean returns false when the key is absent.
        isOrganizer = args.getBoolean(IS_ORG_KEY)


        // Sign up with external provider.
        if (!accessTokenProvider.isNullOrEmpty()) {
            // The match ignores case and only looks for a substring: "Google.com" gives Google,
            // and any other non-empty name, such as "twitter", gives Facebook.
            val lowerCaseAccessTokenProvider = accessTokenProvider.lowercase(Locale.ROOT)
            if (lowerCaseAccessTokenProvider.contains("google")) {//google
                provider = LoginProviderType.Google
                if (!id.isNullOrEmpty()) {
                    // The image URL is looked up asynchronously, and a failure leaves the photo as
                    // it is.
                    Utils.GoogleApis.getUserImageUrl(
                        id,
                        getBTActivity(),
                        object : AsyncCallback<String> {
                            override fun success(image: String?) {
                                image?.let {
                                    setImageProfileURL(it, null)
                                }
                            }

                            override fun failure(t: Throwable) {}
                        })
                }
            } else {//default to facebook
                provider = LoginProviderType.Facebook
                if (!id.isNullOrEmpty()) {
                    // Builds the Facebook Graph picture address for this user id at 200 by 200
                    // pixels.
                    setImageProfileURL(
                        "https://graph.facebook.com/" + id + "/picture?width=200&height=200",
                        null
                    )
                }
            }


        }


        if (!accessToken.isNullOrEmpty()) {
            token = accessToken
        }

        if (!(name.isNullOrEmpty())) {
            txtEditName!!.setText(name)
        }
        if (!(email.isNullOrEmpty())) {
            txtEditEmail!!.setText(email)
        }
        // provider is never null at this point, because initLoginProviders already set a default.
        // When no provider name came in, the lookup in loginWithExternalProvider finds no entry
        // and nothing starts.
        provider?.let { loginWithExternalProvider(it) }
        source?.let { signupSource = it }


    }

    /**
     * Loads the URL into the photo view on the main thread. The bitmap is saved into
     * profilePicture only when loading finishes, so a sign-up started earlier is sent without it.
     */
    private fun setImageProfileURL(url: String, progressDialog: ProgressDialog?) {
        Utils.runOnMain {
            Utils.glideUrlInImageView(getBTActivity(), url, imgPhoto, object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap?,
                    glideAnimation: GlideAnimation<in Bitmap>?
                ) {
                    profilePicture = resource
                    // Both callers here pass null, so no dialog is dismissed on those paths.
                    progressDialog?.let { Utils.dismissProgressDialog(getBTActivity(), progressDialog) }
                }
            })
        }

    }

    private fun setCallbacks() {
        btnIssueSignUp!!.setOnClickListener { v: View? ->
            createUserNormal()
        }

        btnMoveToSignIn!!.setOnClickListener { v: View? ->
            performSignIn()
        }

        btnAuthFb!!.setOnClickListener {
            loginWithExternalProvider(LoginProviderType.Facebook)
        }

        btnAuthGoogle!!.setOnClickListener {
            loginWithExternalProvider(LoginProviderType.Google)
        }

        imgPhoto!!.setOnClickListener { v: View? ->
            startProfilePictureContextMenu()
        }

        //  Event received when user grants/denies a permission.
        //  Here we listen for the camera/files permissions and respond accordingly.
        WelcomeActivity.permissionsGranted.observe(viewLifecycleOwner) { it ->
            val requestCode: Int? = it["REQUEST_CODE"]

            if (requestCode == PermissionHelper.CAMERA_PERMISSION_REQUEST_CODE) {
                dispatchTakePictureIntent()
            } else if (requestCode == PermissionHelper.FILE_PERMISSION_REQUEST_CODE) {
                dispatchChooseExistingPhoto()
            }
        }
    }

    private fun setTextLocales() {
        btnIssueSignUp!!.text = configRepo.getValue("signUp")
        btnMoveToSignIn!!.text = configRepo.getValue("utilSignIn")

        txtSignUpTitle!!.text = configRepo.getValue("signUp")
        txtThirdPartySignup!!.text = configRepo.getValue("signUpWith")
        txtCredentialTitle!!.text = configRepo.getValue("orUseYourEmail")
        txtSuggestSignIn!!.text = configRepo.getValue("suggestSignIn")

        // Turns the configured HTML into a spanned string so that its links stay as clickable
        // spans; setHyperlinks makes them respond to taps.
        txtTermsConditions!!.text = HtmlCompat.fromHtml(configRepo.getValue("uiCreateUserBottomPrivacyAndTermsHTML"), HtmlCompat.FROM_HTML_MODE_LEGACY)

        txtInputName.hint = configRepo.getValue("utilNamePlaceHolder")
        txtInputEmail.hint = configRepo.getValue("utilEmail")
        txtInputPassword.hint = configRepo.getValue("utilPasswordPlaceHolder")
    }

    private fun setHyperlinks() {
        // Without LinkMovementMethod, the link spans would be drawn but taps on them would do
        // nothing.
        txtTermsConditions!!.movementMethod = LinkMovementMethod.getInstance()
        txtTermsConditions!!.setLinkTextColor(ContextCompat.getColor(getBTActivity(), R.color.blueButtonBackground))
    }


    /***
     * ******************************************************************************************
     * Setup and login with providers
     * ******************************************************************************************
     */

    /**
     * Initiates all providers and connects the current token to them.
     */
    private fun initLoginProviders() {
        // Each provider gets the activity before any login, because parseBundle and the buttons
        // can call login right after this.
        for ((key, login) in loginProviders) login!!.onCreate(getBTActivity())
        // parseBundle or the provider callback may later replace this default.
        provider = LoginProviderType.Billetto
        connectToProvidersAsync()
    }

    private fun connectToProviderAsync(
        _provider: LoginProviderType,
        accessToken: String?
    ) {
        // connectProvider is only called when isSomething accepts the token. When this runs from
        // onCreateView, parseBundle has not yet set token.
        if (isSomething(accessToken)) userRepo.connectProvider(accessToken, _provider, null)
    }

    /**
     * Connects to all known providers, allowing automatic login with these.
     */
    private fun connectToProvidersAsync() {
        connectToProviderAsync(LoginProviderType.Facebook, token)
        connectToProviderAsync(LoginProviderType.Google, token)
    }

    /**
     * Initiates login with an external provider.
     */
    private fun loginWithExternalProvider(_provider: LoginProviderType) {
        Timber.d("Initiate $_provider login")
        val provider = loginProviders[_provider]
        if (provider != null) {
            // The flag is cleared in onActivityResult once a provider reports that it handled the
            // result.
            waitingForExternalResult = true
            // The outcome reaches externalProviderCallback, either success with a user or failure.
            provider.login(externalProviderCallback)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The branches are checked in order and only the first match runs. Capture and gallery
        // results both go on to cropping, and the crop result becomes the final photo.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // currentPhotoPath is shared state in ImageUtils, filled when the capture intent was
            // dispatched; here it is both added to the gallery and turned into a file Uri for the
            // cropper.
            galleryAddPic(getBTActivity(), currentPhotoPath)
            val imageFile = File(currentPhotoPath)
            val mediaPhoto = Uri.fromFile(imageFile)
            performCrop(getBTActivity(), mediaPhoto)
        } else if (requestCode == SELECT_PHOTO && resultCode == Activity.RESULT_OK) {
            picUri = data!!.data
            performCrop(getBTActivity(), picUri!!)
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)

            // Display cropped result
            val imageBitmap: Bitmap = MediaStore.Images.Media.getBitmap(
                getBTActivity().contentResolver, resultUri
            )
            imgPhoto.setImageBitmap(imageBitmap)
            imgPhoto.background = resources.getDrawable(R.drawable.semitransparent_rounded_border)
            profilePicture = imageBitmap
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data!!)
        } else if (requestCode == 2708) {
            if(resultCode == Activity.RESULT_OK){
                // A missing extra gives organization id 0, which is still passed to
                // setCurrentOrganization.
                val organizationID: Int = data!!.getIntExtra("selectOrganization", 0)
                configRepo.setCurrentOrganization(organizationID, getBTActivity())
                val organization = configRepo.getCurrentOrganization()

                val privacyUrl = organization.termsUrl
                val uiCreateUserBottomPrivacyAndTermsHTMLPLACEHOLDER =
                    configRepo.getValue("uiCreateUserBottomPrivacyAndTermsHTMLBottom")

                // Puts the organization's terms URL in place of every "%{url}" in the configured
                // HTML.
                val withPrivacyUris = uiCreateUserBottomPrivacyAndTermsHTMLPLACEHOLDER!!.replace(
                    "%{url}",
                    privacyUrl
                )

                val link_color = "38a4db"
                val longDescription = String.format(
                    "<html>" +
                            "<style>" +
                            "a { text-decoration:none; color:#%s; }" + // Brand color for links.
                            "</style>" +
                            "<body style=\"background-color:#f5f5f5; font-size:14px; padding:10px; font-family:HelveticaNeue; color:#8c8c8c\">" + // Default style for text too.
                            "%s" +
                            "</body>" +
                            "</html>", link_color,
                    withPrivacyUris
                )

                // The sign-up waiting for the country goes on.
                if (token.isNullOrEmpty()) createUserNormal() else createUserFromThirdParty(Pair(provider!!.paramKey, token!!))
            }
        } else if (requestCode == 2703) {
            if (resultCode == Activity.RESULT_OK) {
                // Entering the app after a successful login repeats what the successful
                // provider-login path does in externalProviderCallback.
                markAsOrganiserIfSelected(userRepo, organizerRepo)
                enterApp(getBTActivity(), userRepo, null, 0, WorldMode.MEMBER, false)
            }
        } else if (requestCode == GoogleLoginProvider.RC_SIGN_IN || FacebookSdk.isFacebookRequestCode(requestCode)) {
            // The first provider that handles the result completes the external login.
            for ((_, login) in loginProviders) {
                // Each provider is asked in turn whether the result is its own; the loop stops at
                // the first one that says it finished the login.
                val externalCompleted = login!!.onActivityResult(requestCode, resultCode, data)
                if (externalCompleted) {
                    waitingForExternalResult = false
                    break
                }
            }
        }
    }

    /**
     * Reads the current field values when called, so any edits made after a provider prefill are
     * carried forward to the add-phone step.
     */
    internal fun switchToAddPhone(){
        val email = safeText(txtEditEmail)
        val password = safeText(txtEditPassword)
        val name: String = safeText(txtEditName)

        val nextFragment = SignUpAddPhoneFragment.newInstance(name, email, password, token, provider, signupSource)
        runOnMain {
            val activity = getBTActivity()
            // Passes this fragment and its tag along with the next fragment, so showFragment can
            // relate the new screen to this one.
            activity?.showFragment(
                SignUpAddPhoneFragment.TAG, nextFragment, tag, this,
                R.id.fragment_container
            )
        }
    }

    private val externalProviderCallback: AsyncCallback<ILoginProvider.User?> = object : AsyncCallback<ILoginProvider.User?> {
        override fun success(user: ILoginProvider.User?) {
            // A null user is ignored with no message, and the form stays as it is.
            if (user != null) {
                // Only the field updates are posted to the UI thread.
                // handleSuccessfulProviderLogin below takes its values straight from user, so it
                // does not depend on this block having run yet.
                this@SignUpFragment.runOnUI {
                    txtEditName.setText(user.name)
                    txtEditEmail.setText(user.email)
                    provider = user.provider
                    token = user.token
                }

                /**
                 * User was populated automatically, so we modify the createUserFragment accordingly:
                 * 1. Set name and email;
                 * 2. Attempt silent login using thirdParty credentials;
                 * 3. If silent login is successful, enter the app.
                 * 4. Else, if user isn't registered, check the email before creating the user.
                 */
                LoginUtils.handleSuccessfulProviderLogin(
                    getBTActivity(),
                    configRepo,
                    userRepo,
                    user.token,
                    user.extId,
                    user.name,
                    user.email,
                    user.provider,
                    signupSource,
                    object :
                        Function1<LoginProviderAuthAttempt, Unit> {
                        // mProgressDialog is never given a dialog in this class, so the safe cast
                        // yields null here.
                        override fun invoke(attempt: LoginProviderAuthAttempt) {
                            dismissProgressDialog(getBTActivity(), mProgressDialog as? ProgressDialog)
                            // Any attempt result other than the two checked here only dismisses
                            // the dialog and leaves the user on this screen.
                            if(attempt == LoginProviderAuthAttempt.successful) {
                                markAsOrganiserIfSelected(
                                    userRepo,
                                    organizerRepo
                                )
                                enterApp(
                                    getBTActivity(),
                                    userRepo,
                                    null,
                                    0,
                                    WorldMode.MEMBER,
                                    false
                                )
                                AnalyticsLog.logLogin(
                                    getBTActivity(),
                                    userRepo,
                                    user.provider,
                                    signupSource,
                                    isOrganiser(userRepo)
                                )
                            }
                            else if(attempt == LoginProviderAuthAttempt.notRegisteredTokenCorrect) {
                                /// Check if there's an email taken!
                                goToCreateUserIfNeeded(Pair(user.provider.paramKey, user.token), user.extId, user.email, user.name)
                            }
                        }
                    })
            }
        }

        override fun failure(error: Throwable) {
            // Any exception from showing the toast, for example when the fragment is no longer
            // attached, is dropped, and the failure then shows nothing.
            try {
                showToast(activity, error.message, false)
            } catch (e: Exception) {
            }
        }
    }


    /***
     * ******************************************************************************************
     * Creates the user with third party credentials, logs in with the provider token
     * and continues to the add phone step.
     * ******************************************************************************************
     */
    private fun createUserFromThirdParty(providerAndToken: Pair<String, String>) {
        Timber.d("Create user")
        val handleEmailInUse = Runnable {
            val title =
                configRepo.getValue("alertValidationNoValidEmailHeader")
            val message =
                configRepo.getValue("alertEditProfileFailedEmailAlreadyTakenHeader")
            this@SignUpFragment.showDialog(title, message)
        }

        // Gets the provider type back from its paramKey, so the later login uses the same provider
        // the pair was built with.
        val loginProvider = LoginProviderType.getProviderFromParamName(providerAndToken.first)
        val loginToken = providerAndToken.second

        val email = safeText(txtEditEmail)
        val password = safeText(txtEditPassword)
        val name: String = safeText(txtEditName)

        // Checks run in order: an invalid or empty email is caught before a missing organization,
        // so with both wrong the email error is shown first.
        if (isValidEmail(email) && configRepo.getCurrentOrganization() != null) {
            val dialog =
                ProgressDialog.show(getBTActivity(), null, configRepo.getValue("loadingScreen_fallback_1"), true)

            userRepo.createUser(email, password, name, profilePicture, providerAndToken, object : AsyncCallback<Boolean> {
                override fun success(genericUser: Boolean) {
                    dismissProgressDialog(getBTActivity(), dialog)
                    // The sign-up is logged as soon as the account is created, before the provider
                    // login that follows has answered.
                    AnalyticsLog.logSignUp(getBTActivity(), provider, signupSource, isOrganizer)
                    userRepo.loginUserWithProviderAccessToken(getBTActivity(), loginToken, loginProvider, object : AsyncCallback<Array<Any>>{
                        override fun success(objects: Array<Any>?) {
                            // Moves on only when createUser reported true; false ends the flow
                            // here without a message.
                            if (genericUser) {
                                Timber.d("Successful create user")
                                getBTActivity().runOnUiThread {
                                    switchToAddPhone()
                                }
                            }
                        }

                        // A failed login after a successful creation is only logged, and the user
                        // stays on this screen.
                        override fun failure(t: Throwable?) {
                            logFailedLogin(getBTActivity())
                        }
                    })
                }

                override fun failure(t: Throwable) {
                    Timber.d("Unsuccessful create user")
                    dismissProgressDialog(getBTActivity(), dialog)
                    Timber.d(t)
                    // This exact message is shown as the email-taken dialog; any other non-null
                    // message is shown as it is, and a null message shows nothing.
                    if (t.message == "Unprocessable Entity(422)") {
                        getBTActivity().runOnUiThread(handleEmailInUse)
                    } else {
                        getBTActivity().runOnUiThread {
                            t.message?.let {
                                val title =
                                        configRepo.getValue("alertCreateUserFailedHeader")
                                this@SignUpFragment.showDialog(title, it)
                            }
                        }
                    }
                }
            })
        } else if (email.isEmpty()) {
            txtEditEmail!!.requestFocus()
            txtEditEmail!!.error = configRepo.getValue("alertValidationNoEmailText")
        } else if (configRepo.getCurrentOrganization() == null) {
            showToast(
                getBTActivity(),
                configRepo.getValue("alertValidationNoCountryText"),
                true
            )
            // The result returns to onActivityResult under 2708, and the sign-up then resumes on
            // its own.
            chooseCountry()
        } else {
            txtEditEmail!!.requestFocus()
            txtEditEmail!!.error = configRepo.getValue("alertValidationNoValidEmailText")
        }
    }


    /**
     * Validates the form, creates the account, logs in with the same email and password, then
     * moves to the add-phone step; the first check that fails puts its error on a field or asks
     * for a country.
     */
    private fun createUserNormal() {
        Timber.d("Create user")

        val handleEmailInUse = Runnable {
            val title =
                    configRepo.getValue("alertValidationNoValidEmailHeader")
            val message =
                    configRepo.getValue("alertEditProfileFailedEmailAlreadyTakenHeader")
            this@SignUpFragment.showDialog(title, message)
        }

        val email = safeText(txtEditEmail)
        val password = safeText(txtEditPassword)
        val name: String = safeText(txtEditName)

        if (isValidEmail(email) && password.length >= 8 && name.isNotEmpty() && (configRepo.getCurrentOrganization() != null)) {//All good
            // No external login provider here
            val dialog =
                ProgressDialog.show(getBTActivity(), null, configRepo.getValue("loadingScreen_fallback_1"), true)

            userRepo.createUser(email, password, name, profilePicture, null, object : AsyncCallback<Boolean> {
                override fun success(genericUser: Boolean) {
                    // Logging in right after creation gives the phone step a signed-in session.
                    // The progress dialog stays up until the login answers.
                    userRepo.loginUserWithEmail(getBTActivity(), email, password, object : AsyncCallback<Array<Any>?> {
                        override fun success(objects: Array<Any>?) {
                            dismissProgressDialog(getBTActivity(), dialog)
                            // Moves on only when createUser reported true, in which case the
                            // add-phone step and the sign-up event both run.
                            if (genericUser) {
                                Timber.d("Successful create user")
                                getBTActivity().runOnUiThread {
                                    switchToAddPhone()
                                }
                                logSignUp(context, provider, signupSource, isOrganizer)
                            }
                        }

                        // The account already exists at this point, but the user is not moved
                        // forward, and only the failed login is logged.
                        override fun failure(t: Throwable?) {
                            dismissProgressDialog(getBTActivity(), dialog)
                            logFailedLogin(getBTActivity())
                        }
                    })
                }

                override fun failure(t: Throwable) {
                    Timber.d("Unsuccessful create user")
                    dismissProgressDialog(getBTActivity(), dialog)
                    Timber.d(t)
                    // A failure with no message is dropped silently after the dialog is dismissed.
                    if (t.message == null) return
                    else if (t.message == "Unprocessable Entity(422)") {
                        getBTActivity().runOnUiThread(handleEmailInUse)
                    } else if (t.message!!.lowercase(Locale.ROOT).contains("409")) {
                        txtEditEmail!!.requestFocus()
                        txtEditEmail!!.error =
                            configRepo.getValue("alertEditProfileFailedEmailAlreadyTakenHeader")
                    } else {
                        getBTActivity().runOnUiThread {
                            t.message?.let {
                                val title =
                                        configRepo.getValue("alertCreateUserFailedHeader")
                                this@SignUpFragment.showDialog(title, it)
                            }
                        }
                    }
                }
            })
        } else if (email.isEmpty()) {
            txtEditEmail!!.requestFocus()
            txtEditEmail!!.error = configRepo.getValue("alertValidationNoEmailText")
        } else if (password.length < 8) {
            txtEditPassword!!.requestFocus()
            txtEditPassword!!.error =
                configRepo.getValue("alertValidationPasswordToShortHeader")
        } else if (name.isEmpty()) {
            txtEditName!!.requestFocus()
            txtEditName!!.error = configRepo.getValue("alertValidationNoNameText")
        } else if (configRepo.getCurrentOrganization() == null) {
            showToast(
                getBTActivity(),
                configRepo.getValue("alertValidationNoCountryText"),
                true
            )
            chooseCountry()
        } else {
            txtEditEmail!!.requestFocus()
            txtEditEmail!!.error = configRepo.getValue("alertValidationNoValidEmailText")
        }
    }

    private fun chooseCountry() {
        val intent: Intent =
            Intent(getBTActivity(), SelectCountryActivity::class.java)
        // The flag goes to SelectCountryActivity; its result comes back through onActivityResult
        // under 2708.
        intent.putExtra("popViewAfterSelecting", true)
        startActivityForResult(intent, 2708)
    }


    /**
     * Shows a single OK button that only closes the dialog.
     */
    private fun showDialog(title: String, message: String) {
        AlertDialog.Builder(getBTActivity())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                configRepo.getValue("ok")
            ) { dialog, which -> dialog.dismiss() }
            .show()
    }


    /***
     * ******************************************************************************************
     * We First check if user already exists => if no => create user, if yes => sign in with email
     * ******************************************************************************************
     */
    fun goToCreateUserIfNeeded(providerAndToken: Pair<String, String>, extId: String?, email: String?, name: String?) {
        userRepo.checkEmailAvailability(email, object : AsyncCallback<Boolean> {
            // Only a definite true counts as free. False, null or a failed check all go to sign-in
            // through LoginActivity.
            override fun success(doesNotExist: Boolean?) {
                if (doesNotExist == true) {
                    // createUserFromThirdParty reads the form fields and shows dialogs, so it is
                    // posted to the main thread.
                    runOnMain { createUserFromThirdParty(providerAndToken) }
                } else {
                    runOnMain {//call login
                        // Uses the token field set by the provider callback, not the token inside
                        // providerAndToken.
                        performSignInWithEmail(email, token)
                    }
                }
            }

            override fun failure(t: Throwable) {
                runOnMain { performSignInWithEmail(email, token) }
            }
        })

    }

    fun performSignInWithEmail(email: String?, _token: String?) {
        Timber.d("Sign in")
        val intent = Intent(getBTActivity(), LoginActivity::class.java)
        // With a null email, LoginActivity is started with no extras.
        if (email != null) {
            intent.putExtra(getString(R.string.emailExtra), email)
            intent.putExtra(getString(R.string.fbTokenExtra), _token)
            intent.putExtra("loginProvider", provider as Serializable?)
        }
        // The result comes back to onActivityResult under 2703; an OK result there marks the
        // organiser and enters the app.
        startActivityForResult(intent, 2703)
        getBTActivity().overridePendingTransition(R.anim.enter_left, R.anim.exit_left)

    }

    private fun performSignIn() {
        val activity = getBTActivity()
        // The sign-in fragment gets this flow's source, or Direct when none was set.
        activity?.showFragment(SignInFragment.TAG, SignInFragment.newInstance(
            null,
            signupSource?: LoginSource.Direct
        ), tag, this, R.id.fragment_container)

    }

    private fun startProfilePictureContextMenu() {
        if (imgPhoto != null) {
            imgPhoto!!.showContextMenu()
        }
    }

    /**
     * Builds the Take Photo and Choose Photo menu for the photo view registered in initViews, with
     * localized titles from configRepo.
     */
    override fun onCreateContextMenu(
        menu: android.view.ContextMenu,
        v: View,
        menuInfo: android.view.ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        getBTActivity().menuInflater.inflate(R.menu.menu_camera_choice, menu)

        // Localized text for each menu item
        val menuItemCamera = menu.findItem(R.id.choose_camera)
        val menuItemExisting = menu.findItem(R.id.choose_existing)
        menuItemCamera.title = configRepo.getValue("utilTakePhoto")
        menuItemExisting.title = configRepo.getValue("utilChoosePhoto")
    }

    /**
     * Returns true for every item, so the selection is treated as handled even when the id matches
     * neither choice.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.choose_camera -> this.onChooseCamera()
            R.id.choose_existing -> this.onChooseExistingPhoto()
            else -> {
            }
        }
        return true
    }

    private fun dispatchTakePictureIntent() {
        Utils.ImageUtils.dispatchTakePictureIntent(getBTActivity())
    }

    private fun dispatchChooseExistingPhoto() {
        Utils.ImageUtils.chooseExistingPhoto(getBTActivity())
    }

    //  Photo utils
    //  ***********************************************************************************
    //  All these callbacks are called from the context menu's item selection.
    //  Therefore, we need to check for Manifest permissions first,
    //  and prepare for the possibility that they are not granted.
    private fun onChooseCamera() {
        if (checkPermissions(getBTActivity(), PermissionHelper.CAMERA_PERMISSION_REQUEST_CODE)) {
            dispatchTakePictureIntent()
        }
    }

    /**
     * Same flow as onChooseCamera, using the file permission code, which the observer maps to
     * choosing an existing photo.
     */
    private fun onChooseExistingPhoto() {
        if (checkPermissions(getBTActivity(), PermissionHelper.FILE_PERMISSION_REQUEST_CODE)) {
            dispatchChooseExistingPhoto()
        }
    }

    companion object {
        val TAG = "signUpFragment"
        val SOURCE_KEY = "FRAGMENT_SRC"
        val IS_ORG_KEY = "isOrganizer"

        // Factory constructor
        fun newInstance(src: LoginSource, isOrganizer: Boolean): SignUpFragment{
            val args = Bundle()
            val fragment = SignUpFragment()
            args.putSerializable(SOURCE_KEY, src)
            args.putBoolean(IS_ORG_KEY, isOrganizer)
            fragment.arguments = args
            return fragment
        }
    }
}
