// Stand-in for the data binding runtime (androidx.databinding, not served): the component that
// binding adapters would be taken from. The app declares no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
