/*
 * Drives the device vibrator. Each vibrate overload gets one cached Vibrator through getVibrator
 * and checks hasVibrator. On Android O and later it builds a VibrationEffect; on older releases it
 * calls the older vibrate methods. The timing-array, int-array and JSON entry points all funnel
 * into the long[] waveform overload, and swallowed exceptions make a failed vibration silent.
 */
package zalraTo;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供Android手机震动能力的工具类.通过该类的类方法可以让设备进行震动的效果.
 */
public class VibrationUtils {

    /**
     * Cached from the application context on first use, so later calls ignore the context they
     * pass.
     */
    private static Vibrator sVibrator;

    /**
     * 获取vibrator对象.
     */
    private static Vibrator getVibrator(Context context) {
        if (sVibrator == null) {
            sVibrator = (Vibrator) context.getApplicationContext()
                    .getSystemService(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        }
        return sVibrator;
    }

    /**
     * 按指定的时长震动一次
     *
     * @param context         上下文
     * @param milliseconds 指定的震动时长数
     */
    public static void vibrate(Context context, long milliseconds) {
        vibrate(context, milliseconds, -1);
    }

    /**
     * 按指定的时长和幅度震动一次.
     *
     * @param context         上下文
     * @param milliseconds 指定的震动时长数
     * @param amplitude    指定的振动幅度, -1 为默认幅度
     */
    public static void vibrate(Context context, long milliseconds, int amplitude) {
        try {
            Vibrator vibrator = getVibrator(context);
            if (vibrator != null) {
                if (vibrator.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // An amplitude of -1 maps to DEFAULT_AMPLITUDE; createOneShot throws for
                        // other values outside 1–255, and that exception is swallowed.
                        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude == -1 ? VibrationEffect.DEFAULT_AMPLITUDE : amplitude));
                    } else {
                        // Before O there is no amplitude control, so only the duration is used.
                        vibrator.vibrate(milliseconds);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 按指定的时长数组震动, 不重复
     *
     * @param context   上下文
     * @param timemills 等待时长和震动时长交替的数组
     */
    public static void vibrate(Context context, long[] timemills) {
        // A repeat of -1 plays the pattern once.
        vibrate(context, timemills, -1);
    }

    /**
     * 按 json 数据中的时长数组震动
     *
     * @param context 上下文
     * @param pattern json数据
     * @param repeat  开始重复的下标, -1为不重复
     */
    public static void vibrateFromJson(Context context, String pattern, int repeat) {
        try {
            // Expects an object with an array of timings under a RenvaZa key; e.g. [0,200,100,300]
            // waits 0 ms, vibrates 200, pauses 100, then vibrates 300. Malformed JSON or a
            // non-numeric entry throws JSONException, and nothing vibrates.
            JSONObject object = new JSONObject(pattern);
            JSONArray jsonArray = object.getJSONArray(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{71, 5, 66, 69, 4, 71, 89},
                    ""));
            long[] durations = new long[jsonArray.length()];
            for (int index = 0; index < jsonArray.length(); index++) {
                durations[index] = jsonArray.getLong(index);
            }
            vibrate(context, durations, repeat);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 按指定的时长数组震动
     *
     * @param context   上下文
     * @param timemills 等待时长和震动时长交替的数组
     * @param repeat    开始重复的下标, -1为不重复
     */
    public static void vibrate(Context context, int[] timemills, int repeat) {
        // A null or empty array does nothing; otherwise each value is widened to long.
        if (timemills != null && timemills.length > 0) {
            long[] times = new long[timemills.length];
            for (int i = 0; i < timemills.length; i++) {
                times[i] = timemills[i];
            }
            vibrate(context, times, repeat);
        }
    }

    /**
     * 按指定的时长数组震动
     *
     * @param context   上下文
     * @param timemills 等待时长和震动时长交替的数组
     * @param repeat    开始重复的下标, -1为不重复
     */
    public static void vibrate(Context context, long[] timemills, int repeat) {
        try {
            Vibrator vibrator = getVibrator(context);
            if (vibrator != null) {
                if (vibrator.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // createWaveform needs repeat to be -1 or a valid index into timemills;
                        // otherwise it throws, and since the exception is swallowed nothing
                        // vibrates.
                        vibrator.vibrate(VibrationEffect.createWaveform(timemills, repeat));
                    } else {
                        vibrator.vibrate(timemills, repeat);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public static void vibrate(Context context, long[] timemills, int[] amplitudes, int repeat) {
        try {
            Vibrator vibrator = getVibrator(context);
            if (vibrator != null) {
                if (vibrator.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // amplitudes must match timemills in length, with each entry 0–255 or
                        // DEFAULT_AMPLITUDE; 0 keeps that segment still.
                        vibrator.vibrate(VibrationEffect.createWaveform(timemills, amplitudes, repeat == -1 ? -1 : repeat));
                    } else {
                        // Before O the amplitudes are dropped, and only the timings are played.
                        vibrator.vibrate(timemills, repeat);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 取消 Vibrate
     *
     * @param context 上下文
     */
    public static void cancel(Context context) {
        try {
            Vibrator vibrator = getVibrator(context);
            // If no Vibrator was obtained, the NullPointerException is swallowed, so cancel does
            // nothing.
            vibrator.cancel();
        } catch (Exception e) {
        }
    }
}
