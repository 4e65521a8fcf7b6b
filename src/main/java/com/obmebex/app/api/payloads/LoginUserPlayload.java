package com.obmebex.app.api.payloads;

/**
 * The user as the login answer carries it: the same fields as UserPayload.
 */
public class LoginUserPlayload extends UserPayload {
}
