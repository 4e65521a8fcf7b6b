/*
 * Contract for sign-in and account calls. Email sign-in and registration both return the same
 * authentication payload. Facebook sign-in returns an int and LinkedIn sign-in a boolean.
 * Positions are loaded and saved as Position values, and checkCode takes an event id with an email
 * and a code.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.CheckCodePayload;
import com.obmebex.app.api.payloads.LoginAuthenticationResponsePayload;
import com.obmebex.app.api.payloads.RestrictedAccessTextPayload;
import com.obmebex.app.api.payloads.SimpleResponsePayload;
import com.obmebex.app.values.Position;

import java.util.List;

public interface LoginRepository {

    LoginAuthenticationResponsePayload loginViaEmail(String email, String password);

    List<Position> loadPositions();

    boolean savePosition(Position position);

    SimpleResponsePayload requestNewPassword(String email);

    LoginAuthenticationResponsePayload registerNewUser(String name, String email, String password);

    int loginViaFacebook(String token);

    boolean loginViaLinkedin(String token);

    CheckCodePayload checkCode(int eventId, String email, String code);

    RestrictedAccessTextPayload getRestrictedAccessText();
}
