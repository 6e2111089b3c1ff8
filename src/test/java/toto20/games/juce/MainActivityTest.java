/*
 * Robolectric tests that launch MainActivity the way a launcher would, press its buttons and check
 * the outcome through Robolectric shadows. startFromLauncher builds the activity before every
 * test. click() presses a view by id. assertStrip and assertPick read drawables back as resource
 * ids, so every check compares R.drawable values rather than pixels. The save, share and dialog
 * tests all go through saveGranted, which must grant the storage permission before pressing save.
 */
package toto20.games.juce;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The order is the contract: index k is thumbnail p(k+1), and assertStrip pairs the k-th
     * expected image with THUMBNAILS[k].
     */
    private static final int[] THUMBNAILS = {R.id.p1, R.id.p2, R.id.p3, R.id.p4, R.id.p5,
            R.id.p6, R.id.p7, R.id.p8, R.id.p9, R.id.p10};

    /**
     * The wildcard holds whatever class the manifest launches, which may be a subclass of
     * MainActivity.
     */
    private ActivityController<? extends MainActivity> controller;
    private MainActivity activity;

    /** Starts the game as a launcher does: the manifest's launch intent names the activity. */
    @Before
    public void startFromLauncher() throws Exception {
        // The host decodes no media: tell it every sound lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher entry is not a MainActivity, so
        // setup fails instead of testing some other screen.
        Class<? extends MainActivity> entry =
                Class.forName(launch.getComponent().getClassName()).asSubclass(MainActivity.class);
        // setup() drives create, start, resume and visible, so views are attached and laid out.
        // The frame size checked in the save test depends on that layout.
        controller = Robolectric.buildActivity(entry, launch).setup();
        activity = controller.get();
    }

    @Test
    public void startShowsTheHiddenStripOnImg1WithLoopingMusic() {
        assertTrue(activity.findViewById(R.id.frame).isShown());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.v1).getVisibility());
        // getCreatedFromResId reports which resource the background drawable was inflated from, so
        // img1 is matched by id.
        assertEquals(R.drawable.img1,
                shadowOf(activity.findViewById(R.id.backgr).getBackground()).getCreatedFromResId());
        assertTrue(activity.music.isPlaying());
        assertTrue(activity.music.isLooping());
    }

    @Test
    public void mouthShowsTenAndPicksSetTheMouth() {
        click(R.id.mouthBtn);
        assertTrue(activity.buttonSound.isPlaying());
        assertStrip(R.drawable.m1, R.drawable.m2, R.drawable.m3, R.drawable.m4, R.drawable.m5,
                R.drawable.m6, R.drawable.m7, R.drawable.m8, R.drawable.m9, R.drawable.m10);
        assertPick(R.id.p1, R.id.mouth, R.drawable.m1);
        assertPick(R.id.p6, R.id.mouth, R.drawable.m6);
        assertPick(R.id.p10, R.id.mouth, R.drawable.m10);
    }

    @Test
    public void noseShowsFiveAndEveryPickPlaysItsSound() {
        click(R.id.noseBtn);
        assertStrip(R.drawable.n1, R.drawable.n2, R.drawable.n3, R.drawable.n4, R.drawable.n5);
        assertPick(R.id.p1, R.id.nose, R.drawable.n1);
        assertTrue(activity.pickSound.isPlaying());
        assertPick(R.id.p5, R.id.nose, R.drawable.n5);
    }

    @Test
    public void eyeShowsTenRepeatingE1E2AndPicksSetTheEye() {
        click(R.id.eyeBtn);
        // Ten thumbnails but only eight eye images are expected: positions 9 and 10 wrap back to
        // e1 and e2, so p10 below sets e2.
        assertStrip(R.drawable.e1, R.drawable.e2, R.drawable.e3, R.drawable.e4, R.drawable.e5,
                R.drawable.e6, R.drawable.e7, R.drawable.e8, R.drawable.e1, R.drawable.e2);
        assertPick(R.id.p8, R.id.eye, R.drawable.e8);
        assertPick(R.id.p10, R.id.eye, R.drawable.e2);
    }

    @Test
    public void hairShowsThreeThatSetI() {
        click(R.id.hairBtn);
        assertStrip(R.drawable.bg1, R.drawable.bg2, R.drawable.bg3);
        assertPick(R.id.p1, R.id.i, R.drawable.bg1);
        assertPick(R.id.p2, R.id.i, R.drawable.bg2);
        assertPick(R.id.p3, R.id.i, R.drawable.bg3);
    }

    @Test
    public void hatAfterHairShowsAllTenAndPicksSetTheHat() {
        // Hair is shown first, so this test only covers the hat strip reached after the hair
        // strip.
        click(R.id.hairBtn);
        click(R.id.hatBtn);
        // Six hat images over ten slots wrap the same way: p7 is a1 and p9 is a3.
        assertStrip(R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4, R.drawable.a5,
                R.drawable.a6, R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4);
        assertPick(R.id.p6, R.id.hat, R.drawable.a6);
        assertPick(R.id.p9, R.id.hat, R.drawable.a3);
    }

    @Test
    public void changeCyclesTheBackgroundAndShowsTheStrip() {
        View backgr = activity.findViewById(R.id.backgr);
        int[] seen = new int[4];
        // Four presses starting from img1 give img2, img3, img1, img2, which shows a cycle of
        // three that returns to the start.
        for (int press = 0; press < seen.length; press++) {
            click(R.id.change);
            seen[press] = shadowOf(backgr.getBackground()).getCreatedFromResId();
        }
        assertArrayEquals(new int[] {R.drawable.img2, R.drawable.img3, R.drawable.img1,
                R.drawable.img2}, seen);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.v1).getVisibility());
    }

    @Test
    public void saveWithTheGrantWritesFrameAndCaptureAndOpensThePreview() {
        Dialog dialog = saveGranted();
        View frame = activity.findViewById(R.id.frame);
        // The PNG must match the frame's laid-out size. Its path is fixed under the cache
        // directory.
        Bitmap png = BitmapFactory.decodeFile(new File(activity.getCacheDir(), "images/image.png").getPath());
        assertEquals(frame.getWidth(), png.getWidth());
        assertEquals(frame.getHeight(), png.getHeight());
        // The capture is located through activity.uri, so this path works only while that uri is a
        // file path under external storage.
        File capture = new File(activity.uri.getPath());
        assertTrue(capture.isFile());
        assertEquals(Environment.getExternalStorageDirectory(), capture.getParentFile());
        assertTrue(dialog.isShowing());
        assertNotNull(((ImageView) dialog.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void saveWithoutTheGrantOnlyRequestsIt() {
        click(R.id.save);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // 33 is the request code the activity is expected to pass with the permission request.
        assertEquals(33, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Without the grant, nothing may be written to the cache.
        assertFalse(new File(activity.getCacheDir(), "images/image.png").exists());
    }

    @Test
    public void shareSendsTheCaptureThroughAChooser() {
        saveGranted().findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(activity.uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void onlyCcClosesTheDialog() {
        Dialog dialog = saveGranted();
        // Because the dialog is not cancelable, back or an outside touch cannot dismiss it, and
        // the cc button is the only way out.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.cc).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void musicPausesWhenLeftAndPlaysOnReturn() {
        // Pause then stop is what leaving the app does. Restart then resume is returning, and the
        // controller requires lifecycle steps in this order.
        controller.pause().stop();
        assertFalse(activity.music.isPlaying());
        controller.restart().resume();
        assertTrue(activity.music.isPlaying());
    }

    private Dialog saveGranted() {
        // The grant has to come before the click, or save only requests the permission, as the
        // next test shows. getLatestDialog returns the dialog most recently shown.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.save);
        return ShadowDialog.getLatestDialog();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** The strip shows the given images on the first thumbnails and hides the rest. */
    private void assertStrip(int... images) {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.v1).getVisibility());
        // Every thumbnail is checked: slots past the expected images must be INVISIBLE, not GONE
        // and not VISIBLE.
        for (int k = 0; k < THUMBNAILS.length; k++) {
            ImageView thumbnail = activity.findViewById(THUMBNAILS[k]);
            if (k < images.length) {
                // The "p"+(k+1) message names the thumbnail that failed, for example p3 for k = 2.
                assertEquals("p" + (k + 1), View.VISIBLE, thumbnail.getVisibility());
                assertEquals("p" + (k + 1), images[k], resourceOf(thumbnail));
            } else {
                assertEquals("p" + (k + 1), View.INVISIBLE, thumbnail.getVisibility());
            }
        }
    }

    private void assertPick(int thumbnail, int part, int image) {
        // The pick takes effect through the thumbnail's click handler, and the part view then
        // holds that image's resource.
        click(thumbnail);
        assertEquals(image, resourceOf(activity.findViewById(part)));
    }

    private static int resourceOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
