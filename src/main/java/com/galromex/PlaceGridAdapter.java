package com.galromex;

import android.content.Context;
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
        TextView tile = (TextView) super.getView(position, convertView, parent);
        PlaceItem item = getItem(position);
        tile.setText(item.getPlaceName());
        tile.setCompoundDrawablesWithIntrinsicBounds(0, getContext().getResources().getIdentifier(item.getPlaceImage(), "drawable", getContext().getPackageName()), 0, 0);
        return tile;
    }
}
