/*
 * A Kotlin suspend lambda of two arguments whose body writes one error-level log line and returns
 * Unit. It never suspends, so running it finishes at once.
 */
package app.ads;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InitLogLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public InitLogLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InitLogLambda(completion);
    }

    @Override
    public Object invoke(Object ignored, Object continuation) {
        Continuation completion = (Continuation) continuation;
        // The first argument is ignored. A fresh instance is built on the given completion and its
        // invokeSuspend runs directly, so the result is always Unit.
        InitLogLambda coroutine = new InitLogLambda(completion);
        Unit boolValue = Unit.INSTANCE;
        return coroutine.invokeSuspend(boolValue);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Log.e("suuus----", "初始化");
        return Unit.INSTANCE;
    }
}
