/*
 * Adapts a Looper to Executor: each execute call posts the Runnable to a LooperHandler built once
 * from the given looper.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.ipc.LooperHandler;

public class MainThreadExecutor implements Executor {

  private final Handler handler;

  public MainThreadExecutor(final Looper looper) {
    this.handler = new LooperHandler(looper);
  }

  @Override
  public final void execute(Runnable command) {
    handler.post(command);
  }

}
