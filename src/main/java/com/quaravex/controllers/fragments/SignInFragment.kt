/*
 * Runs a sign-in screen that offers email and password, Facebook or Google login, and opens
 * organiser-key and forgotten-password panels in a bottom sheet. onCreateView reads the arguments,
 * binds the views, optionally applies the reduced layout, then sets up the sheet, providers, texts
 * and click handlers, in that order. A provider login goes through
 * LoginUtils.loginWithExternalProvider into externalProviderCallback, which either fetches the
 * user and checks for a phone number, or checks the email to choose between sign-up and the email
 * login activity. Activity results come back through onActivityResult, sorted by request code, and
 * waitingForExternalResult decides whether provider results are processed. Successful paths end in
 * enterApp or handleSuccessfulLogin.
 */
package com.quaravex.controllers.fragments

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView

import com.quaravex.R
import com.quaravex.controllers.activities.LoginActivity
import com.quaravex.controllers.activities.SelectCountryActivity
import com.quaravex.controllers.custom.LoginProviderType
import com.quaravex.controllers.tools.SureCallback
import com.quaravex.models.dataclasses.LoginSource
import com.quaravex.models.v1.Translations
import com.quaravex.models.v1.User
import com.quaravex.models.v2.MobileConfiguration
import com.quaravex.network.helpers.loginproviders.FacebookLoginProvider
import com.quaravex.network.helpers.loginproviders.GoogleLoginProvider
import com.quaravex.network.helpers.loginproviders.ILoginProvider
import com.quaravex.repositories.AsyncCallback
import com.quaravex.tools.AnalyticsLog
import com.quaravex.tools.JSONResponse
import com.quaravex.tools.NetworkHelper2
import com.quaravex.tools.Utils
import com.quaravex.tools.Utils.LoginUtils
import com.quaravex.tools.Utils.LoginUtils.LoginProviderAuthAttempt
import com.quaravex.tools.Utils.dismissProgressDialog
import com.quaravex.tools.Utils.hideKeyboard
import com.quaravex.tools.Utils.runOnMain
import com.quaravex.tools.Utils.showToast
import com.quaravex.tools.Utils.startProgressDialog
import com.quaravex.tools.WorldMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.Locale

import timber.log.Timber

class SignInFragment : BaseFragment() {

	companion object {
		val TAG = "signInFragment"
		val ARG_KEY_RED_LAY_LOC_KEY = "reducedLayoutLocaleKey"
		val ARG_KEY_LOGIN_SOURCE = "loginSource"

		/**
		 * Stores the locale key, which may be null, and the lowercased source name, e.g.
		 * LoginSource.Direct becomes "direct". parseBundle maps only "direct" and "onboarding"
		 * back to a LoginSource.
		 */
		fun newInstance(reducedLayoutLocaleKey: String?, loginSource: LoginSource): SignInFragment {
			val f = SignInFragment()
			val b = Bundle()
			b.putString(ARG_KEY_RED_LAY_LOC_KEY, reducedLayoutLocaleKey)
			b.putString(ARG_KEY_LOGIN_SOURCE, loginSource.name.lowercase())
			f.arguments = b
			return f
		}

		/**
		 * Kept in the companion, so the class holds one value: each onCreateView replaces it with
		 * the behaviour of the newest view's sheet container.
		 */
		lateinit var extraBottomSheetBehavior: BottomSheetBehavior<FragmentContainerView>
	}

	private lateinit var btnAuthFb: MaterialButton
	private lateinit var btnAuthGoogle: MaterialButton
	private lateinit var btnLogin: MaterialButton
	private lateinit var btnForgotPassword: MaterialButton
	private lateinit var btnSignUp: MaterialButton
	private lateinit var btnOrgKey: MaterialButton
	private lateinit var txtSignInTitle: TextView
	private lateinit var txtNoAccountTitle: TextView
	private lateinit var txtThrdPrtyLogin: TextView
	private lateinit var txtEmailLoginTitle: TextView
	private lateinit var txtEmailEdit: TextInputEditText
	private lateinit var txtPasswordEdit: TextInputEditText
	private lateinit var txtEmailInputLayout: TextInputLayout
	private lateinit var txtPasswordInputLayout: TextInputLayout
	private lateinit var txtLoginFailed: TextView
	private lateinit var txtOrgKeyTitle: TextView
	private lateinit var anonymousLoginBody: TextView

