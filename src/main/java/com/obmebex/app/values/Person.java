/*
 * Mutable profile of one person, with all fifteen fields set in one pass from fifteen positional
 * arguments in create. friend and invited are independent flags.
 */
package com.obmebex.app.values;

public class Person {

    public int id;
    public String name;
    public String phone;
    public String email;
    public String role;
    public String picture;
    public String company;
    public String city;
    public String facebook;
    public String twitter;
    public String linkedin;
    public String site;
    public boolean friend;
    public boolean invited;
    /**
     * Kept as a string, which matches acceptInvitation in PeopleRepository; denyInvitation takes
     * an int instead.
     */
    public String invitationId;

    /**
     * Eleven string arguments sit between id and the two booleans, so a shifted argument still
     * compiles and lands in the wrong field.
     */
    public static Person create(int id, String name, String phone, String email, String role, String picture,
                                String company, String city, String facebook, String twitter, String linkedin,
                                String site, boolean friend, boolean invited, String invitationId) {
        Person person = new Person();
        person.id = id;
        person.name = name;
        person.phone = phone;
        person.email = email;
        person.role = role;
        person.picture = picture;
        person.company = company;
        person.city = city;
        person.facebook = facebook;
        person.twitter = twitter;
        person.linkedin = linkedin;
        person.site = site;
        person.friend = friend;
        person.invited = invited;
        person.invitationId = invitationId;
        return person;
    }
}
