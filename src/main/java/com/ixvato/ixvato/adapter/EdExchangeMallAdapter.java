/*
 * Builds a mall home page from one mixed list of rows: a banner carousel, a grid of categories,
 * and any number of goods sections. getItemViewType picks the row kind from the object's class and
 * index, and onCreateViewHolder inflates the matching layout. onBindViewHolder then casts the row
 * object to the type its holder expects. Category taps and a section's more link open
 * ShoubaShopActivity, goods taps open GoodsDetailActivity, and banner taps show a toast. Banner
 * image URLs are gathered into one list shared by the adapter and loaded through BannerImageLoader
 * with Glide.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.EdExchangeMallInfo;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.view.activity.GoodsDetailActivity;
import com.ixvato.ixvato.view.activity.ShoubaShopActivity;
import com.ixvato.ixvato.widget.GridSpacingItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EdExchangeMallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Rows in display order. For the casts to succeed, position 0 must hold an ArrayList of
     * BannerListBean, position 1 an ArrayList of CateListBean, and goods rows a GoodsListBean.
     */
    private List<Object> items;

    /**
     * One list for the whole adapter. Every bindBanner clears and refills it, and both the
     * carousel and its click handler read from it.
     */
    List<String> bannerUrls = new ArrayList<>();

    public EdExchangeMallAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (items != null)
            return items.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, chooses the cast, so each row object must match
        // the holder kind its view type produced.
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            // bindBanner accepts any List, but this cast needs the row object to be an ArrayList.
            bannerViewHolder.bindBanner((ArrayList<EdExchangeMallInfo.DataBean.BannerListBean>) items.get(position));
        } else if (holder instanceof TypeViewHolder) {
            TypeViewHolder typeViewHolder = (TypeViewHolder) holder;
            typeViewHolder.bindTypes((ArrayList<EdExchangeMallInfo.DataBean.CateListBean>) items.get(position));
        } else if (holder instanceof GoodsViewHolder) {
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
            goodsViewHolder.bindGoods((EdExchangeMallInfo.DataBean.GoodsListBean) items.get(position));
        }
    }

    public void setItems(List<Object> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    // goods sections share type 2; the other rows use their position as type (0 banner, 1 categories)
    @Override
    public int getItemViewType(int position) {
        // For example, items [banners, categories, goodsA, goodsB] give types 0, 1, 2, 2, so the
        // two goods sections share one holder kind and can recycle each other's views.
        if (items.get(position) instanceof EdExchangeMallInfo.DataBean.GoodsListBean) {
            return 2;
        } else
            return position;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Each type inflates its own layout and wraps it in the matching holder.
        switch (type) {
            case 0:
                View bannerView = inflater.inflate(R.layout.rlv_ed_exchange_mall_type_thr_item_layout, viewGroup, false);
                return new BannerViewHolder(bannerView);
            case 1:
                View typeView = inflater.inflate(R.layout.rlv_ed_exchange_mall_type_one_item_layout, viewGroup, false);
                return new TypeViewHolder(typeView);
            case 2:
                View goodsView = inflater.inflate(R.layout.rlv_ed_exchange_mall_type_two_item_layout, viewGroup, false);
                return new GoodsViewHolder(goodsView);
        }
        return null;
    }

    /**
     * Holds the carousel and a title line whose text follows the carousel's pages.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        private Banner banner;
        private TextView titleView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = (Banner) itemView.findViewById(R.id.iv_exchange_top);
            titleView = (TextView) itemView.findViewById(R.id.tv_exchange_top_title);
        }

        public void bindBanner(List<EdExchangeMallInfo.DataBean.BannerListBean> banners) {
            // A null or empty list hides the carousel but leaves the title view as it was.
            if (banners == null || banners.size() == 0) {
                banner.setVisibility(View.GONE);
            } else {
                banner.setVisibility(View.VISIBLE);
                // Cleared before refilling so a rebind does not append the same URLs again; for
                // example, three banners bound twice still give three URLs.
                bannerUrls.clear();
                for (int i = 0; i < banners.size(); i++) {
                    bannerUrls.add(banners.get(i).getImg());
                }
                // The image loader is set before start, and the carousel auto-plays with the
                // Accordion page transition.
                banner.setImages(bannerUrls).setImageLoader(new BannerImageLoader())
                        .isAutoPlay(true).setBannerAnimation(Transformer.Accordion).setIndicatorGravity(6).setDelayTime(5000).start();

                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // The title is updated on every scroll callback, not only when a page is
                        // selected, and the reported index is used directly as an index into
                        // banners.
                        titleView.setText(banners.get(position).getTitle());
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                        // bannerUrls and banners are filled in the same order, so one index gives
                        // both the image URL and the link URL shown in the toast.
                        AppUtils.showToast(AppContext.context, bannerUrls.get(position) + " " + banners.get(position).getUrl());
                    }
                });

            }
        }
    }

    /**
     * Bridges the Banner library's ImageLoader to Glide: each page's path is loaded center-cropped
     * into its view.
     */
    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, View imageView) {
            // The cast requires the view passed in for each page to be an ImageView.
            loadImage(context, path, (ImageView) imageView);
        }

        public void loadImage(Context context, Object path, ImageView imageView) {
            com.bumptech.glide.Glide.with(context).load(path).centerCrop().into(imageView);
        }
    }

    /**
     * Hosts a nested grid of categories from ExchangeMallCategoryAdapter, whose item taps open the
     * shop screen.
     */
    public class TypeViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView typeList;
        private ExchangeMallCategoryAdapter typeAdapter;


        public TypeViewHolder(View itemView) {
            super(itemView);
            typeList = (RecyclerView) itemView.findViewById(R.id.rlv_exchange_mall_type);
        }

        public void bindTypes(List<EdExchangeMallInfo.DataBean.CateListBean> types) {
            // A null or empty category list hides the grid.
            if (types == null || types.size() == 0) {
                typeList.setVisibility(View.GONE);
            } else {
                typeList.setVisibility(View.VISIBLE);
                // Four columns, so eight categories fill two rows; a new layout manager and
                // adapter are set on each bind.
                typeList.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
                typeAdapter = new ExchangeMallCategoryAdapter(context, R.layout.rlv_ed_exchange_top_type_item_layout, types);
                typeList.setAdapter(typeAdapter);
                typeAdapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Passes the tapped category's cate_id, its name as titleName, and its own
                        // type.
                        context.startActivity(new Intent(context, ShoubaShopActivity.class)
                                .putExtra("cate_id", types.get(position).getCate_id())
                                .putExtra("titleName", types.get(position).getName())
                                .putExtra("type", types.get(position).getType()));
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }
        }
    }


    /**
     * One goods section: a header icon and title, a two-column grid of goods, and a more link.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private RecyclerView goodsList;
        private LinearLayout moreLayout;
        private GridLayoutManager gridLayoutManager;
        private ExchangeMallGoodsAdapter goodsAdapter;

        private GridSpacingItemDecoration spacingDecoration;

        public GoodsViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.iv_hot_goods);
            titleView = (TextView) itemView.findViewById(R.id.tv_hot_goods);
            moreLayout = (LinearLayout) itemView.findViewById(R.id.layout_more);
            goodsList = (RecyclerView) itemView.findViewById(R.id.rlv_goods);

            // Added once in the constructor rather than in bindGoods, because each
            // addItemDecoration call stacks another decoration, and rebinding would otherwise add
            // one more each time.
            spacingDecoration = new GridSpacingItemDecoration(2, AppUtils.dp2px(context, 3.0f), false);
            goodsList.addItemDecoration(spacingDecoration);
        }

        public void bindGoods(EdExchangeMallInfo.DataBean.GoodsListBean goodsListBean) {
            // With no image URL, the section icon comes from home_type: is_hot, is_new, sale and
            // is_benefit each map to a bundled image, and any other value sets no image here.
            if (TextUtils.isEmpty(goodsListBean.getImg())) {
                if (TextUtils.equals("is_hot", goodsListBean.getHome_type())) {
                    imageView.setImageResource(R.mipmap.hot_goods);
                } else if (TextUtils.equals("is_new", goodsListBean.getHome_type())) {
                    imageView.setImageResource(R.mipmap.like_goods);
                } else if (TextUtils.equals("sale", goodsListBean.getHome_type())) {
                    imageView.setImageResource(R.mipmap.buy_goods);
                } else if (TextUtils.equals("is_benefit", goodsListBean.getHome_type())) {
                    imageView.setImageResource(R.mipmap.affordable_goods);
                }
            } else {
                com.bumptech.glide.Glide.with(context).load(goodsListBean.getImg()).dontAnimate().into(imageView);
            }
            titleView.setText(goodsListBean.getTitle() + "");

            // A two-column grid with a new adapter per bind, so a recycled section shows only this
            // section's goods.
            gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
            goodsList.setLayoutManager(gridLayoutManager);
            goodsAdapter = new ExchangeMallGoodsAdapter(context, R.layout.rlv_ed_exchange_type_item_layout, goodsListBean.getList());
            goodsList.setAdapter(goodsAdapter);

            goodsAdapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // position indexes goodsListBean.getList(), the same list given to the
                    // adapter, so it names the tapped goods item.
                    context.startActivity(new Intent(context, GoodsDetailActivity.class)
                            .putExtra("goods_id", goodsListBean.getList().get(position).getGoods_id()));
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });

            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The more link passes the section's home_type and title with a fixed type of
                    // 2, whereas category taps pass the category's own type.
                    context.startActivity(new Intent(context, ShoubaShopActivity.class)
                            .putExtra("home_type", goodsListBean.getHome_type())
                            .putExtra("titleName", goodsListBean.getTitle())
                            .putExtra("type", 2));
                }
            });
        }
    }

}
