/*
 * Shows one pronunciation type: a horizontal list of its entries, a blackboard view and a detail
 * text for the selected entry, and an audio button. The ProType is read from the fragment
 * arguments, and currentPosition is kept across recreation through the saved state. The touch
 * listener and the play listener each receive this fragment, and the package-visible
 * showPronunciation, updateAudioState and getAudioResId are available to them. getAudioResId and
 * getToneDrawableId turn entry names into raw audio and drawable resources, choosing the table by
 * the type's title.
 */
package com.ralsaro.simple.cantonese.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.drawable.RotateDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralsaro.simple.cantonese.adapter.PronunciationAdapter;
import com.ralsaro.simple.cantonese.audio.AudioSettings;
import com.ralsaro.simple.cantonese.entity.ProType;
import com.ralsaro.simple.cantonese.ui.listener.RecyclerItemTouchListener;
import com.show.jichuyyjx.R;

public class ProTypeFragment extends Fragment{
    private RecyclerView recyclerView;
    private TextView blackboardText;
    private TextView detailText;
    private ImageButton audioButton;
    private View rootView;
    /**
     * Cached in onCreate, so every title comparison and drawable lookup below depends on onCreate
     * having already run.
     */
    private Resources resources;
    /**
     * Set once in onCreate from the arguments. onViewCreated, showPronunciation and getAudioResId
     * read its list and title.
     */
    ProType proType;
    /**
     * To track the index of selected word and restore position.
     */
    int currentPosition =0;

    /**
     *
     * @param proType the pronunciation type to show
     */
    public static ProTypeFragment newInstance(ProType proType) {
        // The ProType is stored under param_proType, which is where onCreate reads it. A fragment
        // built without these arguments has no Bundle from getArguments, so onCreate cannot read
        // the ProType.
        ProTypeFragment fragment = new ProTypeFragment();
        Bundle args = new Bundle();
        // Parcelable just like other data type
        args.putParcelable("param_proType", proType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // access Parcelable in fragment
        proType = getArguments().getParcelable("param_proType");
        resources=getResources();
        // Without saved state the first entry, index 0, is shown. After recreation the index
        // written in onSaveInstanceState is restored.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("currentPosition", 0);
        }
    }

