/*
 * Wraps a TaskScheduler as a Runnable whose run() calls its update() once.
 */
package app.view;

class UpdateRunner implements Runnable {
    private final TaskScheduler taskScheduler;

    UpdateRunner(TaskScheduler taskScheduler) {
        this.taskScheduler = taskScheduler;
    }

    public void run() {
        taskScheduler.update();
    }
}
