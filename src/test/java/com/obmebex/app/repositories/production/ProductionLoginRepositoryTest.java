/*
 * Walks the production login repository through registration, email sign-in, choosing a position,
 * password reset, access codes and the restricted-area text, then through the server's refusals.
 * The tests read prefs() to see what the repository stored: the user id, the token, whether a
 * position is set, and the user JSON.
 */
package com.obmebex.app.repositories.production;

import com.google.gson.Gson;
import com.obmebex.app.ServerTest;
import com.obmebex.app.api.payloads.LoginAuthenticationResponsePayload;
import com.obmebex.app.values.Position;
import com.obmebex.app.values.User;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProductionLoginRepositoryTest extends ServerTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own
     * repository.
     */
    private final ProductionLoginRepository login = new ProductionLoginRepository();

    @Test
    public void signUpLogInChoosePositionAndUnlock() {
        assertTrue(login.registerNewUser("Ana Souza", "ana@example.com", "secret1").wasSuccess());
        // The id stored at registration is kept, and the token is then blanked so that the email
        // sign-in must store a new one for the check below.
        int id = prefs().userId().get();
        prefs().edit().token().put("").apply();

        LoginAuthenticationResponsePayload payload = login.loginViaEmail("ana@example.com", "secret1");
        assertTrue(payload.wasSuccess());
        assertEquals(id, (int) prefs().userId().get());
        assertEquals(payload.getUsePayload().getToken(), prefs().token().get());
        assertFalse(prefs().hasPosition().get());

        List<Position> positions = login.loadPositions();
        assertEquals(3, positions.size());
        // The second of the three positions is "Professor". Saving it marks the preferences as
        // having a position and rewrites the stored user.
        assertTrue(login.savePosition(positions.get(1)));
        assertTrue(prefs().hasPosition().get());
        assertEquals("Professor", new Gson().fromJson(prefs().userObject().get(), User.class).position.name);
        // The server's answer to a position save carries an empty token, and this checks that the
        // stored sign-in token survives it.
        assertEquals(payload.getUsePayload().getToken(), prefs().token().get());

        assertTrue(json(login.requestNewPassword("ana@example.com")).get("success").getAsBoolean());
        // The server matches the code without regard to case, for the signed-in user's email and
        // event id 139.
        assertTrue(json(login.checkCode(139, "ana@example.com", "cela2020")).get("authorized").getAsBoolean());
        assertEquals("Área restrita", json(login.getRestrictedAccessText()).getAsJsonObject("texts").getAsJsonObject("pt").get("title").getAsString());
    }

    @Test
    public void refusals() {
        login.registerNewUser("Ana Souza", "ana@example.com", "secret1");
        LoginAuthenticationResponsePayload taken = login.registerNewUser("Outra Ana", "ana@example.com", "secret2");
        assertFalse(taken.wasSuccess());
        assertEquals("Este email já está cadastrado", taken.getMsg());
        // Only the blank password is reported missing, because name and email were filled.
        assertArrayEquals(new String[]{"password"}, login.registerNewUser("Sem Senha", "sem@example.com", "").getMissingFields());

        LoginAuthenticationResponsePayload wrong = login.loginViaEmail("ana@example.com", "secret2");
        assertFalse(wrong.wasSuccess());
        assertEquals("Email ou senha incorretos", wrong.getMsg());
        // A Facebook account without an email gives -1, while a token the server does not know
        // gives 0.
        assertEquals(-1, login.loginViaFacebook("fb-token-noemail"));
        assertEquals(0, login.loginViaFacebook("fb-token-unknown"));
        assertFalse(login.loginViaLinkedin("never-issued"));
        assertFalse(json(login.requestNewPassword("nobody@example.com")).get("success").getAsBoolean());
        assertFalse(json(login.checkCode(139, "ana@example.com", "WRONG")).get("authorized").getAsBoolean());
        Position unknown = new Position();
        unknown.id = 99;
        // An unknown position id is refused, and the stored position flag stays false.
        assertFalse(login.savePosition(unknown));
        assertFalse(prefs().hasPosition().get());
    }
}
