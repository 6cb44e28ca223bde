/*
 * Keeps callbacks under numeric ids, so a callback can be passed around as a long and claimed once
 * later. Ids come from a shared atomic counter, and the map is synchronized for use across
 * threads.
 */
package com.syvevan.sdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class CallbackRegistry
{
  private static AtomicLong counter = new AtomicLong(0L);
  private static Map<Long ,SIDispatcherCallback> callbacks = Collections.synchronizedMap(new HashMap<Long, SIDispatcherCallback>());

  public static long register(SIDispatcherCallback callback)
  {
    long id;
    if (callback == null) {
      // A null callback gets id 0, which is never stored, so take(0) returns null.
      id = 0L;
    } else {
      id = counter.incrementAndGet();
      callbacks.put(id, callback);
    }
    return id;
  }

  public static SIDispatcherCallback take(long id)
  {
    // remove makes each id single-use, so a second take with the same id returns null.
    return callbacks.remove(id);
  }
}
