/*
 * A marker position: x, y and floor, all kept as strings.
 */
package com.obmebex.app.api.payloads;

public class MarkerPositionPayload {

    private String x;
    private String y;
    private String floor;

    public MarkerPositionPayload(String x, String y, String floor) {
        this.x = x;
        this.y = y;
        this.floor = floor;
    }
}
