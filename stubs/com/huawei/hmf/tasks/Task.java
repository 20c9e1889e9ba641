// Stand-in for Huawei HMF tasks (Task): a task that succeeds with a given result, delivered on the main looper to the listeners attached by then.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final List<OnSuccessListener<TResult>> successListeners = new ArrayList<>();

    /** Completes with {@code result} once the main looper runs, after the caller has attached its listeners. */
    public Task(final TResult result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (OnSuccessListener<TResult> listener : successListeners) {
                    listener.onSuccess(result);
                }
            }
        });
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        successListeners.add(listener);
        return this;
    }

    /** This task never fails, so the listener is never called. */
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
