/*
 * Maps Android layout resource ids to generated data binding classes for this module's 59 layouts,
 * and builds the matching binding for an inflated root view. A layout id is first turned into a
 * dense internal number from 1 to 59 through a sparse table. That number selects a switch case,
 * which checks the root view's tag string before constructing the binding; numbers above 50
 * continue into a second switch. Two holder tables answer the reverse questions, tag string to
 * layout id and binding variable id to variable name, and are built only on first use. The mapper
 * also lists other modules' mappers, which the data binding runtime consults alongside it.
 */
package com.prilania.tunerlite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilania.tunerlite.databinding.ActivityChordAllBindingImpl;
import com.prilania.tunerlite.databinding.ActivityChordBindingImpl;
import com.prilania.tunerlite.databinding.ActivityChordCollectBindingImpl;
import com.prilania.tunerlite.databinding.ActivityChordCourseBindingImpl;
import com.prilania.tunerlite.databinding.ActivityChordCourseDetailBindingImpl;
import com.prilania.tunerlite.databinding.ActivityChordLearnBindingImpl;
import com.prilania.tunerlite.databinding.ActivityChordLearnCourseBindingImpl;
import com.prilania.tunerlite.databinding.ActivityChordPracticeBindingImpl;
import com.prilania.tunerlite.databinding.ActivityChordPracticeCourseBindingImpl;
import com.prilania.tunerlite.databinding.ActivityCourseDetailBindingImpl;
import com.prilania.tunerlite.databinding.ActivityCreationMusicBindingImpl;
import com.prilania.tunerlite.databinding.ActivityGuitarBindingImpl;
import com.prilania.tunerlite.databinding.ActivityGuitarCourseBindingImpl;
import com.prilania.tunerlite.databinding.ActivityGuitarEmulatorCourseBindingImpl;
import com.prilania.tunerlite.databinding.ActivityGuitarMusicListBindingImpl;
import com.prilania.tunerlite.databinding.ActivityLauncherBindingImpl;
import com.prilania.tunerlite.databinding.ActivityListeningPracticeBindingImpl;
import com.prilania.tunerlite.databinding.ActivityListeningPracticeCourseBindingImpl;
import com.prilania.tunerlite.databinding.ActivityMainBindingImpl;
import com.prilania.tunerlite.databinding.ActivityMetronomeCourseBindingImpl;
import com.prilania.tunerlite.databinding.ActivityMetronomeCourseDetailBindingImpl;
import com.prilania.tunerlite.databinding.ActivityMetronomeCourseTabBindingImpl;
import com.prilania.tunerlite.databinding.ActivityMetronomeSoundEffectBindingImpl;
import com.prilania.tunerlite.databinding.ActivityMineBindingImpl;
import com.prilania.tunerlite.databinding.ActivityPlayCourseBindingImpl;
import com.prilania.tunerlite.databinding.ActivityTunerCourseBindingImpl;
import com.prilania.tunerlite.databinding.ActivityTunerCourseDetailBindingImpl;
import com.prilania.tunerlite.databinding.DialogChordSubsetBindingImpl;
import com.prilania.tunerlite.databinding.DialogEditBindingImpl;
import com.prilania.tunerlite.databinding.DialogPracticeCompleteBindingImpl;
import com.prilania.tunerlite.databinding.FraCourseDetailBindingImpl;
import com.prilania.tunerlite.databinding.FraMainFiveBindingImpl;
import com.prilania.tunerlite.databinding.FraMainFourBindingImpl;
import com.prilania.tunerlite.databinding.FraMainMyBindingImpl;
import com.prilania.tunerlite.databinding.FraMainOneBindingImpl;
import com.prilania.tunerlite.databinding.FraMainThreeBindingImpl;
import com.prilania.tunerlite.databinding.FraMainTwoBindingImpl;
import com.prilania.tunerlite.databinding.FraTunerBassGuitarBindingImpl;
import com.prilania.tunerlite.databinding.FraTunerGuitarBindingImpl;
import com.prilania.tunerlite.databinding.FraTunerUkuleleBindingImpl;
import com.prilania.tunerlite.databinding.FraTunerViolinBindingImpl;
import com.prilania.tunerlite.databinding.ItemChordGroupBindingImpl;
import com.prilania.tunerlite.databinding.ItemChordGroupChildBindingImpl;
import com.prilania.tunerlite.databinding.ItemChordGroupTitleBindingImpl;
import com.prilania.tunerlite.databinding.ItemChordListBindingImpl;
import com.prilania.tunerlite.databinding.LayoutChordItemViewBindingImpl;
import com.prilania.tunerlite.databinding.LayoutChordLearnCourseItemBindingImpl;
import com.prilania.tunerlite.databinding.LayoutChordLearnViewBindingImpl;
import com.prilania.tunerlite.databinding.LayoutChordMusicItemBindingImpl;
import com.prilania.tunerlite.databinding.LayoutChordViewBindingImpl;
import com.prilania.tunerlite.databinding.LayoutCourseItemBindingImpl;
import com.prilania.tunerlite.databinding.LayoutDeleteBindingImpl;
import com.prilania.tunerlite.databinding.LayoutGuitarEmulatorMoreBindingImpl;
import com.prilania.tunerlite.databinding.LayoutInstrumentDetailItemBindingImpl;
import com.prilania.tunerlite.databinding.LayoutInstrumentDetailListBindingImpl;
import com.prilania.tunerlite.databinding.LayoutInstrumentListBindingImpl;
import com.prilania.tunerlite.databinding.LayoutMusicMoreBindingImpl;
import com.prilania.tunerlite.databinding.LayoutSoundEffectBindingImpl;
import com.prilania.tunerlite.databinding.LayoutTitleBarBindingImpl;
import com.xcdjl.wyyytyq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, only static tables that are filled during class initialization and that
 * the code here only reads afterwards. Adding a layout takes four edits: a constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in the right method, and an entry in
 * InnerLayoutIdLookup. If any one is missing, that layout cannot be resolved in one direction or
 * the other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as an unknown layout. A constant of 0 would make its layout
   * unreachable.
   */
  private static final int LAYOUT_ACTIVITYCHORD = 1;

  private static final int LAYOUT_ACTIVITYCHORDALL = 2;

  private static final int LAYOUT_ACTIVITYCHORDCOLLECT = 3;

  private static final int LAYOUT_ACTIVITYCHORDCOURSE = 4;

  private static final int LAYOUT_ACTIVITYCHORDCOURSEDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCHORDLEARN = 6;

  private static final int LAYOUT_ACTIVITYCHORDLEARNCOURSE = 7;

  private static final int LAYOUT_ACTIVITYCHORDPRACTICE = 8;

  private static final int LAYOUT_ACTIVITYCHORDPRACTICECOURSE = 9;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 10;

  private static final int LAYOUT_ACTIVITYCREATIONMUSIC = 11;

  private static final int LAYOUT_ACTIVITYGUITAR = 12;

  private static final int LAYOUT_ACTIVITYGUITARCOURSE = 13;

  private static final int LAYOUT_ACTIVITYGUITAREMULATORCOURSE = 14;

  private static final int LAYOUT_ACTIVITYGUITARMUSICLIST = 15;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 16;

  private static final int LAYOUT_ACTIVITYLISTENINGPRACTICE = 17;

  private static final int LAYOUT_ACTIVITYLISTENINGPRACTICECOURSE = 18;

  /**
   * Worked example used below: activity_main carries internal number 19. So R.layout.activity_main
   * resolves to 19, which selects the case that expects the tag layout/activity_main_0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMETRONOMECOURSE = 20;

  private static final int LAYOUT_ACTIVITYMETRONOMECOURSEDETAIL = 21;

  private static final int LAYOUT_ACTIVITYMETRONOMECOURSETAB = 22;

  private static final int LAYOUT_ACTIVITYMETRONOMESOUNDEFFECT = 23;

  private static final int LAYOUT_ACTIVITYMINE = 24;

  private static final int LAYOUT_ACTIVITYPLAYCOURSE = 25;

  private static final int LAYOUT_ACTIVITYTUNERCOURSE = 26;

  private static final int LAYOUT_ACTIVITYTUNERCOURSEDETAIL = 27;

  /**
   * Numbers follow the alphabetical order of the layout names, so the dialog layouts take 28 to 30
   * right after the activities. The constants are private, so renumbering only needs each value to
   * stay unique and nonzero and to match the static block and the switch cases.
   */
  private static final int LAYOUT_DIALOGCHORDSUBSET = 28;

  private static final int LAYOUT_DIALOGEDIT = 29;

  private static final int LAYOUT_DIALOGPRACTICECOMPLETE = 30;

  /**
   * Layouts whose names start with fra take 31 to 41, and the item layouts that follow take 42 to
   * 45.
   */
  private static final int LAYOUT_FRACOURSEDETAIL = 31;

  private static final int LAYOUT_FRAMAINFIVE = 32;

  private static final int LAYOUT_FRAMAINFOUR = 33;

  private static final int LAYOUT_FRAMAINMY = 34;

  private static final int LAYOUT_FRAMAINONE = 35;

  private static final int LAYOUT_FRAMAINTHREE = 36;

  private static final int LAYOUT_FRAMAINTWO = 37;

  private static final int LAYOUT_FRATUNERBASSGUITAR = 38;

  private static final int LAYOUT_FRATUNERGUITAR = 39;

  private static final int LAYOUT_FRATUNERUKULELE = 40;

  private static final int LAYOUT_FRATUNERVIOLIN = 41;

  private static final int LAYOUT_ITEMCHORDGROUP = 42;

  private static final int LAYOUT_ITEMCHORDGROUPCHILD = 43;

  private static final int LAYOUT_ITEMCHORDGROUPTITLE = 44;

  private static final int LAYOUT_ITEMCHORDLIST = 45;

  private static final int LAYOUT_LAYOUTCHORDITEMVIEW = 46;

  private static final int LAYOUT_LAYOUTCHORDLEARNCOURSEITEM = 47;

  private static final int LAYOUT_LAYOUTCHORDLEARNVIEW = 48;

  private static final int LAYOUT_LAYOUTCHORDMUSICITEM = 49;

  /**
   * Highest value with its own case in the first switch of getDataBinder; any larger value reaches
   * that switch's default branch.
   */
  private static final int LAYOUT_LAYOUTCHORDVIEW = 50;

  /**
   * Number 51 is the first value handled by internalGetViewDataBinding1 instead of the main
   * switch.
   */
  private static final int LAYOUT_LAYOUTCOURSEITEM = 51;

  private static final int LAYOUT_LAYOUTDELETE = 52;

  private static final int LAYOUT_LAYOUTGUITAREMULATORMORE = 53;

  private static final int LAYOUT_LAYOUTINSTRUMENTDETAILITEM = 54;

  private static final int LAYOUT_LAYOUTINSTRUMENTDETAILLIST = 55;

  private static final int LAYOUT_LAYOUTINSTRUMENTLIST = 56;

  private static final int LAYOUT_LAYOUTMUSICMORE = 57;

  private static final int LAYOUT_LAYOUTSOUNDEFFECT = 58;

  /**
   * Highest internal number. It equals the 59 passed as initial capacity to
   * INTERNAL_LAYOUT_ID_LOOKUP and to the tag map in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_LAYOUTTITLEBAR = 59;

  /**
   * Translates the large, sparse R.layout ids into the dense internal numbers. A SparseIntArray
   * avoids boxing and returns 0 for any id not put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Each put pairs one layout resource id with its internal constant. Distinct layouts have
    // distinct resource ids, so no later put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chord, LAYOUT_ACTIVITYCHORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chord_all, LAYOUT_ACTIVITYCHORDALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chord_collect, LAYOUT_ACTIVITYCHORDCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chord_course, LAYOUT_ACTIVITYCHORDCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chord_course_detail, LAYOUT_ACTIVITYCHORDCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chord_learn, LAYOUT_ACTIVITYCHORDLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chord_learn_course, LAYOUT_ACTIVITYCHORDLEARNCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chord_practice, LAYOUT_ACTIVITYCHORDPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chord_practice_course, LAYOUT_ACTIVITYCHORDPRACTICECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation_music, LAYOUT_ACTIVITYCREATIONMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guitar, LAYOUT_ACTIVITYGUITAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guitar_course, LAYOUT_ACTIVITYGUITARCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guitar_emulator_course, LAYOUT_ACTIVITYGUITAREMULATORCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guitar_music_list, LAYOUT_ACTIVITYGUITARMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listening_practice, LAYOUT_ACTIVITYLISTENINGPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listening_practice_course, LAYOUT_ACTIVITYLISTENINGPRACTICECOURSE);
    // R.layout.activity_main is stored against 19 here, so looking that id up later yields 19 for
    // getDataBinder to switch on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_metronome_course, LAYOUT_ACTIVITYMETRONOMECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_metronome_course_detail, LAYOUT_ACTIVITYMETRONOMECOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_metronome_course_tab, LAYOUT_ACTIVITYMETRONOMECOURSETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_metronome_sound_effect, LAYOUT_ACTIVITYMETRONOMESOUNDEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_course, LAYOUT_ACTIVITYPLAYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tuner_course, LAYOUT_ACTIVITYTUNERCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tuner_course_detail, LAYOUT_ACTIVITYTUNERCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chord_subset, LAYOUT_DIALOGCHORDSUBSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit, LAYOUT_DIALOGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_practice_complete, LAYOUT_DIALOGPRACTICECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_course_detail, LAYOUT_FRACOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_five, LAYOUT_FRAMAINFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_four, LAYOUT_FRAMAINFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_tuner_bass_guitar, LAYOUT_FRATUNERBASSGUITAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_tuner_guitar, LAYOUT_FRATUNERGUITAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_tuner_ukulele, LAYOUT_FRATUNERUKULELE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_tuner_violin, LAYOUT_FRATUNERVIOLIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chord_group, LAYOUT_ITEMCHORDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chord_group_child, LAYOUT_ITEMCHORDGROUPCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chord_group_title, LAYOUT_ITEMCHORDGROUPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chord_list, LAYOUT_ITEMCHORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chord_item_view, LAYOUT_LAYOUTCHORDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chord_learn_course_item, LAYOUT_LAYOUTCHORDLEARNCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chord_learn_view, LAYOUT_LAYOUTCHORDLEARNVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chord_music_item, LAYOUT_LAYOUTCHORDMUSICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chord_view, LAYOUT_LAYOUTCHORDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_course_item, LAYOUT_LAYOUTCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_delete, LAYOUT_LAYOUTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guitar_emulator_more, LAYOUT_LAYOUTGUITAREMULATORMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_instrument_detail_item, LAYOUT_LAYOUTINSTRUMENTDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_instrument_detail_list, LAYOUT_LAYOUTINSTRUMENTDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_instrument_list, LAYOUT_LAYOUTINSTRUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_music_more, LAYOUT_LAYOUTMUSICMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sound_effect, LAYOUT_LAYOUTSOUNDEFFECT);
    // Last of 59 puts, one per constant, so every internal number from 1 to 59 is reached from
    // exactly one layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
  }

  /**
   * Builds the binding for a single-root layout. The SparseIntArray lookup gives the internal
   * number, a tag check confirms the view is the root of that layout, and the matching BindingImpl
   * constructor receives the component and the view. Returns null for layout ids this mapper does
   * not list. Throws RuntimeException when the view has no tag, and IllegalArgumentException when
   * the tag does not equal the string expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: R.layout.fra_tuner_guitar gives 39, while an id absent from the static block
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id matches no layout listed here, so the tag is never read and the method
    // returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so every case and the second lookup method
      // compare against the same value.
      final Object tag = view.getTag();
      // A listed layout whose root has no tag cannot be matched to a binding. This throws here,
      // before any case would report it as an invalid tag of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string of the form layout/<name>_0. Because
      // equals is called on the string literal, a tag that is not a String fails the comparison
      // instead of throwing ClassCastException.
      switch(localizedLayoutId) {
        // Internal number 1. On a match a new ActivityChordBindingImpl is built for this view. On
        // a mismatch the message names the expected layout and the received tag; for example, a
        // dialog_edit root passed with the activity_chord id ends in Received:
        // layout/dialog_edit_0.
        case  LAYOUT_ACTIVITYCHORD: {
          if ("layout/activity_chord_0".equals(tag)) {
            return new ActivityChordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chord is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHORDALL: {
          if ("layout/activity_chord_all_0".equals(tag)) {
            return new ActivityChordAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chord_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHORDCOLLECT: {
          if ("layout/activity_chord_collect_0".equals(tag)) {
            return new ActivityChordCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chord_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHORDCOURSE: {
          if ("layout/activity_chord_course_0".equals(tag)) {
            return new ActivityChordCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chord_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHORDCOURSEDETAIL: {
          if ("layout/activity_chord_course_detail_0".equals(tag)) {
            return new ActivityChordCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chord_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHORDLEARN: {
          if ("layout/activity_chord_learn_0".equals(tag)) {
            return new ActivityChordLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chord_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHORDLEARNCOURSE: {
          if ("layout/activity_chord_learn_course_0".equals(tag)) {
            return new ActivityChordLearnCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chord_learn_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHORDPRACTICE: {
          if ("layout/activity_chord_practice_0".equals(tag)) {
            return new ActivityChordPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chord_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHORDPRACTICECOURSE: {
          if ("layout/activity_chord_practice_course_0".equals(tag)) {
            return new ActivityChordPracticeCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chord_practice_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEDETAIL: {
          if ("layout/activity_course_detail_0".equals(tag)) {
            return new ActivityCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATIONMUSIC: {
          if ("layout/activity_creation_music_0".equals(tag)) {
            return new ActivityCreationMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creation_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUITAR: {
          if ("layout/activity_guitar_0".equals(tag)) {
            return new ActivityGuitarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guitar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUITARCOURSE: {
          if ("layout/activity_guitar_course_0".equals(tag)) {
            return new ActivityGuitarCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guitar_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUITAREMULATORCOURSE: {
          if ("layout/activity_guitar_emulator_course_0".equals(tag)) {
            return new ActivityGuitarEmulatorCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guitar_emulator_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUITARMUSICLIST: {
          if ("layout/activity_guitar_music_list_0".equals(tag)) {
            return new ActivityGuitarMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guitar_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTENINGPRACTICE: {
          if ("layout/activity_listening_practice_0".equals(tag)) {
            return new ActivityListeningPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_listening_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTENINGPRACTICECOURSE: {
          if ("layout/activity_listening_practice_course_0".equals(tag)) {
            return new ActivityListeningPracticeCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_listening_practice_course is invalid. Received: " + tag);
        }
        // Continuing the worked example: number 19 with tag layout/activity_main_0 returns an
        // ActivityMainBindingImpl. The same number with tag layout/activity_mine_0 throws
        // IllegalArgumentException, because only exact equality is accepted.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMETRONOMECOURSE: {
          if ("layout/activity_metronome_course_0".equals(tag)) {
            return new ActivityMetronomeCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_metronome_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMETRONOMECOURSEDETAIL: {
          if ("layout/activity_metronome_course_detail_0".equals(tag)) {
            return new ActivityMetronomeCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_metronome_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMETRONOMECOURSETAB: {
          if ("layout/activity_metronome_course_tab_0".equals(tag)) {
            return new ActivityMetronomeCourseTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_metronome_course_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMETRONOMESOUNDEFFECT: {
          if ("layout/activity_metronome_sound_effect_0".equals(tag)) {
            return new ActivityMetronomeSoundEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_metronome_sound_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINE: {
          if ("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYCOURSE: {
          if ("layout/activity_play_course_0".equals(tag)) {
            return new ActivityPlayCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUNERCOURSE: {
          if ("layout/activity_tuner_course_0".equals(tag)) {
            return new ActivityTunerCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tuner_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUNERCOURSEDETAIL: {
          if ("layout/activity_tuner_course_detail_0".equals(tag)) {
            return new ActivityTunerCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tuner_course_detail is invalid. Received: " + tag);
        }
        // Dialog layouts use the same check, and their tags share the layout/ prefix, so only the
        // layout name inside the tag tells them apart.
        case  LAYOUT_DIALOGCHORDSUBSET: {
          if ("layout/dialog_chord_subset_0".equals(tag)) {
            return new DialogChordSubsetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chord_subset is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDIT: {
          if ("layout/dialog_edit_0".equals(tag)) {
            return new DialogEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRACTICECOMPLETE: {
          if ("layout/dialog_practice_complete_0".equals(tag)) {
            return new DialogPracticeCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_practice_complete is invalid. Received: " + tag);
        }
        // Layouts named fra, numbers 31 to 41, follow the same match-or-throw pattern.
        case  LAYOUT_FRACOURSEDETAIL: {
          if ("layout/fra_course_detail_0".equals(tag)) {
            return new FraCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINFIVE: {
          if ("layout/fra_main_five_0".equals(tag)) {
            return new FraMainFiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_five is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINFOUR: {
          if ("layout/fra_main_four_0".equals(tag)) {
            return new FraMainFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_four is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTHREE: {
          if ("layout/fra_main_three_0".equals(tag)) {
            return new FraMainThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRATUNERBASSGUITAR: {
          if ("layout/fra_tuner_bass_guitar_0".equals(tag)) {
            return new FraTunerBassGuitarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_tuner_bass_guitar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRATUNERGUITAR: {
          if ("layout/fra_tuner_guitar_0".equals(tag)) {
            return new FraTunerGuitarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_tuner_guitar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRATUNERUKULELE: {
          if ("layout/fra_tuner_ukulele_0".equals(tag)) {
            return new FraTunerUkuleleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_tuner_ukulele is invalid. Received: " + tag);
        }
        case  LAYOUT_FRATUNERVIOLIN: {
          if ("layout/fra_tuner_violin_0".equals(tag)) {
            return new FraTunerViolinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_tuner_violin is invalid. Received: " + tag);
        }
        // Item layouts, numbers 42 to 45, are checked the same way. Each call constructs a fresh
        // binding object for the view it is given.
        case  LAYOUT_ITEMCHORDGROUP: {
          if ("layout/item_chord_group_0".equals(tag)) {
            return new ItemChordGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chord_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHORDGROUPCHILD: {
          if ("layout/item_chord_group_child_0".equals(tag)) {
            return new ItemChordGroupChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chord_group_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHORDGROUPTITLE: {
          if ("layout/item_chord_group_title_0".equals(tag)) {
            return new ItemChordGroupTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chord_group_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHORDLIST: {
          if ("layout/item_chord_list_0".equals(tag)) {
            return new ItemChordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chord_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHORDITEMVIEW: {
          if ("layout/layout_chord_item_view_0".equals(tag)) {
            return new LayoutChordItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chord_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHORDLEARNCOURSEITEM: {
          if ("layout/layout_chord_learn_course_item_0".equals(tag)) {
            return new LayoutChordLearnCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chord_learn_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHORDLEARNVIEW: {
          if ("layout/layout_chord_learn_view_0".equals(tag)) {
            return new LayoutChordLearnViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chord_learn_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHORDMUSICITEM: {
          if ("layout/layout_chord_music_item_0".equals(tag)) {
            return new LayoutChordMusicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chord_music_item is invalid. Received: " + tag);
        }
        // Internal number 50, the last case in this switch. It returns a
        // LayoutChordViewBindingImpl only for the tag layout/layout_chord_view_0.
        case  LAYOUT_LAYOUTCHORDVIEW: {
          if ("layout/layout_chord_view_0".equals(tag)) {
            return new LayoutChordViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chord_view is invalid. Received: " + tag);
        }
        // The tag has already passed the null check above, so the helper receives it as is and
        // does not repeat that check. Its result, including a null, is returned unchanged.
        default:
          // layouts past the first fifty are resolved by the second lookup
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, so the result is null
    // and no tag is read.
    return null;
  }

  /**
   * Second half of the dispatch, covering internal numbers 51 to 59. It takes the tag that
   * getDataBinder already read and null-checked. Like the first switch, it returns a new binding
   * for a matching tag and throws IllegalArgumentException for a mismatched one.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Worked example: layout_delete maps to 52, so a view tagged layout/layout_delete_0 gets a
    // LayoutDeleteBindingImpl here.
    switch(internalId) {
      // Internal number 51, the smallest value that the default branch sends here.
      case  LAYOUT_LAYOUTCOURSEITEM: {
        if ("layout/layout_course_item_0".equals(tag)) {
          return new LayoutCourseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDELETE: {
        if ("layout/layout_delete_0".equals(tag)) {
          return new LayoutDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGUITAREMULATORMORE: {
        if ("layout/layout_guitar_emulator_more_0".equals(tag)) {
          return new LayoutGuitarEmulatorMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_guitar_emulator_more is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINSTRUMENTDETAILITEM: {
        if ("layout/layout_instrument_detail_item_0".equals(tag)) {
          return new LayoutInstrumentDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_instrument_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINSTRUMENTDETAILLIST: {
        if ("layout/layout_instrument_detail_list_0".equals(tag)) {
          return new LayoutInstrumentDetailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_instrument_detail_list is invalid. Received: " + tag);
      }
      // Number 56 requires exactly layout/layout_instrument_list_0. The similar tag
      // layout/layout_instrument_detail_list_0 belongs to 55 and fails in this case.
      case  LAYOUT_LAYOUTINSTRUMENTLIST: {
        if ("layout/layout_instrument_list_0".equals(tag)) {
          return new LayoutInstrumentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_instrument_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMUSICMORE: {
        if ("layout/layout_music_more_0".equals(tag)) {
          return new LayoutMusicMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_music_more is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSOUNDEFFECT: {
        if ("layout/layout_sound_effect_0".equals(tag)) {
          return new LayoutSoundEffectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sound_effect is invalid. Received: " + tag);
      }
      // Number 59, the highest internal value that INTERNAL_LAYOUT_ID_LOOKUP produces.
      case  LAYOUT_LAYOUTTITLEBAR: {
        if ("layout/layout_title_bar_0".equals(tag)) {
          return new LayoutTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
      }
    }
    // Returned for an internal number with no case in this switch. With the current table, each
    // value that can arrive here, 51 to 59, has a case.
    return null;
  }

  /**
   * Overload for layouts that inflate to several root views. It reads only the first view's tag,
   * and every path through it either throws or returns null, so none of the layouts listed here
   * gets a binding through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same dense-number lookup as in the single-view overload; 0 again means the id is not listed
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A listed layout whose first root lacks a tag throws the same RuntimeException as the
        // single-view path.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch here constructs a binding, so a listed layout with a tag also ends with null.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout resource id, using the InnerLayoutIdLookup
   * table. Returns 0 for a null tag or one not in the table, the same value that SparseIntArray
   * gives for a miss in the other direction.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns before the holder class is touched, so the table is not built just to
    // answer that case.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the 59 string keys
    // are built once, and only when a tag lookup is needed. Example: layout/fra_main_one_0 returns
    // R.layout.fra_main_one.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss gives null, which must be tested before unboxing to int; returning tmpVal directly
    // would throw NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id back into its name through InnerBrLookup. Ids 0 to 4 are present,
   * and SparseArray.get returns null for any other id; that null is passed back as is. Example: 4
   * gives titleStr.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the data binding mappers of the libraries and modules this one relies on, so their
   * layouts and variable ids can be resolved as well. Each call creates a new list of new mapper
   * instances, and the initial capacity of 5 equals the number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the androidx data binding base adapters mapper. The remaining four are
    // written with fully qualified names because each class shares the simple name
    // DataBinderMapperImpl with this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.guitar.DataBinderMapperImpl());
    result.add(new com.brarefen.common.DataBinderMapperImpl());
    result.add(new com.brarefen.modulepay.DataBinderMapperImpl());
    result.add(new com.lorvadex.module_user.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding variable names, keyed by variable id. As a nested static class it is
   * initialized only when convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is _all, the name data binding uses for a change that affects every property of a
      // bound object.
      sKeys.put(0, "_all");
      // Ids 1 and 2 hold names that differ only in letter case. The SparseArray is keyed by id, so
      // both stay as separate entries.
      sKeys.put(1, "onCLickListener");
      sKeys.put(2, "onClickListener");
      sKeys.put(3, "titleRight");
      sKeys.put(4, "titleStr");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. Its static initializer runs on first
   * use of sKeys, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same strings that the switch cases compare tags against, so a tag accepted
     * by getDataBinder maps back here to the layout id that selected its case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Each entry reverses one switch case. For example, layout/activity_chord_0 maps to
      // R.layout.activity_chord, which INTERNAL_LAYOUT_ID_LOOKUP turns into 1.
      sKeys.put("layout/activity_chord_0", R.layout.activity_chord);
      sKeys.put("layout/activity_chord_all_0", R.layout.activity_chord_all);
      sKeys.put("layout/activity_chord_collect_0", R.layout.activity_chord_collect);
      sKeys.put("layout/activity_chord_course_0", R.layout.activity_chord_course);
      sKeys.put("layout/activity_chord_course_detail_0", R.layout.activity_chord_course_detail);
      sKeys.put("layout/activity_chord_learn_0", R.layout.activity_chord_learn);
      sKeys.put("layout/activity_chord_learn_course_0", R.layout.activity_chord_learn_course);
      sKeys.put("layout/activity_chord_practice_0", R.layout.activity_chord_practice);
      sKeys.put("layout/activity_chord_practice_course_0", R.layout.activity_chord_practice_course);
      sKeys.put("layout/activity_course_detail_0", R.layout.activity_course_detail);
      sKeys.put("layout/activity_creation_music_0", R.layout.activity_creation_music);
      sKeys.put("layout/activity_guitar_0", R.layout.activity_guitar);
      sKeys.put("layout/activity_guitar_course_0", R.layout.activity_guitar_course);
      sKeys.put("layout/activity_guitar_emulator_course_0", R.layout.activity_guitar_emulator_course);
      sKeys.put("layout/activity_guitar_music_list_0", R.layout.activity_guitar_music_list);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_listening_practice_0", R.layout.activity_listening_practice);
      sKeys.put("layout/activity_listening_practice_course_0", R.layout.activity_listening_practice_course);
      // Completes the worked example in reverse: layout/activity_main_0 yields
      // R.layout.activity_main, and that id yields internal number 19.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_metronome_course_0", R.layout.activity_metronome_course);
      sKeys.put("layout/activity_metronome_course_detail_0", R.layout.activity_metronome_course_detail);
      sKeys.put("layout/activity_metronome_course_tab_0", R.layout.activity_metronome_course_tab);
      sKeys.put("layout/activity_metronome_sound_effect_0", R.layout.activity_metronome_sound_effect);
      sKeys.put("layout/activity_mine_0", R.layout.activity_mine);
      sKeys.put("layout/activity_play_course_0", R.layout.activity_play_course);
      sKeys.put("layout/activity_tuner_course_0", R.layout.activity_tuner_course);
      sKeys.put("layout/activity_tuner_course_detail_0", R.layout.activity_tuner_course_detail);
      sKeys.put("layout/dialog_chord_subset_0", R.layout.dialog_chord_subset);
      sKeys.put("layout/dialog_edit_0", R.layout.dialog_edit);
      sKeys.put("layout/dialog_practice_complete_0", R.layout.dialog_practice_complete);
      sKeys.put("layout/fra_course_detail_0", R.layout.fra_course_detail);
      sKeys.put("layout/fra_main_five_0", R.layout.fra_main_five);
      sKeys.put("layout/fra_main_four_0", R.layout.fra_main_four);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", R.layout.fra_main_one);
      sKeys.put("layout/fra_main_three_0", R.layout.fra_main_three);
      sKeys.put("layout/fra_main_two_0", R.layout.fra_main_two);
      sKeys.put("layout/fra_tuner_bass_guitar_0", R.layout.fra_tuner_bass_guitar);
      sKeys.put("layout/fra_tuner_guitar_0", R.layout.fra_tuner_guitar);
      sKeys.put("layout/fra_tuner_ukulele_0", R.layout.fra_tuner_ukulele);
      sKeys.put("layout/fra_tuner_violin_0", R.layout.fra_tuner_violin);
      sKeys.put("layout/item_chord_group_0", R.layout.item_chord_group);
      sKeys.put("layout/item_chord_group_child_0", R.layout.item_chord_group_child);
      sKeys.put("layout/item_chord_group_title_0", R.layout.item_chord_group_title);
      sKeys.put("layout/item_chord_list_0", R.layout.item_chord_list);
      sKeys.put("layout/layout_chord_item_view_0", R.layout.layout_chord_item_view);
      sKeys.put("layout/layout_chord_learn_course_item_0", R.layout.layout_chord_learn_course_item);
      sKeys.put("layout/layout_chord_learn_view_0", R.layout.layout_chord_learn_view);
      sKeys.put("layout/layout_chord_music_item_0", R.layout.layout_chord_music_item);
      sKeys.put("layout/layout_chord_view_0", R.layout.layout_chord_view);
      // From here on the entries belong to layouts served by internalGetViewDataBinding1. This map
      // has no such split and keeps all 59 in one table.
      sKeys.put("layout/layout_course_item_0", R.layout.layout_course_item);
      sKeys.put("layout/layout_delete_0", R.layout.layout_delete);
      sKeys.put("layout/layout_guitar_emulator_more_0", R.layout.layout_guitar_emulator_more);
      sKeys.put("layout/layout_instrument_detail_item_0", R.layout.layout_instrument_detail_item);
      sKeys.put("layout/layout_instrument_detail_list_0", R.layout.layout_instrument_detail_list);
      sKeys.put("layout/layout_instrument_list_0", R.layout.layout_instrument_list);
      sKeys.put("layout/layout_music_more_0", R.layout.layout_music_more);
      sKeys.put("layout/layout_sound_effect_0", R.layout.layout_sound_effect);
      // Last of the 59 entries. A tag added to the switch cases also needs an entry here, or
      // getLayoutId returns 0 for it.
      sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
    }
  }
}
