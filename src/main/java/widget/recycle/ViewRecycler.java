/*
 * Keeps detached views in SparseArrays keyed by the position they last showed, one array per view
 * type. setViewTypeCount must be called before any other method, since it creates those arrays.
 * Lookups prefer the view scrapped for the same position and otherwise take the one with the
 * highest key.
 */
package widget.recycle;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * 一个简单的View回收器
 */
public class ViewRecycler{
    /**
     *  活动的View
     */
    private View[]activeViews=new View[0];
    /**
     * 类型
     */
    private int[] activeViewTypes=new int[0];

    /**
     * 默认类型的回收View
     */
    private SparseArray<View> defaultScrap;

    /**
     * 按类型存放的回收View
     */
    private SparseArray<View>[] typedScrap;

    /**
     * view类型的数量
     */
    private int viewTypeCount;


    /**
     * For each type, removes scrap entries beyond activeViews.length, from the highest index
     * downward. Example: 5 scrapped and 2 active give extras 3, removing indices 4, 3 and 2.
     */
    private void trimExcessViews(){
        int activeViewTypesSize=activeViews.length;
        int effectiveViewTypeCount=viewTypeCount;
        SparseArray<View>[] scrapViews=typedScrap;
        for(int i=0;i<effectiveViewTypeCount;i++){
            SparseArray<View> holders=scrapViews[i];
            int scrapSize=holders.size();
            int extras=scrapSize-activeViewTypesSize;
            scrapSize--;
            for(int j=0;j<extras;j++){
                holders.remove(holders.keyAt(scrapSize--));
            }
        }
    }

    /**
     * The returned view is removed from the array; null when it is empty.
     */
    public static View takeFromScrap(SparseArray<View>scrapViews,int position){
        final int size=scrapViews.size();
        if(size>0){
            // See if we still have a view for this position.
            for(int i=0;i<size;i++){
                int fromPosition=scrapViews.keyAt(i);
                View view=scrapViews.get(fromPosition);
                if(fromPosition==position){
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }

            // Otherwise just pull off the last one.
            int index=size-1;
            // SparseArray keys are kept sorted, so the last index holds the highest position.
            View r=scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return r;
        }
        return null;
    }

    @SuppressLint("NewApi")
    public void addScrapView(View scrap,int position,int viewType){
        if(viewTypeCount==1){
            defaultScrap.put(position,scrap);
        }
        else{
            typedScrap[viewType].put(position,scrap);
        }
        if(Build.VERSION.SDK_INT>=14){
            scrap.setAccessibilityDelegate(null);
        }
    }

    public View getScrapView(int position,int type){
        if(viewTypeCount==1){
            return takeFromScrap(defaultScrap,position);
        }
        else{
            int whichScrap=type;
            // An out-of-range type returns null instead of indexing past typedScrap.
            if(whichScrap>=0&&whichScrap<typedScrap.length){
                return takeFromScrap(typedScrap[whichScrap],position);
            }
        }
        return null;
    }

    @SuppressLint("NewApi")
    public void scrapActiveViews(){
        final View[] activeViews=this.activeViews;
        final int[] activeViewTypes=this.activeViewTypes;
        final boolean multipleScraps=viewTypeCount>1;
        SparseArray<View> scrapViews=defaultScrap;
        final int count=activeViews.length;
        // Each slot is cleared before the type check, so negative types are dropped from the
        // active list without being kept as scrap.
        for(int i=count-1;i>=0;i--){
            final View victim=activeViews[i];
            if(victim!=null){
                int whichScrap=activeViewTypes[i];

                activeViews[i]=null;
                activeViewTypes[i]=-1;

                if(!isValidType(whichScrap)){
                    // Do not move views that should be ignored
                    continue;
                }
                if(multipleScraps){
                    scrapViews=typedScrap[whichScrap];
                }
                // Scrap is keyed by the slot index i.
                scrapViews.put(i,victim);
                if(Build.VERSION.SDK_INT>=14){
                    victim.setAccessibilityDelegate(null);
                }
            }
        }
        trimExcessViews();
    }

    /**
     * Negative types, such as NO_TYPE or the cleared value -1, are not recycled.
     */
    public boolean isValidType(int type){
        return type>=0;
    }

    /**
     * Each call builds fresh arrays, discarding previously scrapped views; defaultScrap is the
     * same array as typedScrap[0].
     */
    public void setViewTypeCount(int viewTypeCount){
        if(viewTypeCount<1){
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        //noinspection unchecked
        SparseArray<View>[]scrapViews=new SparseArray[viewTypeCount];
        for(int i=0;i<viewTypeCount;i++){
            scrapViews[i]=new SparseArray<View>();
        }
        this.viewTypeCount=viewTypeCount;
        defaultScrap=scrapViews[0];
        typedScrap=scrapViews;
    }
}
