package android.databinding;

/**
 * The component data binding 1.3.1 leaves to the app. The app's layouts use no instance binding
 * adapters, so it has nothing to provide.
 */
public interface DataBindingComponent {
}
