/*
 * Robolectric tests of the camera tab in MainActivity: detected text shows in the status view, the
 * capture button hands it to the search tab, and detections only arrive once the camera permission
 * is granted.
 */
package meldevio.jstranslateapp.russianuzbek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.search.OcrCameraFragment;
import app.search.SearchFragment;
import meldevio.jstranslateapp.russianuzbek.translator_activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    /**
     * Opens the camera tab, idles so the switch commits, then calls surfaceCreated on each
     * registered holder callback by hand so the fragment's surface setup runs.
     */
    static OcrCameraFragment cameraTab(MainActivity main) {
        main.bottomNav.setSelectedItemId(R.id.navigation_camera);
        shadowOf(Looper.getMainLooper()).idle();
        OcrCameraFragment camera = (OcrCameraFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        SurfaceHolder holder = camera.surfaceView.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(camera.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return camera;
    }

    @Test
    public void textSeenByTheCameraReachesTheSearchInput() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OcrCameraFragment camera = cameraTab(main);
        // Three blocks, one of them blank; the expected status has only the two words, one a line.
        camera.cameraSource.see("Привет", " ", "мир");
        // Idling runs the post that writes statusText and lastText.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Привет\nмир", camera.statusText.getText().toString());

        // Capture with text replaces the tab by SearchFragment, its input filled and the search
        // item checked in the bottom bar.
        camera.getView().findViewById(R.id.btnCapture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchFragment search = (SearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertEquals("Привет\nмир", search.inputText.getText().toString());
        assertEquals(true, main.bottomNav.getMenu().findItem(R.id.navigation_search).isChecked());
    }

    @Test
    public void withoutTextTheButtonOnlyToasts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OcrCameraFragment camera = cameraTab(main);
        // Nothing was detected, so capture shows a toast and the camera fragment stays in
        // frameLayout.
        camera.getView().findViewById(R.id.btnCapture).performClick();
        assertEquals("Could not catch text!", ShadowToast.getTextOfLatestToast());
        assertEquals(camera, main.getSupportFragmentManager().findFragmentById(R.id.frameLayout));
    }

    @Test
    public void thePreviewStartsOnceThePermissionIsGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OcrCameraFragment camera = cameraTab(main);
        // With the permission denied, opening the tab asks for CAMERA.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        camera.cameraSource.see("Привет");
        shadowOf(Looper.getMainLooper()).idle();
        // Before the grant, a detection does not reach lastText.
        assertNull(camera.lastText);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Granting and replaying the result lets the next detection through.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        camera.cameraSource.see("Привет");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Привет", camera.lastText);
    }
}
