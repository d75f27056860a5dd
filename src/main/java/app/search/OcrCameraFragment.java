package app.search;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import clicks.ClickHandler;

public class OcrCameraFragment extends Fragment {
   public SurfaceView surfaceView;
   public s2.d_2 cameraSource;
   public q3.h_2 textDetector;
   public View rootView;
   public String lastText;
   public TextView statusText;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = inflater.inflate(2131558462, container, false);
      this.surfaceView = (SurfaceView)this.rootView.findViewById(2131362323);
      FloatingActionButton fab = (FloatingActionButton)this.rootView.findViewById(2131362029);
      fab.setOnClickListener(new ClickHandler(2, this));
      // Asks for camera permission with request code 0; the answer does not block the setup below.
      this.requestPermissions(new String[]{"android.permission.CAMERA"}, 0);
      this.statusText = (TextView)this.rootView.findViewById(2131362355);
      Context context = this.getContext();
      com.google.android.gms.internal.vision.g_2 recognizerOptions = new com.google.android.gms.internal.vision.g_2(null);
      com.google.android.gms.internal.vision.h_2 nativeRecognizer = new com.google.android.gms.internal.vision.h_2();
      nativeRecognizer.e = new Object();
      nativeRecognizer.c = false;
      nativeRecognizer.d = false;
      nativeRecognizer.a = context;
      // The module name combines the prefix with "ocr", and the same suffix is stored in f_2.
      nativeRecognizer.b = "com.google.android.gms.vision.dynamite.".concat("ocr");
      nativeRecognizer.f_2 = "ocr";
      nativeRecognizer.h = recognizerOptions;
      nativeRecognizer.k();
      q3.h_2 texx = new q3.h_2();
      texx.a = new Object();
      texx.c = nativeRecognizer;
      this.textDetector = texx;
      Context cameraContext = this.getContext();
      q3.h_2 detector = this.textDetector;
      s2.d_2 cs = new s2.d_2();
      // Throws before the camera source is built, so the fragment must be attached when onCreateView runs.
      if (cameraContext == null) {
         throw new IllegalArgumentException("No context supplied.");
      } else if (detector == null) {
         throw new IllegalArgumentException("No detector supplied.");
      } else {
         cs.a = cameraContext;
         // Requested preview size is 300 by 300.
         cs.f = 300;
         cs.g = 300;
         cs.h = true;
         cs.k = new s2.a_2(cs, detector);
         this.cameraSource = cs;
         this.surfaceView.getHolder().addCallback(new CameraSurfaceCallback(this));
         q3.h_2 currentDetector = this.textDetector;
         TextDetectionProcessor processor = new TextDetectionProcessor(7, this);
         // The processor is swapped under the detector's lock so detection threads never see a
         // half-set field.
         synchronized(currentDetector.a) {
            currentDetector.b = processor;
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
      // Stop and release happen under the same lock so a frame callback cannot run between them.
      synchronized(source.b) {
         source.b();
         source.k.a();
      }
   }
}
