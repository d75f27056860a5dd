/*
 * Starts and stops the fragment's camera source as its preview surface comes and goes.
 * surfaceCreated hands the surface holder to cameraSource.a once camera permission is held, and
 * surfaceDestroyed calls cameraSource.b. Both callbacks read fragment.cameraSource, so this
 * callback must not be registered before that field is set.
 */
package app.search;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;

import java.io.IOException;

import androidx.core.content.ContextCompat;

public final class CameraSurfaceCallback implements SurfaceHolder.Callback {
   public final OcrCameraFragment fragment;

   public CameraSurfaceCallback(OcrCameraFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
      try {
         // Without camera permission the preview is not started; the fragment calls this again
         // when the permission is granted.
         if(ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
         }

         fragment.cameraSource.a(fragment.surfaceView.getHolder());
      } catch (IOException e) {
         e.printStackTrace();
         return;
      }

   }

   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
      this.fragment.cameraSource.b();
   }
}
