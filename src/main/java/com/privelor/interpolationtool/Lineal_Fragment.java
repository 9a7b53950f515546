/*
 * Evaluates linear interpolation between two points (x1,f(x1)) and (x2,f(x2)) at a chosen x.
 * onCreateView keeps the inflated layout in view, loads a formula page into the WebView and sets
 * subscripted labels. The button listener later reads the five fields through view and shows the
 * result to four decimals, or Error with a toast if parsing fails.
 */
package com.privelor.interpolationtool;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Lineal_Fragment extends Fragment {
    /**
     * Root of the inflated layout, used by the click listener to find the inputs after
     * onCreateView has returned.
     */
    View view;
    WebView myequation;

    public Lineal_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_lineal_, container, false);
        myequation=(WebView)view.findViewById(R.id.formula);
        WebSettings s=myequation.getSettings();
        s.setBuiltInZoomControls(true);
        s.setJavaScriptEnabled(true);
        myequation.loadUrl("file:///android_asset/formulas.html");
        TextView x1,x2,y1,y2;
        x1=(TextView)view.findViewById(R.id.X1);
        x2=(TextView)view.findViewById(R.id.X2);
        y1=(TextView)view.findViewById(R.id.Y1);
        y2=(TextView)view.findViewById(R.id.Y2);
        x1.setText(Html.fromHtml(" x<sub>1</sub>= "));
        y1.setText(Html.fromHtml(" f(x<sub>1</sub>)= "));
        x2.setText(Html.fromHtml(" x<sub>2</sub>= "));
        y2.setText(Html.fromHtml(" f(x<sub>2</sub>)= "));
        Button Interpo;
        Interpo=(Button)view.findViewById(R.id.lineal);
        Interpo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText x11,x22,x,y11,y22;
                TextView yy;
                x11=(EditText)view.findViewById(R.id.x1);
                x22=(EditText)view.findViewById(R.id.x2);
                x=(EditText)view.findViewById(R.id.xx);
                y11=(EditText)view.findViewById(R.id.y1);
                y22=(EditText)view.findViewById(R.id.y2);
                yy=(TextView)view.findViewById(R.id.yx);
                try {
                    double x1,x2,xx,y1,y2;
                    x1=Double.parseDouble(x11.getText().toString());
                    x2=Double.parseDouble(x22.getText().toString());
                    xx=Double.parseDouble(x.getText().toString());
                    y1=Double.parseDouble(y11.getText().toString());
                    y2=Double.parseDouble(y22.getText().toString());
                    double yyy;
                    String res;
                    // Adds the slope times the distance from x1. Example: (0,0) and (10,20) at
                    // x=2.5 give 0 + 2·2.5 = 5.0000. An x outside x1..x2 extrapolates along the
                    // same line, and x1 equal to x2 produces NaN or Infinity in doubles rather
                    // than an exception.
                    yyy=y1+(((y2-y1)/(x2-x1))*(xx-x1));
                    // Four decimals here against six in the other fragments; the default locale
                    // decides the decimal mark.
                    res=String.format("%.4f",yyy);
                    yy.setText(res);
                }catch (Exception e){
                    yy.setText("Error");
                    Toast.makeText(getActivity(),"Check input data",Toast.LENGTH_LONG).show();
                }
            }
        });
        return view;
    }

}
