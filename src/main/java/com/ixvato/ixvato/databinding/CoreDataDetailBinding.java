/*
 * Ties the activity_core_data_detail layout to typed view fields. A static table gives each view
 * id a fixed slot in the array that mapBindings() fills, and the constructor casts each slot into
 * a public final field. The layout's one include, base_title, fills slot 1 and becomes the nested
 * baseTitle binding. Changes reported through onFieldChange and onChangeBaseTitle set bit 0x1 in
 * mDirtyFlags. invalidateAll(), hasPendingBindings(), setLifecycleOwner() and executeBindings()
 * all pass through to baseTitle, so the nested binding refreshes with this one, and the static
 * inflate() and bind() overloads are the ways in, with bind() checking the root's tag before it
 * constructs.
 */
package com.ixvato.ixvato.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;

/**
 * Declares no expression-bound views of its own: every public field is a plain view reference
 * fixed at construction, and baseTitle is the only part that carries binding state.
 */
public class CoreDataDetailBinding extends ViewDataBinding {

    /**
     * Describes the layout's include: for the root at slot 0 it records the include tag
     * base_title, says its binding goes into slot 1, and names the layout resource it inflates.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 113 is the total slot count, so slots run from 0 to 112. Slot 0 is the root, slot 1 the
        // include and 2 to 112 the ids below. Adding a view means raising this number, the count
        // passed to mapBindings() and the table together.
        sIncludes = new ViewDataBinding.IncludedLayouts(113);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        // Maps each view id to its slot in the bindings array. The constructor reads every field
        // back by the same index, so renumbering an entry here without changing the matching read
        // puts the wrong view, or a view of the wrong class, in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_core_data_fat, 2);
        sViewsWithIds.put(R.id.tv_fat_level, 3);
        sViewsWithIds.put(R.id.iv_fat_level, 4);
        // The llt_ entries at slots 5, 17, 26, 38, 47, 56, 65, 74, 83 and 92 each open a run of
        // tv_indicate_ and tv_ ids that fills the slots up to the next llt_ entry.
        sViewsWithIds.put(R.id.llt_body_fat, 5);
        sViewsWithIds.put(R.id.tv_indicate_lower_body_fat, 6);
        sViewsWithIds.put(R.id.tv_lower_body_fat, 7);
        sViewsWithIds.put(R.id.tv_indicate_normal_body_fat, 8);
        sViewsWithIds.put(R.id.tv_normal_body_fat, 9);
        sViewsWithIds.put(R.id.tv_normal_body_fat22, 10);
        sViewsWithIds.put(R.id.tv_normal_body_fat28, 11);
        sViewsWithIds.put(R.id.tv_indicate_highter_body_fat, 12);
        sViewsWithIds.put(R.id.tv_normal_highter_body_fat, 13);
        sViewsWithIds.put(R.id.tv_normal_body_fat34, 14);
        sViewsWithIds.put(R.id.tv_indicate_hightest_body_fat, 15);
        sViewsWithIds.put(R.id.tv_normal_hightest_body_fat, 16);
        sViewsWithIds.put(R.id.llt_body_weight, 17);
        sViewsWithIds.put(R.id.tv_indicate_lower_body_weight, 18);
        sViewsWithIds.put(R.id.tv_lower_body_weight, 19);
        sViewsWithIds.put(R.id.tv_indicate_normal_body_weight, 20);
        sViewsWithIds.put(R.id.tv_normal_body_weight, 21);
        sViewsWithIds.put(R.id.tv_normal_body_weight_low, 22);
        sViewsWithIds.put(R.id.tv_normal_body_weight_high, 23);
        sViewsWithIds.put(R.id.tv_indicate_highter_body_weight, 24);
        sViewsWithIds.put(R.id.tv_normal_highter_body_weight, 25);
        sViewsWithIds.put(R.id.llt_body_fat_rate, 26);
        sViewsWithIds.put(R.id.tv_indicate_lower_body_fat_rate, 27);
        sViewsWithIds.put(R.id.tv_lower_body_fat_rate, 28);
        sViewsWithIds.put(R.id.tv_indicate_normal_body_fat_rate, 29);
        sViewsWithIds.put(R.id.tv_normal_body_fat_rate, 30);
        sViewsWithIds.put(R.id.tv_normal_body_fat_rate16, 31);
        sViewsWithIds.put(R.id.tv_normal_body_fat_rate20, 32);
        sViewsWithIds.put(R.id.tv_indicate_highter_body_fat_rate, 33);
        sViewsWithIds.put(R.id.tv_normal_highter_body_fat_rate, 34);
        sViewsWithIds.put(R.id.tv_normal_body_fat_rate24, 35);
        sViewsWithIds.put(R.id.tv_indicate_hightest_body_fat_rate, 36);
        sViewsWithIds.put(R.id.tv_normal_hightest_body_fat_rate, 37);
        sViewsWithIds.put(R.id.llt_moisture, 38);
        sViewsWithIds.put(R.id.tv_indicate_lower_moisture, 39);
        sViewsWithIds.put(R.id.tv_lower_moisture, 40);
        sViewsWithIds.put(R.id.tv_indicate_normal_moisture, 41);
        sViewsWithIds.put(R.id.tv_normal_moisture, 42);
        sViewsWithIds.put(R.id.tv_normal_moisture76, 43);
        // The id is spelled tv_normal_moistur93 here; the field that reads slot 44 is
        // tvNormalMoisture93.
        sViewsWithIds.put(R.id.tv_normal_moistur93, 44);
        sViewsWithIds.put(R.id.tv_indicate_highter_moisture, 45);
        sViewsWithIds.put(R.id.tv_normal_highter_moisture, 46);
        sViewsWithIds.put(R.id.llt_visceral_fat, 47);
        sViewsWithIds.put(R.id.tv_indicate_lower_visceral_fat, 48);
        sViewsWithIds.put(R.id.tv_lower_visceral_fat, 49);
        sViewsWithIds.put(R.id.tv_indicate_normal_visceral_fat, 50);
        sViewsWithIds.put(R.id.tv_normal_visceral_fat, 51);
        sViewsWithIds.put(R.id.tv_normal_visceral_fat10, 52);
        sViewsWithIds.put(R.id.tv_normal_visceral_fat14, 53);
        sViewsWithIds.put(R.id.tv_indicate_highter_visceral_fat, 54);
        sViewsWithIds.put(R.id.tv_normal_highter_visceral_fat, 55);
        sViewsWithIds.put(R.id.llt_skeletal_muscle, 56);
        sViewsWithIds.put(R.id.tv_indicate_lower_skeletal_muscle, 57);
        sViewsWithIds.put(R.id.tv_lower_skeletal_muscle, 58);
        sViewsWithIds.put(R.id.tv_indicate_normal_skeletal_muscle, 59);
        sViewsWithIds.put(R.id.tv_normal_skeletal_muscle, 60);
        sViewsWithIds.put(R.id.tv_normal_skeletal_muscle59, 61);
        sViewsWithIds.put(R.id.tv_normal_skeletal_muscle72, 62);
        sViewsWithIds.put(R.id.tv_indicate_highter_skeletal_muscle, 63);
        sViewsWithIds.put(R.id.tv_normal_highter_skeletal_muscle, 64);
        sViewsWithIds.put(R.id.llt_muscle, 65);
        sViewsWithIds.put(R.id.tv_indicate_lower_muscle, 66);
        sViewsWithIds.put(R.id.tv_lower_muscle, 67);
        sViewsWithIds.put(R.id.tv_indicate_normal_muscle, 68);
        sViewsWithIds.put(R.id.tv_normal_muscle, 69);
        sViewsWithIds.put(R.id.tv_normal_muscle78, 70);
        sViewsWithIds.put(R.id.tv_normal_muscle96, 71);
        sViewsWithIds.put(R.id.tv_indicate_highter_muscle, 72);
        sViewsWithIds.put(R.id.tv_normal_highter_muscle, 73);
        sViewsWithIds.put(R.id.llt_bone, 74);
        sViewsWithIds.put(R.id.tv_indicate_lower_bone, 75);
        sViewsWithIds.put(R.id.tv_lower_bone, 76);
        sViewsWithIds.put(R.id.tv_indicate_normal_bone, 77);
        sViewsWithIds.put(R.id.tv_normal_bone, 78);
        sViewsWithIds.put(R.id.tv_normal_bone6, 79);
        sViewsWithIds.put(R.id.tv_normal_bone7, 80);
        sViewsWithIds.put(R.id.tv_indicate_highter_bone, 81);
        sViewsWithIds.put(R.id.tv_normal_highter_bone, 82);
        sViewsWithIds.put(R.id.llt_protein, 83);
        sViewsWithIds.put(R.id.tv_indicate_lower_protein, 84);
        sViewsWithIds.put(R.id.tv_lower_protein, 85);
        sViewsWithIds.put(R.id.tv_indicate_normal_protein, 86);
        sViewsWithIds.put(R.id.tv_normal_protein, 87);
        sViewsWithIds.put(R.id.tv_normal_protein19, 88);
        sViewsWithIds.put(R.id.tv_normal_protein24, 89);
        sViewsWithIds.put(R.id.tv_indicate_highter_protein, 90);
        sViewsWithIds.put(R.id.tv_normal_highter_protein, 91);
        sViewsWithIds.put(R.id.llt_fat_level, 92);
        // From slot 93 to 104 the ids come in indicate and text pairs (lighter, normal, then the
        // obesity grades), with no llt_ id between them.
        sViewsWithIds.put(R.id.tv_indicate_lighter, 93);
        sViewsWithIds.put(R.id.tv_lighter, 94);
        sViewsWithIds.put(R.id.tv_indicate_normal, 95);
        sViewsWithIds.put(R.id.tv_normal, 96);
        sViewsWithIds.put(R.id.tv_indicate_mild_obesity, 97);
        sViewsWithIds.put(R.id.tv_mild_obesity, 98);
        sViewsWithIds.put(R.id.tv_indicate_moderate_obesity, 99);
        sViewsWithIds.put(R.id.tv_moderate_obesity, 100);
        sViewsWithIds.put(R.id.tv_indicate_severely_obesity, 101);
        sViewsWithIds.put(R.id.tv_severely_obesity, 102);
        sViewsWithIds.put(R.id.tv_indicate_extreme_obesity, 103);
        sViewsWithIds.put(R.id.tv_extreme_obesity, 104);
        // Slots 105 to 112 form two groups, each a RelativeLayout followed by an ImageView and two
        // TextViews, read back into the rlt, iv and tv fields for composition and improvement
        // suggestions.
        sViewsWithIds.put(R.id.rlt_composition, 105);
        sViewsWithIds.put(R.id.iv_composition, 106);
        sViewsWithIds.put(R.id.tv_composition, 107);
        sViewsWithIds.put(R.id.tv_composition_explain, 108);
        sViewsWithIds.put(R.id.rlt_improvement_suggestions, 109);
        sViewsWithIds.put(R.id.iv_improvement_suggestions, 110);
        sViewsWithIds.put(R.id.tv_improvement_suggestions, 111);
        sViewsWithIds.put(R.id.tv_improvement_suggestions_explain, 112);
    }
    // views
    @android.support.annotation.NonNull
    public final ImageView ivComposition;
    /**
     * Declared and cast as a TextView, so the view with id iv_fat_level in slot 4 must be a
     * TextView in the layout, or the cast in the constructor throws ClassCastException.
     */
    @android.support.annotation.NonNull
    public final TextView ivFatLevel;
    @android.support.annotation.NonNull
    public final ImageView ivImprovementSuggestions;
    /**
     * Each llt field holds the LinearLayout that opens one group of slots in the static table, for
     * example lltBodyFat at slot 5, whose group runs through slot 16.
     */
    @android.support.annotation.NonNull
    public final LinearLayout lltBodyFat;
    @android.support.annotation.NonNull
    public final LinearLayout lltBodyFatRate;
    @android.support.annotation.NonNull
    public final LinearLayout lltBodyWeight;
    @android.support.annotation.NonNull
    public final LinearLayout lltBone;
    @android.support.annotation.NonNull
    public final LinearLayout lltFatLevel;
    @android.support.annotation.NonNull
    public final LinearLayout lltMoisture;
    @android.support.annotation.NonNull
    public final LinearLayout lltMuscle;
    @android.support.annotation.NonNull
    public final LinearLayout lltProtein;
    @android.support.annotation.NonNull
    public final LinearLayout lltSkeletalMuscle;
    @android.support.annotation.NonNull
    public final LinearLayout lltVisceralFat;
    /**
     * Binding of the included base_title layout, taken from slot 1. Although annotated Nullable,
     * invalidateAll(), hasPendingBindings(), setLifecycleOwner() and executeBindings() use it
     * without a null check, so those calls require it to be present.
     */
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;
    @android.support.annotation.NonNull
    public final RelativeLayout rltComposition;
    @android.support.annotation.NonNull
    public final RelativeLayout rltImprovementSuggestions;
    @android.support.annotation.NonNull
    public final TextView tvComposition;
    @android.support.annotation.NonNull
    public final TextView tvCompositionExplain;
    @android.support.annotation.NonNull
    public final TextView tvCoreDataFat;
    @android.support.annotation.NonNull
    public final TextView tvExtremeObesity;
    @android.support.annotation.NonNull
    public final TextView tvFatLevel;
    @android.support.annotation.NonNull
    public final TextView tvImprovementSuggestions;
    @android.support.annotation.NonNull
    public final TextView tvImprovementSuggestionsExplain;
    @android.support.annotation.NonNull
    public final TextView tvIndicateExtremeObesity;
    @android.support.annotation.NonNull
    public final TextView tvIndicateHighterBodyFat;
    @android.support.annotation.NonNull
    public final TextView tvIndicateHighterBodyFatRate;
    @android.support.annotation.NonNull
    public final TextView tvIndicateHighterBodyWeight;
    @android.support.annotation.NonNull
    public final TextView tvIndicateHighterBone;
    @android.support.annotation.NonNull
    public final TextView tvIndicateHighterMoisture;
    @android.support.annotation.NonNull
    public final TextView tvIndicateHighterMuscle;
    @android.support.annotation.NonNull
    public final TextView tvIndicateHighterProtein;
    @android.support.annotation.NonNull
    public final TextView tvIndicateHighterSkeletalMuscle;
    @android.support.annotation.NonNull
    public final TextView tvIndicateHighterVisceralFat;
    @android.support.annotation.NonNull
    public final TextView tvIndicateHightestBodyFat;
    @android.support.annotation.NonNull
    public final TextView tvIndicateHightestBodyFatRate;
    @android.support.annotation.NonNull
    public final TextView tvIndicateLighter;
    @android.support.annotation.NonNull
    public final TextView tvIndicateLowerBodyFat;
    @android.support.annotation.NonNull
    public final TextView tvIndicateLowerBodyFatRate;
    @android.support.annotation.NonNull
    public final TextView tvIndicateLowerBodyWeight;
    @android.support.annotation.NonNull
    public final TextView tvIndicateLowerBone;
    @android.support.annotation.NonNull
    public final TextView tvIndicateLowerMoisture;
    @android.support.annotation.NonNull
    public final TextView tvIndicateLowerMuscle;
    @android.support.annotation.NonNull
    public final TextView tvIndicateLowerProtein;
    @android.support.annotation.NonNull
    public final TextView tvIndicateLowerSkeletalMuscle;
    @android.support.annotation.NonNull
    public final TextView tvIndicateLowerVisceralFat;
    @android.support.annotation.NonNull
    public final TextView tvIndicateMildObesity;
    @android.support.annotation.NonNull
    public final TextView tvIndicateModerateObesity;
    @android.support.annotation.NonNull
    public final TextView tvIndicateNormal;
    @android.support.annotation.NonNull
    public final TextView tvIndicateNormalBodyFat;
    @android.support.annotation.NonNull
    public final TextView tvIndicateNormalBodyFatRate;
    @android.support.annotation.NonNull
    public final TextView tvIndicateNormalBodyWeight;
    @android.support.annotation.NonNull
    public final TextView tvIndicateNormalBone;
    @android.support.annotation.NonNull
    public final TextView tvIndicateNormalMoisture;
    @android.support.annotation.NonNull
    public final TextView tvIndicateNormalMuscle;
    @android.support.annotation.NonNull
    public final TextView tvIndicateNormalProtein;
    @android.support.annotation.NonNull
    public final TextView tvIndicateNormalSkeletalMuscle;
    @android.support.annotation.NonNull
    public final TextView tvIndicateNormalVisceralFat;
    @android.support.annotation.NonNull
    public final TextView tvIndicateSeverelyObesity;
    /**
     * Filled from slot 94, the tv_lighter id, so its name does not follow the id the way the other
     * fields do.
     */
    @android.support.annotation.NonNull
    public final TextView tvIndicateLighterValue;
    @android.support.annotation.NonNull
    public final TextView tvLowerBodyFat;
    @android.support.annotation.NonNull
    public final TextView tvLowerBodyFatRate;
    @android.support.annotation.NonNull
    public final TextView tvLowerBodyWeight;
    @android.support.annotation.NonNull
    public final TextView tvLowerBone;
    @android.support.annotation.NonNull
    public final TextView tvLowerMoisture;
    @android.support.annotation.NonNull
    public final TextView tvLowerMuscle;
    @android.support.annotation.NonNull
    public final TextView tvLowerProtein;
    @android.support.annotation.NonNull
    public final TextView tvLowerSkeletalMuscle;
    @android.support.annotation.NonNull
    public final TextView tvLowerVisceralFat;
    @android.support.annotation.NonNull
    public final TextView tvMildObesity;
    @android.support.annotation.NonNull
    public final TextView tvModerateObesity;
    @android.support.annotation.NonNull
    public final TextView tvNormal;
    @android.support.annotation.NonNull
    public final TextView tvNormalBodyFat;
    /**
     * Fields with a trailing number in their name are read from the slot of the id that has the
     * same suffix, for example tvNormalBodyFat22 from tv_normal_body_fat22 at slot 10.
     */
    @android.support.annotation.NonNull
    public final TextView tvNormalBodyFat22;
    @android.support.annotation.NonNull
    public final TextView tvNormalBodyFat28;
    @android.support.annotation.NonNull
    public final TextView tvNormalBodyFat34;
    @android.support.annotation.NonNull
    public final TextView tvNormalBodyFatRate;
    @android.support.annotation.NonNull
    public final TextView tvNormalBodyFatRate16;
    @android.support.annotation.NonNull
    public final TextView tvNormalBodyFatRate20;
    @android.support.annotation.NonNull
    public final TextView tvNormalBodyFatRate24;
    @android.support.annotation.NonNull
    public final TextView tvNormalBodyWeight;
    @android.support.annotation.NonNull
    public final TextView tvNormalBodyWeightHigh;
    @android.support.annotation.NonNull
    public final TextView tvNormalBodyWeightLow;
    @android.support.annotation.NonNull
    public final TextView tvNormalBone;
    @android.support.annotation.NonNull
    public final TextView tvNormalBone6;
    @android.support.annotation.NonNull
    public final TextView tvNormalBone7;
    @android.support.annotation.NonNull
    public final TextView tvNormalHighterBodyFat;
    @android.support.annotation.NonNull
    public final TextView tvNormalHighterBodyFatRate;
    @android.support.annotation.NonNull
    public final TextView tvNormalHighterBodyWeight;
    @android.support.annotation.NonNull
    public final TextView tvNormalHighterBone;
    @android.support.annotation.NonNull
    public final TextView tvNormalHighterMoisture;
    @android.support.annotation.NonNull
    public final TextView tvNormalHighterMuscle;
    @android.support.annotation.NonNull
    public final TextView tvNormalHighterProtein;
    @android.support.annotation.NonNull
    public final TextView tvNormalHighterSkeletalMuscle;
    @android.support.annotation.NonNull
    public final TextView tvNormalHighterVisceralFat;
    @android.support.annotation.NonNull
    public final TextView tvNormalHightestBodyFat;
    @android.support.annotation.NonNull
    public final TextView tvNormalHightestBodyFatRate;
    @android.support.annotation.NonNull
    public final TextView tvNormalMoisture93;
    @android.support.annotation.NonNull
    public final TextView tvNormalMoisture;
    @android.support.annotation.NonNull
    public final TextView tvNormalMoisture76;
    @android.support.annotation.NonNull
    public final TextView tvNormalMuscle;
    @android.support.annotation.NonNull
    public final TextView tvNormalMuscle78;
    @android.support.annotation.NonNull
    public final TextView tvNormalMuscle96;
    @android.support.annotation.NonNull
    public final TextView tvNormalProtein;
    @android.support.annotation.NonNull
    public final TextView tvNormalProtein19;
    @android.support.annotation.NonNull
    public final TextView tvNormalProtein24;
    @android.support.annotation.NonNull
    public final TextView tvNormalSkeletalMuscle;
    @android.support.annotation.NonNull
    public final TextView tvNormalSkeletalMuscle59;
    @android.support.annotation.NonNull
    public final TextView tvNormalSkeletalMuscle72;
    @android.support.annotation.NonNull
    public final TextView tvNormalVisceralFat;
    @android.support.annotation.NonNull
    public final TextView tvNormalVisceralFat10;
    @android.support.annotation.NonNull
    public final TextView tvNormalVisceralFat14;
    @android.support.annotation.NonNull
    public final TextView tvSeverelyObesity;

