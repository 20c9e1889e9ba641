// Stand-in for Huawei HMF tasks (OnFailureListener): callback for a task's failure.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
