/*
 * Shows FAQ questions with collapsible answers: each bind fills both texts and hides the answer,
 * and toggleItem flips the answer of a single row's holder.
 */
package com.sydevan.me.ui.home.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.torlevex.api.model.faq.FaqItem;

import java.util.List;

import app.common.core.shared.support.util.ListClickListener;

/** The FAQ's questions; a tap shows or hides a question's answer (ListClickListener). */
public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.ViewHolder> {
    /**
     * Held as given; the rows follow this list's order and size.
     */
    private final List<FaqItem> items;

    public FAQAdapter(List<FaqItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.question.setText(items.get(position).question);
        holder.answer.setText(items.get(position).answer);
        // Holders are reused, so the answer is hidden on every bind. Otherwise a row opened for
        // one question would show open for another. This also means a row scrolled away and back
        // returns closed.
        holder.answer.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The answer of the row shows when hidden, and hides when shown. */
    public static void toggleItem(ViewHolder holder) {
        // Only VISIBLE counts as shown; GONE or INVISIBLE both switch to VISIBLE.
        holder.answer.setVisibility(holder.answer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView question;
        final TextView answer;

        ViewHolder(View itemView, FAQAdapter adapter) {
            super(itemView);
            question = itemView.findViewById(R.id.tv_faq_question);
            answer = itemView.findViewById(R.id.tv_faq_answer);
            itemView.setOnClickListener(new ListClickListener(1, adapter, this));
        }
    }
}
