// Stand-in for Fetch2's fetch2core.Func (Fetch2 is not served): a callback that receives one result.
package com.tonyodev.fetch2core;

public interface Func<R> {
    void call(R result);
}
