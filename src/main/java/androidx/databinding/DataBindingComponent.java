package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler normally generates it with a getter per
 * instance binding adapter; the app's adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
