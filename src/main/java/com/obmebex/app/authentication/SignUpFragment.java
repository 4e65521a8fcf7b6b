/*
 * Runs the sign-up screen: `send` checks name, email and password on the UI thread, shows a
 * blocking progress dialog and registers the user on a background thread through `Repository`.
 * Facebook and LinkedIn sign-in are started from their buttons, and the LinkedIn token comes back
 * through `onActivityResult`. Every server result ends in a UI-thread handler, which dismisses the
 * dialog and then either opens `RestrictedAccessActivity_` or shows a toast. The `progressDialog`
 * field is the shared state: `showLoadingDialog` sets it and the handlers clear it.
 */
package com.obmebex.app.authentication;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;
import com.github.gorbin.asne.core.AccessToken;
import com.github.gorbin.asne.core.SocialNetworkManager;
import com.github.gorbin.asne.core.listener.OnRequestAccessTokenCompleteListener;
import com.obmebex.app.R;
import com.obmebex.app.api.payloads.AuthenticationResponsePayload;
import com.obmebex.app.api.payloads.LoginAuthenticationResponsePayload;
import com.obmebex.app.internal.explore.WebViewLinkedinActivity_;
import com.obmebex.app.repositories.Repository;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.Arrays;

@EFragment(R.layout.sign_up_fragment)
public class SignUpFragment extends Fragment {

    @ViewById
    protected Toolbar toolbar;

    @ViewById
    protected LinearLayout fbButton;

    @ViewById
    protected LinearLayout linkedinButton;

    @ViewById
    protected View socialDivider;

    @ViewById
    protected EditText name;

    @ViewById
    protected EditText email;

    @ViewById
    protected EditText password;

    @ViewById
    protected EditText passwordRepeat;

    /**
     * Non-null only between `showLoadingDialog` and the next result handler, which dismisses it
     * and sets it back to null.
     */
    private ProgressDialog progressDialog;

    private SocialNetworkManager socialNetworkManager;
    /**
     * Tag of the fragment that `onActivityResult` looks up and forwards results to.
     */
    private static final String SOCIAL_NETWORK_TAG = "SOCIAL_MEDIA_TAG.SINNAPSE";

    protected void setupButtons() {
    }

    /**
     * Asks for the public_profile and email read permissions; this method does not receive the
     * login result, which is delivered to the activity.
     */
    @Click
    protected void FbButton() {
        //Facebook login button
        LoginManager
                .getInstance()
                .logInWithReadPermissions(
                        getActivity(), Arrays.asList("public_profile", "email"));
    }

    /**
     * Opens the LinkedIn web view with request code 20; its outcome comes back through
     * `onActivityResult`.
     */
    @Click
    protected void linkedinButton() {
        //LinkedIn login button

        WebViewLinkedinActivity_.intent(getContext()).startForResult(20);
    }

    private void requestLkdinAccessToken() {
        // On success the token string goes to `sendLinkedinToServer` on a worker thread; any error
        // ends in `handleLoginResult(false)`, which shows the generic error toast.
        socialNetworkManager.getSocialNetwork(2).requestAccessToken(new OnRequestAccessTokenCompleteListener() {
            @Override
            public void onRequestAccessTokenComplete(int socialNetworkID, AccessToken accessToken) {
                sendLinkedinToServer(accessToken.token);
            }

            @Override
            public void onError(int socialNetworkID, String requestID, String errorMessage, Object data) {
                handleLoginResult(false);
            }
        });
    }

    /**
     * Runs on a worker thread; the int result is passed to the UI-thread `handleFbLoginResult`,
     * where only 1 counts as success.
     */
    @Background
    protected void sendFbToServer(String accessToken) {
        int result = Repository.get().forLogin().loginViaFacebook(accessToken);
        handleFbLoginResult(result);
    }

    @Background
    protected void sendLinkedinToServer(String accessToken) {
        // Which `handleLoginResult` overload runs depends on the static type that
        // `loginViaLinkedin` returns.
        handleLoginResult(Repository.get().forLogin().loginViaLinkedin(accessToken));
    }

