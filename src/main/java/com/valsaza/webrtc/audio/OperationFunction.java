/*
 * Two-argument callback whose behavior depends on the kind fixed at construction. The kinds cover
 * an audio-device callback, folding steps over context elements, failing a pending data update,
 * and merging a context element into a context. Most kinds ignore the element argument and return
 * the first argument, whether unchanged or derived.
 */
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

public final class OperationFunction implements Function2<Object, Object, Object> {
    public final int kind;

    public OperationFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                List devices = (List) first;
                AudioDevice selected = (AudioDevice) second;
                // Forwards the new device list and the selected device to the manager.
                return AudioSwitchManager.onAudioDevicesChanged(devices, selected);
            case 1:
                Boolean value = (Boolean) first;
                value.booleanValue();
                ContextElement element = (ContextElement) second;
                return value;
            case 2:
            case 3:
                return ((ExecutionContext) first).plus((ContextElement) second);
            case 4:
                int count = (Integer) first;
                ContextElement element1 = (ContextElement) second;
                // Returns the count plus one and ignores the element, so 2 becomes 3.
                return count + 1;
            case 5:
                UpdateRequest request = (UpdateRequest) first;
                Throwable cause = (Throwable) second;
                request.getClass();
                if (cause == null) {
                    // A null cause still fails the request, using a CancellationException whose
                    // message names the cancelled scope.
                    cause = new CancellationException("DataStore scope was cancelled before updateData could complete");
                }
                request.ack.completeExceptionally(cause);
                return Unit.INSTANCE;
            case 6:
                ContextElement element2 = (ContextElement) second;
                return first;
            case 7:
                if (first == null) {
                    ContextElement element3 = (ContextElement) second;
                } else {
                    // Any non-null first argument fails the check; only null passes.
                    Checks.fail();
                }
                return null;
            case 8:
                ThreadContextState state = (ThreadContextState) first;
                ContextElement element4 = (ContextElement) second;
                return state;
            case 9:
                String joined = (String) first;
                ContextElement element5 = (ContextElement) second;
                joined.getClass();
                element5.getClass();
                // Builds a comma-separated list. Starting from "" with element A gives "A", then
                // adding B gives "A, B".
                return joined.length() == 0 ? element5.toString() : joined + ", " + element5;
            default:
                ExecutionContext context = (ExecutionContext) first;
                ContextElement added = (ContextElement) second;
                ExecutionContext result = added;
                context.getClass();
                result.getClass();
                // Any element with the same key as the one being added is dropped first, so the
                // new element replaces it.
                ExecutionContext remaining = context.minusKey(added.getKey());
                EmptyContext empty = EmptyContext.INSTANCE;
                // If nothing remains, the result is just the added element.
                if (remaining != empty) {
                    InterceptorKey key = InterceptorKey.INSTANCE;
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
