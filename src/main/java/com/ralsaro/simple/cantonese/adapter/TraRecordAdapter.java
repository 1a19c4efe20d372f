/*
 * Lists saved translation records and appends one footer row after them. Positions 0..size-1 map
 * to records and position size maps to the footer, so getItemCount is one more than the list size
 * and getItemViewType picks the holder kind. The adapter also creates and holds a TraRecordDao,
 * and keeps the context, the list and the DAO package-visible for its holders.
 */
package com.ralsaro.simple.cantonese.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralsaro.simple.cantonese.db.TraRecordDao;
import com.ralsaro.simple.cantonese.entity.TraRecord;
import com.show.jichuyyjx.R;

import java.util.List;

public class TraRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_FOOTER = 2;

    Context context;
    List<TraRecord> recordList;
    TraRecordDao db;
    private LayoutInflater inflater;

    public TraRecordAdapter(Context context, List<TraRecord> recordList) {
        if (recordList == null) {
            throw new IllegalArgumentException("recordList may not be null");
        }

        this.context = context;
        this.recordList = recordList;
        inflater = LayoutInflater.from(context);
        db = new TraRecordDao(context);
    }

    /**
     * With three records, position 3 is the footer. An empty list still gives one row, the footer
     * at position 0.
     */
    private boolean isFooterPosition(int position) {
        return position == recordList.size();
    }

    public List<TraRecord> getRecordList() {
        return recordList;
    }

    /**
     * Only the reference is replaced, so callers must call notifyDataSetChanged afterwards for the
     * rows to update.
     */
    public void setRecordList(List<TraRecord> recordList) {
        this.recordList = recordList;
    }

    @Override
    public int getItemCount() {
        return recordList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooterPosition(position) ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecordViewHolder) {
            RecordViewHolder vh = (RecordViewHolder) holder;
            TraRecord record = recordList.get(position);

            // A zh_to_yue of 1 shows the Chinese text as the source. Any other value puts the
            // Cantonese text first.
            if (record.getZh_to_yue() == 1) { // zh-->yue
                vh.sourceText.setText("中文: " + record.getWord_zh());
                vh.resultText.setText("粤语: " + record.getWord_yue());
            } else {
                vh.sourceText.setText("粤语: " + record.getWord_yue());
                vh.resultText.setText("中文: " + record.getWord_zh());
            }
            // A favour of 0 shows the uncollected icon, and any other value shows the collected
            // one.
            if (record.getFavour() == 0) {
                vh.favourButton.setImageResource(R.drawable.uncollected);
            } else {
                vh.favourButton.setImageResource(R.drawable.collect_d);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            return new FooterViewHolder(this, inflater.inflate(R.layout.item_recycler_record_footer, parent, false));
        } else {
            return new RecordViewHolder(this, inflater.inflate(R.layout.item_recycler_record, parent, false));
        }
    }

}
