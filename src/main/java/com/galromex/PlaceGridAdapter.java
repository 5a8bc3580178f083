/*
 * Turns each PlaceItem into a grid tile. The stock one-line text item is relabelled with the place
 * name on two centred lines, with the place's drawable shown above the text.
 */
package com.galromex;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class PlaceGridAdapter extends ArrayAdapter<PlaceItem> {

    public PlaceGridAdapter(Context context, ArrayList<PlaceItem> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because simple_list_item_1 inflates a TextView.
        TextView tile = (TextView) super.getView(position, convertView, parent);
        tile.setText(getItem(position).getPlaceName());
        tile.setLines(2);
        tile.setGravity(Gravity.CENTER);
        // getIdentifier looks up the drawable by the item's image name and gives 0 when none
        // exists; 0 means no top drawable.
        tile.setCompoundDrawablesWithIntrinsicBounds(0, getContext().getResources().getIdentifier(getItem(position).getPlaceImage(), "drawable", getContext().getPackageName()), 0, 0);
        return tile;
    }
}
