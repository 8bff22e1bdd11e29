/*
 * Keeps an activity's content above the soft keyboard by resizing the first child of
 * android.R.id.content. It does this on each global layout pass that changes the window's visible
 * height. attach stores nothing, so the instance is held only by the layout listener it registers.
 */
package com.valdavo.timelist.utilities;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 这个类用来解决 Android 软键盘遮挡视图的问题，使用时要注意 Activity 的 UI
 */
public class SoftInputResizer {

    private View contentView; // 设置软键盘监听的视图
    private FrameLayout.LayoutParams contentParams; // 内容视图的布局参数
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always resizes.
     */
    private int lastVisibleHeight; // 最后一次可见高度

    private SoftInputResizer(Activity activity) {
        FrameLayout contentLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        // 内容视图节点之外，直接挂载的只有一个视图，才能使用，否则失败。
        contentView = contentLayout.getChildAt(0);
        // 设置视图树观察者的布局监听
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onLayoutChanged(SoftInputResizer.this);
            }
        });
        // 保存原内容视图布局参数
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void onLayoutChanged(SoftInputResizer resizer) {
        resizer.adjustContentHeight();
    }

    public static void attach(Activity activity) {
        new SoftInputResizer(activity);
    }

    // 获取当前窗口可见区域的高度
    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    // 调整内容的高度
    private void adjustContentHeight() {
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {
            // 重置内容高度
            int rootHeight = contentView.getRootView().getHeight();
            int softInput = rootHeight - visibleHeight;
            // A gap over a quarter of the root height is treated as an open keyboard. With root
            // 2000 and visible 1200, the gap of 800 exceeds 500, so the height becomes 1200. A gap
            // of 100 restores the height to 2000.
            if (softInput > rootHeight / 4) { // 键盘弹起
                contentParams.height = rootHeight - softInput;
            } else { // 键盘关闭
                contentParams.height = rootHeight;
            }
            // 其他视图节点 需要手动刷新视图信息
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

}