    /**
     * Checks run in the order name, email, password, and the first failure stops the rest, so one
     * tap marks at most one field with an error and focuses it.
     */
    @Click
    protected void send() {

        //Validate
        if(!checkName()){
            return;
        }

        if(!checkEmail()){
            return;
        }

        if(!checkPassword()){
            return;
        }

        // The dialog is shown before the background call so that the result handler has a dialog
        // to dismiss.
        showLoadingDialog();
        // The values are sent exactly as typed, untrimmed, even though the checks trim name and
        // password.
        registerNewUser(String.valueOf(name.getText()), String.valueOf(email.getText()), String.valueOf(password.getText()));
    }

    private boolean checkEmail() {

        // The whole text must match the email pattern, so an empty field fails.
        boolean emailValid = Patterns.EMAIL_ADDRESS.matcher(email.getText()).matches();

        if(!emailValid) {
            email.setError("Preencha o email corretamente");
            email.requestFocus();
            return false;
        }

        return true;
    }

    private boolean checkName() {

        boolean nameValid = false;

        // The name is trimmed before its length is checked: " ab " has length 2 and fails, while "
        // Ana " has length 3 and passes.
        if (name.getText().toString().trim().length() >= 3) {
            nameValid = true;
        }

        if(!nameValid) {
            name.setError("Preencha com o seu nome");
            name.requestFocus();
            return false;
        }

        return true;
    }

    private boolean checkPassword() {

        boolean passwordValid = false;

        // The length is measured on the untrimmed text, so 6 characters are needed; "abc123"
        // passes.
        if (password.getText().length() > 5) {

            passwordValid = true;

            // Both fields are trimmed before they are compared, so "abc123 " matches "abc123"; a
            // mismatch marks the repeat field instead of the password field.
            if (password.getText().toString().trim().equals(passwordRepeat.getText().toString().trim())) {

                passwordValid = true;

            } else {
                passwordRepeat.setError("Repetir senha está diferente da senha");
                passwordRepeat.requestFocus();
                return false;
            }

        }

        if(!passwordValid) {
            password.setError("Preencha a senha, ela deve ter no mínimo 6 caracteres");
            password.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Touches the bound email view, so it must be called after injection.
     */
    public void updateEmailPlaceholderToFb(){
        email.setHint(R.string.email_fb);
    }

    @Background
    protected void registerNewUser(String userName, String userEmail, String userPassword){
        handleLoginResult(Repository.get().forLogin().registerNewUser(userName, userEmail, userPassword));
    }

    @UiThread
    protected void handleLoginResult(AuthenticationResponsePayload result){
        if(progressDialog != null){
            progressDialog.dismiss();
            progressDialog = null;
        }

        // Decide onde vai levar o usuario no final do login
        if (result.wasSuccess()) {
            selectScreenToGo();
        } else {
            Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @UiThread
    protected void handleLoginResult(LoginAuthenticationResponsePayload result){
        if(progressDialog != null){
            progressDialog.dismiss();
            progressDialog = null;
        }

        // Decide onde vai levar o usuario no final do login
        if (result.wasSuccess()) {
            selectScreenToGo();
        } else {
            Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @UiThread
    protected void handleLoginResult(boolean result){

        if(progressDialog != null){
            progressDialog.dismiss();
            progressDialog = null;
        }
        // Decide onde vai levar o usuario no final do login
        if (result) {
            selectScreenToGo();
        } else {
            Toast.makeText(getActivity(), "Erro ao registrar, tente novamente.", Toast.LENGTH_SHORT).show();
        }
    }

    @UiThread
    protected void handleFbLoginResult(int result){

        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;

        // Decide onde vai levar o usuario no final do login
        if (result == 1) {
            selectScreenToGo();
        } else {
            Toast.makeText(getActivity(), R.string.fb_missing_email, Toast.LENGTH_LONG).show();
        }
    }

    //Select screen to go after login
    private void selectScreenToGo() {
        // Starts the next screen; this method does not finish the current activity.
        RestrictedAccessActivity_.intent(getActivity()).start();
    }

    protected void showLoadingDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.wait_msg));
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the dialog stays until a result handler dismisses it.
        progressDialog.setCancelable(false);

        progressDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The result is forwarded to the tagged fragment, if present, so it can run its own result
        // handling.
        Fragment fragment = getFragmentManager().findFragmentByTag(SOCIAL_NETWORK_TAG);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }

        // A result code of 20 carries the LinkedIn token in the authorizationToken extra, which is
        // then sent to the server on a worker thread.
        if(resultCode == 20)
            sendLinkedinToServer(intent.getStringExtra("authorizationToken"));
    }
}
