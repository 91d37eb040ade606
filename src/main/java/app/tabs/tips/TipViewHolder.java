/*
 * Keeps a tip row's binding so TipAdapter can set the row's views directly on each bind.
 */
package app.tabs.tips;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DicaItemBinding;

public class TipViewHolder extends RecyclerView.ViewHolder {

    public DicaItemBinding binding;

    public TipViewHolder(@NonNull DicaItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
