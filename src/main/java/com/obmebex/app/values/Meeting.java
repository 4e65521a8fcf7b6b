/*
 * Mutable meeting record: string id and dates, owner id and its guest list.
 */
package com.obmebex.app.values;

import java.util.List;

public class Meeting {

    public String id;
    public String title;
    public String startDate;
    public String endDate;
    public int ownerId;
    public List<Guest> guests;
}
