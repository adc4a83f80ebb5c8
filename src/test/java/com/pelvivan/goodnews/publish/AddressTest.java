/*
 * Tests the address picker reached from the publish form. The first test fixes the form's location
 * through PublishSupport.located() and follows the intent the address row starts into
 * AddressActivity. It waits for six places from the test server, checks their distance order and a
 * pull-to-refresh, then hands the tapped place back with receiveResult. The second test points
 * RetrofitClient.amapServer at a local port where the search fails, checks the no-network view,
 * then restores appServer and retries.
 */
package com.pelvivan.goodnews.publish;

import static com.pelvivan.goodnews.TestSupport.*;
import static com.pelvivan.goodnews.publish.PublishSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.activity.AddressActivity;
import com.pelvivan.goodnews.activity.PublishActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import goodnews.server.GoodNewsServer;
import network.RetrofitClient;

/** J10: the address picker. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Test
    public void listsPlacesNearestFirstAndATapHandsThePlaceBack() throws Exception {
        GoodNewsServer server = start();
        PublishActivity form = located();
        form.findViewById(R.id.v_address).performClick();
        Intent open = shadowOf(form).getNextStartedActivity();
        // The extra is longitude then latitude, matching the fix set in located().
        assertEquals("116.397428,39.90923", open.getStringExtra("location"));
        AddressActivity picker = Robolectric.buildActivity(AddressActivity.class, open).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_address);
        // Both conditions are needed. row() reads laid-out children, so the adapter having six
        // items is not enough until more than two rows are attached.
        idleUntil(() -> list.getAdapter().getItemCount() == 6 && list.getChildCount() > 2);
        assertEquals("天安门", row(list, 0, R.id.tv_name));
        assertEquals("0m", row(list, 0, R.id.tv_distance));
        // Strict less-than means two visible rows with the same distance fail the test, e.g. 0m,
        // 0m would not pass.
        for (int i = 1; i < list.getChildCount(); i++) {
            assertTrue(metres(list, i - 1) < metres(list, i));
        }
        assertEquals("故宫博物院", row(list, 1, R.id.tv_name));
        // A pull-to-refresh empties the list; a row tapped before the answer arrives does nothing.
        SmartRefreshLayout refresh = picker.findViewById(R.id.refresh_layout);
        ((OnRefreshListener) ReflectionHelpers.getField(refresh, "mRefreshListener")).onRefresh(refresh);
        // Tapped while the refreshed list is still pending, the row must not close the picker.
        list.getChildAt(1).performClick();
        assertFalse(picker.isFinishing());
        idleUntil(() -> list.getAdapter().getItemCount() == 6 && list.getChildCount() > 2);
        list.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        // Forwards the picker's result to the form, which shows the place as name·address in
        // tv_address.
        shadowOf(form).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("故宫博物院·景山前街4号", text(form, R.id.tv_address));
        server.stop();
    }

    @Test
    public void failedSearchShowsNoNetworkAndItsRetrySearchesAgain() throws Exception {
        GoodNewsServer server = start();
        RetrofitClient.amapServer = "http://127.0.0.1:1/";
        AddressActivity picker = Robolectric.buildActivity(AddressActivity.class,
                new Intent().putExtra("location", "116.397428,39.90923")).setup().get();
        idleUntil(() -> text(picker, R.id.tv_no_data).equals("网络连接失败，点击重试"));
        // The clickable no-data view is the parent of ll_no_data; its visibility and its click are
        // what the test checks.
        View noData = (View) picker.findViewById(R.id.ll_no_data).getParent();
        assertEquals(View.VISIBLE, noData.getVisibility());
        RetrofitClient.amapServer = RetrofitClient.appServer;
        noData.performClick();
        RecyclerView list = picker.findViewById(R.id.rv_address);
        idleUntil(() -> list.getChildCount() > 0);
        assertEquals(View.GONE, noData.getVisibility());
        server.stop();
    }

    /**
     * i is a child index among laid-out rows, not an adapter position, so it only reaches rows
     * currently on screen.
     */
    private static String row(RecyclerView list, int i, int id) {
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    /**
     * Strips "m" and parses, so "0m" gives 0. A distance in any other form, such as one with a
     * decimal point, throws NumberFormatException.
     */
    private static long metres(RecyclerView list, int i) {
        return Long.parseLong(row(list, i, R.id.tv_distance).replace("m", ""));
    }
}
