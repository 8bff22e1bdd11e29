/*
 * Tabs live in one horizontal LinearLayout. setAdapter registers buildTabs, so
 * notifyDataSetChanged keeps views the adapter hands back, replaces the others, drops extra tabs
 * and reselects the current tab (tab 0 if it is out of range) without animation. setCurrentItem
 * ignores positions outside the tabs and centres the chosen tab. Only a tab click calls the select
 * listener.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A small stand-in for shizhefei ViewPagerIndicator's ScrollIndicatorView (not served), not that
 * library: a horizontally scrolling row of the adapter's tab views. A click selects a tab; the
 * transition listener is told how far each tab is selected (1 selected, 0 not, in between while
 * the pager scrolls).
 */
public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {

    private final LinearLayout tabs;
    private IndicatorAdapter adapter;
    private OnItemSelectedListener itemSelectedListener;
    private OnTransitionListener transitionListener;
    private int currentItem = -1;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        adapter.registerObserver(this::buildTabs);
        buildTabs();
    }

    private void buildTabs() {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < tabs.getChildCount() ? tabs.getChildAt(i) : null;
            View tab = adapter.getView(i, old, tabs);
            if (tab != old) {
                if (old != null) {
                    tabs.removeViewAt(i);
                }
                tabs.addView(tab, i);
            }
            final int position = i;
            tab.setOnClickListener(v -> select(position));
        }
        while (tabs.getChildCount() > count) {
            tabs.removeViewAt(count);
        }
        if (currentItem >= count) {
            currentItem = -1;
        }
        setCurrentItem(Math.max(currentItem, 0), false);
    }

    private void select(int position) {
        int pre = currentItem;
        setCurrentItem(position, true);
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(tabs.getChildAt(position), position, pre);
        }
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        transitionListener = listener;
        showSelection(currentItem, 0f);
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        if (item < 0 || item >= tabs.getChildCount()) {
            return;
        }
        currentItem = item;
        showSelection(item, 0f);
        View tab = tabs.getChildAt(item);
        int x = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
        if (anim) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        showSelection(position, positionOffset);
    }

    /** Tab position is selected by 1 - offset, the next tab by offset, every other by 0. */
    private void showSelection(int position, float offset) {
        if (transitionListener == null) {
            return;
        }
        for (int i = 0; i < tabs.getChildCount(); i++) {
            float percent = i == position ? 1f - offset : i == position + 1 ? offset : 0f;
            transitionListener.onTransition(tabs.getChildAt(i), i, percent);
        }
    }
}
