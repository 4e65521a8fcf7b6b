/*
 * The JSON body of the position update: the user id and the chosen position id.
 */
package com.obmebex.app.api.payloads;

public class UserUpdatePositionPayload {

    private int userId;
    private int positionId;

    public UserUpdatePositionPayload(int userId, int positionId) {
        this.userId = userId;
        this.positionId = positionId;
    }
}
