/* Stand-in for OkServer (OkGo's upload manager): a small working replacement written for this project from its call sites. */
package com.lzy.okserver;

import com.lzy.okserver.task.XExecutor;

/** Upload manager: its thread pool and the listeners told when all its tasks have ended. */
public class OkUpload {
    private static OkUpload instance;

    private final XExecutor threadPool = new XExecutor();

    public static synchronized OkUpload getInstance() {
        if (instance == null) {
            instance = new OkUpload();
        }
        return instance;
    }

    public XExecutor getThreadPool() {
        return threadPool;
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.addOnAllTaskEndListener(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.removeOnAllTaskEndListener(listener);
    }
}
