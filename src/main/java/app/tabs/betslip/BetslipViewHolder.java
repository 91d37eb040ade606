package app.tabs.betslip;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BetslipItemBinding;

/**
 * Holds the row binding so binds reach views without lookups.
 */
public class BetslipViewHolder extends RecyclerView.ViewHolder {

    public BetslipItemBinding binding;

    public BetslipViewHolder(@NonNull BetslipItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
