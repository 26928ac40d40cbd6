/*
 * Fills each language row from the list entry at its position. onCreateViewHolder inflates the row
 * into a Holder that looks up the name text and the tick once. onBindViewHolder then sets both,
 * plus the tap listener, on every bind. The list reference is kept as given, so edits made by its
 * owner show up after the usual notify call.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.LanguageBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Language rows: the name and a tick while the language is checked. A tap hands the row's bean
 * to callback.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    public final List<LanguageBean> list;
    public Function1<LanguageBean, Unit> callback;

    public LanguageAdapter(List<LanguageBean> list) {
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LanguageBean bean = list.get(position);
        holder.name.setText(bean.getLanguageName());
        // INVISIBLE keeps the tick's space, so the row's layout does not change when the check
        // moves to another row.
        holder.tick.setVisibility(bean.isChecked() ? View.VISIBLE : View.INVISIBLE);
        // callback is read at tap time, not at bind time, so one assigned after binding still gets
        // the tap; the bean passed is the one captured when the row was bound.
        holder.itemView.setOnClickListener(v -> callback.invoke(bean));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView tick;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_language);
            tick = view.findViewById(R.id.iv_tick);
        }
    }
}
