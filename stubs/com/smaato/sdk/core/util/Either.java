// Stand-in for the Smaato SDK's Either (the SDK is served by no registry): one of two values, a left
// (the result) or a right (usually the failure); the other side is null.
package com.smaato.sdk.core.util;

public class Either<L, R> {

    private final L left;
    private final R right;

    protected Either(L left, R right) {
        this.left = left;
        this.right = right;
    }

    public static <L, R> Either<L, R> left(L value) {
        return new Either<>(Objects.requireNonNull(value), null);
    }

    public static <L, R> Either<L, R> right(R value) {
        return new Either<>(null, Objects.requireNonNull(value));
    }

    public L left() {
        return left;
    }

    public R right() {
        return right;
    }

    @Override
    public String toString() {
        return left != null ? "Either.left(" + left + ")" : "Either.right(" + right + ")";
    }
}
