/*
 * Keeps the application context for static access. During init, it finds out whether this start is
 * the first on a new local calendar day by comparing today's yyyyMMdd string with the one stored
 * at the last start. It then stores today's string.
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lanriLin.AppHolder;

public class AppContext {

    // app in foreground
    public static boolean isForeground = false;

    private static Context context;
    private static boolean isNewDay = false;

    public static void init(Application app) {
        context = app;
        AppHolder.init(app);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String lastDay = BrasaNex.AppUtils.getByKey(app, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
        // With nothing stored, the default never equals an 8-digit date, so the first start gives
        // true. A second start on the same day gives false.
        isNewDay = !today.equals(lastDay);
        BrasaNex.AppUtils.putAndCommitKey(app, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), today);
    }

    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return AppHolder.getHandler();
    }

    public static boolean getIsNewDay() {
        return isNewDay;
    }
}
