/*
 * Hosts the sign-up fragment and routes activity results to it. Facebook login results pass
 * through the CallbackManager to a callback that hands the access token to the fragment, and every
 * result then reaches the fragment as well.
 */
package com.obmebex.app.authentication;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

/**
 * The app's start: shows the sign-up screen and hands it the Facebook and LinkedIn results.
 */
public class SignUpActivity extends AppCompatActivity {

    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    private SignUpFragment signUpFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // commitNow adds the fragment at once, so the lookup below finds it; after recreation
            // the lookup finds the restored fragment instead.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, SignUpFragment_.builder().build()).commitNow();
        }
        signUpFragment = (SignUpFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                signUpFragment.sendFbToServer(loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook's manager goes first so that a Facebook result reaches sendFbToServer; the
        // fragment then gets every result, whatever its request code.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        signUpFragment.onActivityResult(requestCode, resultCode, data);
    }
}
