package text;

/** An outlined string concatenation: of/create(a).append(b).toString() is a + b. */
public final class SpanBuilder {

    private SpanBuilder() {
    }

    public static StringBuilder of(String first) {
        return new StringBuilder(first);
    }

    public static StringBuilder create(String first) {
        return new StringBuilder(first);
    }
}
