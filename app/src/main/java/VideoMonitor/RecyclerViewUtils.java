/*
 * Static helpers that set up a RecyclerView with a BaseQuickAdapter and control its empty view and
 * load-more footer. Each public configure method first installs a layout manager (a vertical or
 * horizontal list through the private overloads, or a grid with spanCount spans). It then binds
 * the adapter, sometimes sets an empty view, and sets the adapter on the view. The load-more
 * helpers belong in a caller's page-load callbacks: setLoadMore after a page arrives,
 * setLoadMoreEnd when nothing more exists, and setLoadMoreComplete to finish only the current
 * load.
 */
package VideoMonitor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvarix.fourping.R;

/**
 * RecycleView 公共配置
 */


public class RecyclerViewUtils {

    //无数据页面---只有图标没有数据
    public static void setNoData(BaseQuickAdapter baseQuickAdapter) {
        // The layout is given by resource id, so the adapter inflates it itself and shows it
        // whenever its data list is empty.
        baseQuickAdapter.setEmptyView(R.layout.item_no_data);
    }

    //无消息页面---图标和文字
    public static View setNoMessageData(Context mContext, BaseQuickAdapter baseQuickAdapter, int iconId, String textString) {
        // Inflating with a null parent means the root's layout_ attributes are not applied. The
        // view is returned so the caller can change the icon or text later.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_no_data, null);
        ImageView img = emptyView.findViewById(R.id.noDataIcon);
        TextView textTip = emptyView.findViewById(R.id.noDataLabel);
        textTip.setText(textString);
        img.setImageResource(iconId);
        baseQuickAdapter.setEmptyView(emptyView);
        return emptyView;
    }

    //垂直滑动
    private static void configRecycleView(Context mContext, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // A fixed size lets the RecyclerView skip relaying out itself when items change, which
        // fits only while the view's own size does not depend on its contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    //水平滑动
    private static void configRecycleViewHORIZONTAL(Context mContext, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    //配置RecyclerView---垂直
    public static void configRecycleView(Context mContext, RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter) {
        // The layout manager is set before binding, so the adapter attaches to a view that can
        // already lay out items.
        configRecycleView(mContext, recyclerView);
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        // A new NoData view is created on every call, so each configured list gets its own empty
        // view.
        baseQuickAdapter.setEmptyView(new NoData(mContext));
        recyclerView.setAdapter(baseQuickAdapter);
    }

    //配置RecyclerView---垂直--不包含无数据视图
    public static void configRecycleViewNONoData(Context mContext, RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter) {
        // Same as the vertical setup, but with no empty view: an empty list shows nothing.
        configRecycleView(mContext, recyclerView);
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(baseQuickAdapter);
    }

    //配置RecyclerView---水平
    public static void configRecycleViewHORIZONTAL(Context mContext, RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter) {
        configRecycleViewHORIZONTAL(mContext, recyclerView);
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        baseQuickAdapter.setEmptyView(new NoData(mContext));
        recyclerView.setAdapter(baseQuickAdapter);
    }

    //配置RecyclerView---网格布局
    public static void configRecycleViewGridLayoutManager(Context mContext, int spanCount, RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter) {
        // The grid variants set neither a fixed size nor an item animator, unlike the list
        // variants.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        baseQuickAdapter.setEmptyView(new NoData(mContext));
        recyclerView.setAdapter(baseQuickAdapter);
    }

    //配置RecyclerView---网格布局---不包含无数据视图
    public static void configRecycleViewGridLayoutManagerNoData(Context mContext, int spanCount, RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter) {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(baseQuickAdapter);
    }

    //配置RecyclerView---网格布局
    public static void configRecycleViewLoadBaseAdapter(Context mContext, int spanCount, RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter) {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(baseQuickAdapter);
        // Seeds the list with one UploadResponse item after binding, so the grid never starts
        // empty; the adapter must therefore accept UploadResponse items.
        baseQuickAdapter.addData(new UploadResponse(""));
    }

    //处理滑动加载初始化请求
    public static int setLoadMore(int mPage, int totalNum, int haveLoadNum, BaseQuickAdapter baseQuickAdapter) {
        // Java passes mPage by value, so the caller must store the returned page. Example: mPage 2
        // and totalNum 3 return 3, and because 3 <= 3 the footer switches to "no more data"; mPage
        // 1 returns 2 and more loads stay allowed.
        mPage++;
        baseQuickAdapter.loadMoreComplete();
        // Only when haveLoadNum is 1 is load-more switched back on; other values leave its enabled
        // state as it was.
        if (haveLoadNum == 1)
            baseQuickAdapter.setEnableLoadMore(true);
        if (totalNum <= mPage) {
            // 数据全部加载完毕
            baseQuickAdapter.loadMoreEnd();
        }

        return mPage;
    }

    //处理滑动加载没有更多数据情况请求
    public static void setLoadMoreEnd(BaseQuickAdapter baseQuickAdapter) {
        // Completing first ends the current loading state before the footer is marked as finished.
        baseQuickAdapter.loadMoreComplete();
        baseQuickAdapter.loadMoreEnd();
    }

    public static void setLoadMoreComplete(BaseQuickAdapter baseQuickAdapter) {
        // Ends only the current load; further scroll-triggered loads stay possible.
        baseQuickAdapter.loadMoreComplete();
    }
}
