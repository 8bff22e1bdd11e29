package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A small stand-in for shizhefei ViewPagerIndicator's Indicator (not served), not that library:
 * a row of tabs that an adapter fills and that reports the selected tab.
 */
public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setOnTransitionListener(OnTransitionListener listener);

    void setCurrentItem(int item, boolean anim);

    int getCurrentItem();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    abstract class IndicatorAdapter {
        private final List<Runnable> observers = new ArrayList<>();

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        public void notifyDataSetChanged() {
            for (Runnable observer : observers) {
                observer.run();
            }
        }

        void registerObserver(Runnable observer) {
            observers.add(observer);
        }
    }

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }
}