	// Used for reduced layout
	private var reducedLayoutLocaleKey: String? = null
	/**
	 * Assigned in initViews but only used as the root background by initReducedLayout.
	 */
	private lateinit var reducedLayoutDrawable: Drawable
	private var progressDialog: ProgressDialog? = null
	private lateinit var root: CoordinatorLayout

	private lateinit var viewFragmentContainer: FragmentContainerView

	// Fragments shown in the bottom sheet container
	private val signInOrgKeyFragment = SignInOrgKeyFragment()
	private val signInForgotPwFragment = SignInForgotPwFragment()

	/**
	 * Passed to LoginUtils.enterApp and checkLoggedInState; handleLogin fills it from the host
	 * activity intent's data string when nobody is logged in.
	 */
	var externalURL: String? = null
	/**
	 * These provider tokens are only read by connectToProvidersAsync, which skips any value that
	 * fails Utils.isSomething.
	 */
	private var facebookToken: String? = null
	private var googleToken: String? = null
	/**
	 * Set to true when a provider login starts and cleared once a provider takes its activity
	 * result. While it is false, onActivityResult drops every result except 2703 and a successful
	 * 2708.
	 */
	var waitingForExternalResult = false

	/**
	 * Filled by parseBundle; it goes into login analytics and into the sign-up arguments built by
	 * goToUserCreate.
	 */
	lateinit var authSource: LoginSource


	/* Custom Login Providers Map */
	private val loginProviders: Map<LoginProviderType, ILoginProvider> =
			object : HashMap<LoginProviderType, ILoginProvider>() {
				// Holds one provider per type. HashMap iteration order is not defined, so the
				// order of onCreate calls and of result dispatch between the two providers is not
				// fixed.
				init {
					put(LoginProviderType.Facebook, FacebookLoginProvider())
					put(LoginProviderType.Google, GoogleLoginProvider())
				}
			}

