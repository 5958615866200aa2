// Small working replacement for the androidx data-binding runtime (not served here): the
// component type that the app's binding classes take in their constructors.
package androidx.databinding;

public interface DataBindingComponent {
}
