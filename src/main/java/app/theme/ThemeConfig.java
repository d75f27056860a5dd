/*
 * Reads the elevation overlay settings, surface colour and display density from the context's
 * theme once, at construction, into final fields.
 */
package app.theme;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import meldevio.jstranslateapp.russianuzbek.R;

public final class ThemeConfig {
   /**
    * Math.round of 5.1000000000000005 gives 5 as a long, and the cast turns it into the int 5.
    */
   public static final int margin = (int)Math.round(5.1000000000000005D);
   public final boolean elevationOverlayEnabled;
   public final int elevationOverlayColor;
   public final int elevationOverlayAccentColor;
   public final int colorSurface;
   public final float density;

   public ThemeConfig(Context context) {
      // The overlay flag defaults to false and each colour defaults to 0 when the attribute is
      // not resolved.
      this.elevationOverlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
      this.elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
      this.elevationOverlayAccentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
      this.colorSurface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
      // density is the display's dp-to-pixel scale, for example 2.0 on a screen where 1dp spans 2
      // pixels.
      this.density = context.getResources().getDisplayMetrics().density;
   }
}
