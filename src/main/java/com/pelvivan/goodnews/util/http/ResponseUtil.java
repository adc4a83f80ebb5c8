package com.pelvivan.goodnews.util.http;

import com.pelvivan.goodnews.entity.Result;

/**
 * Reads the app server's Result envelope: code 200 is success. A null body (an HTTP error status)
 * reads as failure with code 0 and an empty message.
 */
public class ResponseUtil {

    public static boolean isSuccessNew(Result<?> result) {
        return result != null && result.code == 200;
    }

    public static String getMsgNew(Result<?> result) {
        return result == null ? "" : result.msg;
    }

    public static int getCodeNew(Result<?> result) {
        return result == null ? 0 : result.code;
    }
}
