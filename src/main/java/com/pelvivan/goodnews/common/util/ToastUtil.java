/*
 * Shows toasts through the application context and keeps at most one of them on screen.
 */
package com.pelvivan.goodnews.common.util;

import android.widget.Toast;

import com.pelvivan.goodnews.MyApplication;
import com.pelvivan.goodnews.R;

/*
* 类描述：Toast工具类
*/
public class ToastUtil {
    /**
     * Holds the last toast shown, so the next call can cancel it.
     */
    private static Toast toast = null;

    //短时间显示Toast
    public static void showShortToast(String info) {
        showToast(info, Toast.LENGTH_SHORT);
    }

    //短时间显示Toast
    public static void showShortToast(int info) {
        // Here info is a string resource ID, resolved through the application context.
        showToast(MyApplication.getAppContext().getString(info), Toast.LENGTH_SHORT);
    }

    //长时间显示Toast
    public static void showLongToast(String info){
        showToast(info, Toast.LENGTH_LONG);
    }

    //自定义显示Toast时间
    private static void showToast(String info, int duration){
        // Cancelling first makes quick repeated calls replace the visible message instead of
        // queueing behind it.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(MyApplication.getAppContext(), info, duration);
        toast.show();
    }
}
