/*
 * Computes bilinear interpolation of f at (x, y) from its values at the four corners of the
 * rectangle spanned by x1, x2 and y1, y2. onCreateView inflates the layout into the view field,
 * sets subscripted labels, loads a formula page into a WebView and attaches a button listener.
 * That listener later reads the ten inputs through the same view field, evaluates the formula and
 * writes a six-decimal result, or Error plus a toast when any input fails to parse.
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

public class Bilineal_fragment extends Fragment{
    /**
     * Root of the inflated layout, kept so the click listener can find the input fields after
     * onCreateView has returned.
     */
    View view;
    WebView myequation;
    public Bilineal_fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_bilineal_fragment, container, false);
        myequation=(WebView)view.findViewById(R.id.formula);
        WebSettings s=myequation.getSettings();
        s.setBuiltInZoomControls(true);
        s.setJavaScriptEnabled(true);
        myequation.loadUrl("file:///android_asset/formulas2.html");
        TextView x1,x2,y1,y2,fx1y1,fx1y2,fx2y1,fx2y2;
        x1=(TextView)view.findViewById(R.id.X1);
        x2=(TextView)view.findViewById(R.id.X2);
        y1=(TextView)view.findViewById(R.id.Y1);
        y2=(TextView)view.findViewById(R.id.Y2);
        fx1y1=(TextView)view.findViewById(R.id.X1Y1);
        fx2y1=(TextView)view.findViewById(R.id.X2Y1);
        fx1y2=(TextView)view.findViewById(R.id.X1Y2);
        fx2y2=(TextView)view.findViewById(R.id.X2Y2);
        // Html.fromHtml turns the sub tags into subscript spans, so the labels show the indices 1
        // and 2 as subscripts.
        x1.setText(Html.fromHtml(" x<sub>1</sub>= "));
        x2.setText(Html.fromHtml(" x<sub>2</sub>= "));
        y1.setText(Html.fromHtml(" y<sub>1</sub>= "));
        y2.setText(Html.fromHtml(" y<sub>2</sub>= "));
        fx1y1.setText(Html.fromHtml(" f(x<sub>1</sub>,y<sub>1</sub>)= "));
        fx2y1.setText(Html.fromHtml(" f(x<sub>2</sub>,y<sub>1</sub>)= "));
        fx1y2.setText(Html.fromHtml(" f(x<sub>1</sub>,y<sub>2</sub>)= "));
        fx2y2.setText(Html.fromHtml(" f(x<sub>2</sub>,y<sub>2</sub>)= "));

        Button bi;
        bi=(Button)view.findViewById(R.id.bilineal);
        bi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText x1,x2,y1,y2,fx1y1,fx2y1,fx1y2,fx2y2,x,y;
                TextView xy;
                x1=(EditText)view.findViewById(R.id.x1);
                x2=(EditText)view.findViewById(R.id.x2);
                y1=(EditText)view.findViewById(R.id.y1);
                y2=(EditText)view.findViewById(R.id.y2);
                fx1y1=(EditText)view.findViewById(R.id.x1y1);
                fx1y2=(EditText)view.findViewById(R.id.x1y2);
                fx2y1=(EditText)view.findViewById(R.id.x2y1);
                fx2y2=(EditText)view.findViewById(R.id.x2y2);
                x=(EditText)view.findViewById(R.id.x);
                y=(EditText)view.findViewById(R.id.y);
                xy=(TextView)view.findViewById(R.id.xy);
                try {
                    // Any empty or non-numeric field makes parseDouble throw, and the catch turns
                    // that into Error and a toast.
                    double x11,x22,y11,y22,fx1y11,fx2y11,fx1y22,fx2y22,xx,yy;
                    x11=Double.parseDouble(x1.getText().toString());
                    x22=Double.parseDouble(x2.getText().toString());
                    y11=Double.parseDouble(y1.getText().toString());
                    y22=Double.parseDouble(y2.getText().toString());
                    fx1y11=Double.parseDouble(fx1y1.getText().toString());
                    fx2y11=Double.parseDouble(fx2y1.getText().toString());
                    fx1y22=Double.parseDouble(fx1y2.getText().toString());
                    fx2y22=Double.parseDouble(fx2y2.getText().toString());
                    xx=Double.parseDouble(x.getText().toString());
                    yy=Double.parseDouble(y.getText().toString());
                    // Each corner value is weighted by the area of the opposite sub-rectangle
                    // divided by the whole area (x2−x1)(y2−y1). Example: x from 0 to 2 and y from
                    // 0 to 2, with f(x1,y1)=1, f(x2,y1)=3, f(x1,y2)=5 and f(x2,y2)=7, evaluated at
                    // (1,1), gives every weight 1·1/4 = 0.25, so the result is 0.25·16 = 4.0. If
                    // x1 equals x2 or y1 equals y2, double division yields NaN or Infinity instead
                    // of throwing, so that text is shown rather than Error.
                    double re=(((x22-xx)*(y22-yy))/((x22-x11)*(y22-y11)))*fx1y11+(((xx-x11)*(y22-yy))/((x22-x11)*(y22-y11)))*fx2y11+(((x22-xx)*(yy-y11))/((x22-x11)*(y22-y11)))*fx1y22+(((xx-x11)*(yy-y11))/((x22-x11)*(y22-y11)))*fx2y22;
                    String res;
                    // %.6f follows the default locale, so the decimal mark may be a comma.
                    res=String.format("%.6f",re);
                    xy.setText(res);
                }catch (Exception e){
                    xy.setText("Error");
                    Toast.makeText(getActivity(),"Check input data",Toast.LENGTH_LONG).show();
                }
            }
        });
        return view;
    }
}
