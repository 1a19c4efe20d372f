package com.ralsaro.simple.cantonese.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.cloud.SpeechSynthesizer;
import com.ralsaro.simple.cantonese.entity.TraRecord;
import com.show.jichuyyjx.R;

/**
 * Row for one TraRecord. One click listener serves all four buttons and dispatches by view id.
 */
public class RecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Pointer of the adapter.
     */
    final TraRecordAdapter adapter;

    public TextView sourceText; // source text
    public TextView resultText; // translate result
    public ImageButton deleteButton; // delete button
    public ImageButton copyButton; // copy button
    public ImageButton favourButton; // favour button
    public ImageButton playButton; // speak button

    /**
     * Construc a new record view with the given adapter and itemView.
     *
     * @param adapter  the adapter of record list
     * @param itemView the view of item
     */
    public RecordViewHolder(TraRecordAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        sourceText = itemView.findViewById(R.id.tv_tra_source);
        resultText = itemView.findViewById(R.id.tv_tra_result);
        deleteButton = itemView.findViewById(R.id.img_btn_delete);
        copyButton = itemView.findViewById(R.id.img_btn_copy);
        favourButton = itemView.findViewById(R.id.img_btn_favour);
        playButton = itemView.findViewById(R.id.img_btn_play);

        deleteButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        favourButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
    }

    /**
     * Deleted specified record from database.
     *
     * @param record the TraRecord entity contructed with data from entry
     * @see com.ralsaro.simple.cantonese.entity.TraRecord
     */
    private void deleteRecord(TraRecord record) {
        // The list is read again from the database, so the deleted row leaves the screen. A failed
        // delete shows a toast.
        if (adapter.db.delete(record.get_id())) {
            adapter.setRecordList(adapter.db.queryAll());
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(adapter.context, "删除失败！", Toast.LENGTH_LONG).show();
        }
    }

    private void copyRecord(TraRecord record) {
        String copyText = "";
        // The translated side is copied: Cantonese when zh_to_yue is 1, Chinese otherwise.
        if (record.getZh_to_yue() == 1) { // zh --> yue
            copyText = record.getWord_yue();
        } else {
            copyText = record.getWord_zh();
        }
        ClipboardManager clipManager = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is created without a label.
        ClipData clip = ClipData.newPlainText(null, copyText);
        clipManager.setPrimaryClip(clip);
    }


    private void toggleFavour(TraRecord record) {

        ContentValues values = new ContentValues();
        // Writes the opposite flag: 0 becomes 1 and any nonzero value becomes 0. The list is read
        // again after a change, so the record and its icon show the new flag.
        if (record.getFavour() == 0) { // unfavoured
            values.put("favour", 1);
        } else {
            values.put("favour", 0);
        }

        if (adapter.db.update(record.get_id(), values)) {
            adapter.setRecordList(adapter.db.queryAll());
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(adapter.context, "操作失败！", Toast.LENGTH_LONG).show();
        }
    }

    private void playRecord(TraRecord record) {
        String voicer;
        String toSpeak;
        // The translated side is spoken, and the voice is chosen by the translation direction.
        if (record.getZh_to_yue() == 1) { // zh -> yue
            toSpeak = record.getWord_yue();
            voicer = "xiaomei";
        } else {
            toSpeak = record.getWord_zh();
            voicer = "xiaoyan";
        }
        // The voice is set before startSpeaking so it applies to this utterance.
        SpeechSynthesizer.getSynthesizer().setParameter("voice_name", voicer);
        SpeechSynthesizer.getSynthesizer().startSpeaking(toSpeak, null);
    }

    @Override
    public void onClick(View v) {
        // getLayoutPosition indexes recordList directly. This holds because record rows occupy
        // positions 0 to size-1, and the footer has no RecordViewHolder.
        switch (v.getId()) {
            case R.id.img_btn_delete:
                deleteRecord(adapter.recordList.get(getLayoutPosition()));
                break;
            case R.id.img_btn_copy:
                copyRecord(adapter.recordList.get(getLayoutPosition()));
                break;
            case R.id.img_btn_favour:
                toggleFavour(adapter.recordList.get(getLayoutPosition()));
                break;
            case R.id.img_btn_play:
                playRecord(adapter.recordList.get(getLayoutPosition()));
                break;
        }

    }
}
