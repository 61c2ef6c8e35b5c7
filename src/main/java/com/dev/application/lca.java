/*
 * Shows the copied file in Downloads/install_ob4 with its name, its size in whole megabytes, its
 * path and a fixed note on where it is. If the file is missing, the views keep their layout text.
 */
package com.dev.application;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dev.application.databinding.LcaBinding;

import java.io.File;

public class lca extends AppCompatActivity {
    private static final int ID = 123;
    View alertCustomdialog;
    AlertDialog.Builder alert;

    LcaBinding lcaBinding;

    TextView cancel;
    AlertDialog dialog;
    update_bar update_bar;
    TextView statusText;
    ProgressBar progressBar;

    SharedPreferences sharedPref;

    int storedSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lcaBinding = LcaBinding.inflate(getLayoutInflater());
        setContentView(lcaBinding.getRoot());
        File copiedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "/install_ob4/obg46.apk");
        if (copiedFile.exists()) {
            // Integer division drops the remainder, e.g. 5,500,000 bytes / 1024 = 5371, then /
            // 1024 = 5 MB; a file under 1 MB shows 0MB.
            long sizeMb = copiedFile.length() / 1024 / 1024;
            lcaBinding.nF.setText(copiedFile.getName());
            lcaBinding.sF.setText(sizeMb + "MB");
            lcaBinding.pF.setText(copiedFile.getPath());
            lcaBinding.lF.setText("التطبيق موجود في ذاكرة الهاتف داخل مجلد install_ob4  في مجلد Download");
        }


    }

}
