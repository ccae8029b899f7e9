package obvaza.data;

public final class BuildConfig {
}
