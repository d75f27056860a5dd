/*
 * Runs one of several dialog-click actions chosen by kind, casting target to what that action
 * needs. Kind 0 clears the saved translations behind a TranslationListFragment and shows its empty
 * state, kind 1 stores the clicked index, kind 2 calls b on a t1.h_2, and any other kind passes
 * target as a Context, with a parsed Uri, to F_2.r.
 */
package app.search;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

import app.data.TranslationDbHelper;
import clicks.ClickHandler;
import t1.F_2;

public final class ActionClickListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object target;

   public ActionClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.kind) {
      case 0:
         ClickHandler handler = (ClickHandler)this.target;
         TranslationListFragment fragment = (TranslationListFragment)handler.target;
         TranslationDbHelper helper = fragment.dbHelper;
         helper.database = helper.getReadableDatabase();
         // A null where clause deletes every row, so the views switch to the same state onResume
         // shows when the row count is zero.
         helper.database.delete("Translation_Data", null, null);
         fragment.recyclerView.setVisibility(View.GONE);
         fragment.deleteButton.setVisibility(View.GONE);
         fragment.emptyView.setVisibility(View.VISIBLE);
         break;
      case 1:
         ((AtomicInteger)this.target).set(which);
         break;
      case 2:
         ((t1.h_2)this.target).b();
         break;
      default:
         Context context = (Context)this.target;
         F_2.r(context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
      }

   }
}
