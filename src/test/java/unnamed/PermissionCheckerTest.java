/*
 * Checks under Robolectric that the app's permission helpers follow the state of the test
 * application. It confirms that writing to external storage reads as denied until the shadow
 * grants it. It also confirms that AppOpsHelper maps a permission to its app-op name and reports
 * the mode the shadow AppOpsManager holds.
 */
package unnamed;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckerTest {

    @Test
    public void storageWriteIsDeniedUntilGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // The test application starts with this runtime permission not granted, so the helper must
        // report it denied before the grant below.
        assertTrue(PermissionChecker.isWriteExternalStorageDenied(app));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertFalse(PermissionChecker.isWriteExternalStorageDenied(app));
    }

    @Test
    public void appOpsHelperNamesAPermissionsOpAndNotesAProxyOp() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(AppOpsManager.OPSTR_CAMERA, AppOpsHelper.permissionToOperation(Manifest.permission.CAMERA));
        // INTERNET has no app op, so the mapping gives null rather than a name.
        assertNull(AppOpsHelper.permissionToOperation(Manifest.permission.INTERNET));

        String op = AppOpsManager.OPSTR_CAMERA;
        // No mode has been set on the shadow yet, so noting the op gives MODE_ALLOWED.
        assertEquals(AppOpsManager.MODE_ALLOWED, AppOpsHelper.noteProxyOperation(app, op, app.getPackageName()));
        // The mode is set for this process's uid and the app's own package, which are the ones the
        // helper is asked about, so the next note must give MODE_IGNORED.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(op, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertEquals(AppOpsManager.MODE_IGNORED, AppOpsHelper.noteProxyOperation(app, op, app.getPackageName()));
    }
}
