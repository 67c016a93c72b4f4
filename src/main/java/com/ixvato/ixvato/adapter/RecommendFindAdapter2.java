/*
 * Drives a feed with an optional header and three kinds of entries: compact knowledge-base
 * articles, regular articles with author, counters and like or share controls, and video articles
 * that embed a NiceVideoPlayer. getItemViewType picks the kind from show_mode, video_url and
 * is_big_show. createItemViewHolder then inflates the matching layout, and bindFindItem fills it.
 * When a header is set it takes position 0, so each data index is the adapter position minus one.
 * Item taps go to an ItemSelectListener, while like and share taps are posted on the default
 * EventBus with the data index and the source string.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.RecommendFindInfo;
import com.ixvato.ixvato.bean.eventbus.RecommendFindPraiseInfo;
import com.ixvato.ixvato.bean.eventbus.RecommendFindShareInfo;
import com.ixvato.ixvato.listener.ItemSelectListener;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.ImageLoaderUtils;
import com.ixvato.ixvato.utils.SystemUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import org.greenrobot.eventbus.EventBus;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RecommendFindAdapter2 extends RecyclerView.Adapter {
    /**
     * While this is non-null it occupies position 0 and moves every data item down by one.
     */
    private View headerView;
    /**
     * The list starts empty so that getItemCount works before setData, and setData replaces it
     * with the caller's list by reference.
     */
    private List<RecommendFindInfo.DataBeanX.ListBean.DataBean> items = new ArrayList<>();
    private ItemSelectListener listener;
    private Context context;
    private String emptyText = "";
    /**
     * This value is copied into every RecommendFindPraiseInfo and RecommendFindShareInfo that this
     * adapter posts.
     */
    private String source;

    public RecommendFindAdapter2(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Adding or removing the header shifts every position, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    /**
     * onBindViewHolder calls this method, which fills the holder according to its viewType: 0 is
     * knowledge-base, 1 is a regular article, and any other value except the header is treated as
     * video.
     */
    public void bindFindItem(@NonNull RecommendFindViewHolder holder, int position) {
        // The header row is already a complete view, so there is nothing to bind.
        if (getItemViewType(position) == -1) {
            return;
        }
        // The data index comes from the holder's layout position, so with a header, position 3
        // maps to items index 2. The click listeners below capture this value, and they are set
        // again on every bind.
        final int dataPosition = getDataPosition(holder);
        RecommendFindInfo.DataBeanX.ListBean.DataBean listBean = items.get(dataPosition);
        // The adapter's current listener is copied into the holder here, so a later setListener
        // reaches a row only after that row is bound again.
        holder.listener = listener;
        if (holder.viewType == 0) {
            Glide.with(context).load(listBean.getThumbnail()).dontAnimate().centerCrop().into(holder.coverImage);
            holder.knowledgeTitleText.setText(listBean.getTitle());
            // A count of 10000 or more is shown in units of 万 (ten thousand) with one decimal,
            // rounded down, so 12345 clicks gives 1.2345 and prints as 1.2. Below 10000 the raw
            // count is shown.
            if (listBean.getClicks() >= 10000) {
                double clicks = (double) listBean.getClicks() / 10000;
                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.DOWN);
                holder.readNumText.setText(listBean.getAuthor_name() + "  " + df.format(clicks) + "万阅读");
            } else {
                holder.readNumText.setText(listBean.getAuthor_name() + "  " + listBean.getClicks() + "阅读");
            }
            //item选择监听
            holder.knowledgeItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.listener != null) {
                        holder.listener.onItemSelected(dataPosition);
                    }

                }
            });
            // Knowledge-base rows stop here, and everything below serves only regular and video
            // rows.
            return;
        }
        if (holder.viewType == 1) {
            ImageLoaderUtils.loadImage(holder.headImage, listBean.getAuthor_headurl(), R.mipmap.default_head_bg);
            holder.nicknameText.setText(listBean.getAuthor_name());
            holder.dateText.setText(listBean.getCreated_at());
            holder.titleText.setText(listBean.getTitle());
            // The thumbnail gets corner radius 10 and margin 0 on all corners, and a failed load
            // shows video_bg_default_new.
            Glide.with(context).load(listBean.getThumbnail()).error(R.mipmap.video_bg_default_new).bitmapTransform(new RoundedCornersTransformation(AppContext.context,
                    10, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(holder.picImage);
            // The four counters use the same rule as the read count, so 25000 shares shows as 2.5万
            // and 9999 stays 9999.
            if (listBean.getShares() >= 10000) {
                double shares = (double) listBean.getShares() / 10000;
                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.DOWN);
                holder.shareText.setText(df.format(shares) + "万");
            } else {
                holder.shareText.setText(listBean.getShares() + "");
            }
            if (listBean.getClicks() >= 10000) {
                double clicks = (double) listBean.getClicks() / 10000;
                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.DOWN);
                holder.watchText.setText(df.format(clicks) + "万");
            } else {
                holder.watchText.setText(listBean.getClicks() + "");
            }
            if (listBean.getComments() >= 10000) {
                double comments = (double) listBean.getComments() / 10000;
                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.DOWN);
                holder.commentText.setText(df.format(comments) + "万");
            } else {
                holder.commentText.setText(listBean.getComments() + "");
            }
            if (listBean.getLikes() >= 10000) {
                double likes = (double) listBean.getLikes() / 10000;
                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.DOWN);
                holder.praiseText.setText(df.format(likes) + "万");
            } else {
                holder.praiseText.setText(listBean.getLikes() + "");
            }
            // Only an isLikes value of exactly 1 gives the pressed icon and btn_bg3 text colour,
            // and any other value shows the normal state.
            if (listBean.getIsLikes() == 1) {
                holder.praiseIcon.setImageResource(R.mipmap.praise_pressed);
                holder.praiseText.setTextColor(context.getResources().getColor(R.color.btn_bg3));
            } else {
                holder.praiseIcon.setImageResource(R.mipmap.praise_normal);
                holder.praiseText.setTextColor(context.getResources().getColor(R.color.visitor_bg));
            }

            //item选择监听
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.listener != null) {
                        holder.listener.onItemSelected(dataPosition);
                    }

                }
            });

            //设置点赞监听
            holder.praiseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点赞动画
                    holder.praiseIcon.startAnimation(android.view.animation.AnimationUtils.loadAnimation(AppContext.context,
                            R.anim.zan_animator));
                    // The adapter changes neither the count nor the icon here and only posts the
                    // event with the data index and source. The row shows a new state only when it
                    // is bound again.
                    EventBus.getDefault().post(new RecommendFindPraiseInfo(dataPosition, source));
                }
            });

            //分享监听
            holder.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A share tap posts the data index and source and changes no local state.
                    EventBus.getDefault().post(new RecommendFindShareInfo(dataPosition, source));
                }
            });
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.videoLayout.getLayoutParams();
            // The frame is recomputed on each bind at screen width minus 35dp in a 16:9 ratio with
            // integer division; if dp2px(context, 35) gives 96 on a 1080 screen, the frame is 984
            // wide and 984*9/16 = 553 high.
            params.width = SystemUtils.getScreenWidth(context) - AppUtils.dp2px(context, 35);
            params.height = (int) (params.width * 9 / 16);
            holder.videoLayout.setLayoutParams(params);
            //设置内容视图
            holder.bindVideo(listBean);
            ImageLoaderUtils.loadImage(holder.videoHeadImage, listBean.getAuthor_headurl(), R.mipmap.default_head_bg);
            holder.videoNicknameText.setText(listBean.getAuthor_name());
            holder.videoDateText.setText(listBean.getCreated_at());
            holder.videoTitleText.setText(listBean.getTitle());
            if (listBean.getShares() >= 10000) {
                double shares = (double) listBean.getShares() / 10000;
                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.DOWN);
                holder.videoShareText.setText(df.format(shares) + "万");
            } else {
                holder.videoShareText.setText(listBean.getShares() + "");
            }
            if (listBean.getClicks() >= 10000) {
                double clicks = (double) listBean.getClicks() / 10000;
                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.DOWN);
                holder.videoWatchText.setText(df.format(clicks) + "万");
            } else {
                holder.videoWatchText.setText(listBean.getClicks() + "");
            }
            if (listBean.getComments() >= 10000) {
                double comments = (double) listBean.getComments() / 10000;
                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.DOWN);
                holder.videoCommentText.setText(df.format(comments) + "万");
            } else {
                holder.videoCommentText.setText(listBean.getComments() + "");
            }
            if (listBean.getLikes() >= 10000) {
                double likes = (double) listBean.getLikes() / 10000;
                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.DOWN);
                holder.videoPraiseText.setText(df.format(likes) + "万");
            } else {
                holder.videoPraiseText.setText(listBean.getLikes() + "");
            }
            // This is the same like-state rule as the regular row, applied to the video row's own
            // icon and counter.
            if (listBean.getIsLikes() == 1) {
                holder.videoPraiseIcon.setImageResource(R.mipmap.praise_pressed);
                holder.videoPraiseText.setTextColor(context.getResources().getColor(R.color.btn_bg3));
            } else {
                holder.videoPraiseIcon.setImageResource(R.mipmap.praise_normal);
                holder.videoPraiseText.setTextColor(context.getResources().getColor(R.color.visitor_bg));
            }
            //item选择监听
            holder.videoItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.listener != null) {
                        holder.listener.onItemSelected(dataPosition);
                    }

                }
            });

            //设置点赞监听
            holder.videoPraiseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点赞动画
                    holder.videoPraiseIcon.startAnimation(android.view.animation.AnimationUtils.loadAnimation(AppContext.context,
                            R.anim.zan_animator));
                    EventBus.getDefault().post(new RecommendFindPraiseInfo(dataPosition, source));
                }
            });

            //分享监听
            holder.videoShareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new RecommendFindShareInfo(dataPosition, source));
                }
            });

            //播放器分享
            holder.playerController.setShareClick(new TxVideoPlayerController.OnShareClickListener() {
                @Override
                public void onShareClick() {
                    // The player's own share button posts the same event as the row's share area,
                    // so receivers cannot tell the two apart.
                    EventBus.getDefault().post(new RecommendFindShareInfo(dataPosition, source));
                }
            });
        }

    }

    /**
     * getLayoutPosition reflects the last layout pass, and with a header the result is one less,
     * so the header holder itself would map to -1.
     */
    public int getDataPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        if (headerView == null) {
            return position;
        } else {
            return --position;
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * This takes effect only for rows bound after the call, because each holder copies the
     * listener during bind.
     */
    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<RecommendFindInfo.DataBeanX.ListBean.DataBean> data) {
        // The list is kept by reference and must be non-null, because getItemCount and
        // getItemViewType read it directly.
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count includes one extra row for the header when there is one.
        return headerView == null ? items.size() : items.size() + 1;
    }

    /**
     * 返回类型：-1：头部、0：知识库文章 1：普通文章、2：视频文章
     */
    @Override
    public int getItemViewType(int position) {
        // Without a header the position is the data index. With a header, position 0 is the header
        // and the data is read at position - 1, so position 4 reads items[3]. show_mode 2 means
        // video unless video_url is empty, in which case it falls back to 1. Any other mode gives
        // 0 when is_big_show is 0 and 1 otherwise.
        if (headerView == null) {
            if (items.get(position).getShow_mode() == 2) {
                if (TextUtils.isEmpty(items.get(position).getVideo_url())) {
                    return 1;
                }
                return 2;
            }
            if (items.get(position).getIs_big_show() == 0) {
                return 0;
            }
            return 1;
        }

        if (position == 0) {

            return -1;
        } else {
            if (items.get(position - 1).getShow_mode() == 2) {
                if (TextUtils.isEmpty(items.get(position - 1).getVideo_url())) {
                    return 1;
                }
                return 2;
            }
            if (items.get(position - 1).getIs_big_show() == 0) {
                return 0;
            }
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindFindItem((RecommendFindViewHolder) holder, position);
    }

    @NonNull
    public RecommendFindViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types -1, 0 and 1 get their own layouts, and any other value falls to the video layout.
        switch (viewType) {
            case -1://头部
                // The header holder wraps the single header view set on the adapter instead of
                // inflating a layout.
                return new RecommendFindViewHolder(headerView, viewType);
            case 0://知识库文章
                View knowledgeItem = LayoutInflater.from(context).inflate(R.layout.rlv_item_knowledge_base, parent,
                        false);
                return new RecommendFindViewHolder(knowledgeItem, viewType);
            case 1://普通文章item
                View addWorkView = LayoutInflater.from(context).inflate(R.layout.rlv_recommend_find, parent, false);
                return new RecommendFindViewHolder(addWorkView, viewType);
            default://视频文章item
                View addEditView = LayoutInflater.from(context).inflate(R.layout.rlv_recommend_find_play_video, parent,
                        false);
                RecommendFindViewHolder viewHolder = new RecommendFindViewHolder(addEditView, viewType);
                // Each video holder gets its own controller at creation, because bindVideo and the
                // player's share listener both use playerController.
                viewHolder.setPlayerController(new TxVideoPlayerController(context)); //设置控制器
                return viewHolder;
        }
    }

    /**
     * ViewHolder
     */
    public class RecommendFindViewHolder extends RecyclerView.ViewHolder {

        /**
         * The adapter copies its listener here on each bind, and the click handlers read it when
         * the tap happens.
         */
        private ItemSelectListener listener;
        /**
         * This value decides which group of fields below was looked up, and the fields of the
         * other groups stay null.
         */
        int viewType;
        private ImageView headImage, picImage, praiseIcon;
        private LinearLayout praiseLayout, shareLayout;
        private TextView nicknameText, dateText, titleText, watchText, commentText, praiseText, shareText;
        private RelativeLayout itemLayout;
        private RelativeLayout knowledgeItemLayout;
        private ImageView coverImage;
        private TextView knowledgeTitleText, readNumText;
        /**
         * Only setPlayerController sets this, so it stays null for every holder type except video.
         */
        public TxVideoPlayerController playerController;
        private RelativeLayout videoLayout, videoItemLayout;
        private ImageView videoHeadImage, videoPraiseIcon;
        private LinearLayout videoPraiseLayout, videoShareLayout;
        private TextView videoNicknameText, videoDateText, videoTitleText, videoWatchText, videoCommentText,
                videoPraiseText, videoShareText;
        public NiceVideoPlayer videoPlayer;

        /**
         * Only the views for the given type are looked up, and the header holder looks up none.
         */
        RecommendFindViewHolder(View itemView, final int viewType) {
            super(itemView);
            this.viewType = viewType;
            if (viewType == 1) {//普通文章item
                headImage = itemView.findViewById(R.id.iv_head_url);
                picImage = itemView.findViewById(R.id.iv_pic);
                praiseIcon = itemView.findViewById(R.id.iv_praise);
                praiseLayout = itemView.findViewById(R.id.llt_praise);
                shareLayout = itemView.findViewById(R.id.llt_share_count);
                nicknameText = itemView.findViewById(R.id.tv_nickname);
                dateText = itemView.findViewById(R.id.tv_date);
                titleText = itemView.findViewById(R.id.tv_title);
                watchText = itemView.findViewById(R.id.tv_watch_people);
                commentText = itemView.findViewById(R.id.tv_comment_count);
                praiseText = itemView.findViewById(R.id.tv_praise_count);
                shareText = itemView.findViewById(R.id.tv_share_count);
                itemLayout = itemView.findViewById(R.id.rlt_item);
            } else if (viewType == 0) {//知识库文章
                knowledgeItemLayout = itemView.findViewById(R.id.rlt_knowledge_base_item);
                coverImage = itemView.findViewById(R.id.iv_cover);
                knowledgeTitleText = itemView.findViewById(R.id.tv_title);
                readNumText = itemView.findViewById(R.id.tv_read_num);
            } else if (viewType == -1) {//头布局
            } else {
                videoLayout = itemView.findViewById(R.id.rlt_video);
                videoItemLayout = itemView.findViewById(R.id.rlt_item);
                videoHeadImage = itemView.findViewById(R.id.iv_head_url);
                videoPraiseIcon = itemView.findViewById(R.id.iv_praise);
                videoPraiseLayout = itemView.findViewById(R.id.llt_praise);
                videoShareLayout = itemView.findViewById(R.id.llt_share_count);
                videoNicknameText = itemView.findViewById(R.id.tv_nickname);
                videoDateText = itemView.findViewById(R.id.tv_date);
                videoTitleText = itemView.findViewById(R.id.tv_title);
                videoWatchText = itemView.findViewById(R.id.tv_watch_people);
                videoCommentText = itemView.findViewById(R.id.tv_comment_count);
                videoPraiseText = itemView.findViewById(R.id.tv_praise_count);
                videoShareText = itemView.findViewById(R.id.tv_share_count);
                videoPlayer = itemView.findViewById(R.id.nice_video_player);
                ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
                layoutParams.width = SystemUtils.getScreenWidth(context) - AppUtils.dp2px(context, 35);
                // The player is sized once at creation to the same width as the frame, with 16:9
                // height computed in float before truncation, so 984 wide gives 553.5 and then
                // 553.
                layoutParams.height = (int) (layoutParams.width * 9.0f / 16.0f);
                videoPlayer.setLayoutParams(layoutParams);
            }

        }

        /**
         * setPlayerController must run first, because this method writes the title and cover image
         * into the controller before passing video_url to the player.
         */
        public void bindVideo(RecommendFindInfo.DataBeanX.ListBean.DataBean dataBean) {
            playerController.setTitle(dataBean.getTitle());
            // The cover URL is loaded with video_load_bg as placeholder and a cross-fade into the
            // controller's image view.
            Glide.with(AppContext.context).load(dataBean.getCover_url()).placeholder(R.mipmap.video_load_bg).placeholder(R.mipmap.video_load_bg)
                    .crossFade().into(playerController.imageView());
            videoPlayer.setUp(dataBean.getVideo_url(), null);
        }

        /**
         * The controller is stored and attached to this holder's player; since only video holders
         * look up videoPlayer, any other type would hit a null player here.
         */
        public void setPlayerController(TxVideoPlayerController controller) {
            playerController = controller;
            videoPlayer.setController(playerController);
        }
    }
}
