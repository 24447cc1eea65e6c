/*
 * Lazily binds to a service and runs tasks against it. bindAndRun runs a task at once when
 * connected, queues it while a bind is in progress, or starts a BIND_AUTO_CREATE bind and queues
 * it. If bindService refuses, it fails every queued task and clears the queue. Cancelled callbacks
 * trigger cleanup that is posted to a background handler thread shared per tag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class IntegrityServiceConnector {
    public final Context context;
    public final ServiceLogger logger;
    public final String tag;
    public final Intent serviceIntent;
    public final TaskScheduler taskScheduler;
    public final WeakReference weakContext;
    public final ArrayList pendingTasks;
    public final HashSet pendingCallbacks;
    public IntegrityService service;
    public IntegrityServiceConnection connection;
    /**
     * Set when a bind starts, and cleared here only if bindService refuses it; while it is set,
     * new tasks are queued instead of run.
     */
    public boolean bound;
    public final Object lock;
    public final BinderDeathRecipient binderDeath;
    public final AtomicInteger requestCount;
    /**
     * Keyed by tag, so every connector with the same tag shares one handler thread; access is
     * guarded by synchronizing on the map.
     */
    public static final HashMap handlerThreads = new HashMap();

    public IntegrityServiceConnector(Context context, ServiceLogger logger, Intent serviceIntent, TaskScheduler taskScheduler) {
        this.context = context;
        this.logger = logger;
        this.tag = "ExpressIntegrityService";
        this.serviceIntent = serviceIntent;
        this.taskScheduler = taskScheduler;
        this.pendingTasks = new ArrayList();
        this.pendingCallbacks = new HashSet();
        this.lock = new Object();
        this.binderDeath = new BinderDeathRecipient(this);
        this.requestCount = new AtomicInteger(0);
        this.weakContext = new WeakReference(null);
    }

    public final void cancelCallback(PendingCallback callback) {
        // The removal happens under lock, but the cleanup is posted after the lock is released, on
        // the tag's handler thread.
        synchronized (this.lock) {
            this.pendingCallbacks.remove(callback);
        }
        this.getHandler().post(new CallbackCleanupTask(this));
    }

    public final Handler getHandler() {
        synchronized (handlerThreads) {
            if (!handlerThreads.containsKey(this.tag)) {
                // Created lazily and started before its looper is read, with background priority. The
                // thread is never quit here.
                HandlerThread handlerThread =
                        new HandlerThread(this.tag, Process.THREAD_PRIORITY_BACKGROUND);
                handlerThread.start();
                handlerThreads.put(this.tag, new Handler(handlerThread.getLooper()));
            }
            return (Handler) handlerThreads.get(this.tag);
        }
    }

    public static void bindAndRun(IntegrityServiceConnector connector, BindTask task) {
        // Connected means service is set while bound is false; in that case the task runs
        // synchronously on the caller's thread.
        if (connector.service != null || connector.bound) {
            if (connector.bound) {
                // Binding is still in progress
                connector.logger.info("Waiting to bind to the service.");
                connector.pendingTasks.add(task);
            } else {
                // Already connected
                task.run();
            }
        } else {
            connector.logger.info("Initiate binding to the service.");
            connector.pendingTasks.add(task);
            // The task is queued and bound is set before bindService is called, so a task arriving
            // in the meantime is queued instead of starting a second bind.
            IntegrityServiceConnection connection = new IntegrityServiceConnection(connector);
            connector.connection = connection;
            connector.bound = true;

            boolean isBinding = connector.context.bindService(
                    connector.serviceIntent,
                    connection,
                    Context.BIND_AUTO_CREATE
            );

            // On refusal, each queued task, including this one, fails with
            // IntegrityServiceException, and the queue is emptied so that none of them runs later.
            if (!isBinding) {
                connector.logger.info("Failed to bind to the service.");
                connector.bound = false;
                for (ServiceTask asyncTask : (ArrayList<ServiceTask>) connector.pendingTasks) {
                    asyncTask.fail(
                            new IntegrityServiceException("Failed to bind to the service.")
                    );
                }
                connector.pendingTasks.clear();
            }
        }
    }
}
