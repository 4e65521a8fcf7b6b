/*
 * Answers every login-related request with a failure or empty value and makes no network calls.
 * Payload methods return new objects with success false and empty or null fields. The position,
 * position-saving and token-login methods return null, false or 0.
 */
package com.obmebex.app.repositories.fixed;

import com.obmebex.app.api.payloads.CheckCodePayload;
import com.obmebex.app.api.payloads.LoginAuthenticationResponsePayload;
import com.obmebex.app.api.payloads.RestrictedAccessTextPayload;
import com.obmebex.app.api.payloads.SimpleResponsePayload;
import com.obmebex.app.api.payloads.TextStructurePayload;
import com.obmebex.app.api.payloads.TextsPayload;
import com.obmebex.app.repositories.resources.LoginRepository;
import com.obmebex.app.values.Position;

import java.util.List;

public class FixedLoginRepository implements LoginRepository {

    @Override
    public LoginAuthenticationResponsePayload loginViaEmail(String email, String password) {
        // The second and third arguments are both null here, while registerNewUser passes an empty
        // string as the third.
        return new LoginAuthenticationResponsePayload(false, null, null, new String[0], "");
    }

    @Override
    public List<Position> loadPositions() {
        // Returns null rather than an empty list, so a caller that iterates the result must check
        // for null first.
        return null;
    }

    @Override
    public boolean savePosition(Position position) {
        return false;
    }

    @Override
    public SimpleResponsePayload requestNewPassword(String email) {
        return new SimpleResponsePayload(false,"");
    }

    @Override
    public LoginAuthenticationResponsePayload registerNewUser(String name, String email, String tel) {
        return new LoginAuthenticationResponsePayload(false, null, "", new String[0], "");
    }

    @Override
    public int loginViaFacebook(String token) {
        // Returns 0 for every token.
        return 0;
    }

    @Override
    public boolean loginViaLinkedin(String token) {
        return false;
    }

    @Override
    public CheckCodePayload checkCode(int id, String code, String email) {
        // The fourth argument is also false, and "error" and "msg" are fixed strings.
        return new CheckCodePayload(false, "error", "msg", false);
    }

    @Override
    public RestrictedAccessTextPayload getRestrictedAccessText() {
        // Both text structures hold five empty strings, and the outer success flag is false.
        return new RestrictedAccessTextPayload(false, new TextsPayload(new TextStructurePayload("", "", "", "", ""),
                new TextStructurePayload("", "", "", "", "") ), "");
    }

}
