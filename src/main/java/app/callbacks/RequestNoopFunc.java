/*
 * The shared instance keeps no state. call only casts its argument, so anything other than a
 * Request throws ClassCastException, and a Request is otherwise ignored.
 */
package app.callbacks;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Func;

/**
 * Fetch callback that ignores the request it receives.
 */
public final class RequestNoopFunc implements Func {
  public static final RequestNoopFunc INSTANCE = new RequestNoopFunc();

  @Override
  public final void call(Object obj) {
    Request request = (Request)obj;
    int defaultSelection = EditWeddingDatamanualNew.DEFAULT_SELECTION;
  }
}
