package com.obmebex.app.internal.explore;

import androidx.appcompat.app.AppCompatActivity;

import org.androidannotations.annotations.EActivity;

/**
 * Opens with its title; the manifest gives it.
 */
@EActivity
public class WebViewActivity extends AppCompatActivity {
}
