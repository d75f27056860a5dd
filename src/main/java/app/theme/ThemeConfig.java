package app.theme;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ThemeConfig {
   /**
    * Math.round on 5.1000000000000005 rounds down, so margin is 5.
    */
   public static final int margin = (int)Math.round(5.1000000000000005D);
   public final boolean useDarkTheme;
   public final int colorPrimary;
   public final int colorAccent;
   public final int colorSurface;
   public final float density;

   public ThemeConfig(Context context) {
      // The dark-theme flag defaults to false and each colour defaults to 0 when the attribute is
      // not resolved.
      boolean enabled = MaterialAttributes.resolveBoolean(context, 2130969018, false);
      int primary = MaterialColors.getColor(context, 2130969017, 0);
      int accent = MaterialColors.getColor(context, 2130969016, 0);
      int surface = MaterialColors.getColor(context, 2130968891, 0);
      float screenDensity = context.getResources().getDisplayMetrics().density;
      this.useDarkTheme = enabled;
      this.colorPrimary = primary;
      this.colorAccent = accent;
      this.colorSurface = surface;
      this.density = screenDensity;
   }
}
