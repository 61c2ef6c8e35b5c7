package com.dev.application;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dev.application.databinding.ActivityMainBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled APK asset into Downloads/install_ob4 behind a modal progress dialog, then
 * lets the user open lca once the copy is done.
 */
public class MainActivity extends AppCompatActivity {
    private static final int ID = 123;
    View alertCustomdialog;
    AlertDialog.Builder alert;

    ActivityMainBinding mainActivityBinding;

    TextView cancel;
    AlertDialog dialog;
    update_bar update_bar;
    TextView statusText;
    ProgressBar progressBar;

    SharedPreferences sharedPref;

    int isMyValueChecked = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivityBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mainActivityBinding.getRoot());
        // Registered during onCreate because result launchers must exist before the activity
        // starts. A denied permission does nothing; the copy starts only on a grant.
        ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                if(result){
                    copyFile1("obg46.apk");
                }
            }
        });
        mainActivityBinding.linear3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                String text = " الان تنزيل تطبيق واتساب سامر الحداد النسخة المحدثة  عبر تطبيقنا أداة تثبيت واتساب سامر الحداد  , الان متوفرعلى متجر بلاي " +" https://play.google.com/store/apps/details?id=com.dev.application ";
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });

        mainActivityBinding.linear2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent p = new Intent(MainActivity.this,open_video.class);
                startActivity(p);
            }
        });

        mainActivityBinding.linear4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev")));
            }
        });

        mainActivityBinding.install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy runs at once if the permission is already held; otherwise it runs from
                // the launcher callback after the user grants it.
                if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    copyFile1("obg46.apk");
                } else {
                    requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        // Assigned before any click can arrive, so copyFile1 never passes a null listener to the
        // task.
        update_bar = new update_bar() {
            @Override
            public void progress_bar(int... valume) {
                int maxValue = valume[0];
                int isDownloadSize = valume[1];
                int DownloadSize = valume[2];
                // Percentage of the asset copied so far, for example 512 of 2048 bytes gives 25.
                // Only called when the total is above zero.
                int currentValue = (int) ((int) ((float) maxValue / (float) isDownloadSize * 100));
                Log.v("DecompressGzipAsync",
                        "Decompressing Progress... currentValue: " + currentValue +
                                " | maxValue: " + maxValue +
                                " | uncompressedSize1: " + DownloadSize +
                                " | uncompressedSize: " + isDownloadSize);
                statusText.setText("تم حفظ " + currentValue + "%" + " من اصل 100%");
                progressBar.setProgress(currentValue);

            }
        };
    }

    public void copyFile1(String FileName) {
        new show(update_bar).execute(FileName);
    }

    public class show extends AsyncTask<String, Integer, String> {
        public show(update_bar listener) {
            this.listener = listener;
        }

        update_bar listener;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so statusText, progressBar, cancel and
            // dialog are all set before progress or completion code reads them.
            alertCustomdialog = LayoutInflater.from(MainActivity.this)
                    .inflate(R.layout.send, null);
            alert = new AlertDialog.Builder(MainActivity.this);
            statusText = alertCustomdialog.findViewById(R.id.edit2);
            progressBar = alertCustomdialog.findViewById(R.id.progress);
            alert.setView(alertCustomdialog);
            cancel = alertCustomdialog.findViewById(R.id.click_local);
            dialog = alert.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            // The dialog cannot be dismissed by back or an outside touch; it closes only through
            // the cancel view's listener set in onPostExecute.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            listener.progress_bar(values[0], values[1], values[2]);
        }

        @Override
        protected String doInBackground(String... strings) {
            AssetManager assetManager = getAssets();
            String keyWordToParseWith = strings[0];
            OutputStream out1;
            File folder1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/install_ob4/");
            if (!folder1.exists()) {
                folder1.mkdirs();

            }
            File fileWithinMyDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "/install_ob4/" + keyWordToParseWith);
            // Both branches below write through sharedPref, so it must be set before the existence
            // check.
            sharedPref = getPreferences(MODE_PRIVATE);
            long size = fileWithinMyDir.length();
            // Read before this run stores a new size, so the check below compares against the
            // previous run's value. On a first run it is 0.
            isMyValueChecked = sharedPref.getInt("size", 0);
            if (fileWithinMyDir.exists()) {
                // An existing file whose length matches the stored size is left alone and not
                // copied again. An empty file with nothing stored also matches, because both are
                // 0.
                if (size != isMyValueChecked) {
                 /*
                    The file not downloading
                  */
                    try {

                        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                                "/" +
                                "install_ob4" +
                                "/";
                        InputStream in;
                        in = assetManager.open(keyWordToParseWith);
                        String filename = path + "/" + keyWordToParseWith;
                        out1 = new FileOutputStream(filename);
                        byte[] buffer1 = new byte[1024];
                        int emptyReads = 0;
                        int mCount=0;
                        // Retries while the stream reports nothing available
                        for (int attempt = 0; attempt <= emptyReads; attempt++) {
                            int isDownloadSize = in.available();
                            if (isDownloadSize > 0) {
                                // Stores the asset's reported size so later runs can tell whether
                                // the file on disk is complete.
                                SharedPreferences.Editor editor = sharedPref.edit();
                                editor.putInt("size", isDownloadSize);
                                editor.apply();
                                int read;
                                while ((read = in.read(buffer1)) != -1) {
                                    out1.write(buffer1, 0, read);
                                    mCount += read;
                                    // The values are passed as copied bytes, total bytes, and the
                                    // file's length before this copy.
                                    publishProgress(mCount, isDownloadSize, (int) size);
                                }

                            } else {
                                emptyReads += 1;
                            }
                        }
                        in.close();
                        out1.flush();
                        out1.close();
                    } catch (Exception e) {
                        Log.e("tag", "Copy failed", e);
                        return e.toString();
                    }
                }
            } else {
            /*
            The file not Existed
          */
                try {
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                            "/" +
                            "install_ob4" +
                            "/";
                    // This creates an empty file in the app's own external files directory,
                    // separate from the Downloads copy. A failure here is only printed.
                    File my_abb = new File(MainActivity.this.getExternalFilesDir(null), keyWordToParseWith);
                    File my_apk = new File(String.valueOf(my_abb));
                    try {
                        my_apk.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                    InputStream in;
                    in = assetManager.open(keyWordToParseWith);
                    String filename = path + "/" + keyWordToParseWith;
                    out1 = new FileOutputStream(filename);
                    byte[] buffer1 = new byte[1024];
                    int emptyReads = 0;
                    int mCount = 0;
                    // Retries while the stream reports nothing available
                    for (int attempt = 0; attempt <= emptyReads; attempt++) {
                        int isDownloadSize = in.available();
                        if (isDownloadSize > 0) {
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putInt("size", isDownloadSize);
                            editor.apply();
                            int read;
                            while ((read = in.read(buffer1)) != -1) {
                                out1.write(buffer1, 0, read);
                                mCount += read;
                                publishProgress(mCount, isDownloadSize, (int) size);
                            }
                        } else {
                            emptyReads += 1;
                        }
                    }

                    in.close();
                    out1.flush();
                    out1.close();
                } catch (Exception e) {
                    Log.e("tag", "Copy failed", e);
                    return e.toString();
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            cancel.setVisibility(View.VISIBLE);
            // Closes the dialog after a failed or incomplete copy; replaced below by the listener
            // that opens lca once the file is complete.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
            File need = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "/install_ob4/" + "obg46.apk");
            // s holds the error of a copy that failed; then nothing is shown as saved.
            if (s == null && need.exists()) {
                // The cancel view is always made visible, but it opens lca only when the file is
                // at least the size stored by this run's copy, or by the last one when it was
                // skipped.
                if (need.length() >= sharedPref.getInt("size", 0)) {
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(MainActivity.this,lca.class));
                            dialog.cancel();
                        }
                    });
                }

                // Shows 100% whenever the copy did not fail and the file exists.
                progressBar.setProgress(100);
                statusText.setText("تم حفظ " + progressBar.getProgress() + "% " + "من اصل 100%");

            }


        }
    }
}
