/*
 * Main screen with four tappable areas: one shares a plain-text message, one opens the video
 * screen, one opens a store developer page, and one copies a bundled asset file into a folder
 * under the public Downloads directory. The copy first checks for storage write permission; if it
 * is missing, a launcher requests it and the granted callback starts the same copy. The copy runs
 * on the show AsyncTask, which opens a dialog, sends byte progress through the update_bar listener
 * built in onCreate, and keeps the asset's byte count in activity preferences under "size". When
 * it finishes, the dialog's cancel view either just closes the dialog or also opens lca.
 */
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

public class MainActivity extends AppCompatActivity {
    private static final int ID = 123;
    View alertCustomdialog;
    AlertDialog.Builder alert;

    ActivityMainBinding mainActivityBinding;

    /**
     * Each show task creates the dialog and these views again in onPreExecute, and later writes to
     * the newest ones, so the progress listener only works once a task has started.
     */
    TextView cancel;
    AlertDialog dialog;
    update_bar update_bar;
    TextView statusText;
    ProgressBar progressBar;

    /**
     * Set in doInBackground and read again in onPostExecute, which always runs after it.
     */
    SharedPreferences sharedPref;

    /**
     * Holds the "size" preference as it was before the current copy, and the skip-or-copy choice
     * is based on it.
     */
    int storedSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivityBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mainActivityBinding.getRoot());
        // Registered in onCreate because launchers must be registered before the activity is
        // started; a denied request does nothing.
        ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                if(result){
                    copyFile("obg46.apk");
                }
            }
        });
        // Opens a share sheet with a fixed plain-text message as EXTRA_TEXT.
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

        // Opens the open_video screen.
        mainActivityBinding.linear2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,open_video.class);
                startActivity(intent);
            }
        });

        // Opens the developer page with ACTION_VIEW, which lets the system pick a browser or store
        // app to handle it.
        mainActivityBinding.linear4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev")));
            }
        });

        // Copies at once if write permission is already granted; otherwise the copy starts from
        // the launcher callback above.
        mainActivityBinding.install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    copyFile("obg46.apk");
                } else {
                    requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        // Assigned before any click can arrive, so copyFile never passes a null listener to the
        // task.
        update_bar = new update_bar() {
            // The values must arrive in this order: bytes copied so far, total bytes, and the
            // target file's length before this run.
            @Override
            public void progress_bar(int... values) {
                int copiedBytes = values[0];
                int totalBytes = values[1];
                int previousLength = values[2];
                // The division is done in float so fractions are not cut to zero, e.g. 512 of 2048
                // bytes gives 0.25 * 100 = 25.
                int currentValue = (int) ((float) copiedBytes / totalBytes * 100);
                Log.v("CopyProgress",
                        "Copying... currentValue: " + currentValue +
                                " | copiedBytes: " + copiedBytes +
                                " | previousLength: " + previousLength +
                                " | totalBytes: " + totalBytes);
                // This runs on the UI thread because it is only reached through onProgressUpdate.
                statusText.setText("تم حفظ " + currentValue + "%" + " من اصل 100%");
                progressBar.setProgress(currentValue);

            }
        };
    }

    /**
     * Each call starts a new task and dialog; the file name chooses both the asset and the target
     * file name.
     */
    public void copyFile(String fileName) {
        new show(update_bar).execute(fileName);
    }

    /**
     * Takes a file name and publishes progress as triples of ints; it returns null when the copy
     * succeeds or is skipped, and the exception text when it fails.
     */
    public class show extends AsyncTask<String, Integer, String> {
        public show(update_bar listener) {
            this.listener = listener;
        }

        update_bar listener;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            alertCustomdialog = LayoutInflater.from(MainActivity.this)
                    .inflate(R.layout.send, null);
            alert = new AlertDialog.Builder(MainActivity.this);
            statusText = alertCustomdialog.findViewById(R.id.edit2);
            progressBar = alertCustomdialog.findViewById(R.id.progress);
            alert.setView(alertCustomdialog);
            cancel = alertCustomdialog.findViewById(R.id.click_local);
            dialog = alert.create();
            // The window exists only after create(), so the transparent background is set between
            // create and show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            // With cancelling and outside touches turned off, the dialog can only be closed
            // through the cancel view's listeners set in onPostExecute.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // publishProgress always sends exactly three values, so indices 0 to 2 are present.
            listener.progress_bar(values[0], values[1], values[2]);
        }

        @Override
        protected String doInBackground(String... strings) {
            AssetManager assetManager = getAssets();
            String fileName = strings[0];
            OutputStream out;
            // Creates Downloads/install_ob4 if needed so the FileOutputStream below can open a
            // file inside it.
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/install_ob4/");
            if (!folder.exists()) {
                folder.mkdirs();

            }
            File targetFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "/install_ob4/" + fileName);
            sharedPref = getPreferences(MODE_PRIVATE);
            // File.length() returns 0 for a file that does not exist, so size is 0 in the
            // copy-from-scratch branch.
            long size = targetFile.length();
            // Read before this run stores a new size, so the check below compares against the
            // previous run's value. On a first run it is 0.
            storedSize = sharedPref.getInt("size", 0);
            // There are three cases: the file exists with the stored length, so nothing is copied
            // and null is returned; it exists with another length and is copied again; or it is
            // missing and copied for the first time.
            if (targetFile.exists()) {
                if (size != storedSize) {
                 /*
                    The file exists but its length differs from the stored size: copy it again
                  */
                    try {

                        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                                "/" +
                                "install_ob4" +
                                "/";
                        InputStream in;
                        in = assetManager.open(fileName);
                        String targetPath = path + "/" + fileName;
                        // FileOutputStream truncates an existing file, so a recopy replaces the
                        // old contents instead of appending.
                        out = new FileOutputStream(targetPath);
                        byte[] buffer = new byte[1024];
                        int emptyReads = 0;
                        int copiedBytes=0;
                        // Retries while the stream reports nothing available
                        for (int attempt = 0; attempt <= emptyReads; attempt++) {
                            int totalBytes = in.available();
                            if (totalBytes > 0) {
                                // The size is stored before copying, so it records the asset's
                                // reported length, not the bytes written; the next run and
                                // onPostExecute compare against it.
                                SharedPreferences.Editor editor = sharedPref.edit();
                                editor.putInt("size", totalBytes);
                                editor.apply();
                                int read;
                                while ((read = in.read(buffer)) != -1) {
                                    out.write(buffer, 0, read);
                                    copiedBytes += read;
                                    // Progress is published after each read of up to 1024 bytes.
                                    publishProgress(copiedBytes, totalBytes, (int) size);
                                }

                            } else {
                                emptyReads += 1;
                            }
                        }
                        in.close();
                        out.flush();
                        out.close();
                    } catch (Exception e) {
                        Log.e("tag", "Copy failed", e);
                        // onPostExecute treats any non-null result as a failed copy.
                        return e.toString();
                    }
                }
            } else {
            /*
            The file does not exist yet: copy it
          */
                try {
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                            "/" +
                            "install_ob4" +
                            "/";
                    // If creating this file in the app's external files directory fails, the stack
                    // trace is printed and the copy continues.
                    File appFilesCopy = new File(MainActivity.this.getExternalFilesDir(null), fileName);
                    try {
                        appFilesCopy.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                    InputStream in;
                    in = assetManager.open(fileName);
                    String targetPath = path + "/" + fileName;
                    out = new FileOutputStream(targetPath);
                    byte[] buffer = new byte[1024];
                    int emptyReads = 0;
                    int copiedBytes = 0;
                    // Retries while the stream reports nothing available
                    for (int attempt = 0; attempt <= emptyReads; attempt++) {
                        // This is the same retry loop and size storage as in the recopy branch
                        // above.
                        int totalBytes = in.available();
                        if (totalBytes > 0) {
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putInt("size", totalBytes);
                            editor.apply();
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                                copiedBytes += read;
                                // The third value is always 0 here because the target did not
                                // exist, so size was read as 0.
                                publishProgress(copiedBytes, totalBytes, (int) size);
                            }
                        } else {
                            emptyReads += 1;
                        }
                    }

                    in.close();
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    Log.e("tag", "Copy failed", e);
                    return e.toString();
                }

            }
            // A null result is also returned when the existing file already matched the stored
            // size and no copy ran.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The cancel view is shown after every run, including failures, so the dialog can
            // always be closed.
            cancel.setVisibility(View.VISIBLE);
            // Closes the dialog after a failed or incomplete copy; replaced below by the listener
            // that opens lca once the file is complete.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
            // The path is fixed to obg46.apk, so this check only matches copies started with that
            // name, as both copyFile calls do.
            File copiedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "/install_ob4/obg46.apk");
            // s holds the error of a copy that failed; then nothing is shown as saved.
            if (s == null && copiedFile.exists()) {
                // The cancel view is always made visible, but it opens lca only when the file is
                // at least the size stored by this run's copy, or by the last one when it was
                // skipped.
                if (copiedFile.length() >= sharedPref.getInt("size", 0)) {
                    // A view keeps only one click listener, so this replaces the close-only
                    // listener set above.
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The lca screen is started first, and then the dialog is closed.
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
