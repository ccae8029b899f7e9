package obvaza.domain;

public final class R {
}
