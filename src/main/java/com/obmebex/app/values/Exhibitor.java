/*
 * Mutable value for one exhibitor, built through two factories. create sets all thirteen fields
 * from thirteen positional arguments. createPreview forwards to create with position and the six
 * fields from facebook through city set to null.
 */
package com.obmebex.app.values;

import com.obmebex.app.api.payloads.MarkerPositionPayload;

public class Exhibitor {

    public long id;
    public String name;
    public String logo;
    /**
     * Always null for previews, so screens built from createPreview must handle a missing
     * position.
     */
    public MarkerPositionPayload position;
    public String site;
    public String phone;
    public String description;
    public String facebook;
    public String twitter;
    public String instagram;
    public String linkedin;
    public String email;
    public String city;

    public static Exhibitor createPreview(long id, String name, String logo, String site, String phone, String description) {
        // Arguments are positional and mostly strings, so moving one by a slot still compiles but
        // lands it in the wrong field.
        return create(id, name, logo, null, site, phone, description, null, null, null, null, null, null);
    }

    /**
     * No argument is checked or copied, so the caller's position object is shared with the
     * returned exhibitor.
     */
    public static Exhibitor create(long id, String name, String logo, MarkerPositionPayload position, String site, String phone,
                                   String description, String facebook, String twitter, String instagram, String linkedin,
                                   String email, String city) {
        Exhibitor exhibitor = new Exhibitor();
        exhibitor.id = id;
        exhibitor.name = name;
        exhibitor.logo = logo;
        exhibitor.position = position;
        exhibitor.site = site;
        exhibitor.phone = phone;
        exhibitor.description = description;
        exhibitor.facebook = facebook;
        exhibitor.twitter = twitter;
        exhibitor.instagram = instagram;
        exhibitor.linkedin = linkedin;
        exhibitor.email = email;
        exhibitor.city = city;
        return exhibitor;
    }
}
