package com.ixvato.ixvato.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.GenericRvAdapter;
import com.ixvato.ixvato.base.BaseFragment;
import com.ixvato.ixvato.base.BaseView;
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
import com.ixvato.ixvato.widget.custom.RatingBar;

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
   private HashMap _$_findViewCache;
   private boolean hasCoach;
   private final List<CoachsIndexInfo.DataBean.InfoBean> oneList = new ArrayList<>();
   private final List<CoachsIndexInfo.DataBean.InfoBean> twoList = new ArrayList<>();
   private final List<CoachsIndexInfo.DataBean.InfoBean> threeList = new ArrayList<>();
   private final List<CoachsIndexInfo.DataBean.InfoBean> fourList = new ArrayList<>();
   private CoachScaleAnimator animationView;
   private final List<CoachsIndexInfo.DataBean.InfoBean> mList = new ArrayList<>();
   private View mView;
   private final int REMARK_CODE = 990;
   private final List<CoachsIndexInfo.DataBean.InfoBean.FatArrBean> fatList = new ArrayList<>();

   private final void updateSelect(ViewGroup view) {
      // Tapping the tab that is already selected does nothing, so its list is not reloaded.
      if (!view.isSelected()) {
         RelativeLayout var10000 = this.getBinding().reducedFatPeriodLayout;
         var10000.setSelected(false);
         var10000 = this.getBinding().shelfLifeLayout;
         var10000.setSelected(false);
         var10000 = this.getBinding().activitePeriodLayout;
         var10000.setSelected(false);
         view.setSelected(true);
         int var2 = 0;

         for(int var3 = view.getChildCount(); var2 < var3; ++var2) {
            View var4 = view.getChildAt(var2);
            var4.setSelected(true);
         }

         // mList is the list the adapter was built on. It is cleared and refilled in place so the
         // adapter keeps showing this same list object.
         this.mList.clear();
         List<CoachsIndexInfo.DataBean.InfoBean> var5 = this.mList;
         int id = view.getId();
         // The reduced-fat tab shows oneList and the shelf-life tab shows fourList. Any other tab,
         // here the activity-period one, shows twoList.
         var5.addAll(id != R.id.layout_reduced_fat_period
                 ? (id != R.id.layout_shelf_life ? this.twoList : this.fourList) : this.oneList);

         RecyclerView var6 = this.getBinding().studentsList;
         var6.getAdapter().notifyDataSetChanged();
         this.updateRv();
      }

   }

   /**
    * The helped-people and fat figures are wrapped in a #ffba0e font tag. The grade appears both
    * as text with "分" and as stars.
    */
   private final void initView(CoachInfo.DataBean.UserInfoBean body) {
      Glide.with(this.activity).load(body.getHeadUrl()).placeholder(R.mipmap.nan_normal).dontAnimate().error(R.mipmap.nan_normal).into(this.getBinding().coachHead);
      TextView var10000 = this.getBinding().coachNameText;
      var10000.setText(body.getName());
      var10000 = this.getBinding().helpPeopleNumText;
      var10000.setText(Html.fromHtml("已帮助<font color='#ffba0e'>" + body.getPeople() + "</font>人"));
      var10000 = this.getBinding().reducedFatNumText;
      var10000.setText(Html.fromHtml("减脂<font color='#ffba0e'>" + body.getFat() + "</font>kg"));
      var10000 = this.getBinding().coachIntroductionText;
      var10000.setText(body.getDesc());
      var10000 = this.getBinding().rateText;
      var10000.setText(body.getGrade() + "分");
      RatingBar var3 = this.getBinding().ratingBar;
      var3.setStar(body.getGrade());
      var10000 = this.getBinding().evaluationNumText;
      var10000.setText(body.getCommentPeople() + "人");
   }

   // Same as updateSelect, but also runs when the view is already selected.
   private final void updateSelectRemark(ViewGroup view) {
      RelativeLayout var10000 = this.getBinding().reducedFatPeriodLayout;
      var10000.setSelected(false);
      var10000 = this.getBinding().shelfLifeLayout;
      var10000.setSelected(false);
      var10000 = this.getBinding().activitePeriodLayout;
      var10000.setSelected(false);
      view.setSelected(true);
      int var2 = 0;

      for(int var3 = view.getChildCount(); var2 < var3; ++var2) {
         View var10001 = view.getChildAt(var2);
         var10001.setSelected(true);
      }

      this.mList.clear();
      List<CoachsIndexInfo.DataBean.InfoBean> var4 = this.mList;
      int id = view.getId();
      var4.addAll(id != R.id.layout_reduced_fat_period
              ? (id != R.id.layout_shelf_life ? this.twoList : this.fourList) : this.oneList);

      RecyclerView var5 = this.getBinding().studentsList;
      var5.getAdapter().notifyDataSetChanged();
      this.updateRv();
   }

   /**
    * This returns null while the fragment has no view. A miss is looked up and cached, and a
    * cached null is looked up again on the next call.
    */
   public View _$_findCachedViewById(int var1) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View var2 = (View)this._$_findViewCache.get(var1);
      if (var2 == null) {
         View var3 = this.getView();
         if (var3 == null) {
            return null;
         }

         var2 = var3.findViewById(var1);
         this._$_findViewCache.put(var1, var2);
      }

      return var2;
   }

   public void _$_clearFindViewByIdCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   /**
    * A null event is ignored. Any other event uploads the location again.
    */
   @Subscribe
   public final void localCityEvent(@Nullable LocalCityEvent event) {
      if (event != null) {
         this.reportCoach();
      }

   }

   @SuppressLint({"CheckResult"})
   private final void getCoach() {
      ApiClientA.getService(this.getContext()).getMyCoach(UserPrefs.getCoachId()).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<CoachInfo>() {
         @Override
         public final void accept(CoachInfo it) {
            if (it.getCode() == 0) {
               CoachsFragment.this.initView(it.getData().getUserInfo());
            } else {
               CoachsFragment.this.onError2(it.getMessage());
            }

            // onData receives the response text whether or not the code was 0.
            CoachsFragment.this.onData(it.toString());
         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            CoachsFragment.this.handleError(it, (BaseView)CoachsFragment.this);
         }
      });
   }

   @SuppressLint({"CheckResult"})
   private final void reportCoach() {
      Map paramMap = new HashMap();
      String isOpen;
      // is_open is "1" when the privacy setting is on, else "0".
      if (UserPrefs.isPrivacy()) {
         isOpen = "1";
      } else {
         isOpen = "0";
      }

      paramMap.put("is_open", isOpen);
      String var3 = AppConstants.province;
      paramMap.put("province_name", var3);
      var3 = "";
      // A city of "全国" is sent as an empty city_name. Province, area and coordinates are sent as
      // stored.
      if (!TextUtils.equals("全国", AppConstants.LOCAL_CITY)) {
         var3 = AppConstants.LOCAL_CITY;
      }
      paramMap.put("city_name", var3);
      isOpen = AppConstants.district;
      paramMap.put("area_name", isOpen);
      isOpen = AppConstants.latitude;
      paramMap.put("latitude", isOpen);
      isOpen = AppConstants.longitude;
      paramMap.put("longitude", isOpen);
      ApiClientA.getService(this.getContext()).reportUser(paramMap).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<BooleanResultInfo>() {
         @Override
         public final void accept(BooleanResultInfo it) {
            // hideLoading runs after a non-zero code as well. The throwable path only goes to
            // handleError.
            if (it.getCode() != 0) {
               CoachsFragment.this.onError2(it.getMessage());
            }

            CoachsFragment.this.hideLoading();
         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            CoachsFragment.this.handleError(it, (BaseView)CoachsFragment.this);
         }
      });
   }

   private final void initAnimation() {
      this.animationView = new CoachScaleAnimator(this.activity, this.mView);
      CoachScaleAnimator var10001 = this.animationView;
      var10001.findViews();
      var10001 = this.animationView;
      var10001.prepareAnimations();
      var10001 = this.animationView;
      var10001.startAnimations();
   }

   /**
    * An empty list shows the no-data text and makes the list INVISIBLE, so it keeps the height set
    * after layout. Otherwise the text is GONE and the list VISIBLE.
    */
   private final void updateRv() {
      TextView var10000 = this.getBinding().noDataText;
      byte var1;
      if (this.mList.size() == 0) {
         var1 = (byte)0;
      } else {
         var1 = (byte)8;
      }

      var10000.setVisibility(var1);
      RecyclerView var2 = this.getBinding().studentsList;
      int var3;
      if (this.mList.size() == 0) {
         var3 = 4;
      } else {
         var3 = 0;
      }

      var2.setVisibility(var3);
   }

   @SuppressLint({"CheckResult"})
   private final void getUserInfo(String userId) {
      ApiClientA.getService(this.getContext()).getUserInfo(userId).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<LoginInfo2>() {
         @Override
         public final void accept(LoginInfo2 info) {
            // This opens a private chat using the fetched user's id and nickname. A failed fetch
            // shows a toast before the shared error handling.
            RongIM var10000 = RongIM.getInstance();
            Activity var10001 = CoachsFragment.this.activity;
            LoginInfo2.DataBean var2 = info.getData();
            String var10002 = String.valueOf(var2.getId());
            var2 = info.getData();
            var10000.startPrivateChat(var10001, var10002, var2.getNick_name());
         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable e) {
            AppUtils.showToastNow(AppContext.context, "咨询失败");
            CoachsFragment.this.handleError(e, (BaseView)CoachsFragment.this);
         }
      });
   }

   @Override
   @NotNull
   protected View createView(@NotNull LayoutInflater inflater, @NotNull ViewGroup container, @Nullable Bundle savedInstanceState) {
      View var4 = inflater.inflate(R.layout.fragment_coachs, container, false);
      // The view is kept for initAnimation, which builds CoachScaleAnimator from it.
      this.mView = var4;
      return this.mView;
   }

   @Override
   protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
      // EventBus throws when the same subscriber registers twice. init can run again while the
      // fragment is still registered, because it is only unregistered in onDestroy.
      if (!EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().register(this);
      }

      BaseTitleBinding var10000 = this.getBinding().baseTitle;
      if (var10000 != null) {
         TextView titleView = var10000.tvTitle;
         if (titleView != null) {
            titleView.setText("体脂师");
         }
      }

      var10000 = this.getBinding().baseTitle;
      if (var10000 != null) {
         RelativeLayout var2 = var10000.layoutArrowBack;
         if (var2 != null) {
            var2.setVisibility(8);
         }
      }

      CoachsFragmentBinding var3 = this.getBinding();
      // Once laid out, the list fills the scroll view below the option bar.
      var3.getRoot().post(new Runnable() {
         @Override
         public final void run() {
            RecyclerView studentsList = CoachsFragment.this.getBinding().studentsList;
            // Measured heights are still zero before the first layout pass, which is why this runs
            // in a posted Runnable and not inline.
            studentsList.getLayoutParams().height = CoachsFragment.this.getBinding().scrollView.getMeasuredHeight() - CoachsFragment.this.getBinding().optionsLayout.getMeasuredHeight();
            CoachsFragment.this.getBinding().scrollView.fullScroll(View.FOCUS_UP);
         }
      });
      RecyclerView var5 = this.getBinding().studentsList;
      var5.setLayoutManager(new LinearLayoutManager(this.activity));
      RecyclerView var10001 = this.getBinding().studentsList;
      // This starts disabled. The scroll listener below turns it on only at the bottom of the
      // scroll view.
      var10001.setNestedScrollingEnabled(false);
      var10001 = this.getBinding().studentsList;
      var10001.setAdapter(new GenericRvAdapter<>(R.layout.rlv_item_coachs_layout, this.mList, new Function3<View, CoachsIndexInfo.DataBean.InfoBean, Integer, Unit>() {
         @Override
         public Unit invoke(View var1, CoachsIndexInfo.DataBean.InfoBean var2, Integer var3) {
            this.bindItem(var1, var2, var3);
            return Unit.INSTANCE;
         }

         public final void bindItem(@NotNull View itemView, @NotNull final CoachsIndexInfo.DataBean.InfoBean data, int pos) {
            ImageUtil.loadCircleImage((ImageView)itemView.findViewById(R.id.img_head), data.getHeadUrl(), R.mipmap.nan_normal);
            String sb = data.getNickName() + " ID:" + data.getUserId();
            SpannableString ss = new SpannableString(sb);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
            // Grey, smaller text from "ID:" to the end.
            ss.setSpan(colorSpan, sb.indexOf("ID:"), sb.length(), 0);
            ss.setSpan(new RelativeSizeSpan(0.9F), sb.indexOf("ID:"), sb.length(), 0);
            TextView var10 = (TextView)itemView.findViewById(R.id.tv_name);
            var10.setText(ss);
            // fatList is one shared buffer that is rebuilt on every bind. It only ever holds the
            // entries of the item bound last.
            CoachsFragment.this.fatList.clear();
            CoachsFragment.this.fatList.addAll(data.getFat_arr());
            String fat = "";
            int var6 = 0;

            // Each entry becomes title followed by value. Entries are joined by two spaces, with
            // none after the last. For example, entries ("A","1") and ("B","2") give "A1  B2", and
            // an empty list gives "".
            for(int var7 = CoachsFragment.this.fatList.size(); var6 < var7; ++var6) {
               StringBuilder var11 = new StringBuilder();
               var11 = var11.append(fat);
               StringBuilder var13;
               String var14;
               if (var6 == CoachsFragment.this.fatList.size() - 1) {
                  var13 = new StringBuilder();
                  var13.append(CoachsFragment.this.fatList.get(var6).getTitle());
                  var14 = CoachsFragment.this.fatList.get(var6).getValue();
               } else {
                  var13 = new StringBuilder();
                  var13.append(CoachsFragment.this.fatList.get(var6).getTitle());
                  var13.append(CoachsFragment.this.fatList.get(var6).getValue());
                  var14 = "  ";
               }

               fat = var11.append(var13.append(var14).toString()).toString();
            }

            TextView var12 = (TextView)itemView.findViewById(R.id.tv_fat);
            var12.setText(AppUtils.styleAccentText(fat));
            var12 = (TextView)itemView.findViewById(R.id.tv_fat);
            Activity activity = CoachsFragment.this.activity;
            var12.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINCond-Medium.otf"));
            TextView var8 = (TextView)itemView.findViewById(R.id.tv_time);
            var8.setText("最近一次登录时间: " + data.getLastLogin());
            // The student's page is opened with REMARK_CODE so that a 996 result can refresh the
            // lists.
            itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  Intent var10001 = new Intent(CoachsFragment.this.activity, IndividuaCentreActivity.class);
                  String var10002 = String.valueOf(data.getUserId());
                  CoachsFragment.this.startActivityForResult(var10001.putExtra("id", var10002), CoachsFragment.this.REMARK_CODE);
               }
            });
         }
      }));
      // The list only scrolls itself once the scroll view has reached its bottom.
      this.getBinding().scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
         @Override
         public final void onScrollChange(@NotNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            boolean var8;
            RecyclerView var6 = CoachsFragment.this.getBinding().studentsList;
            View var10000 = v.getChildAt(0);
            byte var9;
            // The content child's bottom equals scrollY plus the view's height only when the
            // scroll view is fully scrolled down. At any other position the list's own nested
            // scrolling is turned off again, so the outer view scrolls first.
            if (var10000.getBottom() == v.getScrollY() + v.getHeight()) {
               var9 = (byte)1;
            } else {
               var9 = 0;
            }

            if (var9 != 0) {
               var8 = true;
            } else {
               var8 = false;
            }

            var6.setNestedScrollingEnabled(var8);
         }
      });
      this.initAnimation();
      String var6 = UserPrefs.getCoachId();
      boolean var7;
      if (var6.length() == 0) {
         var7 = true;
      } else {
         var7 = false;
      }

      byte var2;
      // A coach exists only when the stored id is neither empty nor "0"; both of those mean no
      // coach. hasCoach is set only here, so the layout chosen below holds until init runs again.
      if (!var7 && !"0".equals(UserPrefs.getCoachId())) {
         var2 = 1;
      } else {
         var2 = 0;
      }

      this.hasCoach = var2 != 0;
      if (this.hasCoach) {
         RelativeLayout var8 = this.getBinding().haveCoachLayout;
         var8.setVisibility(0);
         View var9 = this.getBinding().haveCoachLine;
         var9.setVisibility(0);
         RelativeLayout var10 = this.getBinding().noCoachLayout;
         var10.setVisibility(8);
         FrameLayout var11 = this.getBinding().consultingFrame;
         var11.setVisibility(0);
         View var12 = this.getBinding().consultingCoachLayout;
         var12.setVisibility(0);
         TextView var13 = this.getBinding().consultingCoachText;
         var13.setVisibility(0);
         var10000 = this.getBinding().baseTitle;
         if (var10000 != null) {
            RelativeLayout startActivityLayout = var10000.layoutStartActivity;
            if (startActivityLayout != null) {
               startActivityLayout.setVisibility(0);
            }
         }
      } else {
         RelativeLayout var14 = this.getBinding().haveCoachLayout;
         var14.setVisibility(8);
         View var15 = this.getBinding().haveCoachLine;
         var15.setVisibility(8);
         RelativeLayout var16 = this.getBinding().noCoachLayout;
         var16.setVisibility(0);
         FrameLayout var17 = this.getBinding().consultingFrame;
         var17.setVisibility(8);
         var15 = this.getBinding().consultingCoachLayout;
         var15.setVisibility(8);
         TextView var18 = this.getBinding().consultingCoachText;
         var18.setVisibility(8);
         var10000 = this.getBinding().baseTitle;
         if (var10000 != null) {
            RelativeLayout startActivityLayout = var10000.layoutStartActivity;
            if (startActivityLayout != null) {
               startActivityLayout.setVisibility(8);
            }
         }
      }

      // This preselects the first tab while the lists are still empty. getData later copies
      // oneList into mList to match this tab.
      RelativeLayout var19 = this.getBinding().reducedFatPeriodLayout;
      this.updateSelect(var19);
      View[] var20 = new View[11];
      var20[0] = this.getBinding().startGameText;
      var20[1] = this.getBinding().applyCoachText;
      var20[2] = this.getBinding().applyQualificationText;
      var20[3] = this.getBinding().allEvaluationText;
      var20[4] = this.getBinding().newStudentText;
      var20[5] = this.getBinding().evaluateCoachText;
      var20[6] = this.getBinding().consultingFrame;
      BaseTitleBinding var21 = this.getBinding().baseTitle;
      RelativeLayout var22;
      if (var21 != null) {
         var22 = var21.layoutStartActivity;
      } else {
         var22 = null;
      }

      // This is null when the title binding is missing.
      var20[7] = var22;
      var20[8] = this.getBinding().activitePeriodLayout;
      var20[9] = this.getBinding().reducedFatPeriodLayout;
      var20[10] = this.getBinding().shelfLifeLayout;
      this.setClickListeners(var20);
   }

   @Override
   @SuppressLint({"CheckResult"})
   protected void initData(@NotNull View view, @Nullable Bundle savedInstanceState) {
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
               // This fills mList with oneList directly, matching the tab preselected in init.
               // updateSelect would skip the refill here because that tab is already selected.
               CoachsFragment.this.mList.addAll(CoachsFragment.this.oneList);
               RecyclerView var10000 = CoachsFragment.this.getBinding().studentsList;
               var10000.getAdapter().notifyDataSetChanged();
            } else {
               CoachsFragment.this.onError2(it.getMessage());
            }

            CoachsFragment.this.updateRv();
            CoachsFragment.this.onData(it.toString());
         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            CoachsFragment.this.handleError(it, (BaseView)CoachsFragment.this);
         }
      });
      ApiClientA.getService(this.getContext()).isNewStudent().compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<BooleanResultInfo>() {
         @Override
         public final void accept(BooleanResultInfo it) {
            if (it.getCode() == 0) {
               View var10000;
               byte var2;
               // The badge shows when the server answers false and is hidden (INVISIBLE) when it
               // answers true.
               if (!it.getData()) {
                  var10000 = CoachsFragment.this.getBinding().newStudentCountView;
                  var2 = (byte)0;
               } else {
                  var10000 = CoachsFragment.this.getBinding().newStudentCountView;
                  var2 = (byte)4;
               }

               var10000.setVisibility(var2);
            } else {
               CoachsFragment.this.onError2(it.getMessage());
            }

            CoachsFragment.this.onData(it.toString());
         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            CoachsFragment.this.handleError(it, (BaseView)CoachsFragment.this);
         }
      });
      // Coach details are fetched only when a coach id was stored at init.
      if (this.hasCoach) {
         this.getCoach();
      }

   }

   @Override
   @SuppressLint({"CheckResult"})
   public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      // Request code 1 is shared by the evaluate-coach and new-student screens, and the result
      // code picks the refresh. A result of 1 reloads the coach header, and 10 reloads the student
      // lists.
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
                  CoachsFragment var10000 = CoachsFragment.this;
                  RelativeLayout var10001 = CoachsFragment.this.getBinding().reducedFatPeriodLayout;
                  var10000.updateSelectRemark(var10001);
                  RecyclerView var2 = CoachsFragment.this.getBinding().studentsList;
                  var2.getAdapter().notifyItemInserted(CoachsFragment.this.mList.size());
               } else {
                  CoachsFragment.this.onError2(it.getMessage());
               }

               CoachsFragment.this.updateRv();
               CoachsFragment.this.onData(it.toString());
            }
         }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
               CoachsFragment.this.handleError(it, (BaseView)CoachsFragment.this);
            }
         });
      }

      // Returning from a student's page with 996 reloads all four lists and shows the first tab
      // again.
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
                  CoachsFragment var10000 = CoachsFragment.this;
                  RelativeLayout var10001 = CoachsFragment.this.getBinding().reducedFatPeriodLayout;
                  // This uses updateSelectRemark rather than updateSelect, so mList is rebuilt
                  // from the new lists even though the first tab is already selected.
                  var10000.updateSelectRemark(var10001);
                  RecyclerView var2 = CoachsFragment.this.getBinding().studentsList;
                  var2.getAdapter().notifyItemInserted(CoachsFragment.this.mList.size());
               } else {
                  CoachsFragment.this.onError2(it.getMessage());
               }

               CoachsFragment.this.updateRv();
               CoachsFragment.this.onData(it.toString());
            }
         }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
               CoachsFragment.this.handleError(it, (BaseView)CoachsFragment.this);
            }
         });
      }

   }

   @Override
   @SuppressLint({"CheckResult"})
   public void onResume() {
      super.onResume();
      String var1 = UserPrefs.getCoachId();
      boolean var2;
      if (var1.length() == 0) {
         var2 = true;
      } else {
         var2 = false;
      }

      // With no coach stored, the account's user info is fetched again and LoginInfoSaver stores
      // the coach id it reports. hasCoach is not changed here, since only init sets it.
      if (var2 || "0".equals(UserPrefs.getCoachId())) {
         ApiClientA.getService(this.getContext()).getUserInfo(UserPrefs.getAccountId()).compose(RxSchedulers.ioMainTransformer()).subscribe(LoginInfoSaver.INSTANCE, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
               CoachsFragment.this.handleError(e, (BaseView)CoachsFragment.this);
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
         if (this.hasCoach) {
            String var10001 = UserPrefs.getCoachId();
            this.getUserInfo(var10001);
         } else {
            this.startActivity(new Intent(this.activity, ConsultingCoachActivity.class).putExtra("coach_id", UserPrefs.getCoachId()));
         }
         break;
      case R.id.layout_activite_period:
      case R.id.layout_reduced_fat_period:
      case R.id.layout_shelf_life:
         ViewGroup var2 = (ViewGroup)view;
         this.updateSelect(var2);
         break;
      case R.id.layout_start_activity:
      // Both entries show the same toast and open nothing.
      case R.id.tv_start_game:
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
         this.startActivityForResult(new Intent(this.activity, ConsultingCoachActivity.class).putExtra("coach_id", UserPrefs.getCoachId()).putExtra("tag", true), 1);
         break;
      case R.id.tv_new_stu:
         View var10000 = this.getBinding().newStudentCountView;
         // The new-student badge is hidden before the screen opens, without waiting for a server
         // check.
         var10000.setVisibility(4);
         this.startActivityForResult(new Intent(this.activity, NewStudentActivity.class), 1);
         break;
      default:
         break;
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // This assumes init has run, since animationView is only created there.
      CoachScaleAnimator var10000 = this.animationView;
      var10000.cancelAnimations();
      EventBus.getDefault().unregister(this);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The cache is cleared so views from the destroyed hierarchy are not returned once the view
      // is recreated.
      this._$_clearFindViewByIdCache();
   }

   public CoachsFragment() {
   }
}
