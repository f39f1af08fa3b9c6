package com.valsaza.webrtc.audio;

import com.twilio.audioswitch.AudioDevice;

import components.Checks;

import context.ContextElement;
import context.EmptyContext;
import context.ExecutionContext;
import context.InterceptorKey;
import context.JoinedContext;

import coroutines.ContextInterceptor;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import store.UpdateRequest;

import threading.ThreadContextState;

/**
 * Two-argument function whose behaviour is picked by kind. Several kinds cast the second argument
 * and then just return the first.
 */
public final class OperationFunction implements Function2<Object, Object, Object> {
    public final int kind;

    public OperationFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                AudioDevice output = (AudioDevice) obj2;
                return AudioSwitchManager.onAudioDevicesChanged(list, output);
            case 1:
                Boolean bool = (Boolean) obj;
                // Returns the Boolean unchanged. Unboxing throws if it is null.
                bool.booleanValue();
                ContextElement element = (ContextElement) obj2;
                return bool;
            case 2:
            case 3:
                // Kinds 2 and 3 both add the element to the context.
                return ((ExecutionContext) obj).plus((ContextElement) obj2);
            case 4:
                int intValue = (Integer) obj;
                ContextElement element1 = (ContextElement) obj2;
                // Counts elements: each call adds one, so folding three elements from 0 gives 3.
                return intValue + 1;
            case 5:
                UpdateRequest request = (UpdateRequest) obj;
                Throwable th = (Throwable) obj2;
                request.getClass();
                if (th == null) {
                    // A null cause still fails the request, using a cancellation.
                    th = new CancellationException("DataStore scope was cancelled before updateData could complete");
                }
                request.ack.completeExceptionally(th);
                return Unit.INSTANCE;
            case 6:
                ContextElement element2 = (ContextElement) obj2;
                return obj;
            case 7:
                if (obj == null) {
                    ContextElement element3 = (ContextElement) obj2;
                } else {
                    // A non-null accumulator reaching here fails through Checks.fail.
                    Checks.fail();
                }
                return null;
            case 8:
                ThreadContextState state = (ThreadContextState) obj;
                ContextElement element4 = (ContextElement) obj2;
                return state;
            case 9:
                String str = (String) obj;
                ContextElement element5 = (ContextElement) obj2;
                str.getClass();
                element5.getClass();
                // Joins with ", ": "" and A gives "A"; "A" and B gives "A, B".
                return str.length() == 0 ? element5.toString() : str + ", " + element5;
            default:
                ExecutionContext context = (ExecutionContext) obj;
                ContextElement added = (ContextElement) obj2;
                ExecutionContext result = added;
                context.getClass();
                result.getClass();
                // Drops any existing element with the same key, so the added one replaces it.
                ExecutionContext remaining = context.minusKey(added.getKey());
                EmptyContext empty = EmptyContext.INSTANCE;
                // If nothing else remains, the added element alone is the result.
                if (remaining != empty) {
                    InterceptorKey key = InterceptorKey.INSTANCE;
                    // When an interceptor is present, it becomes the first part of the joined
                    // context, ahead of the added element and the rest.
                    ContextInterceptor interceptor = (ContextInterceptor) remaining.get(key);
                    if (interceptor == null) {
                        result = new JoinedContext(added, remaining);
                    } else {
                        ExecutionContext rest = remaining.minusKey(key);
                        if (rest == empty) {
                            result = new JoinedContext(interceptor, result);
                        } else {
                            result = new JoinedContext(interceptor, new JoinedContext(added, rest));
                        }
                    }
                }
                return result;
        }
    }
}
