// Stand-in for com.google.android.gms:play-services-tasks (Tasks): completed tasks for the other stand-ins.
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<TResult>() {
            @Override
            public boolean isSuccessful() {
                return true;
            }

            @Override
            public TResult getResult() {
                return result;
            }
        };
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Task<TResult>() {
            @Override
            public boolean isSuccessful() {
                return false;
            }

            @Override
            public TResult getResult() {
                // The real task throws RuntimeExecutionException here and offers getException,
                // which this stub lacks.
                throw new IllegalStateException(e);
            }
        };
    }
}
