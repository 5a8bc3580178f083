package com.galromex;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

public class IslamicPlacesListNearBy extends AppCompatActivity {

    ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mListView = new ListView(this);
        setContentView(mListView);
        PlaceItem item = (PlaceItem) getIntent().getSerializableExtra("itemSelected");

        new Thread(() -> {
            ArrayList<HashMap<String, String>> rows = new ArrayList<>();
            try {
                // "|" is not a legal URL character: escaped.
                URL url = new URL(item.getPlaceLink().replace("|", "%7C"));
                JSONObject answer = new JSONObject(new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A").next());
                JSONArray results = answer.getString("status").equals("OK") ? answer.getJSONArray("results") : new JSONArray();
                for (int i = 0; i < results.length(); i++) {
                    HashMap<String, String> row = new HashMap<>();
                    row.put("name", results.getJSONObject(i).optString("name"));
                    row.put("vicinity", results.getJSONObject(i).optString("vicinity"));
                    rows.add(row);
                }
            } catch (Exception e) {
                rows.clear();
            }
            runOnUiThread(() -> mListView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                    new String[]{"name", "vicinity"}, new int[]{android.R.id.text1, android.R.id.text2})));
        }).start();
    }
}
