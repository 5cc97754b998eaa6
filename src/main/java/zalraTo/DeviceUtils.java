/*
 * Collects device and install facts: the Android ID, the maker and model with non-ASCII characters
 * removed, the network type and connectivity, a root check, the screen size, stored values, ad and
 * device IDs, and a Base64 hash of the signing certificate. Most lookups use
 * AppContext.getContext() as a shared context, and string constants come from
 * JalbeZo.JalbeZo_2.RenvaZa. A chain of hashString, hashBytes, digest and toHexString turns text
 * into lowercase hex. getUniqueSuffix derives one character from that chain and caches it through
 * BrasaNex.AppUtils, so later calls read the stored value.
 */
package zalraTo;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.adjust.sdk.Adjust;
import com.appsflyer.AppContext;
import com.ut.device.UTDevice;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DeviceUtils {
    
    /**
     * A null or empty ID, or any exception from the settings lookup, yields the RenvaZa fallback
     * string.
     */
    public static String getAndroidId(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            if (TextUtils.isEmpty(androidId)) {
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            }
            return androidId;
        } catch (Exception e) {
            return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
        }
    }

    public static String getManufacturer() {
        return BrasaNex.AppUtils.removeNotAnsii(Build.MANUFACTURER);
    }
    
    public static String getModel() {
        return BrasaNex.AppUtils.removeNotAnsii(Build.MODEL);
    }
    
    public static String getNetString(Context context) {
        return BrasaNex.AppUtils.getNetString(context);
    }
    
    public static int getNetworkType(Context context) {
        // The service name comes from RenvaZa, and the cast requires the returned service to be a
        // ConnectivityManager.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        if (connectivityManager == null) {
            return -1;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return -1;
        }
        // Returns -1 when there is no manager or no active network; otherwise it returns a
        // ConnectivityManager TYPE_* constant, e.g. 1 for TYPE_WIFI.
        return activeNetworkInfo.getType();
    }
    
    /**
     * Reports root when any of three checks passes, in this order: Build.TAGS contains a marker
     * string, one of ten paths exists, or a command run through runCommand prints at least one
     * line. The first hit returns true and skips the later checks.
     */
    public static boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
            return true;
        }
        String[] paths = {JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")};
        try {
            // The loop stops at the first existing path; an exception from File is caught, and the
            // method goes on to the command check.
            for (String path : paths) {
                if (new File(path).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<String> output = runCommand(new String[]{JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")});
        // A null result means the command could not be started; both null and empty output count
        // as not rooted.
        return output != null && output.size() > 0;
    }
    
    /**
     * Runs the command array and collects its standard output line by line until end of stream.
     * The finally block destroys the process. Returns null only when exec throws; if reading
     * fails, it returns the lines read so far.
     */
    private static ArrayList<String> runCommand(String[] command) {
        ArrayList<String> lines = new ArrayList<>();
        Process process;
        try {
            process = Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            return null;
        }
        new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        try {
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    // Returning here still runs the finally block, so the process is destroyed on
                    // normal completion too.
                    return lines;
                }
                lines.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            process.destroy();
        }
        return lines;
    }

    /**
     * 是否有网络
     *
     * @param context 上下文
     * @return true:有网络, false:无网络
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkConnected(final Context context) {
        // Needs an active network that reports itself available, and then at least one network in
        // the CONNECTED state; from Lollipop on, VPN networks are skipped, so a VPN alone does not
        // count.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(
                JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        if (mConnectivityManager == null) {
            return false;
        }
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo == null) {
            return false;
        }
        if (!mNetworkInfo.isAvailable()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] allNetwork = mConnectivityManager.getAllNetworks();

            for (Network mNetwork : allNetwork) {
                NetworkInfo networkInfo = mConnectivityManager.getNetworkInfo(mNetwork);
                // getNetworkInfo can return null for a network that went away between the two
                // calls, hence the null check.
                if (networkInfo != null && networkInfo.getType() != ConnectivityManager.TYPE_VPN && networkInfo.getState()
                        .equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            // Before Lollipop, getAllNetworkInfo is used, and VPN entries are not excluded there.
            NetworkInfo[] allNetworkInfo = mConnectivityManager.getAllNetworkInfo();
            if (allNetworkInfo == null) {
                return false;
            }

            for (NetworkInfo ni : allNetworkInfo) {
                if (ni.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getScreenSize(Context ctx) {
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) ctx.getSystemService(
                JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // getRealMetrics measures the full display, including system bars; e.g. a 1080×2400 screen
        // gives width 1080 and height 2400, joined by the RenvaZa string.
        wm.getDefaultDisplay().getRealMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        int height = metric.heightPixels;  // 屏幕高度（像素）

        return width + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + height;

    }
    
    /**
     * Works like getAndroidId but uses AppContext.getContext(), so the caller needs no context.
     */
    public static String getAndroidIdFromApp() {
        try {
            String androidId = Settings.Secure.getString(AppContext.getContext().getContentResolver(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            if (TextUtils.isEmpty(androidId)) {
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            }
            return androidId;
        } catch (Exception e) {
            return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
        }
    }
    
    public static String getStoredValue() {
        // Reads the value stored under a RenvaZa key, defaulting to "" when it is absent.
        return BrasaNex.AppUtils.getByKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
    }
    
    /**
     * Puts the Adjust ad ID and the app's Android ID under two RenvaZa keys; any exception returns
     * null instead of a map.
     */
    public static Map<String, String> getDeviceIds() {
        try {
            String adid = Adjust.getAdid();
            String androidIdFromApp = getAndroidIdFromApp();
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), adid);
            hashMap.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), androidIdFromApp);
            return hashMap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    public static String getUtdid() {
        return UTDevice.getUtdid(AppContext.getContext());
    }
    
    public static String getSignatureHash() {
        // Debuggable builds skip hashing and return "".
        if (AppInfoUtils.isDebug(AppContext.getContext())) {
            return "";
        }
        try {
            Context context = AppContext.getContext();
            if (context == null) {
                return "";
            }
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = null;
            try {
                // GET_SIGNATURES fills packageInfo.signatures; only the first signature is hashed.
                packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // If the lookup failed, packageInfo is null here; the resulting exception is caught by
            // the outer handler, which returns "".
            byte[] byteArray = packageInfo.signatures[0].toByteArray();
            ByteArrayInputStream stream = new ByteArrayInputStream(byteArray);
            CertificateFactory certificateFactory = null;
            try {
                certificateFactory = CertificateFactory.getInstance(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            X509Certificate x509Certificate = null;
            try {
                x509Certificate = (X509Certificate) certificateFactory.generateCertificate(stream);
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            String str = null;
            try {
                // Digests the certificate's DER encoding with the algorithm named by RenvaZa, then
                // Base64-encodes it with NO_WRAP so there are no line breaks; if the algorithm or
                // encoding fails, str stays null and null is returned.
                str = Base64.encodeToString(MessageDigest.getInstance(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")).digest(x509Certificate.getEncoded()), Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }
            return str;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Lowercase hex digits indexed by nibble value; the same alphabet is what isValidHexSuffix
     * accepts.
     */
    protected static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String hashString(String s) {
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        return hashBytes(s.getBytes());
    }

    public static String hashBytes(byte[] bytes) {
        return toHexString(digest(bytes));
    }

    private static byte[] digestString(String s) {
        return digest(s.getBytes());
    }

    /**
     * digest starts as the input itself, so if the algorithm is unavailable the raw bytes are
     * returned and hex-encoded unchanged.
     */
    private static byte[] digest(byte[] data) {
        byte[] digest = data;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            messageDigest.update(data);
            digest = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return digest;
    }

    private static String toHexString(byte[] bytes) {
        char[] hexChars = HEX_DIGITS;
        char[] chars = new char[bytes.length * 2];
        int i = 0;
        for (byte b : bytes) {
            // Masking with 0xff turns the signed byte into 0–255, so the shift carries no sign
            // bits; e.g. byte -1 becomes 255 and is written as "ff".
            int k = b & 0xff;
            // The high nibble is written first, then the low one; 0x3c gives '3' then 'c'.
            chars[i++] = hexChars[k >>> 4 & 0x0f];
            chars[i++] = hexChars[k & 0x0f];
        }
        return new String(chars);
    }
    
    public static String getUniqueSuffix() {
        // Uses the suffix stored under the RenvaZa key when one exists; otherwise it derives one
        // and commits it, so later calls return the same value.
        String suffix = BrasaNex.AppUtils.getByKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
        if (TextUtils.isEmpty(suffix)) {
            String hash = hashString(getAndroidIdFromApp());
            if (TextUtils.isEmpty(hash)) {
                return "";
            }
            // Takes the last hex character of the hashed Android ID; e.g. a hash ending in "7"
            // gives the suffix "7".
            String lastChar = hash.substring(hash.length() - 1);
            suffix = lastChar.toLowerCase();
            BrasaNex.AppUtils.putAndCommitKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), suffix);
        }
        return suffix;
    }
    
    /**
     * Accepts null or empty input, or up to two characters that all appear in HEX_DIGITS;
     * uppercase fails, so "a9" passes while "A9" and "abc" do not.
     */
    public static boolean isValidHexSuffix(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        if (str.length() > 2) {
            return false;
        }
        String hexDigits = String.valueOf(HEX_DIGITS);
        for (int i = 0; i < str.length(); i++) {
            if (!hexDigits.contains(String.valueOf(str.charAt(i)))) {
                return false;
            }
        }
        return true;
    }
}
