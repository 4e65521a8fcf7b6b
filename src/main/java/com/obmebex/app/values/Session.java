/*
 * Mutable session with start and end as Date values, its speakers and a type string. createPreview
 * sets all six fields and keeps the caller's list and Date objects themselves rather than copies.
 */
package com.obmebex.app.values;

import java.util.Date;
import java.util.List;

public class Session {

    public long id;
    public String title;
    public Date start;
    public Date end;
    public List<Speaker> speakers;
    public String type;

    public static Session createPreview(long id, String title, Date start, Date end, List<Speaker> speakers, String type) {
        Session session = new Session();
        session.id = id;
        session.title = title;
        session.start = start;
        session.end = end;
        session.speakers = speakers;
        session.type = type;
        return session;
    }
}
