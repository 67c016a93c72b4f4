/*
 * Shows the user's body-fat coach panel and a tabbed list of students. createView inflates and
 * keeps the root view. initView then registers for EventBus, sets up the RecyclerView over mList
 * and derives hasCoach from the stored coach id, which decides which layouts show. initData loads
 * the coach index into four period lists, checks for new students and, when hasCoach is set,
 * fetches the coach. Tab clicks swap mList's contents between those lists. onActivityResult
 * reloads data after child screens return, and onResume refreshes the stored coach id and reports
 * the user's location until AppConstants.LOCATION_REPORTED is true.
 */
package com.ixvato.ixvato.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.GenericRvAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.bean.BooleanResultInfo;
import com.ixvato.ixvato.bean.CoachInfo;
import com.ixvato.ixvato.bean.CoachsIndexInfo;
import com.ixvato.ixvato.bean.LoginInfo2;
import com.ixvato.ixvato.bean.eventbus.LocalCityEvent;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.databinding.BaseTitleBinding;
import com.ixvato.ixvato.databinding.CoachsFragmentBinding;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ImageUtil;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.utils.ToastUtils;
import com.ixvato.ixvato.view.activity.AllEvaluationActivity;
import com.ixvato.ixvato.view.activity.CoachCertificationActivity;
import com.ixvato.ixvato.view.activity.CoachCertificationTestActivity;
import com.ixvato.ixvato.view.activity.ConsultingCoachActivity;
import com.ixvato.ixvato.view.activity.IndividuaCentreActivity;
import com.ixvato.ixvato.view.activity.NewStudentActivity;
import com.ixvato.ixvato.widget.animation.CoachScaleAnimator;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoachsFragment extends BaseFragment<CoachsFragmentBinding> {
   /**
    * Lazily created map from view id to the view found under getView(); it is emptied in
    * onDestroyView so views from a destroyed hierarchy are not handed out again.
    */
   private HashMap viewCache;
   /**
    * Set only in initView: true when the stored coach id is neither empty nor "0". It decides what
    * the consulting button does and whether initData calls getCoach.
    */
   private boolean hasCoach;
   /**
    * The four lists hold the index response's one/two/three/four groups; oneList backs the
    * reduced-fat tab, fourList the shelf-life tab and twoList the activity-period tab.
    */
   private final List<CoachsIndexInfo.DataBean.InfoBean> oneList = new ArrayList<>();
   private final List<CoachsIndexInfo.DataBean.InfoBean> twoList = new ArrayList<>();
   private final List<CoachsIndexInfo.DataBean.InfoBean> threeList = new ArrayList<>();
   private final List<CoachsIndexInfo.DataBean.InfoBean> fourList = new ArrayList<>();
   private CoachScaleAnimator animationView;
   /**
    * The list the adapter is built with. It is final and only cleared and refilled, so every tab
    * switch works on this same list object before notifying the adapter.
    */
   private final List<CoachsIndexInfo.DataBean.InfoBean> mList = new ArrayList<>();
   private View mView;
   /**
    * Request code used when a student row opens IndividuaCentreActivity; a result of 996 for it
    * makes onActivityResult reload the index.
    */
   private final int REMARK_CODE = 990;
   /**
    * Scratch list shared by every row binding; each bindItem call clears it and fills it with that
    * row's fat entries before building the text.
    */
   private final List<CoachsIndexInfo.DataBean.InfoBean.FatArrBean> fatList = new ArrayList<>();

   /**
    * Does nothing when the clicked tab is already selected, so repeated taps don't refill the
    * list; updateSelectRemark is the variant without this check.
    */
   private final void updateSelect(ViewGroup view) {
      if (!view.isSelected()) {
         // All three tabs are cleared first so exactly one tab ends up selected.
         this.getBinding().reducedFatPeriodLayout.setSelected(false);
         this.getBinding().shelfLifeLayout.setSelected(false);
         this.getBinding().activitePeriodLayout.setSelected(false);
         view.setSelected(true);
         int i = 0;

         for(int count = view.getChildCount(); i < count; ++i) {
            view.getChildAt(i).setSelected(true);
         }

         this.mList.clear();
         int id = view.getId();
         // Chooses the source by id: layout_reduced_fat_period gives oneList, layout_shelf_life
         // gives fourList, and any other id (the activity-period tab) gives twoList. Tapping shelf
         // life, for example, copies fourList.
         this.mList.addAll(id != R.id.layout_reduced_fat_period
                 ? (id != R.id.layout_shelf_life ? this.twoList : this.fourList) : this.oneList);

         // The adapter must be told after mList changes, and updateRv then swaps between the list
         // and the empty text based on the new size.
         this.getBinding().studentsList.getAdapter().notifyDataSetChanged();
         this.updateRv();
      }

   }

   /**
    * Fills the coach header from the fetched user info; only getCoach calls it, and only on a zero
    * response code.
    */
   private final void initView(CoachInfo.DataBean.UserInfoBean body) {
      Glide.with(this.activity).load(body.getHeadUrl()).placeholder(R.mipmap.nan_normal).dontAnimate().error(R.mipmap.nan_normal).into(this.getBinding().coachHead);
      this.getBinding().coachNameText.setText(body.getName());
      // Html.fromHtml wraps the number in a font tag so it shows in #ffba0e; with 12 people the
      // text reads 已帮助12人 with 12 coloured.
      this.getBinding().helpPeopleNumText.setText(Html.fromHtml("已帮助<font color='#ffba0e'>" + body.getPeople() + "</font>人"));
      this.getBinding().reducedFatNumText.setText(Html.fromHtml("减脂<font color='#ffba0e'>" + body.getFat() + "</font>kg"));
      this.getBinding().coachIntroductionText.setText(body.getDesc());
      this.getBinding().rateText.setText(body.getGrade() + "分");
      // The same grade feeds both the text score and the star bar, so the two always agree.
      this.getBinding().ratingBar.setStar(body.getGrade());
      this.getBinding().evaluationNumText.setText(body.getCommentPeople() + "人");
   }

   // Same as updateSelect, but also runs when the view is already selected.
   private final void updateSelectRemark(ViewGroup view) {
      this.getBinding().reducedFatPeriodLayout.setSelected(false);
      this.getBinding().shelfLifeLayout.setSelected(false);
      this.getBinding().activitePeriodLayout.setSelected(false);
      view.setSelected(true);
      int i = 0;

      for(int count = view.getChildCount(); i < count; ++i) {
         view.getChildAt(i).setSelected(true);
      }

      // Refresh paths call this with the reduced-fat tab, which is usually already selected;
      // updateSelect would return early there and leave mList holding the old data.
      this.mList.clear();
      int id = view.getId();
      this.mList.addAll(id != R.id.layout_reduced_fat_period
              ? (id != R.id.layout_shelf_life ? this.twoList : this.fourList) : this.oneList);

      this.getBinding().studentsList.getAdapter().notifyDataSetChanged();
      this.updateRv();
   }

   /**
    * On a miss it looks under getView(); before the view exists, or after it is gone, it returns
    * null without caching. A null result from findViewById is stored but still triggers a new
    * lookup next time, because get then returns null.
    */
   public View findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Called from onDestroyView; the map itself is kept and reused if the view is recreated.
    */
   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Subscribe
   public final void localCityEvent(@Nullable LocalCityEvent event) {
      if (event != null) {
         this.reportCoach();
      }

   }

   @SuppressLint({"CheckResult"})
   private final void getCoach() {
      // Loads the coach by the stored coach id on the IO scheduler and handles the result on the
      // main thread. A zero code fills the header, any other code shows the server message, and
      // onData gets the response text either way.
      ApiClientA.getService(this.getContext()).getMyCoach(UserPrefs.getCoachId()).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<CoachInfo>() {
         @Override
         public final void accept(CoachInfo it) {
            if (it.getCode() == 0) {
               CoachsFragment.this.initView(it.getData().getUserInfo());
            } else {
               CoachsFragment.this.onError2(it.getMessage());
            }

            CoachsFragment.this.onData(it.toString());
         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            CoachsFragment.this.handleError(it, CoachsFragment.this);
         }
      });
   }

   @SuppressLint({"CheckResult"})
   private final void reportCoach() {
      Map paramMap = new HashMap();
      String isOpen;
      if (UserPrefs.isPrivacy()) {
         isOpen = "1";
      } else {
         isOpen = "0";
      }

      paramMap.put("is_open", isOpen);
      paramMap.put("province_name", AppConstants.province);
      String cityName = "";
      // When the selected city is the whole-country value 全国, an empty city_name is sent instead
      // of that label.
      if (!TextUtils.equals("全国", AppConstants.LOCAL_CITY)) {
         cityName = AppConstants.LOCAL_CITY;
      }
      paramMap.put("city_name", cityName);
      paramMap.put("area_name", AppConstants.district);
      paramMap.put("latitude", AppConstants.latitude);
      paramMap.put("longitude", AppConstants.longitude);
      ApiClientA.getService(this.getContext()).reportUser(paramMap).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<BooleanResultInfo>() {
         @Override
         public final void accept(BooleanResultInfo it) {
            if (it.getCode() != 0) {
               CoachsFragment.this.onError2(it.getMessage());
            }

            // Loading is hidden only when a response arrives; failures go through handleError
            // instead.
            CoachsFragment.this.hideLoading();
         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            CoachsFragment.this.handleError(it, CoachsFragment.this);
         }
      });
   }

   /**
    * Needs mView, so it must run after createView; the animator is built from that root and then
    * finds its views, prepares and starts in that order.
    */
   private final void initAnimation() {
      this.animationView = new CoachScaleAnimator(this.activity, this.mView);
      this.animationView.findViews();
      this.animationView.prepareAnimations();
      this.animationView.startAnimations();
   }

   /**
    * An empty mList shows the no-data text and makes the list INVISIBLE, so it keeps its space. A
    * non-empty list hides the text with GONE and shows the list.
    */
   private final void updateRv() {
      TextView noDataText = this.getBinding().noDataText;
      int textVisibility;
      if (this.mList.size() == 0) {
         textVisibility = View.VISIBLE;
      } else {
         textVisibility = View.GONE;
      }

      noDataText.setVisibility(textVisibility);
      RecyclerView studentsList = this.getBinding().studentsList;
      int listVisibility;
      if (this.mList.size() == 0) {
         listVisibility = View.INVISIBLE;
      } else {
         listVisibility = View.VISIBLE;
      }

      studentsList.setVisibility(listVisibility);
   }

   @SuppressLint({"CheckResult"})
   private final void getUserInfo(String userId) {
      ApiClientA.getService(this.getContext()).getUserInfo(userId).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<LoginInfo2>() {
         @Override
         public final void accept(LoginInfo2 info) {
            RongIM.getInstance().startPrivateChat(CoachsFragment.this.activity, String.valueOf(info.getData().getId()), info.getData().getNick_name());
         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable e) {
            AppUtils.showToastNow(AppContext.context, "咨询失败");
            CoachsFragment.this.handleError(e, CoachsFragment.this);
         }
      });
   }

   @Override
   @NotNull
   protected View createView(@NotNull LayoutInflater inflater, @NotNull ViewGroup container, @Nullable Bundle savedInstanceState) {
      // The view is kept for initAnimation, which builds CoachScaleAnimator from it.
      this.mView = inflater.inflate(R.layout.fragment_coachs, container, false);
      return this.mView;
   }

   @Override
   protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
      // The isRegistered check stops a second register call, which EventBus rejects, when the view
      // is created again for the same fragment instance.
      if (!EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().register(this);
      }

      // The title binding and its views are null-checked each time because the layout may not
      // include them.
      BaseTitleBinding baseTitle = this.getBinding().baseTitle;
      if (baseTitle != null) {
         TextView titleView = baseTitle.tvTitle;
         if (titleView != null) {
            titleView.setText("体脂师");
         }
      }

      baseTitle = this.getBinding().baseTitle;
      if (baseTitle != null) {
         RelativeLayout arrowBackLayout = baseTitle.layoutArrowBack;
         if (arrowBackLayout != null) {
            arrowBackLayout.setVisibility(View.GONE);
         }
      }

      // Once laid out, the list fills the scroll view below the option bar.
      this.getBinding().getRoot().post(new Runnable() {
         @Override
         public final void run() {
            RecyclerView studentsList = CoachsFragment.this.getBinding().studentsList;
            // The post runs after layout, so measured heights are known. For example, a scroll
            // view of 1600 px and an option bar of 120 px give the list 1480 px. The scroll view
            // is then moved back to the top.
            studentsList.getLayoutParams().height = CoachsFragment.this.getBinding().scrollView.getMeasuredHeight() - CoachsFragment.this.getBinding().optionsLayout.getMeasuredHeight();
            CoachsFragment.this.getBinding().scrollView.fullScroll(View.FOCUS_UP);
         }
      });
      this.getBinding().studentsList.setLayoutManager(new LinearLayoutManager(this.activity));
      // Nested scrolling starts off so the outer scroll view takes the gestures; the scroll
      // listener below turns it back on at the bottom.
      this.getBinding().studentsList.setNestedScrollingEnabled(false);
      this.getBinding().studentsList.setAdapter(new GenericRvAdapter<>(R.layout.rlv_item_coachs_layout, this.mList, new Function3<View, CoachsIndexInfo.DataBean.InfoBean, Integer, Unit>() {
         @Override
         public Unit invoke(View itemView, CoachsIndexInfo.DataBean.InfoBean data, Integer position) {
            // Adapter callback: gets the row view, its item and its position, and delegates to
            // bindItem.
            this.bindItem(itemView, data, position);
            return Unit.INSTANCE;
         }

         public final void bindItem(@NotNull View itemView, @NotNull final CoachsIndexInfo.DataBean.InfoBean data, int pos) {
            ImageUtil.loadCircleImage((ImageView)itemView.findViewById(R.id.img_head), data.getHeadUrl(), R.mipmap.nan_normal);
            // For nick Amy and user id 42 this builds "Amy ID:42"; the spans then cover the 5
            // characters from index 4 to the end.
            String sb = data.getNickName() + " ID:" + data.getUserId();
            SpannableString ss = new SpannableString(sb);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
            // Grey, smaller text from "ID:" to the end.
            ss.setSpan(colorSpan, sb.indexOf("ID:"), sb.length(), 0);
            ss.setSpan(new RelativeSizeSpan(0.9F), sb.indexOf("ID:"), sb.length(), 0);
            ((TextView)itemView.findViewById(R.id.tv_name)).setText(ss);
            CoachsFragment.this.fatList.clear();
            CoachsFragment.this.fatList.addAll(data.getFat_arr());
            String fat = "";
            int i = 0;

            // Joins title and value for each entry, with two spaces between entries and none after
            // the last. For entries (A,"1") and (B,"2"): first "A1  ", then "A1  B2". An empty
            // list leaves fat as "".
            for(int size = CoachsFragment.this.fatList.size(); i < size; ++i) {
               StringBuilder builder = new StringBuilder();
               builder = builder.append(fat);
               StringBuilder entry;
               String tail;
               if (i == CoachsFragment.this.fatList.size() - 1) {
                  entry = new StringBuilder();
                  entry.append(CoachsFragment.this.fatList.get(i).getTitle());
                  tail = CoachsFragment.this.fatList.get(i).getValue();
               } else {
                  entry = new StringBuilder();
                  entry.append(CoachsFragment.this.fatList.get(i).getTitle());
                  entry.append(CoachsFragment.this.fatList.get(i).getValue());
                  tail = "  ";
               }

               fat = builder.append(entry.append(tail).toString()).toString();
            }

            TextView fatView = (TextView)itemView.findViewById(R.id.tv_fat);
            fatView.setText(AppUtils.styleAccentText(fat));
            fatView = (TextView)itemView.findViewById(R.id.tv_fat);
            // The font is read from assets on every bind and applied to the fat line after the
            // styled text is set.
            fatView.setTypeface(Typeface.createFromAsset(CoachsFragment.this.activity.getAssets(), "fonts/DINCond-Medium.otf"));
            ((TextView)itemView.findViewById(R.id.tv_time)).setText("最近一次登录时间: " + data.getLastLogin());
            itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  // Passes the student's user id as a string extra "id" and waits for a result
                  // under REMARK_CODE.
                  CoachsFragment.this.startActivityForResult(new Intent(CoachsFragment.this.activity, IndividuaCentreActivity.class).putExtra("id", String.valueOf(data.getUserId())), CoachsFragment.this.REMARK_CODE);
               }
            });
         }
      }));
      // The list only scrolls itself once the scroll view has reached its bottom.
      this.getBinding().scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
         @Override
         public final void onScrollChange(@NotNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            boolean nestedScrollingEnabled;
            RecyclerView studentsList = CoachsFragment.this.getBinding().studentsList;
            View content = v.getChildAt(0);
            byte atBottom;
            // The outer view is at its bottom only when its child's bottom equals scrollY plus its
            // height exactly. With a 2400 px child and a 1600 px viewport, that happens at scrollY
            // 800; any other position turns list scrolling off again.
            if (content.getBottom() == v.getScrollY() + v.getHeight()) {
               atBottom = (byte)1;
            } else {
               atBottom = 0;
            }

            if (atBottom != 0) {
               nestedScrollingEnabled = true;
            } else {
               nestedScrollingEnabled = false;
            }

            studentsList.setNestedScrollingEnabled(nestedScrollingEnabled);
         }
      });
      this.initAnimation();
      // hasCoach comes from the stored id: "" gives false, "0" gives false, and any other value,
      // such as "57", gives true.
      String coachId = UserPrefs.getCoachId();
      boolean coachIdEmpty;
      if (coachId.length() == 0) {
         coachIdEmpty = true;
      } else {
         coachIdEmpty = false;
      }

      byte coachFlag;
      if (!coachIdEmpty && !"0".equals(UserPrefs.getCoachId())) {
         coachFlag = 1;
      } else {
         coachFlag = 0;
      }

      this.hasCoach = coachFlag != 0;
      // With a coach, the coach card, its divider, the consulting controls and the title's start
      // button are shown and the no-coach layout is hidden; without one, the reverse.
      if (this.hasCoach) {
         this.getBinding().haveCoachLayout.setVisibility(View.VISIBLE);
         this.getBinding().haveCoachLine.setVisibility(View.VISIBLE);
         this.getBinding().noCoachLayout.setVisibility(View.GONE);
         this.getBinding().consultingFrame.setVisibility(View.VISIBLE);
         this.getBinding().consultingCoachLayout.setVisibility(View.VISIBLE);
         this.getBinding().consultingCoachText.setVisibility(View.VISIBLE);
         baseTitle = this.getBinding().baseTitle;
         if (baseTitle != null) {
            RelativeLayout startActivityLayout = baseTitle.layoutStartActivity;
            if (startActivityLayout != null) {
               startActivityLayout.setVisibility(View.VISIBLE);
            }
         }
      } else {
         this.getBinding().haveCoachLayout.setVisibility(View.GONE);
         this.getBinding().haveCoachLine.setVisibility(View.GONE);
         this.getBinding().noCoachLayout.setVisibility(View.VISIBLE);
         this.getBinding().consultingFrame.setVisibility(View.GONE);
         this.getBinding().consultingCoachLayout.setVisibility(View.GONE);
         this.getBinding().consultingCoachText.setVisibility(View.GONE);
         baseTitle = this.getBinding().baseTitle;
         if (baseTitle != null) {
            RelativeLayout startActivityLayout = baseTitle.layoutStartActivity;
            if (startActivityLayout != null) {
               startActivityLayout.setVisibility(View.GONE);
            }
         }
      }

      // Selects the reduced-fat tab while every list is still empty, so updateRv shows the no-data
      // text until initData's response fills mList.
      this.updateSelect(this.getBinding().reducedFatPeriodLayout);
      // Eleven clickable views are handed to setClickListeners, and onClick below dispatches on
      // their ids. Entry 7 is null when the title binding is absent.
      View[] clickViews = new View[11];
      clickViews[0] = this.getBinding().startGameText;
      clickViews[1] = this.getBinding().applyCoachText;
      clickViews[2] = this.getBinding().applyQualificationText;
      clickViews[3] = this.getBinding().allEvaluationText;
      clickViews[4] = this.getBinding().newStudentText;
      clickViews[5] = this.getBinding().evaluateCoachText;
      clickViews[6] = this.getBinding().consultingFrame;
      BaseTitleBinding title = this.getBinding().baseTitle;
      RelativeLayout startActivityLayout;
      if (title != null) {
         startActivityLayout = title.layoutStartActivity;
      } else {
         startActivityLayout = null;
      }

      clickViews[7] = startActivityLayout;
      clickViews[8] = this.getBinding().activitePeriodLayout;
      clickViews[9] = this.getBinding().reducedFatPeriodLayout;
      clickViews[10] = this.getBinding().shelfLifeLayout;
      this.setClickListeners(clickViews);
   }

   @Override
   @SuppressLint({"CheckResult"})
   protected void initData(@NotNull View view, @Nullable Bundle savedInstanceState) {
      // On a zero code all five lists are cleared and the four groups refilled, with mList set
      // from oneList to match the reduced-fat tab chosen in initView. The list visibility is
      // updated whatever the code.
      ApiClientA.getService(this.getContext()).getCoachesIndex("").compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<CoachsIndexInfo>() {
         @Override
         public final void accept(CoachsIndexInfo it) {
            if (it.getCode() == 0) {
               CoachsFragment.this.oneList.clear();
               CoachsFragment.this.twoList.clear();
               CoachsFragment.this.threeList.clear();
               CoachsFragment.this.fourList.clear();
               CoachsFragment.this.mList.clear();
               CoachsFragment.this.oneList.addAll(it.getData().getOne());
               CoachsFragment.this.twoList.addAll(it.getData().getTwo());
               CoachsFragment.this.threeList.addAll(it.getData().getThree());
               CoachsFragment.this.fourList.addAll(it.getData().getFour());
               CoachsFragment.this.mList.addAll(CoachsFragment.this.oneList);
               CoachsFragment.this.getBinding().studentsList.getAdapter().notifyDataSetChanged();
            } else {
               CoachsFragment.this.onError2(it.getMessage());
            }

            CoachsFragment.this.updateRv();
            CoachsFragment.this.onData(it.toString());
         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            CoachsFragment.this.handleError(it, CoachsFragment.this);
         }
      });
      // The new-student badge is made visible when the returned boolean is false and invisible
      // when it is true.
      ApiClientA.getService(this.getContext()).isNewStudent().compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<BooleanResultInfo>() {
         @Override
         public final void accept(BooleanResultInfo it) {
            if (it.getCode() == 0) {
               View countView;
               int visibility;
               if (!it.getData()) {
                  countView = CoachsFragment.this.getBinding().newStudentCountView;
                  visibility = View.VISIBLE;
               } else {
                  countView = CoachsFragment.this.getBinding().newStudentCountView;
                  visibility = View.INVISIBLE;
               }

               countView.setVisibility(visibility);
            } else {
               CoachsFragment.this.onError2(it.getMessage());
            }

            CoachsFragment.this.onData(it.toString());
         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            CoachsFragment.this.handleError(it, CoachsFragment.this);
         }
      });
      // Reads hasCoach, so it relies on initView having run first in this fragment's setup.
      if (this.hasCoach) {
         this.getCoach();
      }

   }

   @Override
   @SuppressLint({"CheckResult"})
   public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      // Request code 1 comes from the evaluate-coach and new-student screens. Result 1 reloads
      // only the coach header, while result 10 reloads the student index.
      if (requestCode == 1 && resultCode == 1) {
         this.getCoach();
      }

      if (requestCode == 1 && resultCode == 10) {
         ApiClientA.getService(this.getContext()).getCoachesIndex("").compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<CoachsIndexInfo>() {
            @Override
            public final void accept(CoachsIndexInfo it) {
               if (it.getCode() == 0) {
                  CoachsFragment.this.oneList.clear();
                  CoachsFragment.this.twoList.clear();
                  CoachsFragment.this.threeList.clear();
                  CoachsFragment.this.fourList.clear();
                  CoachsFragment.this.oneList.addAll(it.getData().getOne());
                  CoachsFragment.this.twoList.addAll(it.getData().getTwo());
                  CoachsFragment.this.threeList.addAll(it.getData().getThree());
                  CoachsFragment.this.fourList.addAll(it.getData().getFour());
                  // Re-selects the reduced-fat tab through updateSelectRemark so mList is refilled
                  // from the new oneList even when that tab is already selected.
                  CoachsFragment.this.updateSelectRemark(CoachsFragment.this.getBinding().reducedFatPeriodLayout);
                  CoachsFragment.this.getBinding().studentsList.getAdapter().notifyItemInserted(CoachsFragment.this.mList.size());
               } else {
                  CoachsFragment.this.onError2(it.getMessage());
               }

               CoachsFragment.this.updateRv();
               CoachsFragment.this.onData(it.toString());
            }
         }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
               CoachsFragment.this.handleError(it, CoachsFragment.this);
            }
         });
      }

      // A 996 result from a student's page runs the same reload as result 10 above.
      if (requestCode == this.REMARK_CODE && resultCode == 996) {
         ApiClientA.getService(this.getContext()).getCoachesIndex("").compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<CoachsIndexInfo>() {
            @Override
            public final void accept(CoachsIndexInfo it) {
               if (it.getCode() == 0) {
                  CoachsFragment.this.oneList.clear();
                  CoachsFragment.this.twoList.clear();
                  CoachsFragment.this.threeList.clear();
                  CoachsFragment.this.fourList.clear();
                  CoachsFragment.this.oneList.addAll(it.getData().getOne());
                  CoachsFragment.this.twoList.addAll(it.getData().getTwo());
                  CoachsFragment.this.threeList.addAll(it.getData().getThree());
                  CoachsFragment.this.fourList.addAll(it.getData().getFour());
                  CoachsFragment.this.updateSelectRemark(CoachsFragment.this.getBinding().reducedFatPeriodLayout);
                  CoachsFragment.this.getBinding().studentsList.getAdapter().notifyItemInserted(CoachsFragment.this.mList.size());
               } else {
                  CoachsFragment.this.onError2(it.getMessage());
               }

               CoachsFragment.this.updateRv();
               CoachsFragment.this.onData(it.toString());
            }
         }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
               CoachsFragment.this.handleError(it, CoachsFragment.this);
            }
         });
      }

   }

   @Override
   @SuppressLint({"CheckResult"})
   public void onResume() {
      super.onResume();
      // With no usable coach id, the account's info is fetched again and LoginInfoSaver stores its
      // coach id and weight. hasCoach and the layouts are not recomputed here; only initView sets
      // them.
      String coachId = UserPrefs.getCoachId();
      boolean coachIdEmpty;
      if (coachId.length() == 0) {
         coachIdEmpty = true;
      } else {
         coachIdEmpty = false;
      }

      if (coachIdEmpty || "0".equals(UserPrefs.getCoachId())) {
         ApiClientA.getService(this.getContext()).getUserInfo(UserPrefs.getAccountId()).compose(RxSchedulers.ioMainTransformer()).subscribe(LoginInfoSaver.INSTANCE, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
               CoachsFragment.this.handleError(e, CoachsFragment.this);
            }
         });
      }

      // Location is reported on every resume while AppConstants.LOCATION_REPORTED is false.
      if (!AppConstants.LOCATION_REPORTED) {
         this.reportCoach();
      }

   }

   @Override
   public void onClick(@NotNull View view) {
      switch(view.getId()) {
      case R.id.framelayout_consulting:
         // With a coach, the coach's user info is fetched and a chat opened; without one,
         // ConsultingCoachActivity is started with the stored id, which is then empty or "0".
         if (this.hasCoach) {
            this.getUserInfo(UserPrefs.getCoachId());
         } else {
            this.startActivity(new Intent(this.activity, ConsultingCoachActivity.class).putExtra("coach_id", UserPrefs.getCoachId()));
         }
         break;
      // All three period tabs share updateSelect, which tells them apart by id.
      case R.id.layout_activite_period:
      case R.id.layout_reduced_fat_period:
      case R.id.layout_shelf_life:
         this.updateSelect((ViewGroup)view);
         break;
      case R.id.layout_start_activity:
      case R.id.tv_start_game:
         // Both start buttons only show a not-yet-available toast.
         ToastUtils.showShortToast("功能开发中,敬请期待");
         break;
      case R.id.tv_all_evaluation:
         this.startActivity(new Intent(this.activity, AllEvaluationActivity.class).putExtra("coach_id", UserPrefs.getCoachId()));
         break;
      case R.id.tv_apply_coach:
         this.startActivity(new Intent(this.activity, CoachCertificationTestActivity.class));
         break;
      case R.id.tv_apply_coach_qualification:
         this.startActivity(new Intent(this.activity, CoachCertificationActivity.class));
         break;
      case R.id.tv_evaluate_coach:
         // Opened for result under request code 1, so a result of 1 reloads the coach and 10
         // reloads the index.
         this.startActivityForResult(new Intent(this.activity, ConsultingCoachActivity.class).putExtra("coach_id", UserPrefs.getCoachId()).putExtra("tag", true), 1);
         break;
      case R.id.tv_new_stu:
         // The badge is hidden before NewStudentActivity opens; the next initData response can
         // show it again.
         this.getBinding().newStudentCountView.setVisibility(View.INVISIBLE);
         this.startActivityForResult(new Intent(this.activity, NewStudentActivity.class), 1);
         break;
      default:
         break;
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // animationView is created in initView, and the EventBus registration made there is released
      // here.
      this.animationView.cancelAnimations();
      EventBus.getDefault().unregister(this);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops views cached from the hierarchy that is being destroyed.
      this.clearViewCache();
   }

   /**
    * Public no-argument constructor, which the platform uses to recreate the fragment.
    */
   public CoachsFragment() {
   }
}
