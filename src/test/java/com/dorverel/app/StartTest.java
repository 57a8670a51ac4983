/*
 * Robolectric tests that drive the start-up screens: SplashActivity, the three-page GuideActivity
 * with its permission dialog, and the saved system config read by the application. Each test
 * starts the backend in setUp. It then builds activities by hand, because a started activity is
 * only recorded as an intent on the shadow application. nextActivity() takes that intent, and
 * guideToLastPage() chains splash, guide, last page and the dialog's positive button for the two
 * first-start tests.
 */
package com.dorverel.app;

import static com.dorverel.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dorverel.app.lib_base.url.UrlConstants;
import com.dorverel.app.lib_base.util.DefaultConfigUtil;
import com.dorverel.app.lib_base.util.SharedPreferencesUtils;
import com.dorverel.app.yqjx.GuideActivity;
import com.dorverel.app.yqjx.MainActivity;
import com.dorverel.app.yqjx.R;
import com.dorverel.app.yqjx.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher, the first-launch guide with its permission answer, the saved config. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Started-activity intents and granted permissions are kept on this application's Robolectric
     * shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    /**
     * Each call removes the intent it returns from the shadow's queue, so a second call waits for
     * a later start.
     */
    private String nextActivity() {
        // A one-element array lets the lambda hand the intent out, since a lambda cannot assign a
        // local variable.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    /** Opens the guide from the launcher and taps its last page; returns the guide. */
    private GuideActivity guideToLastPage() {
        // setup() runs create, start and resume; the GuideActivity it starts is only recorded, so
        // the guide is built separately below.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(GuideActivity.class.getName(), nextActivity());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the last of the three pages checked above.
        pager.setCurrentItem(2);
        // Runs the work posted by the page change, so the pager's children are attached before
        // they are searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Clicks every attached page that has a listener, so the test does not depend on which
        // child holds the last page.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.hasOnClickListeners()) {
                page.performClick();
            }
        }
        // The page click is expected to show a dialog; if none is showing, getLatestDialog() gives
        // null and this line fails.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        return guide;
    }

    @Test
    public void firstStartGrantedRunsTheInitsAndOpensHome() {
        // Granted before the flow starts, so the guide's permission check finds them and no denial
        // path runs.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GuideActivity guide = guideToLastPage();
        assertEquals(true, SharedPreferencesUtils.get(app, "APP_HAS_PERMISSION", false));
        assertEquals(MainActivity.class.getName(), nextActivity());
        assertTrue(guide.isFinishing());

        // A second start after the guide has been completed skips the guide.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextActivity());
    }

    @Test
    public void firstStartDeniedToastsAndOpensHome() {
        GuideActivity guide = guideToLastPage();
        // Reads back the permissions the guide asked for, so the result below answers exactly that
        // request.
        String[] asked = shadowOf(guide).getLastRequestedPermission().requestedPermissions;
        // Three results for three asked permissions; only the first is denied, which is enough to
        // give the denial toast and leave the saved flag false.
        guide.onRequestPermissionsResult(1001, asked, new int[]{PackageManager.PERMISSION_DENIED, 0, 0});
        assertEquals("权限申请被拒绝", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), nextActivity());
        assertEquals(false, SharedPreferencesUtils.get(app, "APP_HAS_PERMISSION", false));
    }

    @Test
    public void guideWithoutConfigStillReachesThePermissionNotice() throws Exception {
        // Clears the private static instance by reflection (static field, so the target object is
        // null), so the guide starts with no loaded config.
        java.lang.reflect.Field util = DefaultConfigUtil.class.getDeclaredField("defaultConfigUtil");
        util.setAccessible(true);
        util.set(null, null);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((ViewPager) guide.findViewById(R.id.view_pager)).getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void savedCustomConfigIsReadAtStart() {
        // A saved config pointing base_url at the local backend port, with CUSTOM_SYSTEM set so
        // start-up reads it instead of the default.
        SharedPreferencesUtils.put(app, "SYSTEM_SETTING_IP_INFO", "{\"bizid\":\"7\",\"base_url\":\"http://localhost:18080\"}");
        SharedPreferencesUtils.put(app, "CUSTOM_SYSTEM", true);
        // Re-runs the application's start-up so the values just saved are read.
        app.onCreate();
        assertEquals("http://localhost:18080", UrlConstants.getInstance().BASE_URL);
    }
}
