package permission;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionCheckerTest {

    @Test
    public void deniedThenGranted() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(-1, PermissionChecker.checkAppOp(app, Manifest.permission.READ_EXTERNAL_STORAGE));
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(0, PermissionChecker.checkAppOp(app, Manifest.permission.READ_EXTERNAL_STORAGE));
    }
}
