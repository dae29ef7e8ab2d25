/*
 * Finds the launcher activity through the package manager's answer to a MAIN/LAUNCHER intent for
 * the app's package and starts it. If the first run shows the privacy dialog, the walk pictures it
 * and accepts it. It then follows started intents one screen at a time until MainActivity opens.
 * On the guide it jumps to the last page and drags past it. Once on the home screen, it closes the
 * floating picture if one shows. show numbers each picture with mShot, so the saved files sort in
 * the order the screens were reached.
 */
package com.example.nyapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.activity.splash.HomeTipActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;


/**
 * The README's start command: starts the app from its launcher intent under Robolectric and
 * walks the start as a user would, against the backend stand-in, printing each screen it reaches and saving a picture of it
 * under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Counter for show; each picture gets a two-digit prefix, "01-" for the launcher screen, then
     * "02-" and so on.
     */
    private int mShot;

    private void show(View root, String name) throws Exception {
        String file = String.format("%02d-%s", ++mShot, name);
        System.out.println("Screen: " + name + "  -> " + AppDriver.saveScreen(root, "start", file));
    }

    @Rule
    public Backend backend = new Backend();

    @Test
    public void start() throws Exception {
        // the backend stand-in runs and the app points at it; the user allows the permissions asked for
        System.out.println("Backend stand-in: " + backend.server.getBaseUrl());
        android.app.Application app = RuntimeEnvironment.getApplication();

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // When several activities match, the first is used; an empty result throws
        // IndexOutOfBoundsException at get(0).
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        String launcher = launchers.get(0).activityInfo.name;
        // Gives the intent an explicit component so AppDriver.start receives the same intent the
        // launcher would send.
        launch.setClassName(app, launcher);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher);
        Activity splash = AppDriver.start(cls, launch);
        show(splash.getWindow().getDecorView(), cls.getSimpleName());

        // The dialog only appears on a first run, so a missing or hidden dialog just skips this
        // step.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            show(privacy.getWindow().getDecorView(), "PrivacyDialog");
            privacy.findViewById(R.id.btn_enter).performClick();
        }

        Activity current = splash;
        // At most ten screen changes are followed; the loop ends early as soon as the current
        // screen is MainActivity.
        for (int step = 0; step < 10 && !(current instanceof MainActivity); step++) {
            Intent next = null;
            long end = System.currentTimeMillis() + 20000;
            // Polls every 200 ms of idle main loop for a started intent, giving up after 20
            // seconds of wall-clock time.
            while (next == null && System.currentTimeMillis() < end) {
                AppDriver.idle(200);
                next = AppDriver.nextStartedIntent();
            }
            if (next == null) {
                throw new AssertionError("the start stopped at " + current.getClass().getSimpleName());
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            current = AppDriver.start(nextClass, next);
            // Lets the new screen load its content for 1.5 seconds before it is pictured.
            AppDriver.idle(1500);
            show(current.getWindow().getDecorView(), nextClass.getSimpleName());
            if (current instanceof HomeTipActivity) {
                // the user swipes through the guide pages and on past the last
                ViewPager pager = current.findViewById(R.id.vp_home_tip);
                // Lays out the window so the pager has a size before it is paged and dragged.
                AppDriver.layout(current.getWindow().getDecorView());
                if (pager.getAdapter() != null) {
                    // Jumps straight to the last page without a smooth scroll.
                    pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                    AppDriver.idle(300);
                    show(current.getWindow().getDecorView(), "HomeTipActivity-last");
                    pager.beginFakeDrag();
                    // A negative drag moves toward the next page; on the last page the guide
                    // treats this as leaving, and the next pass of the loop picks up the intent it
                    // starts.
                    pager.fakeDragBy(-40);
                    pager.endFakeDrag();
                }
            }
        }
        // Gives the home screen three seconds so the floating picture has time to appear before
        // its visibility is checked.
        AppDriver.idle(3000);
        View rebate = current.findViewById(R.id.rl_rebateAd);
        if (rebate.getVisibility() == View.VISIBLE) {
            // the floating picture: the user looks, then closes it
            show(current.getWindow().getDecorView(), "MainActivity-FloatingPicture");
            current.findViewById(R.id.tv_rebateClose).performClick();
            AppDriver.idle(500);
        }
        show(current.getWindow().getDecorView(), "MainActivity-Home");
    }
}
