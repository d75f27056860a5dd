package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import components.LazyValue;

/** Stand-in for Firebase's shared executors: each is a scheduled pool made on first use. */
public final class ExecutorsRegistrar {
    public static final LazyValue a = new LazyValue(() -> Executors.newScheduledThreadPool(4));
    public static final LazyValue b = new LazyValue(() -> Executors.newScheduledThreadPool(2));
    public static final LazyValue c = new LazyValue(() -> Executors.newSingleThreadScheduledExecutor());
}
