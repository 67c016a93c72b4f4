package android.databinding;

/**
 * The app's binding component: the data-binding compiler writes this interface with one getter per
 * instance binding adapter. The app's layouts use static adapters only, so it declares none.
 */
public interface DataBindingComponent {
}
