package com.lansano.otpublishers.headless.UI.TVUI.datautils;

/** The providers an uploader is built from: context, backend, store, scheduler, executor, guards. */
public final class d_2 {
    public Object a_2;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
