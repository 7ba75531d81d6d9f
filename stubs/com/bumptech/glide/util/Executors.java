// Stand-in for Glide's Executors: an executor that runs on the calling thread.
package com.bumptech.glide.util;

import java.util.concurrent.Executor;

public class Executors {
    public static Executor directExecutor() { return Runnable::run; }
}
