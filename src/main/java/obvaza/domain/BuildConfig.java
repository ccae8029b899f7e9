package obvaza.domain;

public final class BuildConfig {
}
