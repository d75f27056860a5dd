/*
 * Backs three different lists with one RecyclerView adapter, chosen by viewType. Mode 0 shows a
 * SearchFragment's filtered languages, mode 1 shows a SearchScreen's filtered languages, and mode
 * 2 shows a list of saved translation entries. The first constructor is for modes 0 and 1: it
 * keeps the owning fragment as source and reads that fragment's filteredItems on every count and
 * bind. The second constructor fixes mode 2 and keeps its own list. onCreateViewHolder picks the
 * holder class from viewType, and onBindViewHolder casts to that same class, so the two switches
 * must stay in step.
 */
package app.search;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;

import app.history.EntryViewHolder;
import app.model.HistoryEntry;
import app.model.LanguageItem;
import meldevio.jstranslateapp.russianuzbek.R;

public final class ItemAdapter extends RecyclerView.Adapter {
   /**
    * This value is fixed per adapter, and the type argument that RecyclerView passes to
    * onCreateViewHolder is ignored in its favour.
    */
   public final int viewType;
   public Object source;
   public final Context context;
   /**
    * In mode 2 this holds the entry list. In modes 0 and 1, binding overwrites it with the
    * LanguageItem bound last, so it is read as a list only in mode 2.
    */
   public Object items;

   public ItemAdapter(Fragment owner, Context context, int viewType) {
      super();
      this.viewType = viewType;
      this.source = owner;
      this.context = context;
   }

   public ItemAdapter(Context context, ArrayList entries) {
      super();
      this.viewType = 2;
      this.context = context;
      this.items = entries;
   }

   @Override
   public final int getItemCount() {
      switch(this.viewType) {
      case 0:
         return ((SearchFragment)this.source).filteredItems.size();
      case 1:
         return ((SearchScreen)this.source).filteredItems.size();
      default:
         return ((ArrayList)this.items).size();
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ItemViewHolder itemHolder;
      switch(this.viewType) {
      case 0:
         itemHolder = (ItemViewHolder)holder;

         try {
            this.items = ((SearchFragment)this.source).filteredItems.get(position);
            itemHolder.textView.setText(((LanguageItem)this.items).name);
            itemHolder.imageView.setImageResource(((LanguageItem)this.items).iconResId);
            return;
         } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.context, e.toString(), Toast.LENGTH_SHORT).show();
            return;
         }
      case 1:
         ResultViewHolder resultHolder = (ResultViewHolder)holder;

         try {
            this.items = ((SearchScreen)this.source).filteredItems.get(position);
            resultHolder.titleView.setText(((LanguageItem)this.items).name);
            resultHolder.iconView.setImageResource(((LanguageItem)this.items).iconResId);
            return;
         } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.context, e.toString(), Toast.LENGTH_SHORT).show();
            return;
         }
      default:
         EntryViewHolder entryHolder = (EntryViewHolder)holder;
         HistoryEntry entry = (HistoryEntry)((ArrayList)this.items).get(position);
         // source is reused here to hold the entry just bound; the mode 2 count and bind read only
         // items.
         this.source = entry;
         entryHolder.sourceLanguageView.setText(entry.sourceLanguage);
         entryHolder.targetLanguageView.setText(entry.targetLanguage);
         entryHolder.sourceTextView.setText(entry.sourceText);
         entryHolder.translatedTextView.setText(entry.translatedText);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      switch(this.viewType) {
      case 0:
         // Modes 0 and 1 share one row layout but use different holder classes, which onBindViewHolder casts to.
         return new ItemViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_language, parent, false));
      case 1:
         return new ResultViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_language, parent, false));
      default:
         return new EntryViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_history, parent, false));
      }
   }
}
