package com.jd.jtc.data.payload;

import dagger.a.c_2;

public final class PayloadFactory implements c_2 {
    /**
     * One shared factory, but each b or newInstance call builds a new Payload.
     */
    private static final PayloadFactory instance = new PayloadFactory();

    public static c_2<Payload> getFactory() {
        return instance;
    }

    public Payload newInstance() {
        return new Payload();
    }

    @Override
    public Object b() {
        return newInstance();
    }
}
