/*
 * Shows one bundled HTML help page, chosen by the integer extra "jj", with JavaScript and zoom
 * enabled, and a banner ad loaded from a request tagged as child-directed.
 */
package com.privelor.interpolationtool;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class moreapps extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapps);

        AdRequest adRequest = new AdRequest.Builder()
                .tagForChildDirectedTreatment(true)
                .build();
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        Intent intent=getIntent();
        // A missing extra reads as 0 and opens the first page; any value outside 0 to 4 loads no
        // page at all.
        int d = intent.getIntExtra("jj",0);

        WebView web = (WebView) findViewById(R.id.sp);
        WebSettings webSettings = web.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        if(d==0) {
            web.loadUrl("file:///android_asset/spread.html");

        }

        if(d==1) {
            web.loadUrl("file:///android_asset/Raices_bisection.html");

        }
        if(d==2) {
            web.loadUrl("file:///android_asset/formulas_supported.html");

        }
        if(d==3) {
            web.loadUrl("file:///android_asset/derivative_formulas.html");

        }
        if(d==4) {
            web.loadUrl("file:///android_asset/ODE_formulas.html");

        }

    }

}
