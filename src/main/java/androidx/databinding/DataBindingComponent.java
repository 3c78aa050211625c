package androidx.databinding;

/**
 * Declares no members: every binding adapter of the app is static, so no instance has to be
 * supplied.
 */
public interface DataBindingComponent {
}
