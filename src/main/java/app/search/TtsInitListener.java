/*
 * Forwards the text-to-speech initialization status to the owner's onTtsInit. Kind 0 casts the
 * owner to SearchFragment and any other kind to SearchScreen, so the kind and the owner type must
 * agree or the cast fails.
 */
package app.search;

import androidx.fragment.app.Fragment;

import android.speech.tts.TextToSpeech;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
   public final int kind;
   public final Fragment owner;

   public TtsInitListener(int kind, Fragment owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onInit(int status) {
      switch(this.kind) {
      case 0:
         ((SearchFragment)this.owner).onTtsInit(status);
         break;
      default:
         ((SearchScreen)this.owner).onTtsInit(status);
      }

   }
}
