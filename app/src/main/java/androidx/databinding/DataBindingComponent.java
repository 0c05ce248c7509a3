package androidx.databinding;

/**
 * The app's binding component. It is empty because no layout uses an instance binding adapter;
 * the runtime only passes it through to the bindings.
 */
public interface DataBindingComponent {
}
