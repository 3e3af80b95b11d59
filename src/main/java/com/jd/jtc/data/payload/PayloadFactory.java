package com.jd.jtc.data.payload;

import dagger.internal.Factory;

public final class PayloadFactory implements Factory {
    /**
     * One shared factory, but each get or newInstance call builds a new Payload.
     */
    private static final PayloadFactory instance = new PayloadFactory();

    public static Factory<Payload> getFactory() {
        return instance;
    }

    public Payload newInstance() {
        return new Payload();
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
