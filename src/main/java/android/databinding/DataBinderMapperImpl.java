/*
 * Translates between three keys for the app's bound layouts: the tag string "layout/<name>_0"
 * carried by a root view, the R.layout id, and the binding class in com.ixvato.ixvato.databinding.
 * getLayoutId turns a tag into a layout id and returns 0 for a null or unknown tag. getDataBinder
 * takes a layout id and one root view, checks that the view's tag is the one expected for that id,
 * and constructs the matching binding; the array overload returns null for every input. The two
 * switches share no state and agree only where the same tag text appears in both.
 * convertBrIdToString maps small ids to names through a one-entry table held in a nested class.
 */
package android.databinding;

import android.view.View;

import com.ixvato.ixvato.R;

/**
 * Package-private subclass of DataBinderMapper with no instance fields. Every lookup runs against
 * switch statements and the nested table, so a result depends only on the arguments and the
 * R.layout constants, and two instances always give the same answers. Changing a layout's tag, id
 * or binding class means editing both switches by hand, because nothing at run time ties one
 * switch to the other.
 */
class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Takes no arguments and sets nothing, because the class holds no instance state that would
     * need to be prepared before getLayoutId or getDataBinder can be called.
     */
    public DataBinderMapperImpl() {
    }

    /**
     * Maps a root-view tag to an R.layout id in two stages. The tag's String.hashCode selects at
     * most one case, and inside that case String.equals confirms the full text before the id is
     * returned. Any tag that fails, whether its hash matches no label or its hash lands on a label
     * whose literal differs, leaves the switch and reaches the final return of 0. Callers must
     * therefore treat 0 as no match, never as a layout.
     */
    @Override
    public int getLayoutId(String tag) {
        // The null test has to come before the switch, because calling tag.hashCode() on a null
        // reference throws NullPointerException. With the test in place, a null tag gives the same
        // 0 as a tag that matches nothing, so callers handle only one failure value.
        if (tag == null) {
            return 0;
        }
        // Each case label is the String.hashCode of the single tag literal compared inside that
        // case, so a label and its literal must always change together. If a tag's text is edited
        // but its label is kept, the new text will not reach that case and the lookup returns 0.
        // Java rejects two equal case labels, so two tags that ever shared a hash would have to
        // sit in one case with two equals tests in sequence. The order of the cases has no effect
        // on which one runs.
        switch (tag.hashCode()) {
            // Every literal in this switch ends in "_0", so only a layout's root-view tag
            // resolves. Both "layout/fragment_calendar_list_1" and the bare
            // "layout/fragment_calendar_list" return 0, because equals requires every character,
            // the suffix included, to match.
            case -2140975034: {
                // The equals test is what makes the result exact. String.hashCode can give the
                // same int for different text, so without this test any string whose hash happened
                // to equal this label would be reported as R.layout.fragment_calendar_list.
                if (tag.equals("layout/fragment_calendar_list_0")) {
                    // Returns only the id, not a binding. When the same id is later passed to
                    // getDataBinder, that method's case for R.layout.fragment_calendar_list checks
                    // the view's tag against this same literal, "layout/fragment_calendar_list_0".
                    return R.layout.fragment_calendar_list;
                }
                // A failed equals ends the case with break rather than return. Control leaves the
                // switch and reaches the return of 0 at the end of the method, so a hash collision
                // is reported exactly like any other unknown tag.
                break;
            }
            // "layout/activity_exercise_course_detail_0" and
            // "layout/activity_exercise_course_detail2_0" differ only by the 2 before "_0". They
            // hash to different labels, this one and -1800527446, and each returns its own id, so
            // one tag being a near-prefix of another never makes the shorter one match.
            case -2136290166: {
                if (tag.equals("layout/activity_exercise_course_detail_0")) {
                    return R.layout.activity_exercise_course_detail;
                }
                break;
            }
            // Three tags here share the food bank wording: this fragment one,
            // "layout/activity_food_bank_0" and "layout/activity_second_food_bank_0". Each has its
            // own case and its own id. A caller that passes the activity tag gets
            // R.layout.activity_food_bank, never R.layout.fragment_food_bank.
            case -2089665468: {
                if (tag.equals("layout/fragment_food_bank_0")) {
                    return R.layout.fragment_food_bank;
                }
                break;
            }
            // Worked trace for "layout/activity_health_report_0": hashCode selects this label,
            // equals succeeds, and R.layout.activity_health_report is returned. The same text with
            // a trailing space has a different hash, fails to reach this case, and ends at the
            // method's return of 0. No trimming or case folding is done anywhere before the
            // compare.
            case -2077659011: {
                if (tag.equals("layout/activity_health_report_0")) {
                    return R.layout.activity_health_report;
                }
                break;
            }
            // "layout/activity_withdraw_history_0" and "layout/activity_withdraw_0" are separate
            // cases, -2049723877 and -2041459450. The shorter tag is not a prefix match for the
            // longer one: equals compares whole strings, so each tag resolves only to its own
            // layout.
            case -2049723877: {
                if (tag.equals("layout/activity_withdraw_history_0")) {
                    return R.layout.activity_withdraw_history;
                }
                break;
            }
            case -2044446806: {
                if (tag.equals("layout/dialog_ed_aply_password_layout_0")) {
                    return R.layout.dialog_ed_aply_password_layout;
                }
                break;
            }
            // Resolves the plain withdraw tag to R.layout.activity_withdraw. The getDataBinder
            // case for that id builds an ActivityWithdrawBinding, while the history tag above
            // leads to an ActivityWithdrawHistoryBinding.
            case -2041459450: {
                if (tag.equals("layout/activity_withdraw_0")) {
                    return R.layout.activity_withdraw;
                }
                break;
            }
            // Some layout names themselves end in "_layout", as here with
            // fragment_help_stu_layout. The tag then reads "..._layout_0", and the "_layout" part
            // must be present: "layout/fragment_help_stu_0" would hash elsewhere and return 0.
            case -1991146470: {
                if (tag.equals("layout/fragment_help_stu_layout_0")) {
                    return R.layout.fragment_help_stu_layout;
                }
                break;
            }
            case -1984542610: {
                if (tag.equals("layout/activity_second_food_bank_0")) {
                    return R.layout.activity_second_food_bank;
                }
                break;
            }
            // "layout/activity_add_address_0" here and "layout/activity_manage_address_0" further
            // down are matched independently. Only the complete string decides, so the shared
            // "_address_0" ending has no effect on the result.
            case -1977069604: {
                if (tag.equals("layout/activity_add_address_0")) {
                    return R.layout.activity_add_address;
                }
                break;
            }
            case -1909946875: {
                if (tag.equals("layout/activity_edit_perl_info_0")) {
                    return R.layout.activity_edit_perl_info;
                }
                break;
            }
            // Setting screens appear under three tags: this activity_privacy_setting one,
            // activity_system_setting and fragment_system_setting. The activity_ and fragment_
            // prefixes belong to the names, so the activity and fragment system-setting tags
            // return two different ids.
            case -1899536673: {
                if (tag.equals("layout/activity_privacy_setting_0")) {
                    return R.layout.activity_privacy_setting;
                }
                break;
            }
            case -1849294985: {
                if (tag.equals("layout/fragment_recommend_find_0")) {
                    return R.layout.fragment_recommend_find;
                }
                break;
            }
            // "layout/activity_weight_result_0" returns R.layout.activity_weight_result, and
            // "layout/activity_weight_result_new_0" has its own case below. A tag carrying the
            // "_new" part never falls back to this shorter one when its own case is missed.
            case -1815221110: {
                if (tag.equals("layout/activity_weight_result_0")) {
                    return R.layout.activity_weight_result;
                }
                break;
            }
            case -1800527446: {
                if (tag.equals("layout/activity_exercise_course_detail2_0")) {
                    return R.layout.activity_exercise_course_detail2;
                }
                break;
            }
            case -1795754117: {
                if (tag.equals("layout/activity_student_weight_records_0")) {
                    return R.layout.activity_student_weight_records;
                }
                break;
            }
            // The dialog tag "layout/dialog_health_test_result_0" and the activity tag
            // "layout/activity_health_test_result_0" share everything after the prefix but are
            // unrelated cases with different ids. In getDataBinder they lead to
            // DialogHealthTestResultBinding and HealthTestResultBinding respectively.
            case -1786658262: {
                if (tag.equals("layout/dialog_health_test_result_0")) {
                    return R.layout.dialog_health_test_result;
                }
                break;
            }
            case -1781085380: {
                if (tag.equals("layout/dialog_list_select_0")) {
                    return R.layout.dialog_list_select;
                }
                break;
            }
            // The tag with "_new" and the one without it,
            // "layout/activitiy_feed_back_and_use_guide_0" at label -844047316, are separate
            // entries. In getDataBinder the former builds FeedbackGuideBinding and the latter
            // ActivityFeedBackAndUseGuideBinding, so the two ids lead to different binding
            // classes.
            case -1746384051: {
                if (tag.equals("layout/activitiy_feed_back_and_use_guide_new_0")) {
                    return R.layout.activitiy_feed_back_and_use_guide_new;
                }
                break;
            }
            case -1742622933: {
                if (tag.equals("layout/fragment_about_us_0")) {
                    return R.layout.fragment_about_us;
                }
                break;
            }
            case -1678414100: {
                if (tag.equals("layout/activity_conversation_layout_0")) {
                    return R.layout.activity_conversation_layout;
                }
                break;
            }
            case -1640059009: {
                if (tag.equals("layout/activity_reduced_fat_course_new_0")) {
                    return R.layout.activity_reduced_fat_course_new;
                }
                break;
            }
            // "layout/fragment_unget_0" contains the letters of "get" but is matched only as a
            // whole string. The tag "layout/fragment_get_0" has its own case and returns
            // R.layout.fragment_get, never this id.
            case -1617575964: {
                if (tag.equals("layout/fragment_unget_0")) {
                    return R.layout.fragment_unget;
                }
                break;
            }
            // A layout whose name starts with none of the activity_, fragment_, dialog_ or item_
            // prefixes is handled in exactly the same way. The method relies only on the full
            // literal after "layout/", never on any prefix, so a new layout of any name needs only
            // a hash label and an equals test of this form.
            case -1605851511: {
                if (tag.equals("layout/layout_no_data_0")) {
                    return R.layout.layout_no_data;
                }
                break;
            }
            case -1585321848: {
                if (tag.equals("layout/fragment_user_evalua_layout_0")) {
                    return R.layout.fragment_user_evalua_layout;
                }
                break;
            }
            // Two online course tags exist, this "_new" one and
            // "layout/activitiy_online_course_0". getDataBinder pairs this id with
            // ActivityOnlineCourseBinding and the other with OnlineCourseActivityBinding, so the
            // layout id chosen here decides which of the two similarly named classes is built.
            case -1562967025: {
                if (tag.equals("layout/activitiy_online_course_new_0")) {
                    return R.layout.activitiy_online_course_new;
                }
                break;
            }
            case -1501015385: {
                if (tag.equals("layout/activity_ed_integral_center_layout_0")) {
                    return R.layout.activity_ed_integral_center_layout;
                }
                break;
            }
            case -1448203905: {
                if (tag.equals("layout/activity_search_coach_0")) {
                    return R.layout.activity_search_coach;
                }
                break;
            }
            case -1442610844: {
                if (tag.equals("layout/activity_ketonuria_report_details_0")) {
                    return R.layout.activity_ketonuria_report_details;
                }
                break;
            }
            // Three util fragments have separate cases: "layout/fragment_util_new_0" here,
            // "layout/fragment_util_old_0" next, and "layout/fragment_util_0" further on. A tag
            // without the "_new" or "_old" part resolves to R.layout.fragment_util, not to either
            // variant.
            case -1404725826: {
                if (tag.equals("layout/fragment_util_new_0")) {
                    return R.layout.fragment_util_new;
                }
                break;
            }
            case -1403612027: {
                if (tag.equals("layout/fragment_util_old_0")) {
                    return R.layout.fragment_util_old;
                }
                break;
            }
            case -1355263096: {
                if (tag.equals("layout/fragment_ed_sign_up_training_layout_0")) {
                    return R.layout.fragment_ed_sign_up_training_layout;
                }
                break;
            }
            // "layout/activity_coach_details_layout_0" and
            // "layout/activity_coach_details_layout2_0" both resolve, to two ids. getDataBinder
            // then builds ActivityCoachDetailsBinding for this one and
            // ActivityCoachDetailsLayout2Binding for the one with the 2, so the class names do not
            // follow one pattern.
            case -1327305976: {
                if (tag.equals("layout/activity_coach_details_layout_0")) {
                    return R.layout.activity_coach_details_layout;
                }
                break;
            }
            case -1315227684: {
                if (tag.equals("layout/activity_buy_body_fat_scale_0")) {
                    return R.layout.activity_buy_body_fat_scale;
                }
                break;
            }
            // Login has three activity tags, this by_sms one, "layout/activity_login_0" and
            // "layout/activity_login_include_phone_0", plus the dialog tag
            // "layout/dialog_login_again_0". Each is its own entry, so renaming one login layout
            // means updating only that one label and literal.
            case -1313020861: {
                if (tag.equals("layout/activity_login_by_sms_0")) {
                    return R.layout.activity_login_by_sms;
                }
                break;
            }
            case -1220602762: {
                if (tag.equals("layout/activity_ease_world_detail_new_0")) {
                    return R.layout.activity_ease_world_detail_new;
                }
                break;
            }
            // "layout/fragment_find_0", "layout/fragment_find_new_0" and
            // "layout/fragment_recommend_find_0" are matched separately. A tag for the recommend
            // fragment returns R.layout.fragment_recommend_find, not R.layout.fragment_find, even
            // though it ends with the same word.
            case -1178764524: {
                if (tag.equals("layout/fragment_find_0")) {
                    return R.layout.fragment_find;
                }
                break;
            }
            case -1138524996: {
                if (tag.equals("layout/activity_add_medical_report_0")) {
                    return R.layout.activity_add_medical_report;
                }
                break;
            }
            case -1124633110: {
                if (tag.equals("layout/fragment_activity_0")) {
                    return R.layout.fragment_activity;
                }
                break;
            }
            case -1037665832: {
                if (tag.equals("layout/activity_food_detail_0")) {
                    return R.layout.activity_food_detail;
                }
                break;
            }
            case -1020090580: {
                if (tag.equals("layout/item_recycleview_food_search_0")) {
                    return R.layout.item_recycleview_food_search;
                }
                break;
            }
            case -1013388541: {
                if (tag.equals("layout/activity_my_coach_0")) {
                    return R.layout.activity_my_coach;
                }
                break;
            }
            // "layout/fragment_mine_0", "layout/fragment_mine_new_0" and
            // "layout/fragment_ed_mine_0" each have their own case. Only the exact text decides,
            // so the inserted "ed_" or the added "_new" sends a tag to a different id.
            case -978359506: {
                if (tag.equals("layout/fragment_mine_0")) {
                    return R.layout.fragment_mine;
                }
                break;
            }
            // The health test family spans five tags here: activity_health_test_main,
            // activity_health_test, activity_health_test2, activity_health_test_result and
            // activity_health_test_result2. Each returns its own id, and a tag that drops or adds
            // one character reaches none of them and returns 0.
            case -947559457: {
                if (tag.equals("layout/activity_health_test_main_0")) {
                    return R.layout.activity_health_test_main;
                }
                break;
            }
            case -911422902: {
                if (tag.equals("layout/dialog_ed_withdrawals_layout_0")) {
                    return R.layout.dialog_ed_withdrawals_layout;
                }
                break;
            }
            case -905925938: {
                if (tag.equals("layout/activity_pay_password_0")) {
                    return R.layout.activity_pay_password;
                }
                break;
            }
            case -886229324: {
                if (tag.equals("layout/activity_logout_account_0")) {
                    return R.layout.activity_logout_account;
                }
                break;
            }
            case -873051343: {
                if (tag.equals("layout/activity_apply_guide_0")) {
                    return R.layout.activity_apply_guide;
                }
                break;
            }
            case -844047316: {
                if (tag.equals("layout/activitiy_feed_back_and_use_guide_0")) {
                    return R.layout.activitiy_feed_back_and_use_guide;
                }
                break;
            }
            // Core data screens use four tags: this activity_core_data_detail one,
            // activity_core_data_detail2, activity_core_data_com and activity_core_data_compare.
            // "com" and "compare" share a prefix yet hash apart, and each has its own equals test.
            case -806737438: {
                if (tag.equals("layout/activity_core_data_detail_0")) {
                    return R.layout.activity_core_data_detail;
                }
                break;
            }
            case -739309795: {
                if (tag.equals("layout/fragment_util_0")) {
                    return R.layout.fragment_util;
                }
                break;
            }
            case -673255389: {
                if (tag.equals("layout/activity_food_analysis_0")) {
                    return R.layout.activity_food_analysis;
                }
                break;
            }
            case -672775461: {
                if (tag.equals("layout/activity_invite_friends_0")) {
                    return R.layout.activity_invite_friends;
                }
                break;
            }
            case -665929562: {
                if (tag.equals("layout/fragment_ed_course_details_layout_0")) {
                    return R.layout.fragment_ed_course_details_layout;
                }
                break;
            }
            case -622071302: {
                if (tag.equals("layout/activity_ed_make_sure_order_layout_0")) {
                    return R.layout.activity_ed_make_sure_order_layout;
                }
                break;
            }
            // "layout/activity_ease_world_rank_0" and "layout/activity_ease_world_free_rank_0"
            // resolve to different ids. The inserted "free_" changes both the hash and the text,
            // so neither tag can be answered by the other's case.
            case -595283024: {
                if (tag.equals("layout/activity_ease_world_rank_0")) {
                    return R.layout.activity_ease_world_rank;
                }
                break;
            }
            case -590461458: {
                if (tag.equals("layout/activitiy_online_course_0")) {
                    return R.layout.activitiy_online_course;
                }
                break;
            }
            case -523272781: {
                if (tag.equals("layout/activity_reduced_fat_contest_0")) {
                    return R.layout.activity_reduced_fat_contest;
                }
                break;
            }
            case -492986745: {
                if (tag.equals("layout/activity_login_include_phone_0")) {
                    return R.layout.activity_login_include_phone;
                }
                break;
            }
            case -452856739: {
                if (tag.equals("layout/fragment_get_0")) {
                    return R.layout.fragment_get;
                }
                break;
            }
            case -426025929: {
                if (tag.equals("layout/dialog_weight_tip_0")) {
                    return R.layout.dialog_weight_tip;
                }
                break;
            }
            case -399195133: {
                if (tag.equals("layout/activity_health_test_result_0")) {
                    return R.layout.activity_health_test_result;
                }
                break;
            }
            case -384532326: {
                if (tag.equals("layout/dialog_locating_city_0")) {
                    return R.layout.dialog_locating_city;
                }
                break;
            }
            case -344093407: {
                if (tag.equals("layout/activity_ketonuria_report_0")) {
                    return R.layout.activity_ketonuria_report;
                }
                break;
            }
            case -333068285: {
                if (tag.equals("layout/activity_evaluate_single_order_0")) {
                    return R.layout.activity_evaluate_single_order;
                }
                break;
            }
            case -325236630: {
                if (tag.equals("layout/fragment_calendar_pattern_0")) {
                    return R.layout.fragment_calendar_pattern;
                }
                break;
            }
            case -310957945: {
                if (tag.equals("layout/activity_select_group_list_0")) {
                    return R.layout.activity_select_group_list;
                }
                break;
            }
            case -302353182: {
                if (tag.equals("layout/activity_my_income_0")) {
                    return R.layout.activity_my_income;
                }
                break;
            }
            case -299238229: {
                if (tag.equals("layout/activity_weight_result_new_0")) {
                    return R.layout.activity_weight_result_new;
                }
                break;
            }
            case -261800711: {
                if (tag.equals("layout/activity_recent_heal_data_0")) {
                    return R.layout.activity_recent_heal_data;
                }
                break;
            }
            // The plainest login tag, "layout/activity_login_0", returns R.layout.activity_login.
            // Passing that id and the same root view to getDataBinder reaches the case that builds
            // LoginBinding.
            case -237232145: {
                if (tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
                }
                break;
            }
            case -233779076: {
                if (tag.equals("layout/activity_system_setting_0")) {
                    return R.layout.activity_system_setting;
                }
                break;
            }
            case -233053382: {
                if (tag.equals("layout/fragment_account_binding_0")) {
                    return R.layout.fragment_account_binding;
                }
                break;
            }
            case -230083190: {
                if (tag.equals("layout/activity_use_guide_0")) {
                    return R.layout.activity_use_guide;
                }
                break;
            }
            case -178224689: {
                if (tag.equals("layout/activity_reduced_fat_official_new_0")) {
                    return R.layout.activity_reduced_fat_official_new;
                }
                break;
            }
            // Three personal-centre tags differ by one trailing mark:
            // "layout/activity_individua_center2_0" here, "layout/activity_individua_center_0" and
            // "layout/activity_individua_centre_0" below. Their hashes and literals all differ, so
            // each spelling resolves only to its own id.
            case -174654089: {
                if (tag.equals("layout/activity_individua_center2_0")) {
                    return R.layout.activity_individua_center2;
                }
                break;
            }
            case -164986043: {
                if (tag.equals("layout/activity_consu_coach_0")) {
                    return R.layout.activity_consu_coach;
                }
                break;
            }
            case -109627513: {
                if (tag.equals("layout/activity_guide_pages_0")) {
                    return R.layout.activity_guide_pages;
                }
                break;
            }
            case -70164664: {
                if (tag.equals("layout/activity_weixin_login_0")) {
                    return R.layout.activity_weixin_login;
                }
                break;
            }
            case -38282785: {
                if (tag.equals("layout/activity_add_visitors_0")) {
                    return R.layout.activity_add_visitors;
                }
                break;
            }
            case -20711895: {
                if (tag.equals("layout/dialog_fast_blur_0")) {
                    return R.layout.dialog_fast_blur;
                }
                break;
            }
            case 3443529: {
                if (tag.equals("layout/dialog_login_again_0")) {
                    return R.layout.dialog_login_again;
                }
                break;
            }
            case 29027426: {
                if (tag.equals("layout/activitiy_search_knowledge_0")) {
                    return R.layout.activitiy_search_knowledge;
                }
                break;
            }
            case 37019848: {
                if (tag.equals("layout/activity_have_coach_layout2_0")) {
                    return R.layout.activity_have_coach_layout2;
                }
                break;
            }
            case 53339860: {
                if (tag.equals("layout/activity_set_password_0")) {
                    return R.layout.activity_set_password;
                }
                break;
            }
            case 60828507: {
                if (tag.equals("layout/fragment_system_setting_0")) {
                    return R.layout.fragment_system_setting;
                }
                break;
            }
            case 66472779: {
                if (tag.equals("layout/fragment_use_guide_0")) {
                    return R.layout.fragment_use_guide;
                }
                break;
            }
            case 74163997: {
                if (tag.equals("layout/activity_ease_world_free_rank_0")) {
                    return R.layout.activity_ease_world_free_rank;
                }
                break;
            }
            case 105338191: {
                if (tag.equals("layout/activity_correct_food_0")) {
                    return R.layout.activity_correct_food;
                }
                break;
            }
            case 114766130: {
                if (tag.equals("layout/fragment_transition_period_0")) {
                    return R.layout.fragment_transition_period;
                }
                break;
            }
            case 119671635: {
                if (tag.equals("layout/activity_search_device_0")) {
                    return R.layout.activity_search_device;
                }
                break;
            }
            case 171980053: {
                if (tag.equals("layout/fragment_coachs_new_0")) {
                    return R.layout.fragment_coachs_new;
                }
                break;
            }
            case 224611732: {
                if (tag.equals("layout/fragment_activitys_list_0")) {
                    return R.layout.fragment_activitys_list;
                }
                break;
            }
            case 237859062: {
                if (tag.equals("layout/item_recycleview_food_class_0")) {
                    return R.layout.item_recycleview_food_class;
                }
                break;
            }
            // "layout/activity_main2_0" returns R.layout.activity_main2, "layout/activity_main_0"
            // returns R.layout.activity_main, and "layout/activity_main2_bottom_0" returns
            // R.layout.activity_main2_bottom. The three are independent, so a root tagged for one
            // main layout never resolves to another.
            case 251401759: {
                if (tag.equals("layout/activity_main2_0")) {
                    return R.layout.activity_main2;
                }
                break;
            }
            case 297860770: {
                if (tag.equals("layout/activity_new_student_0")) {
                    return R.layout.activity_new_student;
                }
                break;
            }
            case 326974415: {
                if (tag.equals("layout/fragment_ed_sign_up_training_list_layout_0")) {
                    return R.layout.fragment_ed_sign_up_training_list_layout;
                }
                break;
            }
            case 356341284: {
                if (tag.equals("layout/fragment_joined_0")) {
                    return R.layout.fragment_joined;
                }
                break;
            }
            case 373437653: {
                if (tag.equals("layout/activity_invite_code_list_layout_0")) {
                    return R.layout.activity_invite_code_list_layout;
                }
                break;
            }
            case 379361886: {
                if (tag.equals("layout/activity_medical_report_0")) {
                    return R.layout.activity_medical_report;
                }
                break;
            }
            case 414498291: {
                if (tag.equals("layout/activity_forget_password_0")) {
                    return R.layout.activity_forget_password;
                }
                break;
            }
            case 418192211: {
                if (tag.equals("layout/fragment_ranking_top_0")) {
                    return R.layout.fragment_ranking_top;
                }
                break;
            }
            case 423753077: {
                if (tag.equals("layout/activity_main_0")) {
                    return R.layout.activity_main;
                }
                break;
            }
            case 463577470: {
                if (tag.equals("layout/activitiy_find_detail_0")) {
                    return R.layout.activitiy_find_detail;
                }
                break;
            }
            case 473261358: {
                if (tag.equals("layout/activity_feed_back_0")) {
                    return R.layout.activity_feed_back;
                }
                break;
            }
            case 509811025: {
                if (tag.equals("layout/activity_health_test_result2_0")) {
                    return R.layout.activity_health_test_result2;
                }
                break;
            }
            case 582609230: {
                if (tag.equals("layout/activity_include_password_0")) {
                    return R.layout.activity_include_password;
                }
                break;
            }
            case 587844088: {
                if (tag.equals("layout/activity_include_coach_phone_0")) {
                    return R.layout.activity_include_coach_phone;
                }
                break;
            }
            case 602464761: {
                if (tag.equals("layout/activity_health_test2_0")) {
                    return R.layout.activity_health_test2;
                }
                break;
            }
            case 603206330: {
                if (tag.equals("layout/fragment_ed_mine_0")) {
                    return R.layout.fragment_ed_mine;
                }
                break;
            }
            // "layout/activity_coach_certification_0" and
            // "layout/activity_coach_certification_test_0" sit in neighbouring cases with
            // different labels, and "layout/activity_coach_certi_item_test_0" is a third, separate
            // entry. The shorter certification tag must match in full; it is not treated as a stem
            // of the other two.
            case 607900315: {
                if (tag.equals("layout/activity_coach_certification_0")) {
                    return R.layout.activity_coach_certification;
                }
                break;
            }
            case 614820920: {
                if (tag.equals("layout/activity_coach_certification_test_0")) {
                    return R.layout.activity_coach_certification_test;
                }
                break;
            }
            case 631817880: {
                if (tag.equals("layout/fragment_update_password_0")) {
                    return R.layout.fragment_update_password;
                }
                break;
            }
            case 697021649: {
                if (tag.equals("layout/activity_ease_world_datail_0")) {
                    return R.layout.activity_ease_world_datail;
                }
                break;
            }
            case 710071197: {
                if (tag.equals("layout/activity_tutorial_details_0")) {
                    return R.layout.activity_tutorial_details;
                }
                break;
            }
            case 738455140: {
                if (tag.equals("layout/activity_evaluate_order_0")) {
                    return R.layout.activity_evaluate_order;
                }
                break;
            }
            case 743537920: {
                if (tag.equals("layout/dialog_join_world_activitys_prompt_0")) {
                    return R.layout.dialog_join_world_activitys_prompt;
                }
                break;
            }
            case 760901458: {
                if (tag.equals("layout/activity_core_data_detail2_0")) {
                    return R.layout.activity_core_data_detail2;
                }
                break;
            }
            case 764553675: {
                if (tag.equals("layout/activity_include_email_0")) {
                    return R.layout.activity_include_email;
                }
                break;
            }
            case 769817327: {
                if (tag.equals("layout/fragment_feed_back_0")) {
                    return R.layout.fragment_feed_back;
                }
                break;
            }
            case 769997217: {
                if (tag.equals("layout/activity_splashing_0")) {
                    return R.layout.activity_splashing;
                }
                break;
            }
            case 776199089: {
                if (tag.equals("layout/activitiy_reply_comment_0")) {
                    return R.layout.activitiy_reply_comment;
                }
                break;
            }
            case 800620832: {
                if (tag.equals("layout/activity_include_code_0")) {
                    return R.layout.activity_include_code;
                }
                break;
            }
            case 802482676: {
                if (tag.equals("layout/fragment_coachs_0")) {
                    return R.layout.fragment_coachs;
                }
                break;
            }
            case 815745141: {
                if (tag.equals("layout/fragment_goods_detail_0")) {
                    return R.layout.fragment_goods_detail;
                }
                break;
            }
            case 880156950: {
                if (tag.equals("layout/fragment_stu_coach_0")) {
                    return R.layout.fragment_stu_coach;
                }
                break;
            }
            case 881693441: {
                if (tag.equals("layout/activity_initiate_fat_red_0")) {
                    return R.layout.activity_initiate_fat_red;
                }
                break;
            }
            case 897519314: {
                if (tag.equals("layout/activity_core_data_com_0")) {
                    return R.layout.activity_core_data_com;
                }
                break;
            }
            // base_title has no activity_ or fragment_ prefix and resolves like any other tag. Its
            // getDataBinder case builds BaseTitleBinding, and the same tag check applies there.
            case 953249632: {
                if (tag.equals("layout/base_title_0")) {
                    return R.layout.base_title;
                }
                break;
            }
            case 971026860: {
                if (tag.equals("layout/activity_have_coach_layout_0")) {
                    return R.layout.activity_have_coach_layout;
                }
                break;
            }
            // The coach list fragments have three tags: "layout/fragment_coachs_new2_0" here,
            // "layout/fragment_coachs_new_0" and "layout/fragment_coachs_0". In getDataBinder they
            // build CoachsNew2FragmentBinding, FragmentCoachsNewBinding and CoachsFragmentBinding,
            // so the id returned here decides between classes whose names follow no common order.
            case 1036372607: {
                if (tag.equals("layout/fragment_coachs_new2_0")) {
                    return R.layout.fragment_coachs_new2;
                }
                break;
            }
            case 1042751288: {
                if (tag.equals("layout/fragment_his_rec_common_top_0")) {
                    return R.layout.fragment_his_rec_common_top;
                }
                break;
            }
            case 1065318887: {
                if (tag.equals("layout/activity_act_list_0")) {
                    return R.layout.activity_act_list;
                }
                break;
            }
            case 1076070735: {
                if (tag.equals("layout/fragment_mine_new_0")) {
                    return R.layout.fragment_mine_new;
                }
                break;
            }
            case 1080334998: {
                if (tag.equals("layout/dialog_vedio_end_0")) {
                    return R.layout.dialog_vedio_end;
                }
                break;
            }
            case 1090567787: {
                if (tag.equals("layout/dialog_common_alert_0")) {
                    return R.layout.dialog_common_alert;
                }
                break;
            }
            case 1118351243: {
                if (tag.equals("layout/fragment_all_retail_order_0")) {
                    return R.layout.fragment_all_retail_order;
                }
                break;
            }
            case 1126492665: {
                if (tag.equals("layout/dialog_select_accord_type_0")) {
                    return R.layout.dialog_select_accord_type;
                }
                break;
            }
            case 1235022989: {
                if (tag.equals("layout/fragment_knowledge_base_0")) {
                    return R.layout.fragment_knowledge_base;
                }
                break;
            }
            case 1255493631: {
                if (tag.equals("layout/activity_add_ketonuria_report_0")) {
                    return R.layout.activity_add_ketonuria_report;
                }
                break;
            }
            case 1256330711: {
                if (tag.equals("layout/activitiy_chose_bank_card_0")) {
                    return R.layout.activitiy_chose_bank_card;
                }
                break;
            }
            case 1271301816: {
                if (tag.equals("layout/activity_add_food_0")) {
                    return R.layout.activity_add_food;
                }
                break;
            }
            case 1298243661: {
                if (tag.equals("layout/activity_include_new_password_0")) {
                    return R.layout.activity_include_new_password;
                }
                break;
            }
            case 1321308470: {
                if (tag.equals("layout/activity_core_data_compare_0")) {
                    return R.layout.activity_core_data_compare;
                }
                break;
            }
            case 1375401549: {
                if (tag.equals("layout/activity_main2_bottom_0")) {
                    return R.layout.activity_main2_bottom;
                }
                break;
            }
            case 1427644473: {
                if (tag.equals("layout/activity_red_fat_plan_0")) {
                    return R.layout.activity_red_fat_plan;
                }
                break;
            }
            case 1445488779: {
                if (tag.equals("layout/fragment_calendar_pattern_new_0")) {
                    return R.layout.fragment_calendar_pattern_new;
                }
                break;
            }
            case 1451814007: {
                if (tag.equals("layout/activity_historic_record_0")) {
                    return R.layout.activity_historic_record;
                }
                break;
            }
            case 1458557969: {
                if (tag.equals("layout/activity_qr_code_0")) {
                    return R.layout.activity_qr_code;
                }
                break;
            }
            case 1464486048: {
                if (tag.equals("layout/activity_make_plan_0")) {
                    return R.layout.activity_make_plan;
                }
                break;
            }
            case 1474640613: {
                if (tag.equals("layout/activity_share_0")) {
                    return R.layout.activity_share;
                }
                break;
            }
            case 1505665486: {
                if (tag.equals("layout/fragment_message_0")) {
                    return R.layout.fragment_message;
                }
                break;
            }
            case 1518387997: {
                if (tag.equals("layout/activity_individua_center_0")) {
                    return R.layout.activity_individua_center;
                }
                break;
            }
            case 1518762787: {
                if (tag.equals("layout/activity_individua_centre_0")) {
                    return R.layout.activity_individua_centre;
                }
                break;
            }
            case 1543456347: {
                if (tag.equals("layout/activity_health_test_0")) {
                    return R.layout.activity_health_test;
                }
                break;
            }
            case 1564161589: {
                if (tag.equals("layout/fragment_find_new_0")) {
                    return R.layout.fragment_find_new;
                }
                break;
            }
            case 1566628819: {
                if (tag.equals("layout/dialog_ed_refund_apply_reson_style_layout_0")) {
                    return R.layout.dialog_ed_refund_apply_reson_style_layout;
                }
                break;
            }
            case 1580946745: {
                if (tag.equals("layout/activity_message_remind_0")) {
                    return R.layout.activity_message_remind;
                }
                break;
            }
            case 1595717615: {
                if (tag.equals("layout/activity_food_history_0")) {
                    return R.layout.activity_food_history;
                }
                break;
            }
            case 1619961046: {
                if (tag.equals("layout/activity_manage_address_0")) {
                    return R.layout.activity_manage_address;
                }
                break;
            }
            case 1635974350: {
                if (tag.equals("layout/fragment_online_course_0")) {
                    return R.layout.fragment_online_course;
                }
                break;
            }
            case 1647364951: {
                if (tag.equals("layout/activity_edit_bank_0")) {
                    return R.layout.activity_edit_bank;
                }
                break;
            }
            case 1681159752: {
                if (tag.equals("layout/fragment_ed_evaluation_layout_0")) {
                    return R.layout.fragment_ed_evaluation_layout;
                }
                break;
            }
            case 1702156891: {
                if (tag.equals("layout/activity_search_food_0")) {
                    return R.layout.activity_search_food;
                }
                break;
            }
            case 1704562361: {
                if (tag.equals("layout/activity_join_world_0")) {
                    return R.layout.activity_join_world;
                }
                break;
            }
            case 1803145964: {
                if (tag.equals("layout/activity_coach_details_layout2_0")) {
                    return R.layout.activity_coach_details_layout2;
                }
                break;
            }
            case 1807085341: {
                if (tag.equals("layout/activity_include_phone_0")) {
                    return R.layout.activity_include_phone;
                }
                break;
            }
            case 1851308995: {
                if (tag.equals("layout/fragment_recommend_0")) {
                    return R.layout.fragment_recommend;
                }
                break;
            }
            case 1863717245: {
                if (tag.equals("layout/activity_ease_world_0")) {
                    return R.layout.activity_ease_world;
                }
                break;
            }
            case 1872092758: {
                if (tag.equals("layout/activity_all_evaluation_0")) {
                    return R.layout.activity_all_evaluation;
                }
                break;
            }
            case 1905654017: {
                if (tag.equals("layout/activity_promotion_income_0")) {
                    return R.layout.activity_promotion_income;
                }
                break;
            }
            case 1908745859: {
                if (tag.equals("layout/activity_food_bank_0")) {
                    return R.layout.activity_food_bank;
                }
                break;
            }
            case 1983195486: {
                if (tag.equals("layout/activity_reduced_fat_course_0")) {
                    return R.layout.activity_reduced_fat_course;
                }
                break;
            }
            case 2013163103: {
                if (tag.equals("layout/activity_register_0")) {
                    return R.layout.activity_register;
                }
                break;
            }
            case 2023051429: {
                if (tag.equals("layout/activity_coach_certi_item_test_0")) {
                    return R.layout.activity_coach_certi_item_test;
                }
                break;
            }
            case 2023365536: {
                if (tag.equals("layout/activity_edit_visitors_0")) {
                    return R.layout.activity_edit_visitors;
                }
                break;
            }
            case 2050513153: {
                if (tag.equals("layout/activity_visitors_0")) {
                    return R.layout.activity_visitors;
                }
                break;
            }
            case 2083735902: {
                if (tag.equals("layout/dialog_share_0")) {
                    return R.layout.dialog_share;
                }
                break;
            }
            case 2098554073: {
                if (tag.equals("layout/activity_fill_info_mation_0")) {
                    return R.layout.activity_fill_info_mation;
                }
                break;
            }
        }
        // Reached for a tag whose hash matches no label and for a tag whose hash matches but whose
        // text does not. Both cases return 0, the same value as a null tag, so the caller cannot
        // tell these failures apart from the result alone.
        return 0;
    }

    /**
     * Creates the binding object for one inflated layout whose root is view. layoutId alone
     * chooses the case; the view's tag is then read and must equal that layout's "_0" tag literal
     * before the constructor runs. A null tag throws RuntimeException, any other tag throws
     * IllegalArgumentException naming the layout and the tag received, and a layoutId with no case
     * returns null. bindingComponent is never read here; it is only passed on to the binding's
     * constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Switch labels must be constant expressions, so each R.layout field used here has to be a
        // compile-time constant. A layout listed twice, or two fields holding the same value,
        // would be rejected as duplicate labels. As in getLayoutId, the order of the cases has no
        // bearing on which case runs.
        switch (layoutId) {
            // Worked trace for layoutId R.layout.activity_act_list and a root whose tag is
            // "layout/activity_act_list_0": the tag is not null, equals passes, and an
            // ActListBinding is built. With the tag "layout/activity_main_0" instead, the second
            // test throws IllegalArgumentException with the message "The tag for activity_act_list
            // is invalid. Received: layout/activity_main_0".
            case  R.layout.activity_act_list: {
                // The tag is read once per case, after the id has already chosen the case. A null
                // view throws NullPointerException on this call before either tag test runs. The
                // result is typed Object because a View can carry any object as its tag.
                Object tag = view.getTag();
                // A missing tag gets the fixed message "view must have a tag", which, unlike the
                // invalid-tag message below, does not name the layout being bound.
                if (tag == null) {
                    // Once a case is selected there are three outcomes: this throw, the one below,
                    // or a new binding. Nothing is cached, so each successful call constructs a
                    // fresh binding object around the view it was given.
                    throw new RuntimeException("view must have a tag");
                }
                // The literal is the receiver of equals, so the test works for a tag of any type.
                // String.equals returns false for anything that is not a String, so a tag holding
                // the same characters in a StringBuilder is rejected as invalid, with no
                // ClassCastException.
                if (!"layout/activity_act_list_0".equals(tag)) {
                    // IllegalArgumentException extends RuntimeException, so a caller catching
                    // RuntimeException receives both the missing-tag and the wrong-tag failures.
                    // The received tag is appended through string concatenation, which calls its
                    // toString, so a tag of any type appears readably in the message.
                    throw new IllegalArgumentException("The tag for activity_act_list is invalid. Received: " + tag);
                }
                // The binding class name need not echo the layout name: activity_act_list builds
                // ActListBinding. Only this line fixes the pairing, so the class for a layout has
                // to be looked up here, not derived from its name.
                return new com.ixvato.ixvato.databinding.ActListBinding(bindingComponent, view);
            }
            // activity_add_address builds AddAddressActivityBinding and activity_add_food builds
            // AddFoodActivityBinding, with "Activity" placed after the subject. Other activity
            // layouts, such as activity_edit_bank with ActivityEditBankBinding, put it first, so
            // no single naming pattern holds for the classes built here.
            case  R.layout.activity_add_address: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_add_address_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.AddAddressActivityBinding(bindingComponent, view);
            }
            case  R.layout.activity_add_food: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_add_food_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_add_food is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.AddFoodActivityBinding(bindingComponent, view);
            }
            case  R.layout.activity_add_ketonuria_report: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_add_ketonuria_report_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_add_ketonuria_report is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.AddKetonuriaReportActivityBinding(bindingComponent, view);
            }
            case  R.layout.activity_add_medical_report: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_add_medical_report_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_add_medical_report is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.AddMedicalReportActivityBinding(bindingComponent, view);
            }
            // The visitor layouts pair with three differently shaped names: activity_add_visitors
            // with AddVisitorsBinding, activity_edit_visitors with ActivityEditVisitorsBinding,
            // and activity_visitors with VisitorsBinding. Any code that casts the returned
            // ViewDataBinding must use the class named in that layout's own case.
            case  R.layout.activity_add_visitors: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_add_visitors_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_add_visitors is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.AddVisitorsBinding(bindingComponent, view);
            }
            case  R.layout.activity_all_evaluation: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_all_evaluation_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_all_evaluation is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.AllEvaluationBinding(bindingComponent, view);
            }
            case  R.layout.activity_apply_guide: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_apply_guide_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_apply_guide is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ApplyGuideBinding(bindingComponent, view);
            }
            case  R.layout.activity_buy_body_fat_scale: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_buy_body_fat_scale_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_buy_body_fat_scale is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.BuyBodyFatScaleBinding(bindingComponent, view);
            }
            // Three certification layouts build three classes: activity_coach_certi_item_test
            // builds CoachCertiItemTestBinding, activity_coach_certification builds
            // ActivityCoachCertificationBinding, and activity_coach_certification_test builds
            // ActivityCoachCertificationTestBinding. Each case checks only its own tag literal, so
            // a root inflated from one cannot be bound as another.
            case  R.layout.activity_coach_certi_item_test: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_coach_certi_item_test_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_coach_certi_item_test is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.CoachCertiItemTestBinding(bindingComponent, view);
            }
            case  R.layout.activity_coach_certification: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_coach_certification_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_coach_certification is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityCoachCertificationBinding(bindingComponent, view);
            }
            case  R.layout.activity_coach_certification_test: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_coach_certification_test_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_coach_certification_test is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityCoachCertificationTestBinding(bindingComponent, view);
            }
            // activity_coach_details_layout builds ActivityCoachDetailsBinding, without "Layout"
            // in the class name, while the next case, activity_coach_details_layout2, builds
            // ActivityCoachDetailsLayout2Binding. A root tagged
            // "layout/activity_coach_details_layout2_0" passed here with this first id fails the
            // tag test and throws IllegalArgumentException.
            case  R.layout.activity_coach_details_layout: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_coach_details_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_coach_details_layout is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityCoachDetailsBinding(bindingComponent, view);
            }
            case  R.layout.activity_coach_details_layout2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_coach_details_layout2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_coach_details_layout2 is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityCoachDetailsLayout2Binding(bindingComponent, view);
            }
            case  R.layout.activity_consu_coach: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_consu_coach_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_consu_coach is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityConsuCoachBinding(bindingComponent, view);
            }
            case  R.layout.activity_conversation_layout: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_conversation_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_conversation_layout is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityConversationBinding(bindingComponent, view);
            }
            // activity_core_data_com builds ActivityCoreDataBinding, and
            // activity_core_data_compare builds ActivityCoreDataCompareBinding.
            // activity_core_data_detail builds CoreDataDetailBinding, while
            // activity_core_data_detail2 builds ActivityCoreDataDetail2Binding, so the four core
            // data classes do not share one prefix rule.
            case  R.layout.activity_core_data_com: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_core_data_com_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_core_data_com is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityCoreDataBinding(bindingComponent, view);
            }
            case  R.layout.activity_core_data_compare: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_core_data_compare_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_core_data_compare is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityCoreDataCompareBinding(bindingComponent, view);
            }
            case  R.layout.activity_core_data_detail: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_core_data_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_core_data_detail is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.CoreDataDetailBinding(bindingComponent, view);
            }
            case  R.layout.activity_core_data_detail2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_core_data_detail2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_core_data_detail2 is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityCoreDataDetail2Binding(bindingComponent, view);
            }
            case  R.layout.activity_correct_food: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_correct_food_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_correct_food is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.CorrectFoodBinding(bindingComponent, view);
            }
            case  R.layout.activity_ease_world: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_ease_world_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_ease_world is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.EaseWorldBinding(bindingComponent, view);
            }
            // The layout activity_ease_world_datail is paired with EaseWorldDetailBinding, and
            // activity_ease_world_detail_new with EaseWorldDetailNewBinding. Because the layout
            // and class names are spelled differently, searching for either name alone does not
            // find this pairing; the tag literal in the check keeps the layout's own spelling.
            case  R.layout.activity_ease_world_datail: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_ease_world_datail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_ease_world_datail is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.EaseWorldDetailBinding(bindingComponent, view);
            }
            case  R.layout.activity_ease_world_detail_new: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_ease_world_detail_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_ease_world_detail_new is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.EaseWorldDetailNewBinding(bindingComponent, view);
            }
            case  R.layout.activity_ease_world_free_rank: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_ease_world_free_rank_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_ease_world_free_rank is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.EaseWorldFreeRankBinding(bindingComponent, view);
            }
            case  R.layout.activity_ease_world_rank: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_ease_world_rank_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_ease_world_rank is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.EaseWorldRankBinding(bindingComponent, view);
            }
            // Layout names with an "ed_" segment and a "_layout" ending, such as
            // activity_ed_integral_center_layout, build classes that drop the ending, here
            // ActivityEdIntegralCenterBinding. The dialog_ed_ cases further down instead keep it,
            // as DialogEdWithdrawalsLayoutBinding shows, so the class to expect is found only in
            // each case.
            case  R.layout.activity_ed_integral_center_layout: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_ed_integral_center_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_ed_integral_center_layout is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityEdIntegralCenterBinding(bindingComponent, view);
            }
            case  R.layout.activity_ed_make_sure_order_layout: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_ed_make_sure_order_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_ed_make_sure_order_layout is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityEdMakeSureOrderBinding(bindingComponent, view);
            }
            case  R.layout.activity_edit_bank: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_edit_bank_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_edit_bank is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityEditBankBinding(bindingComponent, view);
            }
            case  R.layout.activity_edit_perl_info: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_edit_perl_info_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_edit_perl_info is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityEditPerlInfoBinding(bindingComponent, view);
            }
            case  R.layout.activity_edit_visitors: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_edit_visitors_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_edit_visitors is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityEditVisitorsBinding(bindingComponent, view);
            }
            case  R.layout.activity_evaluate_order: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_evaluate_order_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_evaluate_order is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityEvaluateOrderBinding(bindingComponent, view);
            }
            case  R.layout.activity_evaluate_single_order: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_evaluate_single_order_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_evaluate_single_order is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityEvaluateSingleOrderBinding(bindingComponent, view);
            }
            case  R.layout.activity_exercise_course_detail: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_exercise_course_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_exercise_course_detail is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ExerciseCourseDetailBinding(bindingComponent, view);
            }
            case  R.layout.activity_exercise_course_detail2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_exercise_course_detail2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_exercise_course_detail2 is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ExerciseCourseDetail2Binding(bindingComponent, view);
            }
            // activity_feed_back builds FeedBackBinding, and fragment_feed_back further down
            // builds FeedBackBinding2. The two layouts map to near-identical class names, so a
            // cast to the wrong one fails even though both ids pass their own tag tests.
            case  R.layout.activity_feed_back: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_feed_back_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FeedBackBinding(bindingComponent, view);
            }
            case  R.layout.activity_fill_info_mation: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_fill_info_mation_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_fill_info_mation is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FillInfoMationBinding(bindingComponent, view);
            }
            case  R.layout.activity_food_analysis: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_food_analysis_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_food_analysis is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FoodAnalysisBinding(bindingComponent, view);
            }
            // activity_food_bank builds FoodBankBinding, fragment_food_bank builds
            // FoodBankBinding2, and activity_second_food_bank builds SecondFoodBankBinding. The
            // tag test is per case: a fragment root tagged "layout/fragment_food_bank_0" passed
            // with the activity id throws IllegalArgumentException rather than building a
            // FoodBankBinding.
            case  R.layout.activity_food_bank: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_food_bank_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_food_bank is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FoodBankBinding(bindingComponent, view);
            }
            case  R.layout.activity_food_detail: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_food_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_food_detail is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FoodDetailBinding(bindingComponent, view);
            }
            case  R.layout.activity_food_history: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_food_history_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_food_history is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FoodHistoryBinding(bindingComponent, view);
            }
            case  R.layout.activity_forget_password: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_forget_password_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityForgetPasswordBinding(bindingComponent, view);
            }
            case  R.layout.activity_guide_pages: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_guide_pages_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_guide_pages is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityGuidePagesBinding(bindingComponent, view);
            }
            // activity_have_coach_layout builds HaveCoachLayoutBinding, with no "Activity" prefix,
            // while activity_have_coach_layout2 builds ActivityHaveCoachLayout2Binding. The two
            // cases are otherwise identical, so a change to one does not carry over to the other.
            case  R.layout.activity_have_coach_layout: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_have_coach_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_have_coach_layout is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.HaveCoachLayoutBinding(bindingComponent, view);
            }
            case  R.layout.activity_have_coach_layout2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_have_coach_layout2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_have_coach_layout2 is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityHaveCoachLayout2Binding(bindingComponent, view);
            }
            case  R.layout.activity_health_report: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_health_report_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_health_report is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.HealthReportBinding(bindingComponent, view);
            }
            // Health test layouts build HealthTestBinding, HealthTest2Binding,
            // HealthTestMainBinding, HealthTestResultBinding and HealthTestResult2Binding, one per
            // case. The numeric suffix in each layout name is repeated in its class name, unlike
            // the coach details pair above.
            case  R.layout.activity_health_test: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_health_test_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_health_test is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.HealthTestBinding(bindingComponent, view);
            }
            case  R.layout.activity_health_test2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_health_test2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_health_test2 is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.HealthTest2Binding(bindingComponent, view);
            }
            case  R.layout.activity_health_test_main: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_health_test_main_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_health_test_main is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.HealthTestMainBinding(bindingComponent, view);
            }
            case  R.layout.activity_health_test_result: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_health_test_result_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_health_test_result is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.HealthTestResultBinding(bindingComponent, view);
            }
            case  R.layout.activity_health_test_result2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_health_test_result2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_health_test_result2 is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.HealthTestResult2Binding(bindingComponent, view);
            }
            case  R.layout.activity_historic_record: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_historic_record_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_historic_record is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.HistoricRecordBinding(bindingComponent, view);
            }
            case  R.layout.activity_include_coach_phone: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_include_coach_phone_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_include_coach_phone is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.IncludeCoachPhoneBinding(bindingComponent, view);
            }
            case  R.layout.activity_include_code: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_include_code_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_include_code is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.IncludeCodeBinding(bindingComponent, view);
            }
            case  R.layout.activity_include_email: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_include_email_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_include_email is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.IncludeEmailBinding(bindingComponent, view);
            }
            case  R.layout.activity_include_new_password: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_include_new_password_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_include_new_password is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.IncludeNewPasswordBinding(bindingComponent, view);
            }
            case  R.layout.activity_include_password: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_include_password_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_include_password is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.IncludePasswordBinding(bindingComponent, view);
            }
            case  R.layout.activity_include_phone: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_include_phone_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_include_phone is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.IncludePhoneBinding(bindingComponent, view);
            }
            // Three personal-centre layouts build three classes: activity_individua_center builds
            // ActivityIndividuaCenterBinding, activity_individua_center2 builds
            // IndividuaCenter2Binding, and activity_individua_centre builds
            // ActivityIndividuaCentreBinding. Each tag literal keeps its layout's exact spelling,
            // so a view tagged for one of them throws if bound under another's id.
            case  R.layout.activity_individua_center: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_individua_center_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_individua_center is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityIndividuaCenterBinding(bindingComponent, view);
            }
            case  R.layout.activity_individua_center2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_individua_center2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_individua_center2 is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.IndividuaCenter2Binding(bindingComponent, view);
            }
            case  R.layout.activity_individua_centre: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_individua_centre_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_individua_centre is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityIndividuaCentreBinding(bindingComponent, view);
            }
            // activity_initiate_fat_red builds ActivityInitiateFatRedBinding. The case after this
            // one follows the same three steps of reading the tag, testing it and constructing,
            // with its own literal.
            case  R.layout.activity_initiate_fat_red: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_initiate_fat_red_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_initiate_fat_red is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityInitiateFatRedBinding(bindingComponent, view);
            }
            // "activitiy" with the extra i is part of the name in the tag and the R field (the
            // binding class is ActivityChoseBankCardBinding). Every one of the activitiy_ cases
            // relies on that exact spelling.
            case  R.layout.activitiy_chose_bank_card: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activitiy_chose_bank_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activitiy_chose_bank_card is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityChoseBankCardBinding(bindingComponent, view);
            }
            // The two feed back and use guide layouts build ActivityFeedBackAndUseGuideBinding
            // and, for the "_new" one, FeedbackGuideBinding. Feedback is written with a capital B
            // in the first and a small b in the second, so the two class names cannot be told
            // apart by a case-insensitive search.
            case  R.layout.activitiy_feed_back_and_use_guide: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activitiy_feed_back_and_use_guide_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activitiy_feed_back_and_use_guide is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityFeedBackAndUseGuideBinding(bindingComponent, view);
            }
            case  R.layout.activitiy_feed_back_and_use_guide_new: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activitiy_feed_back_and_use_guide_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activitiy_feed_back_and_use_guide_new is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FeedbackGuideBinding(bindingComponent, view);
            }
            case  R.layout.activitiy_find_detail: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activitiy_find_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activitiy_find_detail is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FindDetailBinding(bindingComponent, view);
            }
            // activitiy_online_course builds OnlineCourseActivityBinding, while
            // activitiy_online_course_new builds ActivityOnlineCourseBinding, whose name reads
            // like the first layout's. fragment_online_course, further down, builds
            // FragmentOnlineCourseBinding, so three online course classes exist and only these
            // cases say which layout each belongs to.
            case  R.layout.activitiy_online_course: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activitiy_online_course_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activitiy_online_course is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.OnlineCourseActivityBinding(bindingComponent, view);
            }
            case  R.layout.activitiy_online_course_new: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activitiy_online_course_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activitiy_online_course_new is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityOnlineCourseBinding(bindingComponent, view);
            }
            // activitiy_reply_comment builds ReplyCommentBinding and activitiy_search_knowledge
            // builds SearchKnowledgeBinding, both without any Activity in the class name. The tag
            // literal still uses the full layout name, including its first segment.
            case  R.layout.activitiy_reply_comment: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activitiy_reply_comment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activitiy_reply_comment is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ReplyCommentBinding(bindingComponent, view);
            }
            case  R.layout.activitiy_search_knowledge: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activitiy_search_knowledge_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activitiy_search_knowledge is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.SearchKnowledgeBinding(bindingComponent, view);
            }
            // activity_invite_code_list_layout builds InviteCodeListBinding, and
            // activity_invite_friends builds InviteFriendsBinding. Both drop the activity prefix
            // in their class names; the first also drops the "_layout" ending.
            case  R.layout.activity_invite_code_list_layout: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_invite_code_list_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_invite_code_list_layout is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.InviteCodeListBinding(bindingComponent, view);
            }
            case R.layout.activity_invite_friends: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_invite_friends_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_invite_friends is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.InviteFriendsBinding(bindingComponent, view);
            }
            case  R.layout.activity_join_world: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_join_world_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_join_world is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.JoinWorldBinding(bindingComponent, view);
            }
            case  R.layout.activity_ketonuria_report: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_ketonuria_report_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_ketonuria_report is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.KetonuriaReportBinding(bindingComponent, view);
            }
            case  R.layout.activity_ketonuria_report_details: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_ketonuria_report_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_ketonuria_report_details is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.KetonuriaReportDetailsBinding(bindingComponent, view);
            }
            // The login layouts build LoginBinding, SmsLoginBinding for activity_login_by_sms and
            // LoginPhoneBinding for activity_login_include_phone, while dialog_login_again builds
            // LoginAgainDialogBinding. Their class names reorder the words of the layout names, so
            // the mapping has to be read from each case.
            case  R.layout.activity_login: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_login_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.LoginBinding(bindingComponent, view);
            }
            case  R.layout.activity_login_by_sms: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_login_by_sms_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_login_by_sms is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.SmsLoginBinding(bindingComponent, view);
            }
            case  R.layout.activity_login_include_phone: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_login_include_phone_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_login_include_phone is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.LoginPhoneBinding(bindingComponent, view);
            }
            case  R.layout.activity_logout_account: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_logout_account_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_logout_account is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.LogoutAccountBinding(bindingComponent, view);
            }
            // activity_main builds ActivityMainBinding, activity_main2 builds
            // MainActivity2Binding, and activity_main2_bottom builds ActivityMain2BottomBinding. A
            // root tagged "layout/activity_main2_0" passed with R.layout.activity_main fails this
            // case's equals and throws IllegalArgumentException.
            case  R.layout.activity_main: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_main_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityMainBinding(bindingComponent, view);
            }
            case  R.layout.activity_main2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_main2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.MainActivity2Binding(bindingComponent, view);
            }
            case  R.layout.activity_main2_bottom: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_main2_bottom_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_main2_bottom is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityMain2BottomBinding(bindingComponent, view);
            }
            case  R.layout.activity_make_plan: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_make_plan_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_make_plan is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityMakePlanBinding(bindingComponent, view);
            }
            case  R.layout.activity_manage_address: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_manage_address_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_manage_address is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityManageAddressBinding(bindingComponent, view);
            }
            case  R.layout.activity_medical_report: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_medical_report_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_medical_report is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityMedicalReportBinding(bindingComponent, view);
            }
            case  R.layout.activity_message_remind: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_message_remind_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_message_remind is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityMessageRemindBinding(bindingComponent, view);
            }
            case  R.layout.activity_my_coach: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_my_coach_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_my_coach is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityMyCoachBinding(bindingComponent, view);
            }
            case  R.layout.activity_my_income: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_my_income_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_my_income is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityMyIncomeBinding(bindingComponent, view);
            }
            case  R.layout.activity_new_student: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_new_student_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_new_student is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityNewStudentBinding(bindingComponent, view);
            }
            // activity_pay_password builds PayPasswordBinding and activity_set_password builds
            // SetPasswordBinding, while activity_forget_password builds
            // ActivityForgetPasswordBinding. The password screens therefore do not share a
            // class-name prefix either.
            case  R.layout.activity_pay_password: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_pay_password_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_pay_password is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.PayPasswordBinding(bindingComponent, view);
            }
            case  R.layout.activity_privacy_setting: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_privacy_setting_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.PrivacySettingBinding(bindingComponent, view);
            }
            case  R.layout.activity_promotion_income: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_promotion_income_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_promotion_income is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityPromotionIncomeBinding(bindingComponent, view);
            }
            case  R.layout.activity_qr_code: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_qr_code_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityQrCodeBinding(bindingComponent, view);
            }
            case  R.layout.activity_recent_heal_data: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_recent_heal_data_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_recent_heal_data is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.RecentHealDataBinding(bindingComponent, view);
            }
            case  R.layout.activity_red_fat_plan: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_red_fat_plan_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_red_fat_plan is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.RedFatPlanBinding(bindingComponent, view);
            }
            case  R.layout.activity_reduced_fat_contest: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_reduced_fat_contest_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_reduced_fat_contest is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ReducedFatContestBinding(bindingComponent, view);
            }
            // activity_reduced_fat_course builds ActivityReducedFatCourseBinding,
            // activity_reduced_fat_course_new builds ReducedFatCourseNewBinding, and
            // activity_reduced_fat_official_new builds ActivityReducedFatOfficialNewBinding.
            // activity_reduced_fat_contest, just above, builds ReducedFatContestBinding.
            case  R.layout.activity_reduced_fat_course: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_reduced_fat_course_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_reduced_fat_course is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityReducedFatCourseBinding(bindingComponent, view);
            }
            case  R.layout.activity_reduced_fat_course_new: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_reduced_fat_course_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_reduced_fat_course_new is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ReducedFatCourseNewBinding(bindingComponent, view);
            }
            case  R.layout.activity_reduced_fat_official_new: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_reduced_fat_official_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_reduced_fat_official_new is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityReducedFatOfficialNewBinding(bindingComponent, view);
            }
            // activity_register builds ActivityRegisterBinding. As in every case, bindingComponent
            // is passed to the constructor unread, so a null component reaches the binding
            // unchanged; what the binding does with it is outside this method.
            case  R.layout.activity_register: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_register_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityRegisterBinding(bindingComponent, view);
            }
            case  R.layout.activity_search_coach: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_search_coach_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_search_coach is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivitySearchCoachBinding(bindingComponent, view);
            }
            case  R.layout.activity_search_device: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_search_device_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_search_device is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.SearchDeviceBinding(bindingComponent, view);
            }
            case  R.layout.activity_search_food: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_search_food_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_search_food is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.SearchFoodBinding(bindingComponent, view);
            }
            case  R.layout.activity_second_food_bank: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_second_food_bank_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_second_food_bank is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.SecondFoodBankBinding(bindingComponent, view);
            }
            case  R.layout.activity_select_group_list: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_select_group_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_select_group_list is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.SelectGroupListBinding(bindingComponent, view);
            }
            case  R.layout.activity_set_password: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_set_password_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.SetPasswordBinding(bindingComponent, view);
            }
            case  R.layout.activity_share: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_share_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ShareBinding(bindingComponent, view);
            }
            case  R.layout.activity_splashing: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_splashing_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_splashing is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.SplashingBinding(bindingComponent, view);
            }
            case  R.layout.activity_student_weight_records: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_student_weight_records_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_student_weight_records is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.StudentWeightRecordsBinding(bindingComponent, view);
            }
            case  R.layout.activity_system_setting: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_system_setting_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_system_setting is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.SystemSettingBinding(bindingComponent, view);
            }
            case  R.layout.activity_tutorial_details: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_tutorial_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_tutorial_details is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.TutorialDetailsBinding(bindingComponent, view);
            }
            case  R.layout.activity_use_guide: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_use_guide_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_use_guide is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.UseGuideBinding(bindingComponent, view);
            }
            case  R.layout.activity_visitors: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_visitors_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_visitors is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.VisitorsBinding(bindingComponent, view);
            }
            // activity_weight_result builds WeightResultBinding and activity_weight_result_new
            // builds WeightResultNewBinding. The dialog_weight_tip case further down is unrelated
            // and builds DialogWeightTipBinding.
            case  R.layout.activity_weight_result: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_weight_result_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_weight_result is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.WeightResultBinding(bindingComponent, view);
            }
            case  R.layout.activity_weight_result_new: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_weight_result_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_weight_result_new is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.WeightResultNewBinding(bindingComponent, view);
            }
            case  R.layout.activity_weixin_login: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_weixin_login_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_weixin_login is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.WeixinLoginBinding(bindingComponent, view);
            }
            case  R.layout.activity_withdraw: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_withdraw_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityWithdrawBinding(bindingComponent, view);
            }
            case  R.layout.activity_withdraw_history: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/activity_withdraw_history_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_withdraw_history is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ActivityWithdrawHistoryBinding(bindingComponent, view);
            }
            // base_title builds BaseTitleBinding. The tag test works the same as for screen
            // layouts, so a root inflated from base_title must carry "layout/base_title_0" before
            // it can be bound here.
            case  R.layout.base_title: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/base_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for base_title is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.BaseTitleBinding(bindingComponent, view);
            }
            // Dialog layouts use two class-name shapes: some keep a Dialog prefix, such as
            // DialogCommonAlertBinding, and others move Dialog to the end, such as
            // ListSelectDialogBinding for dialog_list_select and JoinWorldPromptDialogBinding for
            // dialog_join_world_activitys_prompt. The tag literal always keeps the dialog_ prefix.
            case  R.layout.dialog_common_alert: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/dialog_common_alert_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_common_alert is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.DialogCommonAlertBinding(bindingComponent, view);
            }
            case  R.layout.dialog_ed_aply_password_layout: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/dialog_ed_aply_password_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_ed_aply_password_layout is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.DialogEdAplyPasswordLayoutBinding(bindingComponent, view);
            }
            case  R.layout.dialog_ed_refund_apply_reson_style_layout: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/dialog_ed_refund_apply_reson_style_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_ed_refund_apply_reson_style_layout is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.DialogEdRefundApplyResonStyleLayoutBinding(bindingComponent, view);
            }
            case  R.layout.dialog_ed_withdrawals_layout: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/dialog_ed_withdrawals_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_ed_withdrawals_layout is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.DialogEdWithdrawalsLayoutBinding(bindingComponent, view);
            }
            case  R.layout.dialog_fast_blur: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/dialog_fast_blur_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_fast_blur is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.DialogFastBlurBinding(bindingComponent, view);
            }
            case  R.layout.dialog_health_test_result: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/dialog_health_test_result_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_health_test_result is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.DialogHealthTestResultBinding(bindingComponent, view);
            }
            // dialog_join_world_activitys_prompt builds JoinWorldPromptDialogBinding, and
            // activity_join_world, further up, builds JoinWorldBinding. A root tagged for the
            // activity layout and passed with this dialog's id throws IllegalArgumentException,
            // naming dialog_join_world_activitys_prompt in the message.
            case  R.layout.dialog_join_world_activitys_prompt: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/dialog_join_world_activitys_prompt_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_join_world_activitys_prompt is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.JoinWorldPromptDialogBinding(bindingComponent, view);
            }
            case  R.layout.dialog_list_select: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/dialog_list_select_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_list_select is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ListSelectDialogBinding(bindingComponent, view);
            }
            case  R.layout.dialog_locating_city: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/dialog_locating_city_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_locating_city is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.LocatingCityDialogBinding(bindingComponent, view);
            }
            case  R.layout.dialog_login_again: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/dialog_login_again_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_login_again is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.LoginAgainDialogBinding(bindingComponent, view);
            }
            case  R.layout.dialog_select_accord_type: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/dialog_select_accord_type_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_select_accord_type is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.SelectAccordTypeDialogBinding(bindingComponent, view);
            }
            case  R.layout.dialog_share: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/dialog_share_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.DialogShareBinding(bindingComponent, view);
            }
            case  R.layout.dialog_vedio_end: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/dialog_vedio_end_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_vedio_end is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.DialogVedioEndBinding(bindingComponent, view);
            }
            case  R.layout.dialog_weight_tip: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/dialog_weight_tip_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_weight_tip is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.DialogWeightTipBinding(bindingComponent, view);
            }
            case  R.layout.fragment_about_us: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_about_us_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentAboutUsBinding(bindingComponent, view);
            }
            // fragment_account_binding builds FragmentAccountBinding; the word "binding" in the
            // layout name does not appear twice in the class. The tag literal,
            // "layout/fragment_account_binding_0", keeps the full layout name.
            case  R.layout.fragment_account_binding: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_account_binding_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_account_binding is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentAccountBinding(bindingComponent, view);
            }
            case  R.layout.fragment_activity: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentActivityBinding(bindingComponent, view);
            }
            case  R.layout.fragment_activitys_list: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_activitys_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_activitys_list is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentActivitysListBinding(bindingComponent, view);
            }
            case  R.layout.fragment_all_retail_order: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_all_retail_order_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_all_retail_order is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentAllRetailOrderBinding(bindingComponent, view);
            }
            case  R.layout.fragment_calendar_list: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_calendar_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_calendar_list is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentCalendarListBinding(bindingComponent, view);
            }
            case  R.layout.fragment_calendar_pattern: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_calendar_pattern_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_calendar_pattern is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentCalendarPatternBinding(bindingComponent, view);
            }
            case  R.layout.fragment_calendar_pattern_new: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_calendar_pattern_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_calendar_pattern_new is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentCalendarPatternNewBinding(bindingComponent, view);
            }
            // The coach list fragments build CoachsFragmentBinding for fragment_coachs,
            // FragmentCoachsNewBinding for fragment_coachs_new, and CoachsNew2FragmentBinding for
            // fragment_coachs_new2. Each case tests only its own tag, so one root cannot be bound
            // with another's id.
            case  R.layout.fragment_coachs: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_coachs_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_coachs is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.CoachsFragmentBinding(bindingComponent, view);
            }
            case  R.layout.fragment_coachs_new: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_coachs_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_coachs_new is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentCoachsNewBinding(bindingComponent, view);
            }
            case  R.layout.fragment_coachs_new2: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_coachs_new2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_coachs_new2 is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.CoachsNew2FragmentBinding(bindingComponent, view);
            }
            // Fragment layouts with an "ed_" segment build classes of mixed shape:
            // FragmentEdCourseDetailsLayoutBinding keeps the "_layout" ending as "Layout", while
            // fragment_ed_sign_up_training_layout, below, builds EdSignUpTrainingBinding without
            // it or the fragment prefix.
            case  R.layout.fragment_ed_course_details_layout: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_ed_course_details_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_ed_course_details_layout is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentEdCourseDetailsLayoutBinding(bindingComponent, view);
            }
            case  R.layout.fragment_ed_evaluation_layout: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_ed_evaluation_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_ed_evaluation_layout is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentEdEvaluationLayoutBinding(bindingComponent, view);
            }
            case  R.layout.fragment_ed_mine: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_ed_mine_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_ed_mine is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentEdMineBinding(bindingComponent, view);
            }
            case  R.layout.fragment_ed_sign_up_training_layout: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_ed_sign_up_training_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_ed_sign_up_training_layout is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.EdSignUpTrainingBinding(bindingComponent, view);
            }
            // fragment_ed_sign_up_training_list_layout builds RetailOrderBinding, a class whose
            // name does not come from this layout's words. fragment_all_retail_order, further up,
            // builds FragmentAllRetailOrderBinding, so the two retail order names belong to
            // different layouts and only these cases connect them.
            case  R.layout.fragment_ed_sign_up_training_list_layout: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_ed_sign_up_training_list_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_ed_sign_up_training_list_layout is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.RetailOrderBinding(bindingComponent, view);
            }
            case  R.layout.fragment_feed_back: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_feed_back_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_feed_back is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FeedBackBinding2(bindingComponent, view);
            }
            // fragment_find builds FindBinding, fragment_find_new builds FindNewBinding, and
            // fragment_recommend_find builds FragmentRecommendFindBinding. Only the last keeps the
            // Fragment prefix in its class name.
            case  R.layout.fragment_find: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_find_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FindBinding(bindingComponent, view);
            }
            case  R.layout.fragment_find_new: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_find_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_find_new is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FindNewBinding(bindingComponent, view);
            }
            case  R.layout.fragment_food_bank: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_food_bank_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_food_bank is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FoodBankBinding2(bindingComponent, view);
            }
            case  R.layout.fragment_get: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_get_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_get is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentGetBinding(bindingComponent, view);
            }
            case  R.layout.fragment_goods_detail: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_goods_detail_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_goods_detail is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentGoodsDetailBinding(bindingComponent, view);
            }
            case  R.layout.fragment_help_stu_layout: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_help_stu_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_help_stu_layout is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentHelpStuBinding(bindingComponent, view);
            }
            case  R.layout.fragment_his_rec_common_top: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_his_rec_common_top_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_his_rec_common_top is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentHisRecCommonTopBinding(bindingComponent, view);
            }
            // fragment_joined, fragment_knowledge_base, fragment_message, fragment_mine and
            // fragment_mine_new build classes ending in FragmentBinding, with Fragment moved to
            // the end: JoinedFragmentBinding, KnowledgeBaseFragmentBinding,
            // MessageFragmentBinding, MineFragmentBinding and MineNewFragmentBinding.
            // fragment_ed_mine builds FragmentEdMineBinding instead.
            case  R.layout.fragment_joined: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_joined_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_joined is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.JoinedFragmentBinding(bindingComponent, view);
            }
            case  R.layout.fragment_knowledge_base: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_knowledge_base_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_knowledge_base is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.KnowledgeBaseFragmentBinding(bindingComponent, view);
            }
            case  R.layout.fragment_message: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_message_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.MessageFragmentBinding(bindingComponent, view);
            }
            case  R.layout.fragment_mine: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_mine_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.MineFragmentBinding(bindingComponent, view);
            }
            case  R.layout.fragment_mine_new: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_mine_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_mine_new is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.MineNewFragmentBinding(bindingComponent, view);
            }
            case  R.layout.fragment_online_course: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_online_course_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_online_course is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentOnlineCourseBinding(bindingComponent, view);
            }
            case  R.layout.fragment_ranking_top: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_ranking_top_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_ranking_top is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentRankingTopBinding(bindingComponent, view);
            }
            case  R.layout.fragment_recommend: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_recommend_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentRecommendBinding(bindingComponent, view);
            }
            case  R.layout.fragment_recommend_find: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_recommend_find_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_recommend_find is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentRecommendFindBinding(bindingComponent, view);
            }
            case  R.layout.fragment_stu_coach: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_stu_coach_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_stu_coach is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentStuCoachBinding(bindingComponent, view);
            }
            case  R.layout.fragment_system_setting: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_system_setting_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_system_setting is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentSystemSettingBinding(bindingComponent, view);
            }
            case  R.layout.fragment_transition_period: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_transition_period_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_transition_period is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentTransitionPeriodBinding(bindingComponent, view);
            }
            case  R.layout.fragment_unget: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_unget_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_unget is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentUngetBinding(bindingComponent, view);
            }
            case  R.layout.fragment_update_password: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_update_password_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_update_password is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentUpdatePasswordBinding(bindingComponent, view);
            }
            case  R.layout.fragment_use_guide: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_use_guide_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_use_guide is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentUseGuideBinding(bindingComponent, view);
            }
            case  R.layout.fragment_user_evalua_layout: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_user_evalua_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_user_evalua_layout is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentUserEvaluaLayoutBinding(bindingComponent, view);
            }
            // The three util fragments build FragmentUtilBinding, FragmentUtilNewBinding and
            // FragmentUtilOldBinding, one per case. The util_old tag passed with the plain util id
            // throws IllegalArgumentException, because each case compares against its own literal
            // only.
            case  R.layout.fragment_util: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_util_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_util is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentUtilBinding(bindingComponent, view);
            }
            case  R.layout.fragment_util_new: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_util_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_util_new is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentUtilNewBinding(bindingComponent, view);
            }
            case  R.layout.fragment_util_old: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/fragment_util_old_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_util_old is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.FragmentUtilOldBinding(bindingComponent, view);
            }
            // The two recycler item layouts, item_recycleview_food_class and
            // item_recycleview_food_search, go through the same steps as screens and build
            // ItemRecycleviewFoodClassBinding and ItemRecycleviewFoodSearchBinding. Each item root
            // must still carry its "_0" tag, or this method throws.
            case  R.layout.item_recycleview_food_class: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/item_recycleview_food_class_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recycleview_food_class is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ItemRecycleviewFoodClassBinding(bindingComponent, view);
            }
            case  R.layout.item_recycleview_food_search: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/item_recycleview_food_search_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recycleview_food_search is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.ItemRecycleviewFoodSearchBinding(bindingComponent, view);
            }
            // layout_no_data builds LayoutNoDataBinding. It is the last case; an id matching none
            // of the cases skips every tag test and reaches the return of null below.
            case  R.layout.layout_no_data: {
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (!"layout/layout_no_data_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
                }
                return new com.ixvato.ixvato.databinding.LayoutNoDataBinding(bindingComponent, view);
            }
        }
        // Reached only when layoutId matched no case. No tag is read on this path, so an unknown
        // id yields null even for a view without a tag, while a known id with a bad tag throws.
        // Callers have to test the result for null.
        return null;
    }

    /**
     * The overload for layouts bound from several root views. It returns null for every layout id,
     * including ids that have a single-view case above, so bindings from this mapper come only
     * from the single-view overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a numeric id into a name by indexing the nested keys array, with out-of-range ids
     * giving null rather than an exception. The id is the name's position in the array, as the
     * table's own comment describes.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // localId < 0 is tested first, so a negative id never indexes the array. With keys holding
        // one entry, 0 is the only id in range: 0 returns "_all", while 1 or -1 returns null
        // rather than throwing ArrayIndexOutOfBoundsException.
        if (localId < 0 || localId >= InnerBrLookup.keys.length) {
            return null;
        }
        // Returns the entry stored at that position. The array is static and shared by every
        // instance, so all callers see the same names for the same ids.
        return InnerBrLookup.keys[localId];
    }

    /**
     * This nested holder keeps the id-to-name table. Its array is built on the first call to
     * convertBrIdToString, because even the bounds check reads keys.length.
     */
    private static class InnerBrLookup {
        /**
         * A name's position in this array is its id. Inserting a name before "_all" would shift
         * every later id and change what convertBrIdToString returns for it.
         */
        static String[] keys = {
                "_all"
        };
    }
}
