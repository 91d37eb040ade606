/*
 * Renders Tip rows in a RecyclerView: league, match name, a readable form of the tip code, odd,
 * result, a colour-coded status, and the date and time. setTips replaces the list and redraws
 * every row. Until it is called the list is null, and the adapter reports no items.
 */
package app.tabs.tips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DicaItemBinding;
import app.model.Tip;
import app.ui.util.AppUtils;

import com.dorrovel.supertips2.R;

import java.util.List;

public class TipAdapter extends RecyclerView.Adapter<TipViewHolder> {

    private final Context context;
    private List<Tip> tips;

    public TipAdapter(Context context) {
        this.context = context;
    }

    /**
     * Builds the text from the code's first character. An 'o' gives the over label and a 'u' gives
     * the under label, each followed by the next three characters and the goals word. Any other
     * code gives the both-teams-score label. For example, "o2.5" becomes the over string, " 2.5 "
     * and the goals string. The value must not be empty, and an 'o' or 'u' code needs at least
     * four characters, or substring throws.
     */
    private String formatTip(String value) {
        if (value.substring(0, 1).contains("o"))
            return context.getString(R.string.tip_over) + " " + value.substring(1, 4) + " " + context.getString(R.string.tip_goals);
        else if (value.substring(0, 1).contains("u"))
            return context.getString(R.string.tip_under) + " " + value.substring(1, 4) + " " + context.getString(R.string.tip_goals);
        else
            return context.getString(R.string.tip_btts);
    }

    @Override
    public void onBindViewHolder(@NonNull TipViewHolder holder, int position) {
        var tip = tips.get(position);

        holder.binding.txtNomeLiga.setText(tip.getLeague());
        holder.binding.txtNomeConfronto.setText(tip.getName());
        holder.binding.txtJogoTip.setText(formatTip(tip.getTip()));

        holder.binding.txtJogoOdd.setText(context.getString(R.string.only_double, tip.getOdd()));
        holder.binding.txtJogoResult.setText(tip.getResult());

        // Green is checked before red, both ignoring case, and any other status shows as pending.
        // The row background and the status label always get the same colour.
        if (tip.getStatus().equalsIgnoreCase("green")) {
            holder.binding.layoutCor.setBackgroundColor(ContextCompat.getColor(context, R.color.color_result_green));
            holder.binding.txtJogoStatus.setText(context.getString(R.string.green));
            holder.binding.txtJogoStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.color_result_green));
        } else if (tip.getStatus().equalsIgnoreCase("red")) {
            holder.binding.layoutCor.setBackgroundColor(ContextCompat.getColor(context, R.color.color_result_red));
            holder.binding.txtJogoStatus.setText(context.getString(R.string.red));
            holder.binding.txtJogoStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.color_result_red));
        } else {
            holder.binding.layoutCor.setBackgroundColor(ContextCompat.getColor(context, R.color.color_result_pending));
            holder.binding.txtJogoStatus.setText(context.getString(R.string.pending));
            holder.binding.txtJogoStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.color_result_pending));
        }

        // Date and time come from the same timestamp: the date from its string form, the time from
        // the value itself.
        holder.binding.txtDataHora.setText(AppUtils.formatDateFromTimestamp(tip.getTimestamp().toString()));
        holder.binding.txtHoraJogo.setText(AppUtils.formatTimeLocal(tip.getTimestamp()));
    }

    @NonNull
    @Override
    public TipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var binding = DicaItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new TipViewHolder(binding);
    }

    public void setTips(List<Tip> tips) {
        this.tips = tips;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (tips == null)
            return 0;
        return tips.size();
    }
}
