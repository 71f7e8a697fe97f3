/*
 * Abstract single-method classes for one-argument and two-argument boolean tests.
 */
package com.quaravex.tools;

public class Predicates {

    public static abstract class Boolean<A> {
        public abstract boolean test(A a);
    }

    public static abstract class BiBoolean<A, B> {
        public abstract boolean test(A a, B b);
    }
}
