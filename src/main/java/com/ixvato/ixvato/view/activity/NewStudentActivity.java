/*
 * Shows a paged list of students with their avatar, nickname, weight and time, loaded ten per
 * request from the student-list endpoint, with pull-to-refresh and load-more. initData makes the
 * first request; the refresh listeners set page and call refreshData, which appends or replaces
 * entries in stuList and rolls page back when a load fails. Rows with status 0 offer two buttons
 * that open a confirm dialog, whose confirmation runs accept(). accept() sends the chosen status
 * and, on success, updates that row in place and sets resultCode to 10. finish() reports
 * resultCode to the caller.
 */
package com.ixvato.ixvato.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.GenericRvAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.NewStudentInfo2;
import com.ixvato.ixvato.bean.StringResultInfo;
import com.ixvato.ixvato.databinding.BaseTitleBinding;
import com.ixvato.ixvato.databinding.ActivityNewStudentBinding;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.widget.GlideCircleTransform;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class NewStudentActivity extends BaseActivity<ActivityNewStudentBinding> {
   /**
    * Given to the adapter when it is created, then changed only in place through clear, addAll and
    * setStatus, each followed by a notify call on the adapter.
    */
   private final List<NewStudentInfo2.DataBean.ListBean> stuList;
   /**
    * One-based page number sent to the endpoint. Load-more raises it before the request, and
    * refreshData lowers it again on failure or on an empty result.
    */
   private int page;
   /**
    * Stays 0 until a status change succeeds.
    */
   private int resultCode;
   /**
    * Created lazily by findCachedViewById and maps a view id to the view found for it.
    */
   private HashMap viewCache;

   public NewStudentActivity() {
      this.stuList = new ArrayList<>();
      this.page = 1;
   }

   @Override
   public void onClick(View v) {
      // Only the back arrow's id is handled; any other clicked view returns without effect.
      switch(v.getId()) {
      default:
         return;
      case R.id.layout_arrow_back:
         this.finish();
      }
   }

   @Override
   protected void initListeners(Bundle savedInstanceState) {
      this.getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
         @Override
         public final void onRefresh(RefreshLayout it) {
            // Starting again at page 1 makes refreshData clear the list before it adds the first
            // page.
            NewStudentActivity.this.page = 1;
            NewStudentActivity.this.refreshData();
         }
      });
      this.getBinding().refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
         @Override
         public final void onLoadMore(RefreshLayout it) {
            // Raised before the request so the new page is fetched; for example page 2 becomes 3,
            // and drops back to 2 if that load fails.
            NewStudentActivity.this.page = NewStudentActivity.this.page + 1;
            NewStudentActivity.this.refreshData();
         }
      });
      BaseTitleBinding title = this.getBinding().baseTitle;
      // Sends back-arrow clicks to onClick above.
      this.setClickListeners(new View[]{title != null ? title.layoutArrowBack : null});
   }

   @Override
   protected void initView(ActivityNewStudentBinding binding, Bundle savedInstanceState) {
      if (binding != null) {
         BaseTitleBinding title = binding.baseTitle;
         if (title != null) {
            TextView titleView = title.tvTitle;
            if (titleView != null) {
               titleView.setText("新学员");
            }
         }
      }

      if (binding != null) {
         RecyclerView rv = binding.rvNewStu;
         if (rv != null) {
            rv.setLayoutManager(new LinearLayoutManager(this));
         }
      }

      if (binding != null) {
         RecyclerView rv = binding.rvNewStu;
         if (rv != null) {
            // The untyped invoke unboxes the adapter's Object arguments, with index as a Number
            // turned into an int, calls the typed overload and returns Unit as a Kotlin function
            // must.
            rv.setAdapter(new GenericRvAdapter(R.layout.item_recycleview_new_stu, this.stuList, new Function3() {
               public Object invoke(Object itemView, Object data, Object index) {
                  this.invoke((View)itemView, (NewStudentInfo2.DataBean.ListBean)data, ((Number)index).intValue());
                  return Unit.INSTANCE;
               }

               public final void invoke(View itemView, final NewStudentInfo2.DataBean.ListBean data, final int index) {
                  // only the first item shows the divider line
                  if (index == 0) {
                     itemView.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
                  } else {
                     itemView.findViewById(R.id.view_line).setVisibility(View.GONE);
                  }

                  // Circular avatar through Glide; the same mipmap image is shown while loading
                  // and on a failed load.
                  Glide.with(NewStudentActivity.this).load(data.getHead_url()).transform(new BitmapTransformation[]{new GlideCircleTransform(NewStudentActivity.this, 0.5F, Color.parseColor("#f7f2f2"))}).placeholder(R.mipmap.nan_normal).error(R.mipmap.nan_normal).into((ImageView)itemView.findViewById(R.id.iv_stu_pic));
                  ((TextView)itemView.findViewById(R.id.tv_stu_nick)).setText(data.getNick_name());
                  ((TextView)itemView.findViewById(R.id.tv_stu_weight)).setTypeface(Typeface.createFromAsset(NewStudentActivity.this.activity.getAssets(), "fonts/DINCond-Medium.otf"));
                  TextView weightView = (TextView)itemView.findViewById(R.id.tv_stu_weight);
                  Object[] args = new Object[]{data.getWeight()};
                  // Appends the unit to the weight, so a weight of 62.5 gives "62.5kg". The text
                  // then goes to AppUtils.setRelativeSizeSpan with a 0.75 factor.
                  String weightText = String.format("%skg", Arrays.copyOf(args, args.length));
                  weightView.setText(AppUtils.setRelativeSizeSpan(weightText, 0.75F));
                  ((TextView)itemView.findViewById(R.id.tv_stu_time)).setText(data.getCreated_at());
                  TextView acceptView = (TextView)itemView.findViewById(R.id.tv_accept);
                  // the first bind sees the layout's own label and background; keep them for pending rows
                  if (acceptView.getTag(R.id.tv_accept) == null) {
                     acceptView.setTag(R.id.tv_accept, new Object[]{acceptView.getText(), acceptView.getBackground()});
                  }
                  // Status 0 shows both buttons, 1 shows only the gray accepted label, and any
                  // other value, including the 3 that the refuse button sends, falls to the
                  // refused branch.
                  switch(data.getStatus()) {
                  case 0:
                     ((TextView)itemView.findViewById(R.id.tv_accept)).setVisibility(View.VISIBLE);
                     // Restores the label and background saved at first bind, because the other
                     // branches overwrite both on a row that may be reused here.
                     Object[] acceptDefaults = (Object[])acceptView.getTag(R.id.tv_accept);
                     acceptView.setText((CharSequence)acceptDefaults[0]);
                     acceptView.setBackgroundDrawable((Drawable)acceptDefaults[1]);
                     ((TextView)itemView.findViewById(R.id.tv_refuse)).setVisibility(View.VISIBLE);
                     ((TextView)itemView.findViewById(R.id.tv_accept)).setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View it) {
                           // Type 1 is the status sent for acceptance. The index captured at bind
                           // time later picks the entry in stuList to update.
                           NewStudentActivity.this.showStatusDialog(data.getUser_id(), index, 1, "您好，同意成为他的体脂师?");
                        }
                     });
                     ((TextView)itemView.findViewById(R.id.tv_refuse)).setText("拒绝");
                     ((TextView)itemView.findViewById(R.id.tv_refuse)).setBackgroundResource(R.drawable.shape_btn_coner_red_22);
                     ((TextView)itemView.findViewById(R.id.tv_refuse)).setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View it) {
                           // Type 3 is the status sent for refusal, which the default branch then
                           // shows.
                           NewStudentActivity.this.showStatusDialog(data.getUser_id(), index, 3, "您好，拒绝成为他的体脂师?");
                        }
                     });
                     break;
                  case 1:
                     ((TextView)itemView.findViewById(R.id.tv_accept)).setVisibility(View.VISIBLE);
                     ((TextView)itemView.findViewById(R.id.tv_refuse)).setVisibility(View.GONE);
                     ((TextView)itemView.findViewById(R.id.tv_accept)).setText("已同意");
                     ((TextView)itemView.findViewById(R.id.tv_accept)).setBackgroundResource(R.drawable.shape_btn_corner_gray_22);
                     // A recycled row from a pending item would still carry its accept listener;
                     // setting an empty one replaces it.
                     // already handled: clicks do nothing
                     ((TextView)itemView.findViewById(R.id.tv_accept)).setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View v) {
                        }
                     });
                     break;
                  default:
                     ((TextView)itemView.findViewById(R.id.tv_accept)).setVisibility(View.VISIBLE);
                     ((TextView)itemView.findViewById(R.id.tv_refuse)).setVisibility(View.GONE);
                     ((TextView)itemView.findViewById(R.id.tv_accept)).setText("已拒绝");
                     ((TextView)itemView.findViewById(R.id.tv_accept)).setBackgroundResource(R.drawable.shape_btn_corner_gray_22);
                     // already handled: clicks do nothing
                     ((TextView)itemView.findViewById(R.id.tv_accept)).setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View v) {
                        }
                     });
                  }

               }
            }));
         }
      }

   }

   @Override
   @SuppressLint({"CheckResult"})
   protected void initData(Bundle savedInstanceState) {
      // First load of the current page, which is 1 on a new instance, with the loading indicator
      // shown until a response or error arrives.
      this.showLoading();
      ApiClientA.getService(this.getApplicationContext()).getStudentList(String.valueOf(this.page), "10").compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<NewStudentInfo2>() {
         @Override
         public final void accept(NewStudentInfo2 it) {
            // Code 0 is success: the list is replaced with this page. Any other code shows the
            // server message and leaves the list as it was.
            if (it.getCode() == 0) {
               NewStudentActivity.this.stuList.clear();
               NewStudentActivity.this.stuList.addAll(it.getData().getList());
               NewStudentActivity.this.getBinding().rvNewStu.getAdapter().notifyDataSetChanged();
            } else {
               NewStudentActivity.this.onError2(it.getMessage());
            }

            // Runs for both codes so the empty-state text matches the list.
            NewStudentActivity.this.updateRv();
            NewStudentActivity.this.hideLoading();
            // Hands the response's string form to the base class.
            NewStudentActivity.this.onData(it.toString());
         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            // Network or parsing failures go to the base class handler; the list and its
            // visibility stay unchanged.
            NewStudentActivity.this.handleError(it, NewStudentActivity.this);
            NewStudentActivity.this.hideLoading();
         }
      });
   }

   private final void updateRv() {
      // An empty list hides the refresh layout and shows tvNoData; a non-empty list does the
      // reverse.
      this.getBinding().refreshLayout.setVisibility(this.stuList.size() == 0 ? View.GONE : View.VISIBLE);
      this.getBinding().tvNoData.setVisibility(this.stuList.size() != 0 ? View.GONE : View.VISIBLE);
   }

   @SuppressLint({"CheckResult"})
   public final void refreshData() {
      // Unlike initData this shows no loading dialog. The refresh layout's own indicator is closed
      // instead, with finishRefresh when page is 1 and finishLoadMore otherwise.
      ApiClientA.getService(this.getApplicationContext()).getStudentList(String.valueOf(this.page), "10").compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<NewStudentInfo2>() {
         @Override
         public final void accept(NewStudentInfo2 it) {
            if (it.getCode() == 0) {
               if (NewStudentActivity.this.page == 1) {
                  NewStudentActivity.this.getBinding().refreshLayout.finishRefresh();
                  // Cleared only for page 1, so pages after it append to what is already shown.
                  NewStudentActivity.this.stuList.clear();
               } else {
                  NewStudentActivity.this.getBinding().refreshLayout.finishLoadMore();
               }

               // an empty page does not count, so the next load asks for it again
               if (it.getData().getList().size() == 0) {
                  // A page 2 load that returns nothing ends the load-more, adds nothing and sets
                  // page back to 1. An empty first page leaves page at 0, so a following load-more
                  // requests page 1 again.
                  NewStudentActivity.this.page = NewStudentActivity.this.page - 1;
               }

               NewStudentActivity.this.stuList.addAll(it.getData().getList());
               NewStudentActivity.this.getBinding().rvNewStu.getAdapter().notifyDataSetChanged();
            } else {
               NewStudentActivity.this.onError2(it.getMessage());
               // A failed page-1 refresh keeps the old list. A failed load-more is rolled back so
               // the same page is asked for next time.
               if (NewStudentActivity.this.page == 1) {
                  NewStudentActivity.this.getBinding().refreshLayout.finishRefresh(false);
               } else {
                  NewStudentActivity.this.getBinding().refreshLayout.finishLoadMore(false);
                  NewStudentActivity.this.page = NewStudentActivity.this.page - 1;
               }
            }

            NewStudentActivity.this.updateRv();
            NewStudentActivity.this.onData(it.toString());
         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            // Thrown errors close the indicator as failed and roll back page the same way as an
            // error code.
            if (NewStudentActivity.this.page == 1) {
               NewStudentActivity.this.getBinding().refreshLayout.finishRefresh(false);
            } else {
               NewStudentActivity.this.getBinding().refreshLayout.finishLoadMore(false);
               NewStudentActivity.this.page = NewStudentActivity.this.page - 1;
            }

            NewStudentActivity.this.updateRv();
            NewStudentActivity.this.handleError(it, NewStudentActivity.this);
         }
      });
   }

   /**
    * Sends the chosen status for one user. On success it marks the entry at index and redraws only
    * that row.
    */
   private final void accept(String id, final int type, final int index) {
      this.showLoading();
      ApiClientA.getService(this.getApplicationContext()).getViaStudent(id, type).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<StringResultInfo>() {
         @Override
         public final void accept(StringResultInfo it) {
            if (it.getCode() == 0) {
               // The rebind then picks the branch that matches the new status, for example 1 gives
               // the accepted label.
               NewStudentActivity.this.stuList.get(index).setStatus(type);
               NewStudentActivity.this.getBinding().rvNewStu.getAdapter().notifyItemChanged(index);
               // passed to setResult() in finish()
               NewStudentActivity.this.resultCode = 10;
            } else {
               NewStudentActivity.this.onError2(it.getMessage());
            }

            NewStudentActivity.this.hideLoading();
            NewStudentActivity.this.onData(it.toString());
         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            NewStudentActivity.this.handleError(it, NewStudentActivity.this);
            NewStudentActivity.this.hideLoading();
         }
      });
   }

   /**
    * Shows the dialog before setting its text and listener. Only button value 2 sends the request;
    * any other button value does nothing.
    */
   private final void showStatusDialog(final int user_id, final int index, final int type, String content) {
      final ConfirmDialog dialog = new ConfirmDialog();
      dialog.showDialog(this.activity, this.getSupportFragmentManager());
      dialog.setContent(1, "温馨提示", content, "取消", "确定");
      dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
         public final void onButtonClick(int which) {
            if (2 == which) {
               NewStudentActivity.this.accept(String.valueOf(user_id), type, index);
            }

         }
      });
   }

   @Override
   public void finish() {
      // The caller receives 10 if any status change succeeded during this screen, otherwise 0.
      this.setResult(this.resultCode);
      super.finish();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_new_student;
   }

   /**
    * The first lookup of an id calls findViewById and stores the result. Later lookups return the
    * stored view, and a stored null makes the lookup run again.
    */
   public View findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * After clearing, each id is looked up through findViewById again on next use.
    */
   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }
}
