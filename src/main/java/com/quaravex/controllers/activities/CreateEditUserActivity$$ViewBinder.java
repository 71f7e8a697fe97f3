/*
 * Connects CreateEditUserActivity's view fields to the inflated layout and later drops those
 * references again. bind first lets the BaseActivity binder do its part. It then resolves each
 * required view by resource id, casts it to the field's declared type and stores it on the target.
 * Last, it attaches a click handler to the Facebook row that calls useFacebookInfo. unbind mirrors
 * this order: the base class first, then every field bound here is set back to null.
 */
package com.quaravex.controllers.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaravex.R;
import com.quaravex.controllers.custom.InteractiveScrollView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by CreateEditUserActivity, so this binder serves that activity and any subclass of
 * it, and the superclass binder is typed on the same T.
 */
public class CreateEditUserActivity$$ViewBinder<T extends CreateEditUserActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Runs the BaseActivity binder before any lookups here, so whatever the base class binds
        // is already in place before this class's fields are filled.
        super.bind(finder, target, source);
        // Holds only the Facebook row, which gets a click listener but no field on the target.
        View view;
        // Each binding is a lookup by id followed by a checked cast. The quoted text names the
        // target member, and ButterKnife puts it in the exception it throws when the id is missing
        // from the layout or the view has the wrong type.
        target.createUserView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.createUserView, "field 'createUserView'"), R.id.createUserView, "field 'createUserView'");
        target.emailTextInputLayout = (TextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.email_text_input_layout, "field 'emailTextInputLayout'"), R.id.email_text_input_layout, "field 'emailTextInputLayout'");
        target.passwordTextInputLayout = (TextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.password_text_input_layout, "field 'passwordTextInputLayout'"), R.id.password_text_input_layout, "field 'passwordTextInputLayout'");
        target.nameTextInputLayout = (TextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.name_text_input_layout, "field 'nameTextInputLayout'"), R.id.name_text_input_layout, "field 'nameTextInputLayout'");
        target.resetPasswordTextInputLayout = (TextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.resetPassword_text_input_layout, "field 'resetPasswordTextInputLayout'"), R.id.resetPassword_text_input_layout, "field 'resetPasswordTextInputLayout'");
        target.emailField = (TextInputEditText) finder.castView((View) finder.findRequiredView(source, R.id.emailField, "field 'emailField'"), R.id.emailField, "field 'emailField'");
        target.passwordField = (TextInputEditText) finder.castView((View) finder.findRequiredView(source, R.id.passwordField, "field 'passwordField'"), R.id.passwordField, "field 'passwordField'");
        // deleteAccountPasswordField is found under the resetPasswordField id, so the activity
        // name and the layout id differ for this one view. Renaming either side has to keep that
        // pairing.
        target.deleteAccountPasswordField = (TextInputEditText) finder.castView((View) finder.findRequiredView(source, R.id.resetPasswordField, "field 'deleteAccountPasswordField'"), R.id.resetPasswordField, "field 'deleteAccountPasswordField'");
        target.nameField = (TextInputEditText) finder.castView((View) finder.findRequiredView(source, R.id.nameField, "field 'nameField'"), R.id.nameField, "field 'nameField'");
        target.createUserButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.createUserButton, "field 'createUserButton'"), R.id.createUserButton, "field 'createUserButton'");
        target.profilePictureLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.profile_picure_layout, "field 'profilePictureLayout'"), R.id.profile_picure_layout, "field 'profilePictureLayout'");
        target.profileImage = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.profileImage, "field 'profileImage'"), R.id.profileImage, "field 'profileImage'");
        target.createUserTerms = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.createUserTerms, "field 'createUserTerms'"), R.id.createUserTerms, "field 'createUserTerms'");
        target.chooseFacebook = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.chooseFacebook, "field 'chooseFacebook'"), R.id.chooseFacebook, "field 'chooseFacebook'");
        target.chooseCountry = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.chooseCountry, "field 'chooseCountry'"), R.id.chooseCountry, "field 'chooseCountry'");
        target.chosenCountry = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.chosenCountry, "field 'chosenCountry'"), R.id.chosenCountry, "field 'chosenCountry'");
        target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'"), R.id.toolbarTitle, "field 'toolbarTitle'");
        // scrollView is looked up under scrollViewEdit and must be an InteractiveScrollView,
        // because the activity calls its isBottomReached method.
        target.scrollView = (InteractiveScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollViewEdit, "field 'scrollView'"), R.id.scrollViewEdit, "field 'scrollView'");
        target.passwordLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.password_layout, "field 'passwordLayout'"), R.id.password_layout, "field 'passwordLayout'");
        target.countryLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.select_country_layout, "field 'countryLayout'"), R.id.select_country_layout, "field 'countryLayout'");
        target.nameIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgview_act_createuser_profilename_icon, "field 'nameIcon'"), R.id.imgview_act_createuser_profilename_icon, "field 'nameIcon'");
        target.passwordIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgview_act_createuser_password_icon, "field 'passwordIcon'"), R.id.imgview_act_createuser_password_icon, "field 'passwordIcon'");
        target.emailIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgview_act_createuser_email_icon, "field 'emailIcon'"), R.id.imgview_act_createuser_email_icon, "field 'emailIcon'");
        target.resetPasswordIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgview_act_createuser_resetpassword_icon, "field 'resetPasswordIcon'"), R.id.imgview_act_createuser_resetpassword_icon, "field 'resetPasswordIcon'");
        target.deleteUserbutton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.deleteUserButton, "field 'deleteUserbutton'"), R.id.deleteUserButton, "field 'deleteUserbutton'");
        // The Facebook row is required too, so a layout without facebookLayout fails here even
        // though no field receives the view.
        view = (View) finder.findRequiredView(source, R.id.facebookLayout, "method 'useFacebookInfo'");
        // DebouncingOnClickListener drops any further click that arrives before its re-enable has
        // run on the next main-loop pass. A quick double tap therefore starts only one Facebook
        // login.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The click goes straight to the activity; its result returns later through
                // onActivityResult and callbackManager.
                target.useFacebookInfo();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Base references are released first, matching the order used in bind.
        super.unbind(target);
        // Nulling each field bound above stops the activity object from keeping these views
        // reachable. The click listener set on the Facebook row is not removed here and stays on
        // that view.
        target.createUserView = null;
        target.emailTextInputLayout = null;
        target.passwordTextInputLayout = null;
        target.nameTextInputLayout = null;
        target.resetPasswordTextInputLayout = null;
        target.emailField = null;
        target.passwordField = null;
        target.deleteAccountPasswordField = null;
        target.nameField = null;
        target.createUserButton = null;
        target.profilePictureLayout = null;
        target.profileImage = null;
        target.createUserTerms = null;
        target.chooseFacebook = null;
        target.chooseCountry = null;
        target.chosenCountry = null;
        target.toolbarTitle = null;
        target.scrollView = null;
        target.passwordLayout = null;
        target.countryLayout = null;
        target.nameIcon = null;
        target.passwordIcon = null;
        target.emailIcon = null;
        target.resetPasswordIcon = null;
        target.deleteUserbutton = null;
    }
}
