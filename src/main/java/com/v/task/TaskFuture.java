/*
 * Default task built by RequestExecutor.postTask: it gathers requests into a TaskQueue and, when
 * computed, runs them with the executor.
 */
package com.v.task;

import com.v.util.task.AbstractTask;

public class TaskFuture extends AbstractTask implements TaskBuilder {
   private RequestExecutor executor;
   private TaskQueue queue;

   /**
    * A one-request queue is unwrapped: its exception is rethrown unchecked, or its response is
    * returned. A queue of any other size, including zero, is returned as is.
    */
   @Override
   public Object compute() {
      TaskQueue result = this.executor.executeTasks(this.queue);
      return result.size() == 1?(result.hasException(0)?sneakyThrow(result.getException(0)):result.getResponse(0)):result;
   }

   @Override
   public void addRequest(RequestInfo request) {
      if(this.queue == null) {
         this.queue = new TaskQueue();
      }

      this.queue.add(request);
   }

   @Override
   public void setExecutor(RequestExecutor executor) {
      this.executor = executor;
   }

   /**
    * Replaces the queue, dropping any requests addRequest added.
    */
   @Override
   public void setQueue(TaskQueue queue) {
      this.queue = queue;
   }

   private static RuntimeException sneakyThrow(Throwable t) {
      return TaskFuture.<RuntimeException>sneakyThrow0(t);
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> T sneakyThrow0(Throwable t) throws T {
      throw (T)t;
   }
}
