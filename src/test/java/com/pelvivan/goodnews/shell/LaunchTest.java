/*
 * Follows the splash screen into MainActivity and switches between its bottom tabs. It checks that
 * each radio button shows exactly one fragment of the expected class. It also checks that the
 * publish tab, when signed out, offers the login. shown() is shared with HomeTest and
 * PublishTabTest. It first idles the main looper so that pending fragment transactions are
 * committed, then returns the single visible fragment.
 */
package com.pelvivan.goodnews.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.TestSupport;
import com.pelvivan.goodnews.activity.LoginActivity;
import com.pelvivan.goodnews.activity.MainActivity;
import com.pelvivan.goodnews.activity.SplashActivity;
import com.pelvivan.goodnews.fragment.HomeFragment;
import com.pelvivan.goodnews.fragment.MineFragment;
import com.pelvivan.goodnews.fragment.PublishFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import goodnews.server.GoodNewsServer;

/** J1: the splash leads to the tabs, and each tab shows its own fragment. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private GoodNewsServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void splashOpensMainWhoseTabsSwitchFragments() throws Exception {
        server = TestSupport.start(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts MainActivity only after a delay, so two seconds of clock are run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Robolectric does not launch the started activity, so MainActivity is built from the
        // captured intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(shown(main) instanceof HomeFragment);
        main.findViewById(R.id.rb_publish).performClick();
        assertTrue(shown(main) instanceof PublishFragment);
        // The publish fragment is added under the tag fragment1, so it can be found by that tag.
        assertEquals(shown(main), main.getSupportFragmentManager().findFragmentByTag("fragment1"));
        // Signed out, the publish tab offers the login.
        View tab = shown(main).requireView();
        assertEquals(main.getString(R.string.not_logged_in), ((TextView) tab.findViewById(R.id.tv_no_data)).getText().toString());
        tab.findViewById(R.id.no_data).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.rb_mine).performClick();
        assertTrue(shown(main) instanceof MineFragment);
        main.findViewById(R.id.rb_home).performClick();
        assertTrue(shown(main) instanceof HomeFragment);
    }

    /** The one fragment on screen. */
    static Fragment shown(MainActivity main) {
        // Fragment transactions commit later on the main looper, so without this idle a tab switch
        // would not be visible yet.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager manager = main.getSupportFragmentManager();
        Fragment found = null;
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isVisible()) {
                // A second visible fragment fails the test here, so switching tabs must hide the
                // previous fragment.
                assertEquals(null, found);
                found = fragment;
            }
        }
        // Null when no fragment is visible.
        return found;
    }
}