	private val externalProviderCallback = object : AsyncCallback<ILoginProvider.User> {

		// Shared by both provider buttons. A null user is ignored here.
		override fun success(user: ILoginProvider.User?) {
			if (user != null) {
				LoginUtils.handleSuccessfulProviderLogin(getBTActivity(),
						configRepo, userRepo, user.token, user.extId, user.name, user.email, user.provider, authSource,
						object : SureCallback<LoginProviderAuthAttempt> {
							override fun onResult(result: LoginProviderAuthAttempt) {
								// The dialog is dismissed before the branch, so every attempt
								// result clears the spinner started by performFacebookLogin or
								// performGoogleLogin.
								dismissProgressDialog(getBTActivity(), progressDialog)

								when (result) {
									LoginProviderAuthAttempt.successful -> {
										userRepo.getMe(object : AsyncCallback<User> {
											override fun success(t: User?) {

												val phoneNumber = t?.phoneNumber
												// A null, empty or literal "null" phone number in
												// any case, e.g. "NULL", counts as missing and leads
												// to the phone prompt; any other value enters the
												// member world.
												if (phoneNumber.isNullOrEmpty() || phoneNumber.equals("null", true)) {
													val userName = (t as User).getName()

													promptForPhone(userName)
												} else
													enterApp(WorldMode.MEMBER)

												// Analytics are logged after routing, and only when
												// the fetched user is not null.
												if (t != null) {
													AnalyticsLog.logLogin(context,
															userRepo,
															user.provider,
															authSource,
															t.isOrganiser())
												}
											}

											override fun failure(t: Throwable?) {
												TODO("Not yet implemented")
											}
										})
									}

									// The provider accepted the token but no account matches it,
									// so the provider's parameter key and token are handed on for
									// the email check. Other attempt results only dismiss the
									// dialog.
									LoginProviderAuthAttempt.notRegisteredTokenCorrect -> {
										val providerAndToken = Pair(user.provider.paramKey, user.token)
										goToCreateUserIfNeeded(providerAndToken, user.extId, user.email, user.name)
									}

									else -> {
									}
								}
							}
						})
			}
		}

		override fun failure(error: Throwable) {
			// The failure is moved to the main thread; any exception thrown while dismissing the
			// dialog or showing the toast is caught and dropped.
			runOnMain {
				try {
					dismissProgressDialog(getBTActivity(), progressDialog)
					showToast(activity, error.message, false)
				} catch (anyEx: Exception) {
				}
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		super.onCreateView(inflater, container, savedInstanceState)

		val rootView = inflater.inflate(R.layout.fragment_sign_in_revamped, container, false)

		// parseBundle must run before the reducedLayoutLocaleKey check, and initViews before every
		// step that touches views, including initBottomSheet, which needs viewFragmentContainer.
		parseBundle()
		initViews(rootView)
		if (reducedLayoutLocaleKey != null) {
			initReducedLayout()
		}
		initBottomSheet()
		initLoginProviders()
		setTextLocales()
		setCallbacks()

		return rootView
	}

	override fun onStop() {
		super.onStop()
		// Only covers the provider-login dialog held in progressDialog; the dialog from
		// loginToBilletto is a local value.
		dismissProgressDialog(getBTActivity(), progressDialog)
	}
	private fun parseBundle() {
		reducedLayoutLocaleKey = arguments?.getString(ARG_KEY_RED_LAY_LOC_KEY)
		// The source string is lowercased again, so matching does not depend on its case.
		val authSourceKey = arguments?.getString(ARG_KEY_LOGIN_SOURCE)?.lowercase()
		if (authSourceKey == "direct") {
			authSource = LoginSource.Direct
		} else if (authSourceKey == "onboarding") {
			authSource = LoginSource.Onboarding
		}
	}

	private fun initViews(rootView: View) {
		btnAuthFb = rootView.findViewById(R.id.btn_frag_signin_authfb)
		btnAuthGoogle = rootView.findViewById(R.id.btn_frag_signin_authgoogle)
		btnLogin = rootView.findViewById(R.id.btn_frag_signin_authemail)
		btnForgotPassword = rootView.findViewById(R.id.btn_frag_signin_forgotpassword)
		btnSignUp = rootView.findViewById(R.id.btn_frag_signin_signup)
		btnOrgKey = rootView.findViewById(R.id.btn_frag_signin_orgkey)
		txtSignInTitle = rootView.findViewById(R.id.frag_signup_title)
		txtNoAccountTitle = rootView.findViewById(R.id.text_signin_title_noaccount)
		txtThrdPrtyLogin = rootView.findViewById(R.id.text_signin_thirdparty_login_titles)
		txtEmailLoginTitle = rootView.findViewById(R.id.text_signin_title_emailcreds)
		txtEmailEdit = rootView.findViewById(R.id.txtedit_frag_signin_email)
		txtPasswordEdit = rootView.findViewById(R.id.txtedit_frag_signin_password)
		txtEmailInputLayout = rootView.findViewById(R.id.txtinput_frag_signin_email)
		txtPasswordInputLayout = rootView.findViewById(R.id.txtinput_frag_signin_password)
		txtLoginFailed = rootView.findViewById(R.id.txt_frag_signin_invalidlogin)
		txtOrgKeyTitle = rootView.findViewById(R.id.text_frag_signin_title_orgkey)
		anonymousLoginBody = rootView.findViewById(R.id.txt_signin_body_anonymouslogin)
		root = rootView.findViewById(R.id.theFrame)
		// A color resource loaded as a drawable; the !! throws if getDrawable returns null.
		reducedLayoutDrawable = ContextCompat.getDrawable(getBTActivity(), R.color.black_60p_transparent)!!
		viewFragmentContainer = rootView.findViewById(R.id.contView_frag_signin)
	}

	/**
	 * Hides the sign-up and organiser-key entries, darkens the background and shows the body text
	 * looked up with the key from the arguments.
	 */
	private fun initReducedLayout() {
		txtOrgKeyTitle.visibility = View.GONE
		txtNoAccountTitle.visibility = View.GONE
		btnSignUp.visibility = View.GONE
		btnOrgKey.visibility = View.GONE
		root.background = reducedLayoutDrawable
		anonymousLoginBody.text = configRepo.getValue(reducedLayoutLocaleKey)
		anonymousLoginBody.visibility = View.VISIBLE
	}

	/**
	 * All visible strings come from configRepo by key, not from Android string resources.
	 */
	private fun setTextLocales() {
		txtSignInTitle.text = configRepo.getValue("uiWelcomePageSignIn")
		txtThrdPrtyLogin.text = configRepo.getValue("signInWith")
		txtEmailLoginTitle.text = configRepo.getValue("orUseYourEmail")
		txtEmailInputLayout.hint = configRepo.getValue("utilEmailPlaceHolder")
		txtPasswordInputLayout.hint = configRepo.getValue("utilPasswordPlaceHolder")
		txtLoginFailed.text = configRepo.getValue("alertLoginFailedWrongPasswordHeader")
		btnLogin.text = configRepo.getValue("utilSignIn")
		btnForgotPassword.text = configRepo.getValue("utilForgotPassword")
		txtNoAccountTitle.text = configRepo.getValue("suggestSignUp")
		btnSignUp.text = configRepo.getValue("signUp")
		txtOrgKeyTitle.text = configRepo.getValue("uiAreYouAnOrganizerMinion")
		btnOrgKey.text = configRepo.getValue("orgAPITokenLoginTitle")
	}

	private fun setCallbacks() {
		btnAuthFb.setOnClickListener { performFacebookLogin() }
		btnAuthGoogle.setOnClickListener { performGoogleLogin() }
		btnLogin.setOnClickListener { performLogin() }
		btnForgotPassword.setOnClickListener { performForgottenPassword() }
		// Each click creates a SignUpFragment with no arguments, unlike goToUserCreate, which
		// passes the provider data.
		btnSignUp.setOnClickListener { performSignUp(SignUpFragment()) }
		btnOrgKey.setOnClickListener { performOpenOrgKeySignin() }
	}

	/**
	 * Each provider gets the activity in onCreate before any login starts or any result is sent to
	 * it.
	 */
	private fun initLoginProviders() {
		loginProviders.forEach { (_, provider) ->
			provider.onCreate(getBTActivity())
		}
	}

	/**
	 * The password is not trimmed; a null editable gives "".
	 */
	private fun getPassword() = txtPasswordEdit.text?.toString() ?: ""

	private fun getEmail() = txtEmailEdit.text?.toString()?.trim { it <= ' ' } ?: ""

	private fun performFacebookLogin() {
		Timber.d("Initiate Facebook login")
		// The flag is set before the provider starts, so the provider's activity result gets past
		// the check in onActivityResult.
		waitingForExternalResult = true
		progressDialog = startProgressDialog(getBTActivity(), configRepo.getValue("utilLoading"))
		LoginUtils.loginWithExternalProvider(loginProviders[LoginProviderType.Facebook], externalProviderCallback)
	}

	private fun performGoogleLogin() {
		Timber.d("Initiate Google login")
		waitingForExternalResult = true
		progressDialog = startProgressDialog(getBTActivity(), configRepo.getValue("utilLoading"))
		LoginUtils.loginWithExternalProvider(loginProviders[LoginProviderType.Google], externalProviderCallback)
	}

	private fun initBottomSheet() {
		extraBottomSheetBehavior = BottomSheetBehavior.from(viewFragmentContainer)
		// A peek height of 0 keeps the collapsed sheet out of sight. With hideable and
		// skipCollapsed set, dragging an expanded sheet down hides it instead of collapsing it.
		extraBottomSheetBehavior.setPeekHeight(0, true)
		extraBottomSheetBehavior.isHideable = true
		extraBottomSheetBehavior.skipCollapsed = true
	}

	/**
	 * commitNow applies the replacement at once, so the new panel is attached before the caller
	 * expands the sheet. replace drops the previous panel, and without a back stack, Back does not
	 * restore it.
	 */
	private fun setNewFragmentWithoutBackstack(viewId: Int, newFragment: BaseFragment) {
		getBTActivity().supportFragmentManager
				.beginTransaction()
				.replace(viewId, newFragment as Fragment)
				.commitNow()
	}

	private fun performOpenOrgKeySignin() {
		setNewFragmentWithoutBackstack(R.id.contView_frag_signin, signInOrgKeyFragment)
		// Expanding the sheet shows the organiser-key panel placed in the container just above.
		extraBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
	}

	@Deprecated("Deprecated in Java")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// The country picked for a sign-in (2708) continues it, as LoginActivity does.
		if (requestCode == 2708 && resultCode == Activity.RESULT_OK) return loginToBilletto()
		// Results arriving while no external flow was started by this fragment are dropped,
		// including the 2705 and 2706 codes; the email sign-in result (2703) is always handled.
		if (!waitingForExternalResult && requestCode != 2703) return
		Timber.d("onActivityResult: $requestCode,$resultCode (MAIN:2705; OK:-1;)")
		if (requestCode == 2703) {
			if (resultCode == Activity.RESULT_OK) {
				val loggedInUser = userRepo.loggedInUser
				if (loggedInUser != null) {
					AnalyticsLog.logLogin(getBTActivity(),
							userRepo,
							LoginProviderType.Billetto,
							authSource,
							loggedInUser.isOrganiser())
				}
				// The member world is entered on RESULT_OK even if loggedInUser is null; only the
				// analytics call needs a user.
				enterApp(WorldMode.MEMBER)
			}
		} else if (requestCode == 2705) {
			// The host activity finishes for any result code of 2705.
			getBTActivity().finish()
		} else if (requestCode == 2706) {
			if (resultCode == Activity.RESULT_OK) {
				// Unlike this class's enterApp, this path does not call markAsOrganiserIfSelected
				// first.
				LoginUtils.enterApp(getBTActivity(), userRepo, externalURL, 0, WorldMode.MEMBER, false)
			}
		} else {
			// Each provider is asked in turn, and the first that returns true takes the result and
			// clears the flag. If none takes it, the flag stays true.
			for (loginProvider in loginProviders.values) if (loginProvider.onActivityResult(requestCode, resultCode, data)) {
				waitingForExternalResult = false
				break
			}
		}
	}

	/**
	 * Runs markAsOrganiserIfSelected before LoginUtils.enterApp so the organiser choice is
	 * recorded before the chosen world opens.
	 */
	fun enterApp(worldMode: Int) {
		LoginUtils.markAsOrganiserIfSelected(userRepo, organizerRepo)
		LoginUtils.enterApp(getBTActivity(), userRepo, externalURL, 0, worldMode, false)
	}

	fun goToCreateUserIfNeeded(providerAndToken: Pair<String?, String?>, extId: String?, email: String?, name: String?) {
		// An available email leads to sign-up with the provider data. A taken email, a null answer
		// or a failed check all open the email login activity with the email filled in.
		userRepo.checkEmailAvailability(email, object : AsyncCallback<Boolean?> {
			override fun success(emailIsAvailable: Boolean?) {
				runOnMain {
					if (emailIsAvailable == true) {
						goToUserCreate(providerAndToken, extId, email, name)
					} else {
						performSignInWithEmail(email, providerAndToken)
					}
				}
			}

			override fun failure(t: Throwable) {
				runOnMain {
					performSignInWithEmail(email, providerAndToken)
				}
			}
		})
	}

	private fun performLogin() {
		Timber.d("Login in")

		// Validation stops at the first bad field, and each check gets its edit text along with
		// configRepo.
		val email = getEmail()
		if (!LoginUtils.confirmEmailFormatting(email, txtEmailEdit, configRepo)) return

		val password = getPassword()
		if (!LoginUtils.confirmPassFormat(password, txtPasswordEdit, configRepo)) return

		hideKeyboard(getBTActivity())

		// With a current organization the login runs at once. Otherwise the country picker gets
		// the credentials, and its OK result under 2708 calls loginToBilletto, which reads the
		// fields again.
		if (configRepo.getCurrentOrganization() != null) {
			loginToBilletto()
		} else {
			val intent = Intent(getBTActivity(), SelectCountryActivity::class.java)
			intent.putExtra("popViewAfterSelecting", false)
			intent.putExtra("loginAfterSelecting", true)
			intent.putExtra("email", getEmail())
			intent.putExtra("password", getPassword())
			startActivityForResult(intent, 2708)
		}
	}

	/**
	 * Redirects a logged in user to the right world,
	 * otherwise reloads the configurations and checks the logged in state.
	 */
	private fun handleLogin() {
		val intent = getBTActivity().intent
		val action = intent.action

		// A logged-in member or anonymous user is sent straight to a world; otherwise
		// configurations reload and the stored login state is checked.
		if (userRepo.isMemberOrAnonLoggedIn) {
			redirectToCorrectWorld()
		} else {
			externalURL = intent.dataString
			tryLoadConfigurations(true)
		}
	}

	/**
	 * Loads remote configurations and translations. When [andThenCheckLoggedInState] is set,
	 * checks the logged in state once they are loaded.
	 * Offline, the logged in state is checked if a recently loaded configuration exists.
	 */
	protected fun tryLoadConfigurations(andThenCheckLoggedInState: Boolean) {
		// Loads in two steps, configuration and then translations; a null configuration stops the
		// chain without logging a failure.
		if (NetworkHelper2.isConnected()) {
			configRepo.getMobileConfiguration(object : AsyncCallback<MobileConfiguration?> {
				override fun success(mobileConfiguration: MobileConfiguration?) {
					Timber.d("Success: mobile_configuration called - %s", mobileConfiguration != null)
					if (mobileConfiguration != null)
					{
						configRepo.getTranslations(mobileConfiguration, object : AsyncCallback<Translations?> {
							override fun success(translations: Translations?) {
								// The logged-in state is checked only after the translations load.
								Timber.d("Success: translations called - %s", translations!!.terms.size)
								if (andThenCheckLoggedInState) LoginUtils.checkLoggedInState(
										getBTActivity(), organizerRepo, userRepo, externalURL)
							}

							override fun failure(t: Throwable) {
								if (andThenCheckLoggedInState) Timber.d("Could not initialize app")
							}
						})
					}
				}

				override fun failure(t: Throwable) {
					if (andThenCheckLoggedInState) Timber.d("Could not connect to the internet")
				}
			})
		} else {
			// No internet connection. Check if there's a recently downloaded configuration.
			if (configRepo.isRecentlyLoaded) LoginUtils.checkLoggedInState(getBTActivity(), organizerRepo, userRepo, externalURL)
		}
	}

	/**
	 * Saves the given phone number to the user's profile, if there is one,
	 * and then completes the login.
	 */
	private fun checkPhoneNumber(phoneNumber: String?) {
		// A null or empty number skips the update. Saving and failing to save both finish the
		// login, so a failed save never blocks entry.
		if (phoneNumber.isNullOrEmpty())
			handleSuccessfulLogin()
		else {
			userRepo.updateUserPhoneNumber(userRepo.loggedInUser, phoneNumber, object : AsyncCallback<JSONResponse?> {
				override fun success(t: JSONResponse?) {
					handleSuccessfulLogin()
				}

				override fun failure(t: Throwable?) {
					handleSuccessfulLogin()
				}
			})
		}
	}

	/**
	 * Opens a prompt to request user's phone number.
	 */
	fun promptForPhone(userName: String) {
		// Uses the first word of the name and capitalises its first letter, e.g. "anna lee" gives
		// "Anna". An empty name gives "", which skips the capitalising.
		var firstName = userName.split(" ").toTypedArray()[0]
		if (firstName.isNotEmpty()) firstName =
				if (firstName[0].isLowerCase()) firstName[0].titlecase(Locale.getDefault()) + firstName.substring(1)
				else firstName[0].toString() + firstName.substring(1)

		// The entered number is handled by checkPhoneNumber.
		SignInPromptPhone(firstName, configRepo, {
			checkPhoneNumber(it)
		}).show(getBTActivity().supportFragmentManager, SignInPromptPhone.TAG)
	}

	fun handleSuccessfulLogin() {
		// Called from repository callbacks, so the work is posted to the UI thread. The flow hides
		// the error, routes through handleLogin, links provider tokens, then returns RESULT_OK and
		// finishes the host activity.
		getBTActivity().runOnUiThread {
			Timber.d("Login successful. Entering the app.")
			txtLoginFailed.visibility = View.GONE
			handleLogin()
			connectToProvidersAsync()
			getBTActivity().setResult(Activity.RESULT_OK)
			getBTActivity().finish()
		}
	}

	private fun redirectToCorrectWorld() {
		// Configurations reload without a login-state check, and the world is picked at once
		// without waiting for them.
		tryLoadConfigurations(false)
		// Determine if Organizer or member
		val entryPoint: Int
		// The organizer world is chosen if LoginUtils.isOrganiser says so for the user or if
		// GetStartedParentFragment.anonymousUser is marked organiser; otherwise the member world.
		if (LoginUtils.isOrganiser(userRepo) || GetStartedParentFragment.anonymousUser.isOrganiser) {
			entryPoint = WorldMode.ORGANIZER
		} else {
			entryPoint = WorldMode.MEMBER
		}
		enterApp(entryPoint)
	}

	/**
	 * Uses its own dialog, pd, which the getMe success and the login failure both dismiss. The
	 * email and password are read from the fields at call time.
	 */
	protected fun loginToBilletto() {
		// Perform login against our server
		val pd = startProgressDialog(getBTActivity(), configRepo.getValue("utilLoading"))
		// Shows the wrong-password text; the failure callback runs it on the UI thread.
		val handleFailedLogin: Runnable = Runnable {
			Timber.d("Unsuccesful login :(")
			txtLoginFailed.visibility = View.VISIBLE
			dismissProgressDialog(getBTActivity(), pd)
		}
		userRepo.loginUserWithEmail(getBTActivity(), getEmail(), getPassword(), object : AsyncCallback<Array<Any>?> {
			override fun success(results: Array<Any>?) {
				userRepo.getMe(object : AsyncCallback<User> {
					override fun success(t: User?) {
						dismissProgressDialog(getBTActivity(), pd)

						val phoneNumber = t?.phoneNumber
						// If the number is missing and the user is null, neither the prompt nor
						// the success path runs; only the dialog is dismissed.
						if (phoneNumber.isNullOrEmpty() || phoneNumber.equals("null", true)) {
							t?.let { promptForPhone(it.getName()) }
						} else
							handleSuccessfulLogin()

						if (t != null) {
							AnalyticsLog.logLogin(context,
									userRepo,
									LoginProviderType.Billetto,
									authSource,
									t.isOrganiser())
						}
					}

					override fun failure(t: Throwable?) {
						TODO("Not yet implemented")
					}
				})
			}

			override fun failure(t: Throwable) {
				getBTActivity().runOnUiThread(handleFailedLogin)
			}
		})
	}

	/**
	 * Linking runs without waiting, and its results are ignored.
	 */
	private fun connectToProvidersAsync() {
		connectToProviderAsync(LoginProviderType.Facebook, facebookToken)
		connectToProviderAsync(LoginProviderType.Google, googleToken)
	}

	private fun connectToProviderAsync(providerType: LoginProviderType, token: String?) {
		// A call is made only for a token that passes Utils.isSomething.
		if (Utils.isSomething(token)) {
			userRepo.connectProvider(token, providerType, object : AsyncCallback<Boolean?> {
				override fun success(aBoolean: Boolean?) {
				}

				override fun failure(t: Throwable) {
				}
			})
		}
	}

	/**
	 * Argument keys come from string resources, and authSource is stored as a Serializable under
	 * SignUpFragment.SOURCE_KEY.
	 */
	private fun goToUserCreate(providerAndToken: Pair<String?, String?>, extId: String?, email: String?, name: String?) {
		val bundle = Bundle()
		bundle.putString(getBTActivity().getString(R.string.accessTokenProvider), providerAndToken.first)
		bundle.putString(getBTActivity().getString(R.string.accessToken), providerAndToken.second)
		bundle.putString(getBTActivity().getString(R.string.nameExtra), name)
		bundle.putString(getBTActivity().getString(R.string.emailExtra), email)
		bundle.putString(getBTActivity().getString(R.string.extIdExtra), extId)
		bundle.putSerializable(SignUpFragment.SOURCE_KEY, authSource)

		val s = SignUpFragment()
		s.arguments = bundle

		performSignUp(s)
	}

	fun performSignUp(signUpFragment: SignUpFragment) {
		// Passes SignUpFragment.TAG, the new fragment, this fragment's tag, the fragment itself
		// and the container id to the activity's showFragment.
		getBTActivity().showFragment(SignUpFragment.TAG,
				signUpFragment, tag,
				this, R.id.fragment_container)
	}

	fun performSignInWithEmail(email: String?, providerAndToken: Pair<String?, String?>) {
		Timber.d("Sign in")
		val intent = Intent(getBTActivity(), LoginActivity::class.java)
		// With a null email the login activity starts with no extras. Otherwise the provider is
		// rebuilt from its parameter key, and the token goes under the fbTokenExtra key for either
		// provider.
		if (email != null) {
			intent.putExtra(getString(R.string.emailExtra), email)
			intent.putExtra("loginProvider", providerAndToken.first?.let { LoginProviderType.getProviderFromParamName(it) })
			intent.putExtra(getString(R.string.fbTokenExtra), providerAndToken.second)
		}
		// onActivityResult handles request code 2703 whatever the state of
		// waitingForExternalResult.
		startActivityForResult(intent, 2703)
		getBTActivity().overridePendingTransition(R.anim.enter_left, R.anim.exit_left)
	}

	fun performForgottenPassword() {
		// Works like performOpenOrgKeySignin, with the forgotten-password panel placed in the same
		// sheet container.
		setNewFragmentWithoutBackstack(R.id.contView_frag_signin, signInForgotPwFragment)
		extraBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
	}
}
