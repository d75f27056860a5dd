/*
 * Lists saved translations from the Translation_Data table, with a delete-all button and a banner
 * ad. onCreateView wires up the views, the database helper, the ad request and the delete button's
 * ClickHandler. onResume re-reads the table each time the fragment resumes. It then either shows
 * the empty view or fills items and sets an ItemAdapter in its entry mode. The views emptyView,
 * recyclerView and deleteButton change visibility together, and ActionClickListener kind 0 sets
 * the same empty state after clearing the table.
 */
package app.search;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;

import app.data.TranslationDbHelper;
import app.model.HistoryEntry;
import clicks.ClickHandler;
import meldevio.jstranslateapp.russianuzbek.R;

public class TranslationListFragment extends Fragment {
   public TextView emptyView;
   public FloatingActionButton deleteButton;
   public RecyclerView recyclerView;
   public TranslationDbHelper dbHelper;
   public AdView adView;
   public Context context;
   public HistoryEntry currentItem;
   /**
    * The same list is kept across resumes: onResume clears it and refills it before passing it to
    * a new adapter.
    */
   public final ArrayList items = new ArrayList();

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Reads the context once here; later binding and adapters rely on this field being set
      // before onResume runs.
      View view = inflater.inflate(R.layout.fragment_history, container, false);
      this.context = this.getContext();
      this.emptyView = view.findViewById(R.id.emptyView);
      this.recyclerView = view.findViewById(R.id.historyList);
      RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
      this.recyclerView.setLayoutManager(layoutManager);
      this.dbHelper = new TranslationDbHelper(this.context);
      this.deleteButton = view.findViewById(R.id.btnDeleteAll);
      this.adView = view.findViewById(R.id.adView);
      TextDetectionProcessor requestBuilder = new TextDetectionProcessor(23);
      k1.f adRequest = new k1.f(requestBuilder);
      this.adView.a(adRequest);
      this.deleteButton.setOnClickListener(new ClickHandler(1, this));
      return view;
   }

   @Override
   public final void onResume() {
      // The framework's onResume runs before the list is rebuilt, as it expects.
      super.onResume();
      ArrayList list = this.items;
      list.clear();
      TranslationDbHelper helper = new TranslationDbHelper(this.getActivity());
      SQLiteDatabase db = helper.getWritableDatabase();
      // This first query only counts rows. Its cursor and database are closed before the branch,
      // and the read below opens its own cursor through dbHelper.
      Cursor c = db.rawQuery("SELECT * FROM Translation_Data", null);
      int count = c.getCount();
      c.close();
      db.close();
      // With no rows, the list and the delete button are hidden, so only the empty message shows.
      if (count == 0) {
         this.emptyView.setVisibility(View.VISIBLE);
         this.recyclerView.setVisibility(View.GONE);
         this.deleteButton.setVisibility(View.GONE);
      } else {
         this.emptyView.setVisibility(View.GONE);
         SQLiteDatabase rdb = this.dbHelper.getReadableDatabase();
         Cursor rc = rdb.rawQuery("select * from Translation_Data", null);

         while(rc.moveToNext()) {
            this.currentItem = new HistoryEntry();
            // Columns are read by position: 0 is the id, 1 the source language, 2 the target
            // language, 3 the source text and 4 the translated text. The table's column order must
            // match.
            this.currentItem.id = rc.getInt(0);
            this.currentItem.sourceLanguage = rc.getString(1);
            this.currentItem.targetLanguage = rc.getString(2);
            this.currentItem.sourceText = rc.getString(3);
            this.currentItem.translatedText = rc.getString(4);
            list.add(this.currentItem);
         }

         rc.close();
         this.dbHelper.close();
         // Reversing puts the row read last at the top, so rows read as A, B, C are shown as C, B,
         // A.
         Collections.reverse(list);
         ItemAdapter adapter = new ItemAdapter(this.context, list);
         this.recyclerView.setAdapter(adapter);
         this.recyclerView.setVisibility(View.VISIBLE);
         this.deleteButton.setVisibility(View.VISIBLE);
      }
   }
}
