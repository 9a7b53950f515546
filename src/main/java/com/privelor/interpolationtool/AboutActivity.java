/*
 * Shows an about screen whose share button and three link cards each fire an implicit intent, and
 * whose toolbar up arrow returns to Main_IT. The activity is its own click listener, so onCreate
 * registers it on all four views and onClick picks the action by view id. onOptionsItemSelected
 * hands the up arrow to menuChoice, which starts Main_IT and closes this screen.
 */
package com.privelor.interpolationtool;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The share button and the three cards all use this activity as listener, so every id
        // registered here needs a matching case in onClick.
        FloatingActionButton fb=(FloatingActionButton)findViewById(R.id.fab_about_share);
        fb.setOnClickListener(this);
        Toolbar tb=(Toolbar)findViewById(R.id.appbar);
        setSupportActionBar(tb);
        // Shows the up arrow; its press arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LinearLayout shop,mail,web;
        shop=(LinearLayout)findViewById(R.id.ll_card_about_2_shop);
        mail=(LinearLayout)findViewById(R.id.ll_card_about_2_email);
        web=(LinearLayout) findViewById(R.id.ll_card_about_2_web);
        shop.setOnClickListener(this);
        mail.setOnClickListener(this);
        web.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One bare intent is filled in per case; an id with no case leaves it unused and nothing
        // is started.
        Intent i=new Intent();
        switch (v.getId()){
            case R.id.fab_about_share: {
                String shareText = "A useful numerical methods app:" + "\n" + "https://play.google.com/store/apps/details?id=com.example.numerictools&hl=es_419" + "\n- " + "Example Studio";
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_TEXT, shareText);
                i.setType("text/plain");
                // Wrapping the intent in a chooser makes the system list the apps that accept
                // plain text rather than going straight to a default one.
                startActivity(Intent.createChooser(i,"Share with"));
                break;
            }
            case R.id.ll_card_about_2_shop: {
                // ACTION_VIEW on an https URI opens the page in an app that handles such links.
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.numerictools&hl=es_419"));
                i.setAction(Intent.ACTION_VIEW);
                startActivity(i);
                break;
            }
            case R.id.ll_card_about_2_email: {
                    i.setData(Uri.parse("https://www.instagram.com/examplestudio/"));
                    i.setAction(Intent.ACTION_VIEW);
                    startActivity(i);

                break;
            }
            case R.id.ll_card_about_2_web: {
                    i.setData(Uri.parse("https://www.studio.example/"));
                    i.setAction(Intent.ACTION_VIEW);
                    startActivity(i);
                break;
            }
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        createMenu(menu);
        // Returning true lets the menu be shown, although createMenu adds no items to it.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return menuChoice(item);
    }
    private boolean menuChoice(MenuItem item) {
        boolean returnValue;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Starts a new Main_IT and finishes this activity, so pressing back in Main_IT
                // does not come back here.
                startActivity(new Intent(AboutActivity.this,Main_IT.class));
                finish();
                returnValue = true;
                break;
            default:
                // False tells the framework the item was not handled here, so its default handling
                // applies.
                returnValue = false;
        }
        return returnValue;
    }

    private void createMenu(Menu menu) {}
}
