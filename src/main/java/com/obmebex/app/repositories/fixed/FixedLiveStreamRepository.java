/*
 * Always reports a failed live-stream fetch with success false, message "Error" and a null list,
 * so callers must handle a null list alongside the failure flag.
 */
package com.obmebex.app.repositories.fixed;

import com.obmebex.app.api.payloads.LiveStreamListResponsePayload;
import com.obmebex.app.repositories.resources.LiveStreamRepository;

public class FixedLiveStreamRepository implements LiveStreamRepository {

    @Override
    public LiveStreamListResponsePayload fetchLives() {
        return new LiveStreamListResponsePayload(false, "Error", null);
    }
}
