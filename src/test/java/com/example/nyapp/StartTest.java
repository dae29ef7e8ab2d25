/*
 * Robolectric tests of the start flow: the first-run privacy consent and its policy link, no
 * second consent prompt, the splash ad, the version check with its update dialog and
 * DownloadService, the guide pager, and a start with no server. Before launch, each test adjusts
 * the Backend rule's store (clearAds, setVersion, setGuide) or stops its server, then reaches
 * dialogs through ShadowDialog. launchAndConsent and waitForScreen are the shared steps, and the
 * test reads the next screen from the started intent rather than running it.
 */
package com.example.nyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.nyapp.activity.PrivacyPolicyActivity;
import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.activity.splash.HomeTipActivity;
import com.example.nyapp.activity.splash.SplashActivity;
import com.example.nyapp.classes.SPUtil;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.service.DownloadService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Starts the splash without touching the privacy dialog, for tests that inspect or refuse it.
     */
    private SplashActivity launch() {
        return AppDriver.start(SplashActivity.class);
    }

    /** Accepts the privacy dialog the first run shows. */
    private SplashActivity launchAndConsent() {
        SplashActivity splash = launch();
        // Assumes this launch showed the privacy dialog; on a later run with consent stored, no
        // dialog appears and this would throw NullPointerException.
        Dialog privacy = ShadowDialog.getLatestDialog();
        AppDriver.click(privacy.findViewById(R.id.btn_enter));
        return splash;
    }

    private Intent waitForScreen() {
        // Waits up to 15 seconds for the next activity intent the app starts and returns it.
        return AppDriver.waitForStartedIntent("a screen to open", 15000);
    }

    @Test
    public void firstRunAsksConsentExitClosesEnterStoresItAndGoesOn() {
        SplashActivity splash = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        TextView tips = privacy.findViewById(R.id.tv_privacy_tips);
        assertTrue(tips.getText().toString().contains("《隐私政策》"));
        AppDriver.click(privacy.findViewById(R.id.btn_exit));
        assertTrue(splash.isFinishing());
        // Reading with a default of true proves that false was really stored by the exit button.
        assertEquals(false, SPUtil.get(splash, "sp_privacy", true));

        // A stored refusal still leads to the dialog on the next launch, and accepting it writes
        // true.
        splash = launchAndConsent();
        assertEquals(true, SPUtil.get(splash, "sp_privacy", false));
        assertEquals(HomeTipActivity.class.getName(), waitForScreen().getComponent().getClassName());
    }

    @Test
    public void policyLinkOpensThePolicy() {
        launch();
        TextView tips = ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_tips);
        android.text.Spanned text = (android.text.Spanned) tips.getText();
        // The first clickable span in the tips text is the one expected to open the policy screen.
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        links[0].onClick(tips);
        assertEquals(PrivacyPolicyActivity.class.getName(), AppDriver.nextStartedIntent().getComponent().getClassName());
    }

    @Test
    public void consentIsNotAskedAgainForTheSameVersion() {
        launchAndConsent();
        waitForScreen();
        // Clears the recorded dialogs so a null latest dialog proves the second launch showed
        // none.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        // With consent stored and the guide already reached once, the second launch goes straight
        // to the main screen.
        assertEquals(MainActivity.class.getName(), waitForScreen().getComponent().getClassName());
    }

    @Test
    public void theSplashAdShowsWhenTheServerHasOne() {
        SplashActivity splash = launchAndConsent();
        ImageView logo = splash.findViewById(R.id.logo);
        // A drawable on the logo view means the ad picture was fetched and shown; the next wait
        // lets the splash run on to its next screen.
        AppDriver.waitUntil("the ad picture", () -> logo.getDrawable() != null, 10000);
        waitForScreen();
    }

    @Test
    public void noAdMeansStraightToTheVersionCheck() {
        // Removes the store's ads under that key, so the splash has no ad to show.
        backend.store().clearAds("启动页");
        SplashActivity splash = launchAndConsent();
        waitForScreen();
        assertNull(((ImageView) splash.findViewById(R.id.logo)).getDrawable());
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndTheDownloadReachesTheInstaller() {
        // Makes the server report version 2 as a forced update.
        backend.store().setVersion(2, true);
        SplashActivity splash = launchAndConsent();
        Dialog update = waitForUpdate();
        assertTrue(((TextView) update.findViewById(R.id.tvMsg)).getText().toString().contains("新版本"));
        // a forced update can't be skipped
        assertEquals(View.GONE, update.findViewById(R.id.tvCancel).getVisibility());
        AppDriver.click(update.findViewById(R.id.tvSubmit));

        // Robolectric records started services without running them, so the test takes the
        // recorded intent and runs DownloadService itself with flags 0 and start id 1.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getStringExtra("url").startsWith(UrlContact.URL_STRING + "/apk/"));
        org.robolectric.Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        AppDriver.waitUntil("the installer", () -> {
            // Peeks rather than takes, so the install intent is still queued for nextStartedIntent
            // afterwards.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        }, 15000);
        Intent install = AppDriver.nextStartedIntent();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download's progress dialog is still the latest dialog when the installer is opened.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(new File(splash.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "nyapp.apk").length() > 0);
    }

    private static Dialog waitForUpdate() {
        // The update prompt is recognised by its dialog class, since the privacy dialog was shown
        // earlier.
        AppDriver.waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof com.example.nyapp.util.MyMsgDialog, 10000);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void anOptionalUpdateMayBeSkipped() {
        // An optional update shows a cancel button; skipping it lets the start go on to the guide.
        backend.store().setVersion(2, false);
        launchAndConsent();
        AppDriver.click(waitForUpdate().findViewById(R.id.tvCancel));
        assertEquals(HomeTipActivity.class.getName(), waitForScreen().getComponent().getClassName());
    }

    @Test
    public void aDownloadTheServerDoesNotHaveIsReportedNotInstalled() {
        // Points the service at a path the backend does not serve, so the download fails and the
        // failure toast is expected.
        Intent service = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("url", backend.server.getBaseUrl() + "/apk/gone.apk");
        org.robolectric.Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        AppDriver.waitForToast("下载失败，请稍后重试");
    }

    @Test
    public void theGuideShowsOnANewVersionThenMain() {
        launchAndConsent();
        waitForScreen();
        // Starts the guide by hand after a full first launch, so it uses the guide pages the store
        // serves by default; there are two.
        HomeTipActivity guide = AppDriver.start(HomeTipActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp_home_tip);
        AppDriver.waitUntil("the guide pages", () -> pager.getAdapter() != null, 10000);
        AppDriver.layout(guide.getWindow().getDecorView());
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1, false);
        AppDriver.idle(100);
        // Reaching the last page by itself must not leave the guide.
        assertNull(AppDriver.nextStartedIntent());
        dragPastTheEnd(pager);
        assertEquals(MainActivity.class.getName(), AppDriver.nextStartedIntent().getComponent().getClassName());
        // one swipe opens one main screen, though the pager reports the drag many times
        assertNull(AppDriver.nextStartedIntent());
    }

    @Test
    public void aGuideOfOnePictureCanBeLeft() {
        // A guide of a single picture, so its only page is both the first and the last.
        backend.store().setGuide("{base}/img/guide1.png");
        HomeTipActivity guide = AppDriver.start(HomeTipActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp_home_tip);
        AppDriver.waitUntil("the guide page", () -> pager.getAdapter() != null, 10000);
        AppDriver.layout(guide.getWindow().getDecorView());
        dragPastTheEnd(pager);
        assertNotNull(AppDriver.nextStartedIntent());
        assertTrue(guide.isFinishing());
    }

    /** A finger's drag on the last page: the pager reports each move with no offset left. */
    private static void dragPastTheEnd(ViewPager pager) {
        pager.beginFakeDrag();
        // Eight separate 10-pixel moves, 80 pixels in all, give the pager many scroll reports
        // within one swipe, which the one-main-screen assertion depends on.
        for (int i = 0; i < 8; i++) {
            pager.fakeDragBy(-10);
        }
        pager.endFakeDrag();
        AppDriver.idle(300);
    }

    @Test
    public void anUnreachableServerStillReachesMain() {
        // With the server stopped, every request fails, yet the start still goes through the guide
        // to the main screen and the guide finishes itself.
        backend.server.stop();
        launchAndConsent();
        Intent guide = waitForScreen();
        HomeTipActivity tip = AppDriver.start(HomeTipActivity.class, guide);
        assertEquals(MainActivity.class.getName(), waitForScreen().getComponent().getClassName());
        assertTrue(tip.isFinishing());
    }
}
