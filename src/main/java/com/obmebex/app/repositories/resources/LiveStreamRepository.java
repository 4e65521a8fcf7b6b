/*
 * Contract with one call that returns the live stream list response payload.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.api.payloads.LiveStreamListResponsePayload;

public interface LiveStreamRepository {

    LiveStreamListResponsePayload fetchLives();
}
