/*
 * Keeps three pieces of selection state in step on each tap: the fragment's currentPosition field,
 * the pronunciation the fragment shows and the adapter's highlighted row.
 */
package com.ralsaro.simple.cantonese.ui.fragment;

import android.view.View;

import com.ralsaro.simple.cantonese.adapter.PronunciationAdapter;
import com.ralsaro.simple.cantonese.ui.listener.RecyclerItemTouchListener;

/**
 * Selects the tapped pronunciation: the fragment shows it and the adapter highlights it.
 */
class ProTypeItemListener implements RecyclerItemTouchListener.OnItemClickListener {
    private final ProTypeFragment fragment;
    private final PronunciationAdapter adapter;

    ProTypeItemListener(ProTypeFragment fragment, PronunciationAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // currentPosition is set first because PlayClickListener reads it to pick the clip, so it
        // must always match the item shown.
        fragment.currentPosition = position;
        fragment.showPronunciation(position);
        adapter.setSelectedPosition(position);
    }
}
