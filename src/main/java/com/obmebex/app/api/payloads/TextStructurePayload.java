/*
 * One language's texts for the restricted-access screen: title, subtitle, description, button and
 * hint. All are strings, set in the constructor or filled by Gson.
 */
package com.obmebex.app.api.payloads;

public class TextStructurePayload {

    private String title;
    private String subtitle;
    private String description;
    private String button;
    private String hint;

    public TextStructurePayload(String title, String subtitle, String description, String button, String hint) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.button = button;
        this.hint = hint;
    }
}
