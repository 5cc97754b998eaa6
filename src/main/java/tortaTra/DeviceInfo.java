/*
 * Static helpers that read app and device facts from the Context, Build and the default Locale,
 * with no shared state. The version name and version code both go through getPackageInfo, which
 * returns null when the package lookup fails.
 */
package tortaTra;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

class DeviceInfo {

    public static String getApkComment(Context context) {
        File apkFile = new File(context.getPackageCodePath());
        try {
            // ZipFile.getComment exists only from API 19, so older devices skip straight to the
            // fallback.
            if (Build.VERSION.SDK_INT >= 19) {
                // try-with-resources closes the APK zip even when reading the comment throws.
                try (ZipFile myZip = new ZipFile(apkFile)) {
                    return myZip.getComment();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached below API 19 or when opening the APK throws an IOException.
        return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    }

    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getVerName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVerCode(Context context) {
        int versionCode = 0;
        try {
            // From API 28 the int versionCode field is deprecated in favour of the long value.
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                // A long above the int range makes parseInt throw; the catch then leaves 0, so
                // 3000000000 yields 0.
                versionCode = Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
            } else {
                versionCode = Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
            }
        } catch (Exception exception) {
        }

        return versionCode;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static PackageInfo getPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    public static boolean isDebug(Context context) {
        // Tests the debuggable bit of the application flags; any other flag bits are ignored.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

}
