package com.google.firebase.messaging;

import providers.ValueProvider;

import session.ConsentSession;

/** The providers the transport's work initializer is built from. */
public final class y_2 {
    public ValueProvider executorProvider;
    public ValueProvider storeProvider;
    public ConsentSession workScheduler;
    public ValueProvider guardProvider;

    public y_2(ValueProvider executorProvider, ValueProvider storeProvider, ConsentSession workScheduler, ValueProvider guardProvider) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.workScheduler = workScheduler;
        this.guardProvider = guardProvider;
    }
}
