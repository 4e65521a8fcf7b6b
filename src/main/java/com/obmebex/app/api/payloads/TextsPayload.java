/*
 * Restricted-access texts per language: one block under pt and one under en.
 */
package com.obmebex.app.api.payloads;

public class TextsPayload {

    private TextStructurePayload pt;
    private TextStructurePayload en;

    public TextsPayload(TextStructurePayload pt, TextStructurePayload en) {
        this.pt = pt;
        this.en = en;
    }
}
