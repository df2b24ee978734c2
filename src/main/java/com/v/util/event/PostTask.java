package com.v.util.event;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Delivers one event to a fixed handler list when the poster runs it.
 */
class PostTask implements Runnable {

    final EventBus bus;

    private final ArrayList subscribers;

    private final Object event;

    PostTask(EventBus bus,ArrayList subscribers,Object event){
        this.bus = bus;
        this.subscribers=subscribers;
        this.event = event;
    }

    public void run(){
        // Iterates a copy of the live list, so handlers may register or unregister as they run.
        Iterator iter = new ArrayList(subscribers).iterator();
        while(iter.hasNext()){
            Subscriber handler = (Subscriber)iter.next();
            handler.onEvent(event);
        }
    }
}
