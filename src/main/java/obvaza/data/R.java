package obvaza.data;

public final class R {
}
