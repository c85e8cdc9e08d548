/*
 * Combines several upload tasks into one Observable. Each ProgressObservable's live event joins a
 * shared list and gets the same FileProgressObserver, which sums them; other Observable types are
 * skipped.
 */
package com.zalterel.brivirel.networklib.progress;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 监听多个任务的观察者
 *
 */
public class FileObservable {

    public static Observable merge(List<Observable> tasks) {

        List<ProgressEvent> sources = new ArrayList<>(tasks.size());
        FileProgressObserver result = new FileProgressObserver(sources);
        for (Observable task : tasks) {
            if (task instanceof ProgressObservable) {
                sources.add(((ProgressObservable) task).getData());
                task.addObserver(result);
            }
        }

        return result;
    }
}
