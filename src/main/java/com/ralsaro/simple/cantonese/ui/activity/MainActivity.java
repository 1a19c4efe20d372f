/*
 * On creation the activity builds three ProType pages from string-array resources and shows them
 * in a ViewPager whose adapter makes one ProTypeFragment per page. It also fills a RecyclerView
 * with every stored translation record, read through TraRecordDao. loadProType zips a names array
 * and a details array into Pronunciation objects. The record list is read once here, and this
 * class does not reload it.
 */
package com.ralsaro.simple.cantonese.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.iflytek.cloud.SpeechSynthesizer;
import com.ralsaro.simple.cantonese.adapter.TraRecordAdapter;
import com.ralsaro.simple.cantonese.db.TraRecordDao;
import com.ralsaro.simple.cantonese.entity.ProType;
import com.ralsaro.simple.cantonese.entity.Pronunciation;
import com.ralsaro.simple.cantonese.ui.fragment.ProTypeFragment;
import com.show.jichuyyjx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the initials, finals and tones as pages, and below them the translation records.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Creates the speech synthesizer with no init listener, before the pages and records are
        // set up.
        SpeechSynthesizer.createSynthesizer(this, null);

        // Pages run in the order initials, finals, tones, and pager positions 0 to 2 index this
        // array.
        final ProType[] proTypes = {
                loadProType(R.string.initials, R.array.initials_names, R.array.initials_details),
                loadProType(R.string.finals, R.array.finals_names, R.array.finals_details),
                loadProType(R.string.tones, R.array.tones_names, R.array.tones_details)};
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when no fragment is stored under this
                // position's tag, so a page's ProType is fixed when its fragment is first made.
                return ProTypeFragment.newInstance(proTypes[position]);
            }

            @Override
            public int getCount() {
                return proTypes.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return proTypes[position].getTitle();
            }
        });

        RecyclerView recordView = findViewById(R.id.recyclerView_record);
        recordView.setLayoutManager(new LinearLayoutManager(this));
        recordView.setAdapter(new TraRecordAdapter(this, new TraRecordDao(this).queryAll()));
    }

    /**
     * Builds a ProType from two string arrays of the same length: names and their details.
     */
    private ProType loadProType(int titleId, int namesId, int detailsId) {
        String[] names = getResources().getStringArray(namesId);
        String[] details = getResources().getStringArray(detailsId);
        List<Pronunciation> pronunciations = new ArrayList<>();
        // The loop follows names, so each name needs a detail at the same index: a shorter details
        // array throws, and extra details are ignored.
        for (int i = 0; i < names.length; i++) {
            pronunciations.add(new Pronunciation(names[i], details[i]));
        }
        return new ProType(getString(titleId), pronunciations);
    }
}
