// Stand-in for Huawei HMF tasks (OnSuccessListener): callback for a task's result.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
