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

    PostTask(EventBus bus,ArrayList _h,Object _e){
        this.bus = bus;
        subscribers=_h;
        event = _e;
    }

    public void run(){
        // Iterating the live list fails fast if another thread changes it during delivery.
        Iterator iter = subscribers.iterator();
        while(iter.hasNext()){
            Subscriber handler = (Subscriber)iter.next();
            handler.onEvent(event);
        }
    }
}
