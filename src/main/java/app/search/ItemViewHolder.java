/*
 * Holds the text and icon views of one language row for ItemAdapter mode 0 and keeps a reference
 * to its adapter. Clicks anywhere on the row go to a ClickHandler built with kind 3 and this
 * holder.
 */
package app.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import clicks.ClickHandler;
import androidx.recyclerview.widget.RecyclerView;
import meldevio.jstranslateapp.russianuzbek.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public final TextView textView;
   public final ImageView imageView;
   public final ItemAdapter adapter;

   public ItemViewHolder(ItemAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      this.textView = itemView.findViewById(R.id.textRc);
      this.imageView = itemView.findViewById(R.id.leftIcon);
      itemView.setOnClickListener(new ClickHandler(3, this));
   }
}