    /**
     * Slot 0 of the bindings array, cast to LinearLayout, so the layout's outermost view must be a
     * LinearLayout.
     */
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;

    /**
     * Expects root to be the inflated activity_core_data_detail view; bind() checks its tag before
     * calling here. Every field is filled once, in this constructor, and none is ever reassigned,
     * since all are final.
     */
    public CoreDataDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The switch in onFieldChange below handles only localFieldId 0, which is
        // baseTitle. That is the one observed field this 1 accounts for.
        super(bindingComponent, root, 1);
        // Fills an array of 113 entries using the include table and the id table. Each read below
        // relies on those two tables assigning the index it uses.
        final Object[] bindings = mapBindings(bindingComponent, root, 113, sIncludes, sViewsWithIds);
        // Reads are grouped by field name, not by slot, so the slot numbers below jump about; each
        // must match the static table above.
        this.ivComposition = (ImageView) bindings[106];
        this.ivFatLevel = (TextView) bindings[4];
        this.ivImprovementSuggestions = (ImageView) bindings[110];
        this.lltBodyFat = (LinearLayout) bindings[5];
        this.lltBodyFatRate = (LinearLayout) bindings[26];
        this.lltBodyWeight = (LinearLayout) bindings[17];
        this.lltBone = (LinearLayout) bindings[74];
        this.lltFatLevel = (LinearLayout) bindings[92];
        this.lltMoisture = (LinearLayout) bindings[38];
        this.lltMuscle = (LinearLayout) bindings[65];
        this.lltProtein = (LinearLayout) bindings[83];
        this.lltSkeletalMuscle = (LinearLayout) bindings[56];
        this.lltVisceralFat = (LinearLayout) bindings[47];
        // Slot 1 holds the binding object made for the include, not a View, which is why it is
        // cast to BaseTitleBinding.
        this.baseTitle = (BaseTitleBinding) bindings[1];
        // Runs right after baseTitle is read, so the include is passed to setContainedBinding() before any other
        // slots are assigned.
        setContainedBinding(this.baseTitle);
        this.rltComposition = (RelativeLayout) bindings[105];
        this.rltImprovementSuggestions = (RelativeLayout) bindings[109];
        this.tvComposition = (TextView) bindings[107];
        this.tvCompositionExplain = (TextView) bindings[108];
        this.tvCoreDataFat = (TextView) bindings[2];
        this.tvExtremeObesity = (TextView) bindings[104];
        this.tvFatLevel = (TextView) bindings[3];
        this.tvImprovementSuggestions = (TextView) bindings[111];
        this.tvImprovementSuggestionsExplain = (TextView) bindings[112];
        this.tvIndicateExtremeObesity = (TextView) bindings[103];
        this.tvIndicateHighterBodyFat = (TextView) bindings[12];
        this.tvIndicateHighterBodyFatRate = (TextView) bindings[33];
        this.tvIndicateHighterBodyWeight = (TextView) bindings[24];
        this.tvIndicateHighterBone = (TextView) bindings[81];
        this.tvIndicateHighterMoisture = (TextView) bindings[45];
        this.tvIndicateHighterMuscle = (TextView) bindings[72];
        this.tvIndicateHighterProtein = (TextView) bindings[90];
        this.tvIndicateHighterSkeletalMuscle = (TextView) bindings[63];
        this.tvIndicateHighterVisceralFat = (TextView) bindings[54];
        this.tvIndicateHightestBodyFat = (TextView) bindings[15];
        this.tvIndicateHightestBodyFatRate = (TextView) bindings[36];
        this.tvIndicateLighter = (TextView) bindings[93];
        this.tvIndicateLowerBodyFat = (TextView) bindings[6];
        this.tvIndicateLowerBodyFatRate = (TextView) bindings[27];
        this.tvIndicateLowerBodyWeight = (TextView) bindings[18];
        this.tvIndicateLowerBone = (TextView) bindings[75];
        this.tvIndicateLowerMoisture = (TextView) bindings[39];
        this.tvIndicateLowerMuscle = (TextView) bindings[66];
        this.tvIndicateLowerProtein = (TextView) bindings[84];
        this.tvIndicateLowerSkeletalMuscle = (TextView) bindings[57];
        this.tvIndicateLowerVisceralFat = (TextView) bindings[48];
        this.tvIndicateMildObesity = (TextView) bindings[97];
        this.tvIndicateModerateObesity = (TextView) bindings[99];
        this.tvIndicateNormal = (TextView) bindings[95];
        this.tvIndicateNormalBodyFat = (TextView) bindings[8];
        this.tvIndicateNormalBodyFatRate = (TextView) bindings[29];
        this.tvIndicateNormalBodyWeight = (TextView) bindings[20];
        this.tvIndicateNormalBone = (TextView) bindings[77];
        this.tvIndicateNormalMoisture = (TextView) bindings[41];
        this.tvIndicateNormalMuscle = (TextView) bindings[68];
        this.tvIndicateNormalProtein = (TextView) bindings[86];
        this.tvIndicateNormalSkeletalMuscle = (TextView) bindings[59];
        this.tvIndicateNormalVisceralFat = (TextView) bindings[50];
        this.tvIndicateSeverelyObesity = (TextView) bindings[101];
        this.tvIndicateLighterValue = (TextView) bindings[94];
        this.tvLowerBodyFat = (TextView) bindings[7];
        this.tvLowerBodyFatRate = (TextView) bindings[28];
        this.tvLowerBodyWeight = (TextView) bindings[19];
        this.tvLowerBone = (TextView) bindings[76];
        this.tvLowerMoisture = (TextView) bindings[40];
        this.tvLowerMuscle = (TextView) bindings[67];
        this.tvLowerProtein = (TextView) bindings[85];
        this.tvLowerSkeletalMuscle = (TextView) bindings[58];
        this.tvLowerVisceralFat = (TextView) bindings[49];
        this.tvMildObesity = (TextView) bindings[98];
        this.tvModerateObesity = (TextView) bindings[100];
        this.tvNormal = (TextView) bindings[96];
        this.tvNormalBodyFat = (TextView) bindings[9];
        this.tvNormalBodyFat22 = (TextView) bindings[10];
        this.tvNormalBodyFat28 = (TextView) bindings[11];
        this.tvNormalBodyFat34 = (TextView) bindings[14];
        this.tvNormalBodyFatRate = (TextView) bindings[30];
        this.tvNormalBodyFatRate16 = (TextView) bindings[31];
        this.tvNormalBodyFatRate20 = (TextView) bindings[32];
        this.tvNormalBodyFatRate24 = (TextView) bindings[35];
        this.tvNormalBodyWeight = (TextView) bindings[21];
        this.tvNormalBodyWeightHigh = (TextView) bindings[23];
        this.tvNormalBodyWeightLow = (TextView) bindings[22];
        this.tvNormalBone = (TextView) bindings[78];
        this.tvNormalBone6 = (TextView) bindings[79];
        this.tvNormalBone7 = (TextView) bindings[80];
        this.tvNormalHighterBodyFat = (TextView) bindings[13];
        this.tvNormalHighterBodyFatRate = (TextView) bindings[34];
        this.tvNormalHighterBodyWeight = (TextView) bindings[25];
        this.tvNormalHighterBone = (TextView) bindings[82];
        this.tvNormalHighterMoisture = (TextView) bindings[46];
        this.tvNormalHighterMuscle = (TextView) bindings[73];
        this.tvNormalHighterProtein = (TextView) bindings[91];
        this.tvNormalHighterSkeletalMuscle = (TextView) bindings[64];
        this.tvNormalHighterVisceralFat = (TextView) bindings[55];
        this.tvNormalHightestBodyFat = (TextView) bindings[16];
        this.tvNormalHightestBodyFatRate = (TextView) bindings[37];
        this.tvNormalMoisture93 = (TextView) bindings[44];
        this.tvNormalMoisture = (TextView) bindings[42];
        this.tvNormalMoisture76 = (TextView) bindings[43];
        this.tvNormalMuscle = (TextView) bindings[69];
        this.tvNormalMuscle78 = (TextView) bindings[70];
        this.tvNormalMuscle96 = (TextView) bindings[71];
        this.tvNormalProtein = (TextView) bindings[87];
        this.tvNormalProtein19 = (TextView) bindings[88];
        this.tvNormalProtein24 = (TextView) bindings[89];
        this.tvNormalSkeletalMuscle = (TextView) bindings[60];
        this.tvNormalSkeletalMuscle59 = (TextView) bindings[61];
        this.tvNormalSkeletalMuscle72 = (TextView) bindings[62];
        this.tvNormalVisceralFat = (TextView) bindings[51];
        this.tvNormalVisceralFat10 = (TextView) bindings[52];
        this.tvNormalVisceralFat14 = (TextView) bindings[53];
        this.tvSeverelyObesity = (TextView) bindings[102];
        // Read last, after every other slot has been taken, since clearing its tag below is part
        // of finishing the setup.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() matched, then setRootTag(root) attaches this binding
        // to the root view, so the same view can later be mapped back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2 and pushes the same refresh into baseTitle. A freshly built
        // binding therefore reports pending work from hasPendingBindings().
        invalidateAll();
    }
    /**
     * The initializer only takes effect after super() returns. The constructor's final invalidateAll() then
     * overwrites it with 0x2, so -1L is never the value seen after construction.
     */
    private long mDirtyFlags = -1L;
    /**
     * Assigns exactly 0x2 rather than OR-ing it in, so a pending 0x1 is replaced. For example,
     * flags 0x1 become 0x2, which is still nonzero and so still counts as pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated after the lock is released, so this binding's monitor
        // is never held while baseTitle takes its own.
        baseTitle.invalidateAll();
        // Asks for a rebind pass that will call executeBindings(), rather than binding right away.
        requestRebind();
    }

    /**
     * Returns true when this binding's own flags are nonzero or baseTitle still has work. With
     * flags 0 and a clean baseTitle it returns false, so callers can skip a rebind.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock invalidateAll(), onChangeBaseTitle and executeBindings() use, so a set that is
        // in progress is not half-seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so only baseTitle's own locking governs this read.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every variableId and never reads or stores the value, because this binding
     * declares no variables to set.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The superclass records the owner first, then the same owner is handed to baseTitle, so both
     * bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called with the local id under which an observed object was registered. Only id 0,
     * baseTitle, is handled; any other id falls through to false, which means no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is acted on: it sets bit 0x1 and returns true, so a rebind follows. Any other
     * fieldId leaves the flags untouched and returns false.
     */
    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Uses OR so that a pending 0x2 from invalidateAll() is kept alongside this change.
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs during a rebind pass and takes this binding's pending state before doing the work, so
     * the flags and baseTitle's state are handled in one pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together under the lock, so a change that arrives while
        // binding runs sets new bits for the next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work during this pass; no view in this layout is
        // bound to an expression, so this call is all the binding work done.
        executeBindingsOn(baseTitle);
    }

    /**
     * Standard LayoutInflater rules apply: root, if given, supplies layout params, and
     * attachToRoot decides whether the inflated view is added to it.
     */
    @android.support.annotation.NonNull
    public static CoreDataDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With no component given, the default component is passed as the component, so this overload and the
        // four-argument one behave the same for a caller that has none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * bindingComponent may be null and is handed on unchanged, so the resulting binding gets
     * whatever component DataBindingUtil.inflate() uses for null.
     */
    @android.support.annotation.NonNull
    public static CoreDataDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if DataBindingUtil.inflate() returns a binding of another class for
        // activity_core_data_detail.
        return (CoreDataDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_core_data_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the returned binding's root is detached until the caller adds it
     * to a hierarchy.
     */
    @android.support.annotation.NonNull
    public static CoreDataDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Passes the default component on, so this overload differs from the two-argument one only
        // in the component it supplies.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with the plain LayoutInflater rather than DataBindingUtil and then goes through
     * bind(), so the tag check runs on the newly inflated view before the constructor.
     */
    @android.support.annotation.NonNull
    public static CoreDataDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_core_data_detail, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static CoreDataDetailBinding bind(@android.support.annotation.NonNull View view) {
        // Delegates with the default component, matching the other no-component overloads.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a view whose tag is exactly layout/activity_core_data_detail_0 is accepted; any other
     * view is rejected before a binding is constructed, so no field is ever cast from a view tree
     * of another layout.
     */
    @android.support.annotation.NonNull
    public static CoreDataDetailBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // equals() is called on the literal, so a null tag also takes the throw path instead of
        // causing a NullPointerException; with a null tag the message ends in "view:null".
        if (!"layout/activity_core_data_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // bindingComponent is passed to the constructor as given, including null from the
        // overloads above.
        return new CoreDataDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): baseTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
