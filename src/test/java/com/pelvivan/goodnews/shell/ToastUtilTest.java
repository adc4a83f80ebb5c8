/*
 * Shows a string toast and then a resource-id toast. It checks that the resource id resolves to
 * the no-network text, that the first toast is cancelled, and that the newer toast is not.
 */
package com.pelvivan.goodnews.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Toast;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.common.util.ToastUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J17: each toast shows its own text, and a new one replaces the one before. */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {
    @Test
    public void stringAndResourceToastsShowTheirOwnTextAndReplace() {
        ToastUtil.showShortToast("已复制");
        Toast first = ShadowToast.getLatestToast();
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        ToastUtil.showShortToast(R.string.no_network);
        assertEquals("网络连接失败，点击重试", ShadowToast.getTextOfLatestToast());
        // The earlier toast being cancelled is what shows that each new toast replaces the one
        // before.
        assertTrue(shadowOf(first).isCancelled());
        assertFalse(shadowOf(ShadowToast.getLatestToast()).isCancelled());
    }
}