    @Override
    public @Nullable  View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pro_type, container, false);
        blackboardText = rootView.findViewById(R.id.tv_word_blackboard);
        detailText = rootView.findViewById(R.id.tv_word_detail);
        audioButton = rootView.findViewById(R.id.img_btn_audio);
        recyclerView = rootView.findViewById(R.id.recyclerView_word);

        // Entries are laid out in one horizontal row that scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is attached later, in onViewCreated, after all the view fields are found.
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the selected index is saved. The ProType itself is read again from the arguments.
        outState.putInt("currentPosition", currentPosition);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setupAudioButton();
        // The adapter is given the ProType's own list, so the adapter and showPronunciation index
        // the same entries.
        final PronunciationAdapter adapter = new PronunciationAdapter(getActivity(), proType.getPronunciationList());
        recyclerView.setAdapter(adapter);
        // Touches on list entries go to ProTypeItemListener, which receives both this fragment and
        // the adapter.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(),
                new ProTypeItemListener(this, adapter)));
        // The restored index is shown and then highlighted. It must be a valid index into the
        // list, or List.get throws.
        showPronunciation(currentPosition);
        adapter.setSelectedPosition(currentPosition);
    }

    private void setupAudioButton(){
        audioButton.setOnClickListener(new PlayClickListener(this));
    }
    void showPronunciation(int index) {
        // The index must lie in 0..size-1 of the pronunciation list.
        detailText.setText(proType.getPronunciationList().get(index).getDetail());
        // For types other than tones, the entry name is written on the blackboard background. The
        // tones type clears the text and shows a per-tone image instead, so entry "3" gets
        // R.drawable.sd3 as its background.
        if(!proType.getTitle().equals(resources.getString(R.string.tones)))
        {
            blackboardText.setText(proType.getPronunciationList().get(index).getName());
            blackboardText.setBackgroundResource(R.drawable.blackboard);
        }
        else {
            blackboardText.setText("");
            blackboardText.setBackgroundResource(getToneDrawableId(proType.getPronunciationList().get(index).getName()));
        }
    }

    void updateAudioState(boolean isPlaying) {
        // While playing, the button shows the stop image over a rotating background.
        if (isPlaying) {// isPlaying
            audioButton.setImageResource(R.drawable.tone_stop);
            // Drawable lookup with a theme argument only exists from Lollipop on, so older
            // versions use the one-argument form.
            RotateDrawable d = Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP?
                    ((RotateDrawable) resources.getDrawable(R.drawable.tween_rotate_btn_audio)):
                    ((RotateDrawable) resources.getDrawable(R.drawable.tween_rotate_btn_audio,null));

            // setBackground only exists from Jelly Bean on, so earlier versions use
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT <Build.VERSION_CODES.JELLY_BEAN) {
                audioButton.setBackgroundDrawable(d);
            } else {
                audioButton.setBackground(d);
            }
            // A RotateDrawable maps level 0 to 10000 onto its start and end angles, so the
            // animation sweeps once across that range.
            ObjectAnimator animator = ObjectAnimator.ofInt(d, "level", 0, 10000);
            // The sweep lasts as long as the duration reported by the player held in
            // AudioSettings.
            animator.setDuration(AudioSettings.getInstance().getPlayer().getDuration());
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        } else { // not playing
            // Resource 0 removes the stop image, and the background goes back to the play
            // selector.
            audioButton.setImageResource(0);
            audioButton.setBackgroundResource(R.drawable.selector_bg_play);
        }
    }

    /**
     * Picks a raw clip through a name table chosen by the type's title: initials, finals or tones.
     * An unmatched name, or a title that matches none of the three, falls back to R.raw.b. For
     * example, "gw" under initials gives R.raw.gw, but "gw" under tones gives R.raw.b.
     */
    int getAudioResId(String name) {
        int id = R.raw.b;
        // Titles are compared with string resources, so a ProType title must equal that resource
        // text exactly to reach its table.
        if (proType.getTitle().equals(resources.getString(R.string.initials))) {
            switch (name) {
                case "b":
                    id = R.raw.b;
                    break;
                case "p":
                    id = R.raw.p;
                    break;
                case "m":
                    id = R.raw.m;
                    break;
                case "f":
                    id = R.raw.f;
                    break;
                case "d":
                    id = R.raw.d;
                    break;
                case "t":
                    id = R.raw.t;
                    break;
                case "n":
                    id = R.raw.n;
                    break;
                case "l":
                    id = R.raw.l;
                    break;
                case "g":
                    id = R.raw.g;
                    break;
                case "k":
                    id = R.raw.k;
                    break;
                case "h":
                    id = R.raw.h;
                    break;
                case "ng":
                    id = R.raw.ng;
                    break;
                case "gw":
                    id = R.raw.gw;
                    break;
                case "kw":
                    id = R.raw.kw;
                    break;
                case "dz":
                    id = R.raw.dz;
                    break;
                case "ts":
                    id = R.raw.ts;
                    break;
                case "w":
                    id = R.raw.w;
                    break;
                case "j":
                    id = R.raw.j;
                    break;
            }
        } else if (proType.getTitle().equals(resources.getString(R.string.finals))) {
            switch (name) {
                case "aa":
                    id = R.raw.aa;
                    break;
                case "aai":
                    id = R.raw.aai;
                    break;
                case "aau":
                    id = R.raw.aau;
                    break;
                case "aam":
                    id = R.raw.aam;
                    break;
                case "aan":
                    id = R.raw.aan;
                    break;
                case "aang":
                    id = R.raw.aang;
                    break;
                case "aap":
                    id = R.raw.aap;
                    break;
                case "aat":
                    id = R.raw.aat;
                    break;
                case "aak":
                    id = R.raw.aak;
                    break;
                case "ai":
                    id = R.raw.ai;
                    break;
                case "au":
                    id = R.raw.au;
                    break;
                case "am":
                    id = R.raw.am;
                    break;
                case "an":
                    id = R.raw.an;
                    break;
                case "ang":
                    id = R.raw.ang;
                    break;
                case "ap":
                    id = R.raw.ap;
                    break;
                case "at":
                    id = R.raw.at;
                    break;
                case "ak":
                    id = R.raw.ak;
                    break;
                case "e":
                    id = R.raw.e;
                    break;
                case "ei":
                    id = R.raw.ei;
                    break;
                case "em":
                    id = R.raw.em;
                    break;
                case "en":
                    id = R.raw.en;
                    break;
                case "eng":
                    id = R.raw.eng;
                    break;
                case "ep":
                    id = R.raw.ep;
                    break;
                case "ek":
                    id = R.raw.ek;
                    break;
                case "i":
                    id = R.raw.i;
                    break;
                case "iu":
                    id = R.raw.iu;
                    break;
                case "im":
                    id = R.raw.im;
                    break;
                case "in":
                    id = R.raw.in;
                    break;
                case "ing":
                    id = R.raw.ing;
                    break;
                case "ip":
                    id = R.raw.ip;
                    break;
                case "it":
                    id = R.raw.it;
                    break;
                case "ik":
                    id = R.raw.ik;
                    break;
                case "o":
                    id = R.raw.o;
                    break;
                case "oi":
                    id = R.raw.oi;
                    break;
                case "ou":
                    id = R.raw.ou;
                    break;
                case "on":
                    id = R.raw.on;
                    break;
                case "ong":
                    id = R.raw.ong;
                    break;
                case "ot":
                    id = R.raw.ot;
                    break;
                case "ok":
                    id = R.raw.ok;
                    break;
                case "oe":
                    id = R.raw.oe;
                    break;
                case "oey":
                    id = R.raw.oey;
                    break;
                case "oen":
                    id = R.raw.oen;
                    break;
                case "oeng":
                    id = R.raw.oeng;
                    break;
                case "oet":
                    id = R.raw.oet;
                    break;
                case "oek":
                    id = R.raw.oek;
                    break;
                case "u":
                    id = R.raw.u;
                    break;
                case "ui":
                    id = R.raw.ui;
                    break;
                case "un":
                    id = R.raw.un;
                    break;
                case "ung":
                    id = R.raw.ung;
                    break;
                case "ut":
                    id = R.raw.ut;
                    break;
                case "uk":
                    id = R.raw.uk;
                    break;
                case "y":
                    id = R.raw.y;
                    break;
                case "yn":
                    id = R.raw.yn;
                    break;
                case "yt":
                    id = R.raw.yt;
                    break;
                case "m":
                    id = R.raw.m;
                    break;
                case "ng":
                    id = R.raw.ng;
                    break;
            }
        } else if (proType.getTitle().equals(resources.getString(R.string.tones))) {
            switch (name) {
                case "1":
                    id = R.raw.sd1;
                    break;
                case "2":
                    id = R.raw.sd2;
                    break;
                case "3":
                    id = R.raw.sd3;
                    break;
                case "4":
                    id = R.raw.sd4;
                    break;
                case "5":
                    id = R.raw.sd5;
                    break;
                case "6":
                    id = R.raw.sd6;
                    break;
                case "7":
                    id = R.raw.sd7;
                    break;
                case "8":
                    id = R.raw.sd8;
                    break;
                case "9":
                    id = R.raw.sd9;
                    break;
            }
        }
        return id;
    }

    /**
     * Maps the tone names "1" to "9" to drawables sd1 to sd9. Any other name falls back to sd1.
     */
    private int getToneDrawableId(String name){
        int id = R.drawable.sd1;
        switch (name) {
            case "1":
                id = R.drawable.sd1;
                break;
            case "2":
                id = R.drawable.sd2;
                break;
            case "3":
                id = R.drawable.sd3;
                break;
            case "4":
                id = R.drawable.sd4;
                break;
            case "5":
                id = R.drawable.sd5;
                break;
            case "6":
                id = R.drawable.sd6;
                break;
            case "7":
                id = R.drawable.sd7;
                break;
            case "8":
                id = R.drawable.sd8;
                break;
            case "9":
                id = R.drawable.sd9;
                break;
        }
        return id;
    }
}
