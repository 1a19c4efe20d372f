package com.ralsaro.simple.cantonese.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The row after the last record. It carries no data.
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {
    /**
     * Pointer of the adapter.
     */
    final TraRecordAdapter adapter;

    public FooterViewHolder(TraRecordAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
    }
}
