/*
 * Shows a live camera preview and runs text recognition over it. onCreateView inflates the layout
 * and asks for camera permission. It then builds a recognizer, wraps it in a q3.h_2 detector,
 * builds the camera source around that detector, and attaches a TextDetectionProcessor to the
 * detector. CameraSurfaceCallback starts and stops the preview along with the surface.
 * onRequestPermissionsResult retries the start, and onDestroy stops the source and calls a on its
 * k.
 */
package app.search;

import androidx.fragment.app.Fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import clicks.ClickHandler;
import meldevio.jstranslateapp.russianuzbek.R;

public class OcrCameraFragment extends Fragment {
   public SurfaceView surfaceView;
   public s2.d_2 cameraSource;
   public q3.h_2 textDetector;
   public View rootView;
   public String lastText;
   public TextView statusText;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = inflater.inflate(R.layout.fragment_camera, container, false);
      this.surfaceView = this.rootView.findViewById(R.id.surfaceView);
      FloatingActionButton fab = this.rootView.findViewById(R.id.btnCapture);
      fab.setOnClickListener(new ClickHandler(2, this));
      // The answer comes back through onRequestPermissionsResult below, which retries starting the
      // preview.
      this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
      this.statusText = this.rootView.findViewById(R.id.statusText);
      Context context = this.getContext();
      com.google.android.gms.internal.vision.g_2 recognizerOptions = new com.google.android.gms.internal.vision.g_2(null);
      com.google.android.gms.internal.vision.h_2 nativeRecognizer = new com.google.android.gms.internal.vision.h_2();
      nativeRecognizer.e = new Object();
      nativeRecognizer.c = false;
      nativeRecognizer.d = false;
      nativeRecognizer.a = context;
      nativeRecognizer.b = "com.google.android.gms.vision.dynamite.".concat("ocr");
      nativeRecognizer.f_2 = "ocr";
      nativeRecognizer.h = recognizerOptions;
      nativeRecognizer.k();
      q3.h_2 detector = new q3.h_2();
      detector.a = new Object();
      detector.c = nativeRecognizer;
      this.textDetector = detector;
      s2.d_2 source = new s2.d_2();
      // Throws before the camera source is built, so the fragment must be attached when onCreateView runs.
      if (context == null) {
         throw new IllegalArgumentException("No context supplied.");
      } else if (detector == null) {
         throw new IllegalArgumentException("No detector supplied.");
      } else {
         source.a = context;
         source.f = 300;
         source.g = 300;
         source.h = true;
         source.k = new s2.a_2(source, detector);
         this.cameraSource = source;
         // This is added only after cameraSource is assigned, because CameraSurfaceCallback reads
         // that field in both surfaceCreated and surfaceDestroyed.
         this.surfaceView.getHolder().addCallback(new CameraSurfaceCallback(this));
         TextDetectionProcessor processor = new TextDetectionProcessor(7, this);
         // detector.b is assigned while holding detector.a, the lock object created for this
         // detector above.
         synchronized(detector.a) {
            detector.b = processor;
         }
         return this.rootView;
      }
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // The surface is usually there before the answer, so the preview starts once it is granted.
      new CameraSurfaceCallback(this).surfaceCreated(this.surfaceView.getHolder());
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      s2.d_2 source = this.cameraSource;
      // Both calls run while holding the source's b lock. This code needs onCreateView to have
      // built cameraSource; otherwise source is null here.
      synchronized(source.b) {
         source.b();
         source.k.a();
      }
   }
}
