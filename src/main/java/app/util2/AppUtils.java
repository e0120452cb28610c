/*
 * Static helpers: closing a resource while keeping the first exception, converting a millisecond
 * count into hours, minutes and seconds, and reading values from a b21 response, where a null
 * response yields a fixed default.
 */
package app.util2;

import android.os.Bundle;
import android.text.TextUtils;

import e3.ak;
import e3.b21;
import e3.f21;

import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

import app.time.HoursMinutesSeconds;

public class AppUtils {

    /**
     * If cause is null, close errors propagate. Otherwise a close error is swallowed and added to
     * cause as suppressed, unless it is the same object, since a throwable cannot suppress itself.
     */
    public static final void closeSuppressed(Closeable $this$closeFinally, Throwable cause) throws IOException, IllegalAccessException, InvocationTargetException{
        if($this$closeFinally!=null){
            if(cause == null){
                $this$closeFinally.close();
            } else {
                try {
                    $this$closeFinally.close();
                } catch(Throwable t){
                    Intrinsics.checkNotNullParameter(cause, "$this$addSuppressed");
                    Intrinsics.checkNotNullParameter(t, "exception");
                    if (cause != t) {
                        Intrinsics.checkNotNullParameter(cause, "cause");
                        Intrinsics.checkNotNullParameter(t, "exception");
                        // attach the close failure to the original exception as a suppressed one
                        cause.addSuppressed(t);
                    }
                }
            }
        }
    }
    
    public static String getRequesterType(b21 response) {
        if (!isValid(response)) {
            return "unspecified";
        }
        Bundle requestExtra = ((f21) response.a.f).d.g;
        String str;
        // A missing bundle, a missing key or an empty value all become unspecified.
        if (requestExtra == null) {
            str = "unspecified";
        } else {
            str = requestExtra.getString("query_info_type");
        }
        if (TextUtils.isEmpty(str)) {
            str = "unspecified";
        }
        if (!TextUtils.isEmpty(str)) {
            // Known values requester_type_0 to requester_type_6 map to their digit; anything else,
            // including unspecified, is returned unchanged.
            switch (str) {
                case "requester_type_0":
                    return "0";
                case "requester_type_1":
                    return "1";
                case "requester_type_2":
                    return "2";
                case "requester_type_3":
                    return "3";
                case "requester_type_4":
                    return "4";
                case "requester_type_5":
                    return "5";
                case "requester_type_6":
                    return "6";
            }
        }

        return str;
    }
    
    public static final HoursMinutesSeconds toHoursMinutesSeconds(long rawValue) {
        // Negative input is clamped to zero. For 3,725,000 ms: 3725 s is 62 min and 5 s, and 62
        // min is 1 h and 2 min, giving seconds 5, minutes 2, hours 1; leftover milliseconds are
        // dropped.
        long value = Math.max(0L, rawValue);
        long totalSeconds = value / 1000;
        long remainderMs = value % 1000;
        long totalMinutes = totalSeconds / 60;
        long remainderSeconds = totalSeconds % 60;
        long hours = totalMinutes / 60;
        long remainderMinutes = totalMinutes % 60;
        return new HoursMinutesSeconds(remainderSeconds, remainderMinutes, hours);
    }

    public static boolean hasAttachment(b21 response) {
        if (!isValid(response)) {
            return false;
        }
        f21 responseInfo = (f21) response.a.f;
        ak responseInfo2 = responseInfo.d;
        // True when either of the two fields is non-null; false only when both are null.
        if (responseInfo2.w == null) {
            if (responseInfo2.B == null) {
                return false;
            }
        }
        return true;
    }

    public static String getQueryText(b21 response) {
        if (!isValid(response)) {
            return "";
        }
        // A null response gives an empty string; otherwise the field is returned as is.
        return ((f21) response.a.f).d.t;
    }

    public static boolean isValid(b21 response) {
        return response != null;
    }
}
