/*
 * Shows pronunciation names in a RecyclerView and marks one position as selected.
 * onCreateViewHolder and onBindViewHolder hand off to createItemHolder and bindItem.
 * setSelectedPosition forces a full rebind, so the old and the new row both change their selected
 * state.
 */
package com.ralsaro.simple.cantonese.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralsaro.simple.cantonese.entity.Pronunciation;
import com.show.jichuyyjx.R;

import java.util.List;

/**
 * This adapter is used to show a list of pronunciations.
 */
public class PronunciationAdapter extends RecyclerView.Adapter {

    /**
     * Context pointer of this adapter.
     */
    private Context context;

    /**
     * List of pronunciation items that to be shown.
     */
    private List<Pronunciation> pronunciations;

    /**
     * bindItem marks the row at this index as selected. The index is not checked against the list
     * size, so a value outside 0..size-1 leaves no row selected.
     */
    private int selectedPosition = 0;

    private LayoutInflater inflater;

    public PronunciationAdapter(Context context, List<Pronunciation> pronunciationList){
        // The list is rejected when null because getItemCount and bindItem read it without checks.
        if(pronunciationList == null){
            throw new IllegalArgumentException("pronunciationList may not be null");
        }

        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.pronunciations = pronunciationList;
    }
    public PronunciationViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new PronunciationViewHolder(this, inflater.inflate(R.layout.item_recycler_word, parent, false));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The whole list is rebound because the previous index is overwritten and cannot be used
        // to refresh only two rows.
        notifyDataSetChanged();
    }

    public void bindItem(PronunciationViewHolder holder, int position){
        holder.nameText.setSelected(selectedPosition==position);
        holder.nameText.setText(pronunciations.get(position).getName());
    }
    @Override
    public int getItemCount() {
        return pronunciations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder only creates PronunciationViewHolder instances.
        bindItem((PronunciationViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
