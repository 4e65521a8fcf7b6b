package com.obmebex.app.internal.explore;

import android.content.Intent;

/**
 * One explore tile: its title over its background, the screen it opens and the name it is logged
 * under.
 */
public class ExploreArea {

    public String title;
    public int drawable;
    public Intent target;
    public String eventName;

    public static ExploreArea createExploreArea(String title, int drawable, Intent target, String eventName) {
        ExploreArea area = new ExploreArea();
        area.title = title;
        area.drawable = drawable;
        area.target = target;
        area.eventName = eventName;
        if (target != null) {
            target.putExtra("eventName", eventName);
        }
        return area;
    }
}
