/*
 * PagerAdapter that reuses page views through a ViewRecycler. destroyItem detaches a page view and
 * files it by position and view type; instantiateItem asks the recycler for a view of that type,
 * preferring the same position, and hands it, or null, to createView. notifyDataSetChanged scraps
 * active views before the pager rebinds.
 */
package widget.recycle;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class RecyclingPagerAdapter extends PagerAdapter{

    /**
     * Positions typed NO_TYPE are never stored as scrap, so createView always gets null for them.
     */
    public static final int NO_TYPE=-1;

    private final ViewRecycler recycler;

    public RecyclingPagerAdapter(){
        this(new ViewRecycler());
    }

    public RecyclingPagerAdapter(ViewRecycler recycler){
        this.recycler=recycler;
        // getViewTypeCount runs inside this constructor, before any subclass fields are set, so
        // overrides must not depend on them.
        recycler.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public void notifyDataSetChanged(){
        recycler.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    /**
     * With more than one view type, values must lie in 0..count-1 or be NO_TYPE, since
     * addScrapView indexes its per-type arrays with it.
     */
    public int getViewType(int position){
        return 0;
    }

    public int getViewTypeCount(){
        return 1;
    }

    @Override
    public final void destroyItem(ViewGroup container,int position,Object object){
        View view=(View)object;
        container.removeView(view);
        int viewType=getViewType(position);
        if(viewType!=NO_TYPE){
            recycler.addScrapView(view,position,viewType);
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container,int position){
        int viewType=getViewType(position);
        View recycledView=null;
        if(viewType!=NO_TYPE){
            recycledView=recycler.getScrapView(position,viewType);
        }
        View view=createView(position,recycledView,container);
        container.addView(view);
        return view;
    }

    /**
     * instantiateItem returns the page view itself as the key object, so identity is the match.
     */
    @Override
    public final boolean isViewFromObject(View view,Object o){
        return view==o;
    }

    public abstract View createView(int position,View recycled,ViewGroup container);
}
