package unnamed;

import android.content.Context;

public class PermissionChecker {
    /**
     * Any result other than PERMISSION_GRANTED counts as denied.
     */
    public static boolean isWriteExternalStorageDenied(Context context) {
		return (android.support.v4.content.PermissionChecker.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != android.support.v4.content.PermissionChecker.PERMISSION_GRANTED);
	}
}
