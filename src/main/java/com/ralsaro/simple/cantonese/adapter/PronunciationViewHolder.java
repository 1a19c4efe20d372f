package com.ralsaro.simple.cantonese.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.show.jichuyyjx.R;

/**
 * Holds a reference to its adapter and the tv_word text view of one pronunciation row.
 */
public class PronunciationViewHolder extends RecyclerView.ViewHolder {
    /**
     * Pointer of the adapter.
     */
    final PronunciationAdapter adapter;

    public TextView nameText;

    /**
     * Construc a new pronunciation view with the given adapter and itemView.
     *
     * @param adapter  the adapter of pronunciation list
     * @param itemView the view of item
     */
    public PronunciationViewHolder(PronunciationAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        nameText = itemView.findViewById(R.id.tv_word);
    }
}
