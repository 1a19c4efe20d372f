/*
 * Starts MainActivity on an empty database and checks the three pager titles, the first page's
 * blackboard text and that the record list holds only its footer.
 */
package com.ralsaro.simple.cantonese.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.show.jichuyyjx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheThreePagesAndTheRecordList() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The titles follow the order initials, finals, tones built in onCreate.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("声母", pager.getAdapter().getPageTitle(0));
        assertEquals("韵母", pager.getAdapter().getPageTitle(1));
        assertEquals("声调", pager.getAdapter().getPageTitle(2));
        // Page 0 is the current page right after start.
        assertEquals(0, pager.getCurrentItem());
        TextView blackboard = pager.getChildAt(1).findViewById(R.id.tv_word_blackboard);
        // The initials page opens on its first name, b.
        assertEquals("b", blackboard.getText().toString());
        // An empty database still shows the footer row.
        RecyclerView records = activity.findViewById(R.id.recyclerView_record);
        assertEquals(1, records.getAdapter().getItemCount());
    }
}
