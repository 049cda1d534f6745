package androidx.databinding;

/**
 * The binding component type the data-binding runtime names (the Android Gradle plugin generates it
 * in a Gradle build). The app's layouts use no instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
