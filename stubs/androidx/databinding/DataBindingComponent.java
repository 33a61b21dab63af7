/*
 * Stand-in for androidx.databinding.DataBindingComponent of the data-binding runtime: the app's
 * adapters are all static, so the component has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
