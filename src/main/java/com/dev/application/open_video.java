/*
 * Displays one screen whose layout comes from the generated OpenVideoBinding, inflated in onCreate
 * and set as the content.
 */
package com.dev.application;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dev.application.databinding.OpenVideoBinding;

public class open_video extends AppCompatActivity {
    /**
     * Package-private, so tests reach the inflated views through it.
     */
    OpenVideoBinding openVideoBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openVideoBinding = OpenVideoBinding.inflate(getLayoutInflater());
        setContentView(openVideoBinding.getRoot());
    }
}
