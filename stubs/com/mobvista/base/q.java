// Stand-in, ad library: base class.
package com.mobvista.base;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public abstract class q {
    public final Handler d_2;
    private final Handler worker;

    public q(Context context) {
        d_2 = new Handler(Looper.getMainLooper(), m -> { a(m); return true; });
        HandlerThread thread = new HandlerThread("q");
        thread.start();
        worker = new Handler(thread.getLooper(), m -> { c(m); return true; });
    }

    protected abstract void a(Message message);

    protected abstract void c(Message message);

    public final void d(Message message) { worker.sendMessage(message); }

    public final void a(Runnable task) { worker.post(task); }
}
