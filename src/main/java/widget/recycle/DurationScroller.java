/*
 * Scroller whose scrolls always take the duration stored in this object: both startScroll
 * overloads pass that value to Scroller, and any duration argument a caller gives is ignored.
 */
package widget.recycle;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller{
    /**
     * In milliseconds, 800 by default; setDuration affects only scrolls started afterwards.
     */
    private int duration = 800;

    public DurationScroller(Context context) {
        super(context);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @TargetApi(11)
    public DurationScroller(Context context, Interpolator interpolator,
                            boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    public int getScrollDuration(){
        return duration;
    }

    public void setDuration(int duration){
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration){
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy){
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
