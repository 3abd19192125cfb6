package androidx.databinding;

/**
 * The component that the data binding compiler writes for an app; this app's layouts bind through
 * no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
