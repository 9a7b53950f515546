/*
 * Hosts one interpolation screen chosen by a saved index. onCreate loads the banner ad, opens the
 * ListItem preferences and sets the toolbar, then cargarFragment reads "index" and replaces the
 * contents of the flContent container with the matching fragment.
 */
package com.privelor.interpolationtool;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Main2Activity  extends AppCompatActivity {

    SharedPreferences listItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        AdView adView= (AdView) findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        adView.loadAd(adRequest);
        // Has to be opened before cargarFragment runs, since that method reads it directly.
        listItem = this.getSharedPreferences("ListItem",Context.MODE_PRIVATE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        // onCreate runs again when the activity is recreated, so a fresh fragment then replaces
        // the one the system restored.
        cargarFragment();
    }

    public void cargarFragment() {
        int o;
        // A missing key gives 0, so the linear screen is the default.
        o = listItem.getInt("index", 0);

        // Index 0 is linear, 1 bilinear, 2 quadratic, 3 Lagrange and 4 spline; any other value
        // leaves flContent without a new fragment. replace removes whatever fragment the container
        // already holds.
        if (o == 0) {
            Lineal_Fragment lineal_fragment = new Lineal_Fragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ftm = fm.beginTransaction();
            ftm.replace(R.id.flContent, lineal_fragment);
            ftm.commit();
        }
        if (o==1){
            Bilineal_fragment bilineal_fragment=new Bilineal_fragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ftm = fm.beginTransaction();
            ftm.replace(R.id.flContent, bilineal_fragment);
            ftm.commit();
        }
        if (o==2){
            Cuadratic_fragment cuadratic_fragment=new Cuadratic_fragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ftm = fm.beginTransaction();
            ftm.replace(R.id.flContent, cuadratic_fragment);
            ftm.commit();
        }

        if (o==3){
            Lagrange_fragment lagrange_fragment=new Lagrange_fragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ftm = fm.beginTransaction();
            ftm.replace(R.id.flContent, lagrange_fragment);
            ftm.commit();
        }

        if (o==4){
            Spline_Fragment spline_fragment=new Spline_Fragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ftm = fm.beginTransaction();
            ftm.replace(R.id.flContent, spline_fragment);
            ftm.commit();
        }
    }
}
