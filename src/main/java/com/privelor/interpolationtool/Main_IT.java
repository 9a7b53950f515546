/*
 * Tapping a row saves its zero-based position as "index" in the "ListItem" preferences, then
 * starts Main2Activity, which relies on that stored value rather than on any intent extra. The
 * options menu is built in code with item ids 0 and 1, and menuChoice maps those same ids to their
 * screens. Any other id returns false so the framework can handle it.
 */
package com.privelor.interpolationtool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Main screen: lists the five methods and opens the chosen one in Main2Activity; its menu opens
 * the About screen and the pages of moreapps.
 */
public class Main_IT extends AppCompatActivity implements AdapterView.OnItemClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_it);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The list follows Main2Activity's index order: linear, bilinear, quadratic, Lagrange, spline.
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.methods)));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // apply updates the in-memory preferences at once, so the activity started on the next
        // line already sees the new index. Tapping the second row stores 1.
        getSharedPreferences("ListItem", Context.MODE_PRIVATE).edit().putInt("index", position).apply();
        startActivity(new Intent(Main_IT.this, Main2Activity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        createMenu(menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return menuChoice(item);
    }
    private boolean menuChoice(MenuItem item) {
        // The case values must match the item ids given to menu.add in createMenu. If one changes
        // without the other, the item falls to default and does nothing.
        switch (item.getItemId()) {
            case 0:
                startActivity(new Intent(Main_IT.this, AboutActivity.class));
                return true;
            case 1:
                startActivity(new Intent(Main_IT.this, moreapps.class));
                return true;
            default:
                return false;
        }
    }

    private void createMenu(Menu menu) {
        // The arguments are group, item id, order and title. The id is what menuChoice switches
        // on, and the order puts About above More apps.
        menu.add(0, 0, 0, "About");
        menu.add(0, 1, 1, "More apps");
    }
}
