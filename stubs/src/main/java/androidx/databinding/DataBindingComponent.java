/*
 * Stand-in for the data binding runtime's DataBindingComponent (not served here): the marker type
 * that generated bindings and mappers pass along.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
