/*
 * Activity that inflates the advertising web view layout; ADVERTISING_URL is a public string key
 * for an intent extra.
 */
package com.cyrano.zgjsb.read.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cyrano.zgjsb.R;

public class AdvertisingWebViewActivity extends AppCompatActivity {

    public static final String ADVERTISING_URL = "ADVERTISING_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising_webview);
    }
}
