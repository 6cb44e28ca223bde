package com.syvevan.sdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class CallbackRegistry
{
  private static AtomicLong counter = new AtomicLong(0L);
  private static Map<Long ,SIDispatcherCallback> callbacks = Collections.synchronizedMap(new HashMap<Long, SIDispatcherCallback>());

  public static long register(SIDispatcherCallback sidispatchercallback)
  {
    long l;
    if (sidispatchercallback == null) {
      l = 0L;
    } else {
      l = counter.incrementAndGet();
      callbacks.put(l, sidispatchercallback);
    }
    return l;
  }

  public static SIDispatcherCallback take(long l)
  {
    return (SIDispatcherCallback)callbacks.remove(Long.valueOf(l));
  }
}
