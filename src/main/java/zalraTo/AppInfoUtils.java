/*
 * Reads facts about the installed app and platform: the comment stored in the installed package
 * archive, the OS release, the locale language, the version name and code, the package name, and
 * whether the app is debuggable. getVerName and getVerCode both get their data from
 * getPackageInfo, which asks PackageManager for this package with no extra flags.
 */
package zalraTo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.appsflyer.AppsFlyerUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

public class AppInfoUtils {
    /**
     * 读取安装包 zip 文件的注释
     */
    public static String getChannel(Context ctx) {
        // getPackageCodePath points at the installed package, which is a zip archive, so ZipFile
        // can read its archive-level comment.
        File file = new File(ctx.getPackageCodePath());
        try {
            // Below KitKat no archive is opened, and the method falls through to the RenvaZa
            // fallback string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // try-with-resources closes the archive even though getComment returns from inside
                // the block; an IOException from opening lands in the catch and falls through to
                // the fallback.
                try (ZipFile zipFile = new ZipFile(file)) {
                    return zipFile.getComment();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取当前版本名称
     */
    public static String getVerName(Context ctx) {
        PackageInfo pi = getPackageInfo(ctx);
        return pi.versionName;
    }

    /**
     * 获取当前版本号
     */
    public static int getVerCode(Context ctx) {
        // From Pie on, the long version code is turned into text and then parsed back as an int.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Integer.parseInt(String.valueOf(getPackageInfo(ctx).getLongVersionCode()));
        }else {
            return Integer.parseInt(String.valueOf(getPackageInfo(ctx).versionCode));
        }
    }
    
    public static String getPackageName(Context ctx){
        // When AppsFlyerUtils.isPackageNameMatch reports a match, the method returns the RenvaZa
        // string instead of the real package name.
        if(AppsFlyerUtils.isPackageNameMatch(ctx)){
            return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
        }else {
            return ctx.getPackageName();
        }
    }

    public static PackageInfo getPackageInfo(Context ctx) {
        PackageManager manager = ctx.getPackageManager();
        PackageInfo packageInfo = null;

        try {
            // Flags 0 requests only the basic PackageInfo fields; if the name lookup fails, the
            // method returns null.
            packageInfo = manager.getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static boolean isDebug(Context context) {
        // The bitwise AND keeps only the FLAG_DEBUGGABLE bit, which is set for builds marked
        // debuggable.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
