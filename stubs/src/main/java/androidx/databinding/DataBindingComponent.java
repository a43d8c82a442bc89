// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime), which no registry here serves.
package androidx.databinding;

/**
 * Supplies binding adapters to generated bindings; none are used here.
 */
public interface DataBindingComponent {
}
