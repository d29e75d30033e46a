/*
 * Returns the fixed target name "fabric" from getCurrentTarget, with no state and no checks.
 */
package architectury_inject_templatemod_common_221c2c9b28df419e9660cc7770faae07_267fec83f213343653904a4ad0a20eacca6185dfcfb44a0f53e2df95cb567f89templatemodcommon100template1201devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
