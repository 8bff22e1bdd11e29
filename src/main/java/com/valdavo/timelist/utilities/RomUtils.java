/*
 * Identifies the device's ROM by probing system properties once and caching the name and version
 * in static fields. On its first call, isRom tries each property key through readSystemProperty,
 * then the build display string, and finally the upper-cased manufacturer. Later calls only
 * compare against the cached name. Every is* helper and both getters go through isRom, so any of
 * them can start the getprop probing.
 */
package com.valdavo.timelist.utilities;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {
    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_FLYME = "FLYME";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_SMARTISAN = "SMARTISAN";
    public static final String ROM_SAMSUNG = "SAMSUNG";
    public static final String ROM_VIVO = "VIVO";
    public static final String ROM_QIKU = "QIKU";
    private static final String TAG = "Rom";
    /**
     * A non-empty value for one of these keys identifies the ROM. isRom reads them in the order of
     * its else-if chain, not in the order they are declared here.
     */
    private static final String PROP_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String PROP_EMUI_VERSION = "ro.build.version.emui";
    private static final String PROP_OPPO_VERSION = "ro.build.version.opporom";
    private static final String PROP_SMARTISAN_VERSION = "ro.smartisan.version";
    private static final String PROP_VIVO_VERSION = "ro.vivo.os.version";
    private static String romVersion;
    private static String romName;

    /**
     * @param rom 需要比较的Rom名称
     * @return 判断rom是否为字符串指定的rom
     */
    public static boolean isRom(String rom) {
        // Once a name is cached, detection is skipped; a null rom then returns false.
        if (romName != null) {
            return romName.equals(rom);
        }
        if (!TextUtils.isEmpty(romVersion = readSystemProperty(PROP_MIUI_VERSION_NAME))) {
            romName = ROM_MIUI;
        } else if (!TextUtils.isEmpty(romVersion = readSystemProperty(PROP_EMUI_VERSION))) {
            romName = ROM_EMUI;
        } else if (!TextUtils.isEmpty(romVersion = readSystemProperty(PROP_OPPO_VERSION))) {
            romName = ROM_OPPO;
        } else if (!TextUtils.isEmpty(romVersion = readSystemProperty(PROP_VIVO_VERSION))) {
            romName = ROM_VIVO;
        } else if (!TextUtils.isEmpty(romVersion = readSystemProperty(PROP_SMARTISAN_VERSION))) {
            romName = ROM_SMARTISAN;
        } else {
            // The display string is searched, ignoring case, only when no property matched.
            // Failing that, romVersion becomes Build.UNKNOWN and the manufacturer alone decides
            // the name. That is the only way ROM_SAMSUNG or ROM_QIKU can match.
            romVersion = Build.DISPLAY;
            if (romVersion.toUpperCase().contains(ROM_FLYME)) {
                romName = ROM_FLYME;
            } else {
                romVersion = Build.UNKNOWN;
                romName = Build.MANUFACTURER.toUpperCase();
            }
        }
        return romName.equals(rom);
    }

    /**
     * @return 获取Rom名称
     */
    public static String getRomName() {
        if (romName == null) {
            // The result is ignored; the call only fills the cache.
            isRom("");
        }
        return romName;
    }

    /**
     * @param p 属性名称
     * @return 读取系统属性
     */
    public static String readSystemProperty(String p) {
        String s = null;
        BufferedReader bufferedReader = null;
        java.lang.Process process = null;
        try {
            // Runs the getprop command and keeps only the first line of its output. An unset
            // property gives an empty line or null, and callers treat both the same through
            // TextUtils.isEmpty.
            process = Runtime.getRuntime().exec("getprop " + p);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            s = bufferedReader.readLine();
            bufferedReader.close();
        } catch (IOException e) {
            // An IOException returns null instead of propagating, so a failed probe just moves
            // isRom on to its next check.
            Log.e(TAG, "Unable to read prop " + p, e);
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                // The child process is destroyed on every path, including after an exception.
                process.destroy();
            }
        }
        return s;
    }

    /**
     * @return 获取Rom版本
     */
    public static String getRomVersion() {
        if (romVersion == null) {
            isRom("");
        }
        return romVersion;
    }

    /**
     * @return 是否是360rom
     */
    public static boolean isQiku() {
        // Besides ROM_QIKU, this also accepts a cached name of "360", which can only come from the
        // manufacturer branch.
        return isRom(ROM_QIKU) || isRom("360");
    }

    /**
     * @return 是否是华为rom
     */
    public static boolean isEmui() {
        return isRom(ROM_EMUI);
    }

    /**
     * @return 是否是魅族rom
     */
    public static boolean isFlyme() {
        return isRom(ROM_FLYME);
    }

    /**
     * @return 是否是小米rom
     */
    public static boolean isMiui() {
        return isRom(ROM_MIUI);
    }

    /**
     * @return 是否是欧珀rom
     */
    public static boolean isOppo() {
        return isRom(ROM_OPPO);
    }

    /**
     * @return 是否是三星rom
     */
    public static boolean isSamsung() {
        return isRom(ROM_SAMSUNG);
    }

    /**
     * @return 是否是锤子手机rom
     */
    public static boolean isSmartisan() {
        return isRom(ROM_SMARTISAN);
    }

    /**
     * @return 是否是Vivo手机rom
     */
    public static boolean isVivo() {
        return isRom(ROM_VIVO);
    }
}
