/*
 * Shows a list of betslips in a RecyclerView, one row per TipsResponse. Each row shows the odd, a
 * lock icon for pro slips when the user is not VIP, the match count, a red, green or pending
 * status, and the date. setBetslips replaces the whole list and redraws every row. Tapping a row
 * passes the slip to the hosting screen when the context is a BetslipActivity.
 */
package app.tabs.betslip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BetslipItemBinding;
import app.model.TipsResponse;
import app.ui.util.AppUtils;

import com.dorrovel.supertips2.R;
import com.dorrovel.supertips2.service.AccessService;
import com.dorrovel.supertips2.ui.activity.BetslipActivity;

import java.util.List;

public class BetslipAdapter extends RecyclerView.Adapter<BetslipViewHolder> {

    private final Context context;
    /**
     * Null until setBetslips runs; getItemCount treats that as an empty list.
     */
    private List<TipsResponse> betslips;
    /**
     * Created once per adapter and asked on each bind whether the user is VIP.
     */
    private AccessService service;

    public BetslipAdapter(Context context) {
        this.context = context;
        this.service = new AccessService(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BetslipViewHolder holder, int position) {
        var betslip = betslips.get(position);
        holder.binding.txtOddCupom.setText(context.getString(R.string.only_double, betslip.getOdd()));

        // A pro slip shows the lock only for a non-VIP user; in every other case the icon is
        // hidden but still takes up its space.
        if (betslip.getPro() && !service.isVip())
            holder.binding.imgBtnLockCupom.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_lock_24));
        else
            holder.binding.imgBtnLockCupom.setVisibility(View.INVISIBLE);

        // The plural word is used only above one match, so 3 matches get the plural and 1 or 0 get
        // the singular.
        if (betslip.getMatch().size() > 1)
            holder.binding.txtQntJogosCupom.setText(context.getString(R.string.only_adapter, betslip.getMatch().size(), context.getString(R.string.matches)));
        else
            holder.binding.txtQntJogosCupom.setText(context.getString(R.string.only_adapter, betslip.getMatch().size(), context.getString(R.string.match)));

        // Status is compared ignoring case, so "RED" matches "red". Any other value, including an
        // empty one, falls through to pending, and a null status throws.
        if (betslip.getStatus().equalsIgnoreCase("red")) {
            holder.binding.imgStatusCupom.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_red_24dp));
            holder.binding.txtResultJogo.setText(context.getString(R.string.red));
            holder.binding.txtResultJogo.setBackgroundColor(ContextCompat.getColor(context, R.color.color_result_red));
        } else if (betslip.getStatus().equalsIgnoreCase("green")) {
            holder.binding.imgStatusCupom.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_green_24dp));
            holder.binding.txtResultJogo.setText(context.getString(R.string.green));
            holder.binding.txtResultJogo.setBackgroundColor(ContextCompat.getColor(context, R.color.color_result_green));
        } else {
            holder.binding.imgStatusCupom.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pending_24dp));
            holder.binding.txtResultJogo.setText(context.getString(R.string.pending));
            holder.binding.txtResultJogo.setBackgroundColor(ContextCompat.getColor(context, R.color.color_result_pending));
        }

        // The raw date is first reformatted to year-month-day and then turned into its display
        // form.
        holder.binding.txtDataCupom.setText(AppUtils.toDisplayDate(AppUtils.formatDateYmd(betslip.getData())));

        holder.itemView.setOnClickListener(v -> this.openBetslip(betslip, v));
    }

    @NonNull
    @Override
    public BetslipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var binding = BetslipItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BetslipViewHolder(binding);
    }

    public void setBetslips(List<TipsResponse> betslips) {
        this.betslips = betslips;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (betslips == null)
            return 0;
        return betslips.size();
    }

    private void openBetslip(TipsResponse betslip, View v) {
        if (context instanceof BetslipActivity)
            ((BetslipActivity) context).onBetslipSelected(betslip);
    }
}
