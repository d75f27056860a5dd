/*
 * Holds one result row's title and icon views plus its owning adapter, and sets a ClickHandler
 * built from 4 and this holder as the row's click listener.
 */
package app.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import clicks.ClickHandler;
import androidx.recyclerview.widget.RecyclerView;

import meldevio.jstranslateapp.russianuzbek.R;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView iconView;
    public final ItemAdapter owner;

    public ResultViewHolder(ItemAdapter adapter, View itemView) {
        super(itemView);
        owner = adapter;
        // findViewById returns null when the inflated row lacks an id, so the row layout must
        // define textRc and leftIcon.
        titleView = itemView.findViewById(R.id.textRc);
        iconView = itemView.findViewById(R.id.leftIcon);
        itemView.setOnClickListener(new ClickHandler(4, this));
    }
}
