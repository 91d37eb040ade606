package app.tabs;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HeaderItemBinding;
import app.ui.binding.TipItemBinding;

/**
 * Holds a row of the tips list: a league header binding or a match binding, the other is null.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Callers pick the field by the row's view type, since reading the other one gives null.
     */
    public HeaderItemBinding header;
    public TipItemBinding tip;

    public ViewHolder(@NonNull HeaderItemBinding header) {
        super(header.getRoot());
        this.header = header;
    }

    /**
     * The binding's root becomes itemView, so click listeners set on itemView cover the whole row.
     */
    public ViewHolder(@NonNull TipItemBinding tip) {
        super(tip.getRoot());
        this.tip = tip;
    }
}
