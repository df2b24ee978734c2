/*
 * Ordered list of request records; executeTasks walks it in insertion order, and the index getters
 * read each record's outcome by position.
 */
package com.v.task;

import com.v.data.DataValue;

import java.util.ArrayList;
import java.util.Iterator;

public class TaskQueue implements Iterable {
   private final ArrayList requests = new ArrayList();

   public int size() {
      return this.requests.size();
   }

   public void add(RequestInfo request) {
      this.requests.add(request);
   }

   /**
    * An index outside 0 to size minus one throws IndexOutOfBoundsException.
    */
   public boolean hasException(int i) {
      return ((RequestInfo)this.requests.get(i)).hasException();
   }

   public DataValue getResponse(int i) {
      return ((RequestInfo)this.requests.get(i)).getResponse();
   }

   public Exception getException(int i) {
      return ((RequestInfo)this.requests.get(i)).getException();
   }

   @Override
   public Iterator iterator() {
      return this.requests.iterator();
   }
}
