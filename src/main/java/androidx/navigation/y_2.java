/*
 * Pairs an @IdRes int, from b(), with a non-null Bundle, from a().
 */
package androidx.navigation;

import android.os.Bundle;

public interface y_2 {
    @androidx.annotation.IdRes
    int b();

    @androidx.annotation.NonNull
    Bundle a();
}
