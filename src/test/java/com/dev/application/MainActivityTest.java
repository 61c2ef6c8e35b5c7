/*
 * Drives MainActivity under Robolectric: its controls, the install flow that copies the obg46.apk
 * asset into the public Downloads folder behind a progress dialog, and the screens its controls
 * open. AsyncTask work is routed into a paused executor before each activity is built, so the copy
 * runs only when a test calls runCopy or finishCopy. The copy's progress then waits on the main
 * looper, which tests idle in steps to inspect the dialog mid-copy or finished.
 */
package com.dev.application;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dev.application.databinding.ActivityMainBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Holds queued AsyncTask work until runAll, so a test decides exactly when the background copy
     * happens.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    /**
     * Where the install flow must place the copy; tests read it back or plant files here to steer
     * the flow.
     */
    private final File copy = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS), "install_ob4/obg46.apk");
    private MainActivity activity;

    @Before
    public void startApp() {
        // Set before the activity is built, so any AsyncTask it starts lands in the paused
        // executor instead of running at once.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Assumes the storage permission is already granted; otherwise the click only asks for it and
     * nothing is copied.
     */
    private void tapInstall() {
        activity.mainActivityBinding.install.performClick();
        finishCopy();
    }

    /** Lets the dialog be drawn, as on a phone, then runs the copy; its progress waits on the main looper. */
    private void runCopy() {
        shadowOf(getMainLooper()).idle();
        executor.runAll();
    }

    /**
     * The second idle delivers the progress and completion the copy posted, so the dialog reaches
     * its final state.
     */
    private void finishCopy() {
        runCopy();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Reads the whole bundled asset on each call; tests use it both as the expected copy and for
     * its length.
     */
    private byte[] asset() throws Exception {
        try (InputStream in = activity.getAssets().open("obg46.apk")) {
            return in.readAllBytes();
        }
    }

    /**
     * Assumes the control's first child is a TextView; any other first child fails with
     * ClassCastException.
     */
    private static String word(LinearLayout control) {
        return ((TextView) control.getChildAt(0)).getText().toString();
    }

    @Test
    public void mainScreenShowsItsControls() {
        // Resolving the launcher intent proves MainActivity is the app's entry point.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), activity.getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name);
        ActivityMainBinding binding = activity.mainActivityBinding;
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(binding.getRoot(), content.getChildAt(0));
        assertFalse(binding.title.getText().toString().isEmpty());
        assertFalse(binding.install.getText().toString().isEmpty());
        assertFalse(word(binding.linear2).isEmpty());
        assertFalse(word(binding.linear3).isEmpty());
        assertFalse(word(binding.linear4).isEmpty());
    }

    @Test
    public void installCopiesTheAssetWholeBehindTheDialog() throws Exception {
        // Granting up front skips the permission request, so the click starts the copy straight
        // away.
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        activity.mainActivityBinding.install.performClick();
        runCopy();
        // Runs only the first queued main-looper task, the first progress update, so the dialog
        // can be checked mid-copy.
        shadowOf(getMainLooper()).runOneTask();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first update follows one 1024-byte buffer, as an integer percent of the asset
        // length: a 10240-byte asset gives 1024*100/10240 = 10.
        int firstStep = 1024 * 100 / asset().length;
        assertEquals("تم حفظ " + firstStep + "% من اصل 100%",
                ((TextView) dialog.findViewById(R.id.edit2)).getText().toString());
        assertEquals(firstStep, ((ProgressBar) dialog.findViewById(R.id.progress)).getProgress());
        // Draining the looper delivers the remaining updates and the finish, after which the file
        // must match the asset byte for byte.
        shadowOf(getMainLooper()).idle();
        assertArrayEquals(asset(), Files.readAllBytes(copy.toPath()));
        assertTrue(dialog.isShowing());
        assertEquals("تم حفظ 100% من اصل 100%",
                ((TextView) dialog.findViewById(R.id.edit2)).getText().toString());
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.progress)).getProgress());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.click_local).getVisibility());
    }

    @Test
    public void installAsksForThePermissionAndCopiesOnlyOnAGrant() throws Exception {
        activity.mainActivityBinding.install.performClick();
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        int request = shadowOf(activity).getLastRequestedPermission().requestCode;
        String[] permissions = {WRITE_EXTERNAL_STORAGE};
        // Delivering the result directly plays the user's answer; a denial must neither open a
        // dialog nor create the file.
        activity.onRequestPermissionsResult(request, permissions, new int[] {PackageManager.PERMISSION_DENIED});
        finishCopy();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(copy.exists());

        activity.mainActivityBinding.install.performClick();
        request = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(request, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
        finishCopy();
        assertArrayEquals(asset(), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void installSkipsACompleteCopyAndRedoesAnother() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        tapInstall();
        // A file of the asset's exact length counts as complete: its zero bytes survive the next
        // tap, so contents are not compared.
        byte[] sameLength = new byte[asset().length];
        Files.write(copy.toPath(), sameLength);
        tapInstall();
        assertArrayEquals(sameLength, Files.readAllBytes(copy.toPath()));

        // Ten bytes is shorter than the asset, so the tap must replace the file with a full copy.
        Files.write(copy.toPath(), new byte[10]);
        tapInstall();
        assertArrayEquals(asset(), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void clickLocalClosesTheDialogAndShowsTheCopysDetails() {
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        tapInstall();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // After a successful copy, click_local both dismisses the dialog and starts lca.
        dialog.findViewById(R.id.click_local).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(lca.class.getName(), started.getComponent().getClassName());

        // Building lca from the intent it was started with checks the text it shows for this copy,
        // including the copy's full path.
        lca details = Robolectric.buildActivity(lca.class, started).setup().get();
        assertEquals("obg46.apk", details.lcaBinding.nF.getText().toString());
        assertEquals("0MB", details.lcaBinding.sF.getText().toString());
        assertEquals(copy.getPath(), details.lcaBinding.pF.getText().toString());
        assertEquals("التطبيق موجود في ذاكرة الهاتف داخل مجلد install_ob4  في مجلد Download",
                details.lcaBinding.lF.getText().toString());
    }

    @Test
    public void aFailedCopyShowsNoSuccessAndItsButtonClosesTheDialog() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Downloads is created, then a one-byte file takes the name install_ob4, so the copy's
        // folder cannot be made and the copy fails.
        copy.getParentFile().getParentFile().mkdirs();
        Files.write(copy.getParentFile().toPath(), new byte[1]);
        tapInstall();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A failed copy leaves the progress at zero, and click_local then only closes the dialog
        // without starting any activity.
        assertEquals(0, ((ProgressBar) dialog.findViewById(R.id.progress)).getProgress());
        dialog.findViewById(R.id.click_local).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void detailsKeepTheirDefaultsWithoutACopy() {
        // Built without the install intent, lca keeps its default string resources in every field.
        lca details = Robolectric.buildActivity(lca.class).setup().get();
        assertEquals(details.getString(R.string.file_name), details.lcaBinding.nF.getText().toString());
        assertEquals(details.getString(R.string.file_size), details.lcaBinding.sF.getText().toString());
        assertEquals(details.getString(R.string.file_path), details.lcaBinding.pF.getText().toString());
        assertEquals(details.getString(R.string.file_place), details.lcaBinding.lF.getText().toString());
    }

    @Test
    public void linear3SharesTheStoreLink() {
        // The share action must be a plain-text ACTION_SEND whose text includes the app's store
        // page.
        activity.mainActivityBinding.linear3.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.dev.application"));
    }

    @Test
    public void linear2OpensTheHelpVideoScreen() {
        activity.mainActivityBinding.linear2.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(open_video.class.getName(), started.getComponent().getClassName());
        // Building the started screen checks its layout: click_help exists and sb sits directly
        // under the binding's root.
        open_video help = Robolectric.buildActivity(open_video.class, started).setup().get();
        assertNotNull(help.findViewById(R.id.click_help));
        assertEquals(help.openVideoBinding.getRoot(), help.findViewById(R.id.sb).getParent());
    }

    @Test
    public void linear4ViewsTheDevelopersPage() {
        activity.mainActivityBinding.linear4.performClick();
        Intent viewed = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewed.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev"), viewed.getData());
    }

    @Test
    public void bindingNamesTheMissingView() {
        try {
            // An empty FrameLayout lacks every required view; the generated binding throws for the
            // first one it looks up, which must be downloaderDashboard.
            ActivityMainBinding.bind(new FrameLayout(activity));
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.dev.application:id/downloaderDashboard", e.getMessage());
            return;
        }
        throw new AssertionError("bind accepted a view without the layout's views");
    }
}
