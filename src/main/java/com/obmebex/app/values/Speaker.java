/*
 * Holds a speaker's id, name and picture. createPreview sets all three, and Session keeps a list
 * of these.
 */
package com.obmebex.app.values;

public class Speaker {

    public long id;
    public String name;
    public String picture;

    public static Speaker createPreview(long id, String name, String picture) {
        Speaker speaker = new Speaker();
        speaker.id = id;
        speaker.name = name;
        speaker.picture = picture;
        return speaker;
    }
}
