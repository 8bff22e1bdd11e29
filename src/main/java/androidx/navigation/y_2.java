package androidx.navigation;

import android.os.Bundle;

/**
 * Pairs an int from b() with a Bundle from a().
 */
public interface y_2 {
    @f.y_2
    int b();

    @f.f0_2
    Bundle a();
}
