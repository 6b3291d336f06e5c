package app.executor;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.common.RunnableTask;
import app.support.ServiceHost;

public final class WrappedExecutor implements Executor {
	// 0: post to a handler, 1: wrap and pass to an executor, other: run on the service's scheduler
	public final int kind;
	public final Object delegate;
	
	public WrappedExecutor(Object delegate, int kind) {
		this.kind = kind;
		this.delegate = delegate;
	}
	
	@Override
	public final void execute(Runnable runnable) {
		// Kind decides how delegate is cast. A delegate of the wrong type for its kind fails with
		// ClassCastException on the first execute call.
		switch (this.kind) {
			case 0:
				((Handler)((app.threading.ProtobufConfig)this.delegate).handler).post(runnable);
				break;
			case 1:
				((Executor)this.delegate).execute(new RunnableTask(runnable, 13));
				break;
			default:
				((ServiceHost)this.delegate).getScheduler().runTask(runnable);
		}
	}
}
