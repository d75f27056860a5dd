/*
 * Binds one history row: the constructor looks up the four text views for source and target
 * language and text, and routes taps on the whole row to ClickHandler kind 5 with this holder as
 * its target.
 */
package app.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.search.ItemAdapter;
import clicks.ClickHandler;
import meldevio.jstranslateapp.russianuzbek.R;

/** One history row; a tap opens its details through ClickHandler 5. */
public final class EntryViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final TextView sourceLanguageView, targetLanguageView, sourceTextView, translatedTextView;

    public EntryViewHolder(ItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        sourceLanguageView = itemView.findViewById(R.id.rowSourceLanguage);
        targetLanguageView = itemView.findViewById(R.id.rowTargetLanguage);
        sourceTextView = itemView.findViewById(R.id.rowSourceText);
        translatedTextView = itemView.findViewById(R.id.rowTranslatedText);
        // The listener is set once per holder, so a recycled row keeps it.
        itemView.setOnClickListener(new ClickHandler(5, this));
    }
}
