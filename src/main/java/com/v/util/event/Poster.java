/*
 * Decides where event dispatch runs; EventBus hands it the dispatch Runnable for each post.
 */
package com.v.util.event;

public interface Poster {
	public void post(Runnable dispatcher);
}
