// Stand-in for CachePot: a process-wide in-memory store where push(key, value) parks an object
// and pop(key) takes it out again (null when nothing is parked under that key).
package com.github.kimkevin.cachepot;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CachePot {

    private static final CachePot INSTANCE = new CachePot();

    private final Map<String, Object> values = Collections.synchronizedMap(new HashMap<>());

    public static CachePot getInstance() {
        return INSTANCE;
    }

    public void push(String key, Object value) {
        values.put(key, value);
    }

    public Object pop(String key) {
        return values.remove(key);
    }
}
