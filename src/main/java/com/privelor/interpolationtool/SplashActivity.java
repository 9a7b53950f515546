/*
 * Forwards straight to Main_IT and finishes at once, so back navigation never returns to this
 * screen.
 */
package com.privelor.interpolationtool;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity  extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i=new Intent(SplashActivity.this, Main_IT.class);
        startActivity(i);
        finish();
    }
}
