/*
 * Drives the sign-up screen against the test server through email sign-up and a repeated email,
 * validation order, Facebook sign-in and LinkedIn sign-in. Each helper acts as a user would and
 * then idles the main looper, so that posted results and toasts exist before the asserts. Success
 * is judged by the restricted area being the next started activity.
 */
package com.obmebex.app.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.obmebex.app.R;
import com.obmebex.app.ServerTest;
import com.obmebex.app.internal.explore.WebViewLinkedinActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignUpScreenTest extends ServerTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets a freshly set-up
     * screen.
     */
    private final Activity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();

    private void fill(String name, String email, String password, String repeat) {
        ((EditText) activity.findViewById(R.id.name)).setText(name);
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        ((EditText) activity.findViewById(R.id.password_repeat)).setText(repeat);
        activity.findViewById(R.id.send).performClick();
        // Idling runs the work posted back to the main thread, so the outcome of the send is
        // visible when fill returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CharSequence error(int field) {
        return ((EditText) activity.findViewById(field)).getError();
    }

    private void assertRestrictedAreaOpened() {
        assertEquals(RestrictedAccessActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpByEmail() {
        // The repeat field has a trailing space yet sign-up succeeds, so surrounding whitespace
        // does not fail the match check.
        fill("Ana Souza", "ana@example.com", "secret1", "secret1 ");
        assertRestrictedAreaOpened();
        assertTrue(prefs().userId().get() > 0);
        assertEquals(36, prefs().token().get().length());

        // The same email is refused with a toast. The null check holds because
        // getNextStartedActivity above already consumed the earlier start.
        fill("Ana Souza", "ana@example.com", "secret1", "secret1");
        assertEquals("Este email já está cadastrado", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void validationStopsAtTheFirstFailingField() {
        // Every call fills all four fields, but only the first failing field gets an error. " Al "
        // fails the name check, while "Ana" passes it.
        fill(" Al ", "bad", "123", "");
        assertEquals("Preencha com o seu nome", error(R.id.name));
        assertNull(error(R.id.email));
        fill("Ana", "bad", "123", "");
        assertEquals("Preencha o email corretamente", error(R.id.email));
        assertNull(error(R.id.password));
        // Five characters fail the password rule and six pass, so 123456 against 654321 reaches
        // the repeat check.
        fill("Ana", "ana@example.com", "12345", "12345");
        assertEquals("Preencha a senha, ela deve ter no mínimo 6 caracteres", error(R.id.password));
        fill("Ana", "ana@example.com", "123456", "654321");
        assertEquals("Repetir senha está diferente da senha", error(R.id.password_repeat));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Simulates Facebook's reply. It taps the button, takes the login intent the SDK started for a
     * result, wraps a token result for that same request, and delivers it as RESULT_OK.
     */
    private void facebookAnswers(String token) {
        activity.findViewById(R.id.fb_button).performClick();
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        Bundle request = login.getBundleExtra("com.facebook.LoginFragment:Request");
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), "10", Arrays.asList("public_profile", "email"),
                null, null, null, null, null, null);
        Intent result = new Intent().putExtra("com.facebook.LoginFragment:Result",
                LoginClient.Result.createTokenResult(request.getParcelable("request"), accessToken));
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInWithFacebook() {
        // A token with no email ends in the fb_missing_email toast; a later valid token on the
        // same screen still signs in.
        facebookAnswers("fb-token-noemail");
        assertEquals(activity.getString(R.string.fb_missing_email), ShadowToast.getTextOfLatestToast());
        facebookAnswers("fb-token-maria");
        assertRestrictedAreaOpened();
    }

    @Test
    public void signInWithLinkedin() throws Exception {
        activity.findViewById(R.id.linkedin_button).performClick();
        // The button starts an activity for a result with request code 20, the same number the
        // LinkedIn page uses as its result code.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(20, started.requestCode);
        Activity linkedin = Robolectric.buildActivity(WebViewLinkedinActivity_.class, started.intent).setup().get();
        WebView page = linkedin.findViewById(R.id.webview);
        // Requests the page's loaded address with redirects disabled, so the Location header holds
        // the redirect the page would have followed.
        HttpURLConnection signIn = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        signIn.setInstanceFollowRedirects(false);
        // The page's client must intercept that address, returning true and finishing the page.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, signIn.getHeaderField("Location")));
        assertTrue(linkedin.isFinishing());

        // Hands the page's result code and intent back to the sign-up screen, which must then open
        // the restricted area.
        shadowOf(activity).receiveResult(started.intent, shadowOf(linkedin).getResultCode(), shadowOf(linkedin).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertRestrictedAreaOpened();

        // Re-delivering the same result, with its code already used once, must end in the register
        // error toast.
        shadowOf(activity).receiveResult(started.intent, 20, shadowOf(linkedin).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Erro ao registrar, tente novamente.", ShadowToast.getTextOfLatestToast());
    }
}
