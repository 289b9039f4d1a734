/*
 * Checks that each ad wrapper, once loaded, raises its events on a B4A-style caller module whose
 * event subs log what arrives. The run helper clears that shared log, starts a load, idles the
 * main looper so posted events are delivered, and returns what was logged. The single test binds
 * one BA to the Caller class and goes through the wrappers in turn. For the native wrappers it
 * also checks the views they fill. Caller's static fields are shared between the subs and the
 * test, so Caller.ba must be set before the interstitial's sub runs.
 */
package com.welberen.stackapps;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import lanraria.com.facebookaudiencenetwork.FacebookAudienceNetworkWrap;
import lanraria.com.startapp;
import lanraria.com.startappnative;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Each ad wrapper's load raises its events on the caller (nothing in the app calls most of them). */
@RunWith(RobolectricTestRunner.class)
public class AdWrappersTest {
    /** A B4A-style caller module: its event subs record what arrives. */
    public static class Caller {
        /**
         * Static because the subs are static methods looked up on the class. run clears it before
         * every load, so each assertion sees only one load's events.
         */
        static final List<String> got = new ArrayList<>();
        /**
         * Set by the test before any load. _full_adloaded needs it to ask Common.Sender which
         * object raised the event.
         */
        static BA ba;
        /**
         * The last arguments passed to _san_addloaded, kept so the test can inspect them after the
         * event has returned.
         */
        static Object[] nativeArgs;

        /**
         * Each sub name is the lower-cased event prefix given at initialisation, joined to the
         * event name. For example, prefix "Ban" reaches _ban_adloaded.
         */
        public static void _ban_adloaded() { got.add("ban_adloaded"); }
        public static void _video_adloaded() { got.add("video_adloaded"); }
        public static void _native_adloaded() { got.add("native_adloaded"); }
        public static void _sa_onreceivead() { got.add("sa_onreceivead"); }
        public static void _sa_adnotdisplayed() { got.add("sa_adnotdisplayed"); }

        // As main's fullscreen_adloaded: the sender is the loaded interstitial, which is then shown.
        public static void _full_adloaded() {
            FacebookAudienceNetworkWrap.FacebookAudienceNetworkInterstitialWrap ad = new FacebookAudienceNetworkWrap.FacebookAudienceNetworkInterstitialWrap();
            // Common.Sender gives the object that raised the current event. Wrapping it lets the
            // sub query the ad and show it from inside the event.
            ad.setObject((InterstitialAd) Common.Sender(ba));
            // The loaded state goes into the log entry, so the test expects "full_adloaded true".
            got.add("full_adloaded " + ad.IsAdLoaded());
            ad.ShowAd();
        }

        public static void _san_addloaded(NativeAdDetails ad, ButtonWrapper install, String description) {
            got.add("san_addloaded");
            // install.getObject() unwraps the ButtonWrapper to the Button itself, which the test
            // compares by identity.
            nativeArgs = new Object[]{ad, install.getObject(), description};
        }
    }

    /**
     * Returns a copy, so the next run's clear() does not empty a list the caller still holds.
     */
    static List<String> run(Runnable load) {
        Caller.got.clear();
        load.run();
        // Events posted to the main looper would not be delivered before the assertion without
        // this idle.
        shadowOf(Looper.getMainLooper()).idle();
        return new ArrayList<>(Caller.got);
    }

    @Test
    public void eachLoadRaisesItsEventsOnTheCaller() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // Binds the BA to the test activity; loadHtSubs then registers Caller's subs so the
        // wrappers can find them by name.
        BA ba = Caller.ba = new BA(a, null, null, "com.welberen.stackapps", "caller");
        ba.loadHtSubs(Caller.class);
        ba.setActivityPaused(false);

        FacebookAudienceNetworkWrap banner = new FacebookAudienceNetworkWrap();
        banner.InitializeBanner(ba, "Ban", "placement", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        assertEquals(List.of("ban_adloaded"), run(banner::LoadAd));

        FacebookAudienceNetworkWrap.FacebookAudienceNetworkInterstitialWrap full = new FacebookAudienceNetworkWrap.FacebookAudienceNetworkInterstitialWrap();
        full.InitializeInterstitialAd(ba, "Full", "placement");
        // Here the event sub itself shows the ad, so this one load covers both loading and
        // showing.
        assertEquals(List.of("full_adloaded true"), run(full::LoadAd));

        FacebookAudienceNetworkWrap.FacebookAudienceNetworkRewardedVideoWrap video = new FacebookAudienceNetworkWrap.FacebookAudienceNetworkRewardedVideoWrap();
        video.InitializeRewardedVideoAd(ba, "Video", "placement");
        assertEquals(List.of("video_adloaded"), run(video::LoadAd));
        // The rewarded video still reports loaded after its event has been handled.
        assertTrue(video.IsAdLoaded());

        TextView title = new TextView(a);
        title.setText("before");
        FacebookAudienceNetworkWrap.FacebookAudienceNetworknativeWrap nat = new FacebookAudienceNetworkWrap.FacebookAudienceNetworknativeWrap();
        nat.InitializeNativeAd(ba, "Native", "placement", new LinearLayout(a), new ImageView(a), title, new TextView(a),
                new LinearLayout(a), new MediaView(a), new TextView(a), new TextView(a), new Button(a));
        assertEquals(List.of("native_adloaded"), run(nat::LoadAd));
        assertEquals("", title.getText().toString());  // filled with the ad's headline (blank from the stand-in)
        assertEquals("", title.getTag());

        startapp sa = new startapp();
        sa.Initialize(ba, "app id", "SA");
        // The video ad raises only onreceivead. The full-screen ad and the offer wall also raise
        // adnotdisplayed.
        assertEquals(List.of("sa_onreceivead"), run(() -> sa.ShowVideoAd(ba)));
        assertEquals(List.of("sa_onreceivead", "sa_adnotdisplayed"), run(() -> sa.ShowFullScreenAd(ba)));
        assertEquals(List.of("sa_onreceivead", "sa_adnotdisplayed"), run(() -> sa.ShowOfferWall(ba)));
        RelativeLayout panel = new RelativeLayout(a);
        // ShowBanner adds its view synchronously, so the panel's first child is checked with no
        // looper run.
        sa.ShowBanner(ba, panel);
        assertTrue(panel.getChildAt(0) instanceof Banner);

        TextView t = new TextView(a), desc = new TextView(a), installs = new TextView(a), rating = new TextView(a);
        Button install = new Button(a);
        ImageView image = new ImageView(a);
        // Initialize both creates the native ad and starts its load, so it runs inside run.
        assertEquals(List.of("san_addloaded"), run(() -> new startappnative().Initialize(ba, "app id", "San", new LinearLayout(a),
                true, 2, true, false, t, desc, installs, rating, install, image)));
        NativeAdDetails ad = (NativeAdDetails) Caller.nativeArgs[0];
        assertSame(install, Caller.nativeArgs[1]);
        // The third event argument is the ad's own description.
        assertEquals(ad.getDescription(), Caller.nativeArgs[2]);
        assertEquals("0", rating.getText().toString());  // the rating, as B4A writes a number
        assertNotNull(image.getDrawable());
        // Every view the native wrapper fills carries the same NativeAdDetails as its tag.
        for (android.view.View v : new android.view.View[]{t, desc, installs, rating, install, image}) assertSame(ad, v.getTag());
    }
}
