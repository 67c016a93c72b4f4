/*
 * Feeds a RecyclerView list of recommended posts, optionally preceded by one caller-supplied
 * header view. getItemViewType picks one of four row kinds for each position: header (-1),
 * knowledge-base card (0), image post (1) or playable video post (2). onCreateViewHolder inflates
 * the matching layout, and the holder's constructor looks up only that kind's views. bindItemView
 * fills each row from dataList, shifting positions by one when a header exists. Row taps go to the
 * registered ItemSelectListener, while praise, share and play taps are posted on the default
 * EventBus together with the source string given at construction.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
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
import com.ixvato.ixvato.utils.ImageUtil;
import com.ixvato.ixvato.utils.SystemUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import org.greenrobot.eventbus.EventBus;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RecommendFindAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts empty so getItemCount works before setData is called; setData then swaps in the
     * caller's list reference.
     */
    private List<RecommendFindInfo.DataBeanX.ListBean.DataBean> dataList = new ArrayList<>();
    private ItemSelectListener clickListener;
    private String emptyText = "";
    /**
     * Passed unchanged into every praise and share event posted from this adapter.
     */
    private String source;
    /**
     * When non-null, this view occupies adapter position 0 and shifts every data row down by one;
     * getItemCount, getItemViewType and getDataPosition all check it.
     */
    private View headerView;

    public View getHeaderView() {
        return headerView;
    }

    public RecommendFindAdapter(Context context, String from) {
        this.context = context;
        source = from;
    }

    @Override
    public int getItemCount() {
        // Without a header the row count equals the data size; with one, the extra row is the
        // header, so 5 items give 6 rows.
        if (null == headerView) {
            return dataList.size();
        }

        return dataList.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, so an item moved to another position gets a different id.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is a RecommendFindViewHolder, including the header's,
        // so this cast holds for all view types.
        bindItemView((RecommendFindViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            // Header rows reuse the single headerView instance instead of inflating a layout.
            case -1:
                return new RecommendFindViewHolder(headerView, viewType);
            case 0:
                View knowledgeBaseItem = LayoutInflater.from(context).inflate(R.layout.rlv_item_knowledge_base, parent, false);
                return new RecommendFindViewHolder(knowledgeBaseItem, viewType);
            case 1:
                View contentView = LayoutInflater.from(context).inflate(R.layout.rlv_recommend_find, parent, false);
                return new RecommendFindViewHolder(contentView, viewType);
            // Any other type, in practice 2 from getItemViewType, gets the video layout and a new
            // TxVideoPlayerController. setPlayerController has to run after construction because
            // it uses the player view the constructor looked up.
            default:
                View playVideoContentView = LayoutInflater.from(context).inflate(R.layout.rlv_recommend_find_play_video, parent, false);
                RecommendFindViewHolder holder = new RecommendFindViewHolder(playVideoContentView, viewType);
                holder.setPlayerController(new TxVideoPlayerController(context));
                return holder;
        }
    }

    /**
     * Holds view references for all four row kinds, but the constructor fills only the group
     * matching viewType and leaves the rest null, so bindItemView must branch on viewType before
     * touching them.
     */
    public class RecommendFindViewHolder extends RecyclerView.ViewHolder {
        ImageView headImage, coverImage, praiseImage;
        TextView nicknameText, dateText, watchCountText,
                commentCountText, praiseCountText, shareCountText, titleText;
        private LinearLayout praiseLayout, shareLayout;
        private RelativeLayout itemLayout, knowledgeItemLayout;
        /**
         * Set from the adapter's listener on every bind; the click handlers read it when the tap
         * happens.
         */
        private ItemSelectListener clickListener;
        private TextView knowledgeTitle, knowledgeReadNum;
        private ImageView knowledgeCover;
        int viewType;
        private RelativeLayout videoLayout, videoItemLayout;
        private ImageView videoHeadImage, videoPraiseImage;
        private LinearLayout videoPraiseLayout, videoShareLayout;
        private TextView videoNickname, videoDate, videoTitle,
                videoWatchCount, videoCommentCount, videoPraiseCount, videoShareCount;
        public NiceVideoPlayer niceVideoPlayer;
        public TxVideoPlayerController playerController;

        RecommendFindViewHolder(View view, int viewType) {
            super(view);
            this.viewType = viewType;

            // Ids such as tv_title also appear in the other layouts, but each lookup runs only
            // against the view inflated for this type.
            if (viewType == 1) {
                headImage = view.findViewById(R.id.iv_head_url);
                coverImage = view.findViewById(R.id.iv_pic);
                praiseImage = view.findViewById(R.id.iv_praise);
                praiseLayout = view.findViewById(R.id.llt_praise);
                shareLayout = view.findViewById(R.id.llt_share_count);
                nicknameText = view.findViewById(R.id.tv_nickname);
                dateText = view.findViewById(R.id.tv_date);
                titleText = view.findViewById(R.id.tv_title);
                watchCountText = view.findViewById(R.id.tv_watch_people);
                commentCountText = view.findViewById(R.id.tv_comment_count);
                praiseCountText = view.findViewById(R.id.tv_praise_count);
                shareCountText = view.findViewById(R.id.tv_share_count);
                itemLayout = view.findViewById(R.id.rlt_item);
            } else if (viewType == 0) {// 知识库item
                knowledgeItemLayout = view.findViewById(R.id.rlt_knowledge_base_item);
                knowledgeCover = view.findViewById(R.id.iv_cover);
                knowledgeTitle = view.findViewById(R.id.tv_title);
                knowledgeReadNum = view.findViewById(R.id.tv_read_num);
            } else if (viewType == -1) {// 头部布局

            } else { // 新的能播放视频的item
                videoLayout=view.findViewById(R.id.rlt_video);
                videoItemLayout=view.findViewById(R.id.rlt_item);
                videoHeadImage=view.findViewById(R.id.iv_head_url);
                videoPraiseImage=view.findViewById(R.id.iv_praise);
                videoPraiseLayout=view.findViewById(R.id.llt_praise);
                videoShareLayout=view.findViewById(R.id.llt_share_count);
                videoNickname=view.findViewById(R.id.tv_nickname);
                videoDate=view.findViewById(R.id.tv_date);
                videoTitle=view.findViewById(R.id.tv_title);
                videoWatchCount=view.findViewById(R.id.tv_watch_people);
                videoCommentCount=view.findViewById(R.id.tv_comment_count);
                videoPraiseCount=view.findViewById(R.id.tv_praise_count);
                videoShareCount=view.findViewById(R.id.tv_share_count);
                niceVideoPlayer=view.findViewById(R.id.nice_video_player);
                // Sizes the player to the screen width minus 35dp at a 16:9 ratio. For example, on
                // a 1080px screen where 35dp converts to 105px, the width is 975px and the height
                // is 975 * 9 / 16.0 = 548.4, truncated to 548px.
                ViewGroup.LayoutParams params = niceVideoPlayer.getLayoutParams();
                params.width = SystemUtils.getScreenWidth(context) - AppUtils.dp2px(context, 35);
                params.height = (int) (params.width * 9 / 16.0f);
                niceVideoPlayer.setLayoutParams(params);
            }
        }

        /**
         * Used only for video rows: puts the title and cover image into the controller and hands
         * the video URL to the player.
         */
        public void bindData(RecommendFindInfo.DataBeanX.ListBean.DataBean bean) {
            playerController.setTitle(bean.getTitle());
            Glide.with(itemView.getContext()).load(bean.getCover_url()).placeholder(R.mipmap.video_load_bg).placeholder(R.mipmap.video_load_bg).crossFade().into(playerController.imageView());
            niceVideoPlayer.setUp(bean.getVideo_url(), null);
        }

        /**
         * Must be called on a holder built for the video type, since niceVideoPlayer is looked up
         * only in that branch of the constructor.
         */
        public void setPlayerController(TxVideoPlayerController controller) {
            this.playerController = controller;
            niceVideoPlayer.setController(playerController);
        }
    }

    public void bindItemView(@NonNull final RecommendFindViewHolder holder, final int layoutPosition) {
        // The header row has no data bean, so it is left untouched.
        if (getItemViewType(layoutPosition) == -1) {
            return;
        }

        // Turns the holder's position into an index into dataList by dropping the header offset;
        // with a header, layout position 3 reads dataList.get(2).
        final int position = getDataPosition(holder);

        RecommendFindInfo.DataBeanX.ListBean.DataBean bean = dataList.get(position);
        holder.clickListener = clickListener;

        if (holder.viewType == 0) {
            // The knowledge-base cover loads without an animation and is center-cropped to fill
            // its view.
            Glide.with(context).load(bean.getThumbnail()).dontAnimate().centerCrop().into(holder.knowledgeCover);
            holder.knowledgeTitle.setText(bean.getTitle());
            // Counts of 10000 or more are shown in units of 10,000 (万) with one decimal, truncated
            // rather than rounded: 12345 clicks gives 1.2345, formatted as 1.2万. Smaller counts
            // print as the plain integer.
            if (bean.getClicks() >= 10000) {
                double d = bean.getClicks() / 10000.0;
                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.DOWN);
                holder.knowledgeReadNum.setText(bean.getAuthor_name() + "  " + df.format(d) + "万阅读");
            } else {
                holder.knowledgeReadNum.setText(bean.getAuthor_name() + "  " + bean.getClicks() + "阅读");
            }

            // This click reports the data index captured at bind time. The other row kinds report
            // holder.getAdapterPosition(), which counts the header row when one is set.
            holder.knowledgeItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != holder.clickListener) {
                        holder.clickListener.onItemSelected(position);
                    }
                }
            });
        } else if (holder.viewType == 1) {
            ImageUtil.loadCircleImage(holder.headImage, bean.getAuthor_headurl(), R.mipmap.default_head_bg);
            holder.nicknameText.setText(bean.getAuthor_name());
            holder.dateText.setText(bean.getCreated_at());
            holder.titleText.setText(bean.getTitle());

            // The thumbnail gets rounded corners of radius 10 on all sides and falls back to the
            // default video image if loading fails.
            Glide.with(context).load(bean.getThumbnail()).error(R.mipmap.video_bg_default_new)
                    .bitmapTransform(new RoundedCornersTransformation(AppContext.context, 10, 0, RoundedCornersTransformation.CornerType.ALL)).into(holder.coverImage);

            String watchCount, commentCount, praiseCount,shareCount;
            // The same truncated 万 formatting is applied to shares, clicks, comments and likes in
            // turn; 99999 becomes 9.9万 because RoundingMode.DOWN drops the remaining digits.
            if(bean.getShares()>=10000){
                double d = bean.getShares() / 10000.0;
                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.DOWN);
                shareCount = df.format(d) + "万";
                holder.shareCountText.setText(shareCount);
            }else{
                holder.shareCountText.setText(bean.getShares()+"");
            }

            if (bean.getClicks() >= 10000) {
                double d = bean.getClicks() / 10000.0;
                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.DOWN);
                watchCount = df.format(d) + "万";
                holder.watchCountText.setText(watchCount);
            } else {
                holder.watchCountText.setText(bean.getClicks() + "");
            }

            if (bean.getComments() >= 10000) {
                double d = bean.getComments() / 10000.0;
                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.DOWN);
                commentCount = df.format(d) + "万";
                holder.commentCountText.setText(commentCount);
            } else {
                holder.commentCountText.setText(bean.getComments() + "");
            }

            if (bean.getLikes() >= 10000) {
                double d = bean.getLikes() / 10000.0;
                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.DOWN);
                praiseCount = df.format(d) + "万";
                holder.praiseCountText.setText(praiseCount);
            } else {
                holder.praiseCountText.setText(bean.getLikes() + "");
            }

            // A value of 1 marks the item as already liked and selects the pressed icon and
            // highlight color; any other value shows the normal state.
            if (bean.getIsLikes() == 1) {
                holder.praiseImage.setImageResource(R.mipmap.praise_pressed);
                holder.praiseCountText.setTextColor(context.getResources().getColor(R.color.btn_bg3));
            } else {
                holder.praiseImage.setImageResource(R.mipmap.praise_normal);
                holder.praiseCountText.setTextColor(context.getResources().getColor(R.color.visitor_bg));
            }

            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != holder.clickListener) {
                        // Reads the adapter position at click time instead of a captured index, so
                        // it reflects moves made since binding.
                        holder.clickListener.onItemSelected(holder.getAdapterPosition());
                    }
                }
            });

            holder.praiseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This handler only animates the icon and changes no count or liked state
                    // itself. The subscriber receives the bind-time position, which includes the
                    // header offset.
                    holder.praiseImage.startAnimation(AnimationUtils.loadAnimation(AppContext.context, R.anim.zan_animator));
                    EventBus.getDefault().post(new RecommendFindPraiseInfo(layoutPosition, source));
                }
            });

            holder.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Share is forwarded the same way, keyed by the bind-time position and source.
                    EventBus.getDefault().post(new RecommendFindShareInfo(layoutPosition, source));
                }
            });
        } else {
            // Gives the container the same screen-width-minus-35dp size as the player, but uses
            // integer division for the height: 975 * 9 / 16 = 548.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.videoLayout.getLayoutParams();
            params.width = SystemUtils.getScreenWidth(context) - AppUtils.dp2px(context, 35);
            params.height = (params.width*9)/16;
            holder.videoLayout.setLayoutParams(params);

            // Loads the title, cover and video URL into the player before the row's text fields
            // are filled.
            holder.bindData(bean);
            ImageUtil.loadCircleImage(holder.videoHeadImage, bean.getAuthor_headurl(), R.mipmap.default_head_bg);
            holder.videoNickname.setText(bean.getAuthor_name());
            holder.videoDate.setText(bean.getCreated_at());
            holder.videoTitle.setText(bean.getTitle());

            String watchCount, commentCount, praiseCount,shareCount;

            // Uses the same truncated 万 formatting as the image post, written to the video row's
            // own views.
            if(bean.getShares()>=10000){
                double d = bean.getShares() / 10000.0;
                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.DOWN);
                shareCount = df.format(d) + "万";
                holder.videoShareCount.setText(shareCount);
            }else{
                holder.videoShareCount.setText(bean.getShares()+"");
            }


            if (bean.getClicks() >= 10000) {
                double d = bean.getClicks() / 10000.0;
                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.DOWN);
                watchCount = df.format(d) + "万";
                holder.videoWatchCount.setText(watchCount);
            } else {
                holder.videoWatchCount.setText(bean.getClicks() + "");
            }

            if (bean.getComments() >= 10000) {
                double d = bean.getComments() / 10000.0;
                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.DOWN);
                commentCount = df.format(d) + "万";
                holder.videoCommentCount.setText(commentCount);
            } else {
                holder.videoCommentCount.setText(bean.getComments() + "");
            }

            if (bean.getLikes() >= 10000) {
                double d = bean.getLikes() / 10000.0;
                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.DOWN);
                praiseCount = df.format(d) + "万";
                holder.videoPraiseCount.setText(praiseCount);
            } else {
                holder.videoPraiseCount.setText(bean.getLikes() + "");
            }


            // Uses the same liked-state rule as the image post.
            if (bean.getIsLikes() == 1) {
                holder.videoPraiseImage.setImageResource(R.mipmap.praise_pressed);
                holder.videoPraiseCount.setTextColor(context.getResources().getColor(R.color.btn_bg3));
            } else {
                holder.videoPraiseImage.setImageResource(R.mipmap.praise_normal);
                holder.videoPraiseCount.setTextColor(context.getResources().getColor(R.color.visitor_bg));
            }

            // Reports the click-time adapter position, as the image post does.
            holder.videoItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != holder.clickListener) {
                        holder.clickListener.onItemSelected(holder.getAdapterPosition());
                    }
                }
            });

            holder.videoPraiseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.videoPraiseImage.startAnimation(AnimationUtils.loadAnimation(AppContext.context, R.anim.zan_animator));
                    EventBus.getDefault().post(new RecommendFindPraiseInfo(layoutPosition, source));
                }
            });

            holder.videoShareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new RecommendFindShareInfo(layoutPosition, source));
                }
            });

            // Starting playback posts a RecommendFindShareInfo carrying the same position and
            // source as the share button's event.
            holder.playerController.setPlayClick(new TxVideoPlayerController.OnPlayClickListener() {
                @Override
                public void onPlayClick() {
                    EventBus.getDefault().post(new RecommendFindShareInfo(layoutPosition, source));
                }
            });
        }
    }

    /**
     * The listener is copied into each holder during bind, so rows bound earlier keep the previous
     * listener until they are rebound.
     */
    public void setOnItemClickListener(ItemSelectListener listener) {
        this.clickListener = listener;
    }

    public int getDataPosition(RecyclerView.ViewHolder holder) {
        // Subtracts one when a header is present; called with the header's own holder, it would
        // return -1.
        int position = holder.getLayoutPosition();

        if (headerView == null) {
            return position;
        }

        return position - 1;
    }

    /**
     * Adding or removing the header shifts every row, hence the full refresh.
     */
    public void setHeaderView(View header) {
        headerView = header;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list reference, so the list must not be null because getItemCount calls
     * size on it. Later changes to that list appear only after another notify.
     */
    public void setData(List<RecommendFindInfo.DataBeanX.ListBean.DataBean> data) {
        dataList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header, position indexes dataList directly.
        if (null == headerView) {
            // show_mode 2 becomes a playable video row (2) only when video_url is non-empty, and
            // otherwise uses the image layout (1). Any other show_mode uses is_big_show: 0 picks
            // the knowledge-base card (0) and any other value the image layout (1).
            if (dataList.get(position).getShow_mode() == 2) {
                if (TextUtils.isEmpty(dataList.get(position).getVideo_url())) {
                    return 1;
                } else {
                    return 2;
                }
            } else if (dataList.get(position).getIs_big_show() == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        if (position == 0) {
            return -1;
        }

        // 头布局移除
        position--;

        // Applies the same rules as the header-less case to the header-adjusted index.
        if (dataList.get(position).getShow_mode() == 2) {
            if (TextUtils.isEmpty(dataList.get(position).getVideo_url())) {
                return 1;
            } else {
                return 2;
            }
        } else if (dataList.get(position).getIs_big_show() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

}
