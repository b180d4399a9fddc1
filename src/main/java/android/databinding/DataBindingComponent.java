package android.databinding;

/** Normally generated: the app's binding adapters are static, so it has no members. */
public interface DataBindingComponent {
}
