package com.v.util.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Routes named events to subscribers and remembers each owner's subscriptions so they can be
 * dropped together.
 */
public class EventBus {

    private static EventBus instance;

    private final HashMap subscribersByEvent = new HashMap();

    private final HashMap registrationsByOwner = new HashMap();

    private Poster poster;

    private EventBus(){}
    
    /**
     * Lazy creation is unsynchronized; two threads calling at once could create two buses.
     */
    public static EventBus getInstance(){
    	if(instance==null){
    		instance = new EventBus();
    	}
    	return instance;
    }

    /**
     * Builds a separate bus that is not the shared instance.
     */
    public static EventBus withPoster(Poster poster){
        return new EventBus().setPoster(poster);
    }

    public void unregister(Object owner){
        // The owner's entry is taken out, so a second unregister finds nothing to remove.
        ArrayList registrations = (ArrayList)registrationsByOwner.remove(owner);
        if(registrations!=null){
            Iterator iter = registrations.iterator();
            while(iter.hasNext()){
                Registration reg = (Registration)iter.next();
                System.out.println("remove :"+reg.getEventName());
                removeSubscriber(reg.getEventName(),reg.getSubscriber());
            }
        }
    }

    /**
     * The same handler can be added twice for one event and will then be called twice.
     */
    public void register(Object owner,String event,Subscriber handler){
        ArrayList handlers = (ArrayList)subscribersByEvent.get(event);
        if(handlers==null){
            handlers = new ArrayList();
            subscribersByEvent.put(event,handlers);
        }
        handlers.add(handler);
        ArrayList registrations = (ArrayList)registrationsByOwner.get(owner);
        if(registrations==null){
            registrations = new ArrayList();
            registrationsByOwner.put(owner,registrations);
        }
        registrations.add(new Registration(event,handler));
    }

    public void removeSubscriber(String event,Subscriber handler){
        ArrayList l = (ArrayList)subscribersByEvent.get(event);
        if(l!=null){
        	// With one handler left the whole event entry is dropped when it is the handler given.
        	if(l.size()==1 && l.contains(handler)){
        		subscribersByEvent.remove(event);
        	}else{
        		l.remove(handler);
        	}
        }
    }

    public void post(String event,Object data){
        ArrayList h = (ArrayList)subscribersByEvent.get(event);
        if(h!=null){
            if(poster!=null){
                // The task holds the live handler list, so registrations made before it runs are
                // included.
                poster.post(new PostTask(this, h, data));
            }else{
                // Without a poster, handlers run synchronously on the posting thread, over a copy
                // of the list so that they may register or unregister as they run.
                Iterator iter = new ArrayList(h).iterator();
                while(iter.hasNext()){
                    Subscriber handler = (Subscriber)iter.next();
                    handler.onEvent(data);
                }
            }
        }
    }

    public EventBus setPoster(Poster poster){
        this.poster = poster;
        return this;
    }

	/**
	 * Owner registrations are kept, so a later unregister finds nothing to remove for cleared
	 * events.
	 */
	public void clear() {
		subscribersByEvent.clear();
	}
}
