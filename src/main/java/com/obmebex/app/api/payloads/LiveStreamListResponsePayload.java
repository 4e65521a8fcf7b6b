/*
 * The live stream answer: success, msg and a lives list, each entry an id, a title and a url. Gson
 * fills these fields directly, and no accessors are declared.
 */
package com.obmebex.app.api.payloads;

import java.util.List;

public class LiveStreamListResponsePayload {

    private boolean success;
    private String msg;
    private List<Live> lives;

    public LiveStreamListResponsePayload(boolean success, String msg, List<Live> lives) {
        this.success = success;
        this.msg = msg;
        this.lives = lives;
    }

    public static class Live {

        private int id;
        private String title;
        private String url;
    }
}
