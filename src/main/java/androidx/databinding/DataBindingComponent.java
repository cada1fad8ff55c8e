package androidx.databinding;

/**
 * The app's binding component, which the data-binding runtime names: the app has no binding
 * adapters of its own to hand out, so it declares none.
 */
public interface DataBindingComponent {
}
