package com.quaravex.tools;

/**
 * Callback whose success handler intentionally ignores the result, for callers that need no
 * reaction.
 */
public class EmptyCallback<T> extends SuccessCallback<T> {
    @Override
    public void success(T t) {
        // Left empty because we do nothing here
    }
}
