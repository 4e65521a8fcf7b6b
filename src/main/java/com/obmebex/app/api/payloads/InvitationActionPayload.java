/*
 * The JSON body of the deny-invitation call, carrying the invitation id as an int.
 */
package com.obmebex.app.api.payloads;

public class InvitationActionPayload {

    private int invitationId;

    public InvitationActionPayload(int invitationId) {
        this.invitationId = invitationId;
    }
}
