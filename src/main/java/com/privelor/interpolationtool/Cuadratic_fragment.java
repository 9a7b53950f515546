/*
 * Evaluates the quadratic through three points (x1,f1), (x2,f2) and (x3,f3) at a chosen x, using
 * Newton's divided-difference form. onCreateView keeps the inflated layout in view, labels the
 * inputs with subscripts, loads a formula page into the WebView and attaches the button listener.
 * That listener later reads the seven fields through view and shows the value to six decimals, or
 * Error with a toast.
 */
package com.privelor.interpolationtool;

import android.os.Bundle;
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

public class Cuadratic_fragment extends android.support.v4.app.Fragment {
    /**
     * Root of the inflated layout; the click listener looks up its input fields here after
     * onCreateView has returned.
     */
    View view;
    WebView myequation;
    public Cuadratic_fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_cuadratic_fragment, container, false);
        TextView x1,fx1,x2,fx2,x3,fx3;
        x1=(TextView)view.findViewById(R.id.X1);
        fx1=(TextView)view.findViewById(R.id.FX1);
        x2=(TextView)view.findViewById(R.id.X2);
        fx2=(TextView)view.findViewById(R.id.FX2);
        x3=(TextView)view.findViewById(R.id.X3);
        fx3=(TextView)view.findViewById(R.id.FX3);
        x1.setText(Html.fromHtml("x<sub>1</sub>= "));
        fx1.setText(Html.fromHtml("f(x<sub>1</sub>)= "));
        x2.setText(Html.fromHtml("x<sub>2</sub>= "));
        fx2.setText(Html.fromHtml("f(x<sub>2</sub>)= "));
        x3.setText(Html.fromHtml("x<sub>3</sub>= "));
        fx3.setText(Html.fromHtml("f(x<sub>3</sub>)= "));
        myequation=(WebView) view.findViewById(R.id.formula);
        WebSettings s=myequation.getSettings();
        s.setBuiltInZoomControls(true);
        s.setJavaScriptEnabled(true);
        myequation.loadUrl("file:///android_asset/formulas3.html");
        Button qc;
        qc=(Button)view.findViewById(R.id.Qua);
        qc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText x1,x2,x3,fx1,fx2,fx3,x;
                TextView F;
                x1=(EditText)view.findViewById(R.id.x1);
                x2=(EditText)view.findViewById(R.id.x2);
                x3=(EditText)view.findViewById(R.id.x3);
                fx1=(EditText)view.findViewById(R.id.fx1);
                fx2=(EditText)view.findViewById(R.id.fx2);
                fx3=(EditText)view.findViewById(R.id.fx3);
                x=(EditText)view.findViewById(R.id.x);
                F=(TextView)view.findViewById(R.id.FX);
                // A blank or non-numeric field makes parseDouble throw, which ends in the catch
                // below.
                try {
                    double xx1,xx2,xx3,ffx1,ffx2,ffx3,xx,F2;
                    xx1=Double.parseDouble(x1.getText().toString());
                    xx2=Double.parseDouble(x2.getText().toString());
                    xx3=Double.parseDouble(x3.getText().toString());
                    ffx1=Double.parseDouble(fx1.getText().toString());
                    ffx2=Double.parseDouble(fx2.getText().toString());
                    ffx3=Double.parseDouble(fx3.getText().toString());
                    xx=Double.parseDouble(x.getText().toString());
                    double b0,b1,b2;
                    b0=ffx1;
                    // b1 is the first divided difference f[x1,x2]; b2 is the second, f[x1,x2,x3],
                    // built from f[x2,x3] and b1.
                    b1=(ffx2-ffx1)/(xx2-xx1);
                    b2=(((ffx3-ffx2)/(xx3-xx2))-b1)/(xx3-xx1);
                    // Example: points (0,1), (1,2), (2,5) give b0=1, b1=1 and b2=(3−1)/2=1, so at
                    // x=3 the result is 1+1·3+1·3·2=10. Repeated x values divide by zero in
                    // doubles and show NaN or Infinity, not Error.
                    F2=b0+b1*(xx-xx1)+b2*(xx-xx1)*(xx-xx2);
                    String res;
                    res=String.format("%.6f",F2);
                    F.setText(res);

                }catch (Exception e){
                    F.setText("Error");
                    Toast.makeText(getActivity(),"Check input data",Toast.LENGTH_LONG).show();
                }
            }
        });
        return view;
    }
}
