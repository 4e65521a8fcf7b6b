/*
 * Turns a list of ExploreArea entries into list tiles, each showing the area's title over its
 * background drawable.
 */
package com.obmebex.app.internal.explore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obmebex.app.R;

import java.util.List;

public class ExploreAdapter extends ArrayAdapter<ExploreArea> {

    public ExploreAdapter(List<ExploreArea> areas, Activity activity) {
        super(activity, R.layout.explore_item, areas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter inflates or reuses explore_item and fills it with the item's
        // toString(). That text is replaced below, and the layout root must be a TextView.
        TextView tile = (TextView) super.getView(position, convertView, parent);
        ExploreArea area = getItem(position);
        tile.setText(area.title);
        tile.setBackgroundResource(area.drawable);
        return tile;
    }
}
