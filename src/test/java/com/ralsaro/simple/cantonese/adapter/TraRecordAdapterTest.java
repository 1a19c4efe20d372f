/*
 * Fills tra_record with two rows, starts MainActivity and checks the record list: the text shown
 * for each direction, the favour icon and the footer row. It also checks what the copy, favour,
 * delete and play buttons do to the clipboard, the database and text-to-speech. Each helper
 * scrolls to a row and drains the main looper first, so the row's view holder exists before it is
 * read or clicked.
 */
package com.ralsaro.simple.cantonese.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;

import com.ralsaro.simple.cantonese.db.TraRecordDao;
import com.ralsaro.simple.cantonese.ui.activity.MainActivity;
import com.show.jichuyyjx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TraRecordAdapterTest {
    private SQLiteDatabase db;
    private RecyclerView records;
    private TraRecordAdapter adapter;

    /** Two records, one each way, the second favoured, then the app as a user starts it. */
    @Before
    public void startWithTwoRecords() {
        Context context = RuntimeEnvironment.getApplication();
        new TraRecordDao(context).queryAll(); // the dao makes the table
        db = context.openOrCreateDatabase("cantonese.db", Context.MODE_PRIVATE, null);
        String insert = "INSERT INTO tra_record (word_zh, word_yue, zh_to_yue, favour) VALUES (?, ?, ?, ?)";
        // AUTOINCREMENT gives these rows _id 1 and 2 in a fresh table, and storedFavour(1) below
        // relies on that.
        db.execSQL(insert, new Object[]{"你好", "你好呀", 1, 0});
        db.execSQL(insert, new Object[]{"谢谢", "唔该", 0, 1});
        // The activity starts after the inserts, so its single queryAll sees both rows.
        records = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.recyclerView_record);
        adapter = (TraRecordAdapter) records.getAdapter();
    }

    private RecyclerView.ViewHolder row(int position) {
        records.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return records.findViewHolderForAdapterPosition(position);
    }

    private void click(int position, int buttonId) {
        row(position).itemView.findViewById(buttonId).performClick();
    }

    private int favourIcon(int position) {
        // getCreatedFromResId tells which drawable resource the button shows, for example
        // uncollected or collect_d.
        return shadowOf(((ImageButton) row(position).itemView.findViewById(R.id.img_btn_favour)).getDrawable())
                .getCreatedFromResId();
    }

    private int storedFavour(int id) {
        return (int) DatabaseUtils.longForQuery(db,
                "SELECT favour FROM tra_record WHERE _id = ?", new String[]{String.valueOf(id)});
    }

    @Test
    public void rowsShowBothSidesInTheirDirectionThenTheFooter() {
        RecordViewHolder first = (RecordViewHolder) row(0);
        // Row 0 has zh_to_yue 1, so its source is the Chinese text; row 1 has 0, so the Cantonese
        // text comes first.
        assertEquals("中文: 你好", first.sourceText.getText().toString());
        assertEquals("粤语: 你好呀", first.resultText.getText().toString());
        RecordViewHolder second = (RecordViewHolder) row(1);
        assertEquals("粤语: 唔该", second.sourceText.getText().toString());
        assertEquals("中文: 谢谢", second.resultText.getText().toString());
        assertEquals(R.drawable.uncollected, favourIcon(0));
        assertEquals(R.drawable.collect_d, favourIcon(1));
        // Two records plus the footer make 3.
        assertEquals(3, adapter.getItemCount());
        assertTrue(row(2) instanceof FooterViewHolder);
    }

    @Test
    public void copyPutsTheTranslatedSideOnTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        click(0, R.id.img_btn_copy);
        // The copied text is the result side: the Cantonese text for row 0 and the Chinese text
        // for row 1.
        assertEquals("你好呀", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(1, R.id.img_btn_copy);
        assertEquals("谢谢", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void favourFlipsIconAndStoredFlagAndBack() {
        click(0, R.id.img_btn_favour);
        assertEquals(R.drawable.collect_d, favourIcon(0));
        // Row 0 is the record with _id 1, whose favour goes from 0 to 1 here and back to 0 after
        // the second click.
        assertEquals(1, storedFavour(1));

        click(0, R.id.img_btn_favour);
        assertEquals(R.drawable.uncollected, favourIcon(0));
        assertEquals(0, storedFavour(1));
    }

    @Test
    public void deleteRemovesTheRowFromScreenAndDatabase() {
        click(0, R.id.img_btn_delete);

        // One record plus the footer make 2, and the former row 1 moves up to position 0.
        assertEquals(2, adapter.getItemCount());
        assertEquals("粤语: 唔该", ((RecordViewHolder) row(0)).sourceText.getText().toString());
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "tra_record"));
    }

    @Test
    public void playSpeaksTheTranslatedSideInTheDirectionsVoice() {
        // Both voices are marked available, so the adapter can switch between them.
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("zh-HK"));
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("zh-CN"));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();

        click(0, R.id.img_btn_play);
        assertEquals("你好呀", shadowOf(tts).getLastSpokenText());
        // Direction 1 speaks the Cantonese result in zh-HK; direction 0 speaks the Chinese result
        // in zh-CN.
        assertEquals(Locale.forLanguageTag("zh-HK"), shadowOf(tts).getCurrentLanguage());

        click(1, R.id.img_btn_play);
        assertEquals("谢谢", shadowOf(tts).getLastSpokenText());
        assertEquals(Locale.forLanguageTag("zh-CN"), shadowOf(tts).getCurrentLanguage());
    }

    @Test
    public void aFailedDeleteOrUpdateShowsItsToast() {
        // Emptying the table after the list was loaded leaves rows on screen whose ids match
        // nothing, so delete and update affect no row and report failure.
        db.execSQL("DELETE FROM tra_record");

        click(0, R.id.img_btn_delete);
        assertEquals("删除失败！", ShadowToast.getTextOfLatestToast());
        click(0, R.id.img_btn_favour);
        assertEquals("操作失败！", ShadowToast.getTextOfLatestToast());
    }
}
