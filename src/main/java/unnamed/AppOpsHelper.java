/*
 * Thin static wrappers over AppOpsManager: one notes an app op on behalf of another package and
 * returns the resulting mode, and the other maps a permission name to its op name.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

class AppOpsHelper {

    public static int noteProxyOperation(Context context, String op, String proxyPackageName) {
        final AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        return appOps.noteProxyOp(op, proxyPackageName);
    }

    public static String permissionToOperation(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }
}
