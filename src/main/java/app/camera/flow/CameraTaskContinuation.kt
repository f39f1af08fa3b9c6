/*
 * Runs many coroutine bodies from one class. The taskId set at construction picks the block that m
 * runs, and firstArg, secondArg and thirdArg hold that block's captured values. A caller goes
 * through e, which uses h to build a fresh instance tied to the completion continuation and then
 * runs m with Unit. m is a resumable state machine: label records which suspending call was
 * reached, so when that call returns COROUTINE_SUSPENDED a later m call on the same instance,
 * given the call's result, continues after it. The blocks cover camera-set monitoring, channel
 * sends, shared-flow start strategies, store reads and updates, backend shutdown, camera opening
 * and a pruning queue loop.
 */
package app.camera.flow

import android.app.Activity
import android.util.Log
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import reporting.ListReporter

/**
 * Shared suspend lambda body; [taskId] selects which block runs.
 */
class CameraTaskContinuation : s6.h_2, z6.p_2 {
    /**
     * Resumption point of m. 0 means the block has not started. A block sets it just before a
     * suspending call, so a later m call enters the matching branch. A value the block does not
     * expect reaches the "resume before invoke" call and returns null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the block m runs and the constructor shape h uses when copying. Any value outside 0
     * to 14 runs the final else block, and h copies such an instance as 15.
     */
    @JvmField
    val taskId: Int

    // Lambda receiver, or the first captured value.
    @JvmField
    var firstArg: Any? = null

    // Captured value, also reused to keep state across suspension points.
    @JvmField
    var secondArg: Any? = null

    /**
     * Fixed at construction and passed into every copy h makes, so it is the one captured value
     * that no block clears or overwrites.
     */
    @JvmField
    val thirdArg: Any?

    constructor(store: n1.c0_2, block: z6.p_2, continuation: Continuation<*>?) : super(2, continuation) {
        // Task 8 is set here and not passed in. The store goes in secondArg and the update block
        // in thirdArg, matching the casts h and m make for that task.
        taskId = 8
        secondArg = store
        thirdArg = block
    }

    /**
     * Two-value form. firstArg stays null so that h can put the invocation value there afterwards;
     * tasks 0, 1, 3, 4 and 6 use it this way, and task 5 uses it to build its command handler.
     */
    constructor(first: Any?, second: Any?, continuation: Continuation<*>?, taskId: Int) : super(2, continuation) {
        this.taskId = taskId
        secondArg = first
        thirdArg = second
    }

    /**
     * One-value form used by tasks 7, 11, 12 and 15. Only thirdArg is set; the other two fields
     * start null and are later used as suspension storage.
     */
    constructor(captured: Any?, continuation: Continuation<*>?, taskId: Int) : super(2, continuation) {
        this.taskId = taskId
        thirdArg = captured
    }

    /**
     * Three-value form that fills all three fields. Tasks 2, 5, 13 and 14 are copied this way, so
     * h drops their invocation value.
     */
    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<*>?, taskId: Int) : super(2, continuation) {
        this.taskId = taskId
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    /**
     * Owner form used by tasks 9 and 10. The owner is kept in firstArg, where m casts it back to
     * o.b0_2.
     */
    constructor(owner: o.b0_2, continuation: Continuation<*>?, first: Any?, second: Any?, taskId: Int) : super(2, continuation) {
        this.taskId = taskId
        firstArg = owner
        secondArg = first
        thirdArg = second
    }

    /**
     * Starts one run: a fresh copy is made for this invocation and its body runs from label 0 with
     * Unit as the incoming result. The caller gets either the block's result or
     * COROUTINE_SUSPENDED.
     */
    override fun e(value: Any?, completion: Any?): Any? {
        return (h(value, completion as Continuation<*>) as CameraTaskContinuation).m(Unit)
    }

    /**
     * Copies this template for a single run. The copy keeps taskId and the captured values, so the
     * template's own label and fields are never changed by running. For tasks whose block reads an
     * invocation value, that value is stored in the copy's firstArg; for tasks 2, 5 and 9 to 14 it
     * is ignored.
     */
    override fun h(value: Any?, completion: Continuation<*>?): Continuation<*> {
        when (taskId) {
            0 -> {
                val typedContinuation = CameraTaskContinuation(secondArg, thirdArg, completion, 0)
                typedContinuation.firstArg = value
                return typedContinuation
            }
            1 -> {
                val typedContinuation = CameraTaskContinuation(secondArg, thirdArg, completion, 1)
                typedContinuation.firstArg = value
                return typedContinuation
            }
            2 -> return CameraTaskContinuation(firstArg, secondArg, thirdArg, completion, 2)
            3 -> {
                val typedContinuation = CameraTaskContinuation(secondArg, thirdArg, completion, 3)
                typedContinuation.firstArg = value
                return typedContinuation
            }
            4 -> {
                val typedContinuation = CameraTaskContinuation(secondArg, thirdArg, completion, 4)
                typedContinuation.firstArg = value
                return typedContinuation
            }
            5 -> return CameraTaskContinuation(firstArg, secondArg, thirdArg, completion, 5)
            6 -> {
                val typedContinuation = CameraTaskContinuation(secondArg, thirdArg, completion, 6)
                typedContinuation.firstArg = value
                return typedContinuation
            }
            7 -> {
                // Task 7 keeps only thirdArg (the store). The invocation value becomes firstArg,
                // which m reads as the collector.
                val typedContinuation = CameraTaskContinuation(thirdArg, completion, 7)
                typedContinuation.firstArg = value
                return typedContinuation
            }
            8 -> {
                // The typed constructor sets taskId to 8 itself, so no task number is passed here.
                val typedContinuation = CameraTaskContinuation(secondArg as n1.c0_2, thirdArg as z6.p_2, completion)
                typedContinuation.firstArg = value
                return typedContinuation
            }
            // Tasks 9 and 10 carry their owner over in firstArg instead of taking the invocation
            // value.
            9 -> return CameraTaskContinuation(firstArg as o.b0_2, completion, secondArg, thirdArg, 9)
            10 -> return CameraTaskContinuation(firstArg as o.b0_2, completion, secondArg, thirdArg, 10)
            11 -> return CameraTaskContinuation(thirdArg, completion, 11)
            12 -> return CameraTaskContinuation(thirdArg, completion, 12)
            13 -> return CameraTaskContinuation(firstArg, secondArg, thirdArg, completion, 13)
            14 -> return CameraTaskContinuation(firstArg, secondArg, thirdArg, completion, 14)
            else -> {
                // The fallback copies as task 15, the pruning-queue block, whatever the original
                // unknown id was.
                val typedContinuation = CameraTaskContinuation(thirdArg, completion, 15)
                typedContinuation.firstArg = value
                return typedContinuation
            }
        }
    }

    /**
     * Runs the block for taskId. Most blocks follow one pattern: on label 0 they read their
     * captured values, set label, and make a suspending call, returning COROUTINE_SUSPENDED if the
     * call does. On resume they enter the label branch and finish. Values needed after a resume
     * are saved in firstArg or secondArg before the call, because locals do not survive the
     * return.
     */
    override fun m(result: Any?): Any? {
        when (taskId) {
            0 -> {
                // Shared flag, held in a Ref so that this copy and the code that created the Ref
                // see the same value. While true, the next accepted camera set triggers a fresh
                // query instead of a direct update.
                val firstSet = thirdArg as Ref.BooleanRef
                val source = secondArg as PipePresenceSource
                if (label != 0) {
                    if (label != 1) {
                        m4.f_2.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a_2.b(result)
                    // The query suspended; clearing the flag here matches the non-suspending path below.
                    firstSet.element = false
                } else {
                    kotlin.a_2.b(result)
                    // The emitted camera set, delivered as the invocation value that h stored.
                    val it = firstArg as List<*>
                    Log.d("PipePresenceSrc", "Flow emitted new camera set: " + it.joinToString())
                    // While monitoring is stopped the emission is dropped and the flag is left
                    // as it is, so the next accepted set still triggers a query.
                    if (!source.monitoring.get()) {
                        Log.d("PipePresenceSrc", "Ignoring camera update because monitoring is stopped.")
                    } else if (!firstSet.element) {
                        // Once the first set has been handled, later sets are passed straight to
                        // updateCameras with no suspension.
                        source.updateCameras(it, null)
                    } else {
                        Log.i("PipePresenceSrc", "Handling first camera set, triggering fresh query.")
                        // On this path the emitted list is only logged. The query object is handed
                        // to the suspending call, and updateCameras is not called.
                        val query = source.queryCameras()
                        // Set before the call so a resume enters the label 1 branch, which clears
                        // the flag.
                        label = 1
                        if (y3.yb.a(query, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        firstSet.element = false
                    }
                }
                return Unit
            }
            1 -> {
                // Receives a producer scope as the invocation value. A consumer built from it is
                // registered with the tracker's T for the Activity in thirdArg. The producer and
                // the j2.j_2 object built from the tracker and consumer then go to the suspending
                // call.
                val tracker = secondArg as j2.b_2
                if (label != 0) {
                    if (label != 1) {
                        m4.f_2.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a_2.b(result)
                } else {
                    kotlin.a_2.b(result)
                    val producer = firstArg as k7.u_2
                    val consumer = j2.i_2(0, producer)
                    (tracker.T as k2.a_2).b(thirdArg as Activity, y1.c_2(), consumer)
                    val unregister = j2.j_2(tracker, consumer)
                    label = 1
                    if (y3.j1.a(producer, unregister, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            2 -> {
                // Reports one message under the key in thirdArg. The message is a fixed prefix
                // followed by the formatter's text for the list in secondArg. The report's own
                // result is not returned; the block ends with Unit.
                val reporter = firstArg as ListReporter
                if (label != 0) {
                    if (label != 1) {
                        m4.f_2.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a_2.b(result)
                } else {
                    kotlin.a_2.b(result)
                    val message = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu" + reporter.formatter.format(secondArg as List<*>)
                    val key = thirdArg as String
                    label = 1
                    if (ListReporter.report(reporter, key, message, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            3 -> {
                // Sends thirdArg into the channel in secondArg and turns the outcome into a value.
                // If the send returns normally, Unit is wrapped. Any Throwable, whether thrown by
                // the send or surfacing on resume, is passed into k7.m_2 and wrapped by k7.o_2
                // instead of propagating.
                val outcome: Result<Unit>
                if (label != 0) {
                    if (label != 1) {
                        m4.f_2.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        kotlin.a_2.b(result)
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    kotlin.a_2.b(result)
                    val channel = secondArg as k7.v_2
                    val element = thirdArg
                    outcome = try {
                        // Drops the invocation value before suspending; the send does not need it
                        // and the copy would otherwise keep it referenced while waiting.
                        firstArg = null
                        label = 1
                        if (channel.n(element, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                val sendResult: Any? = if (outcome.isSuccess) Unit else k7.m_2(outcome.exceptionOrNull())
                return k7.o_2(sendResult)
            }
            4 -> {
                // Handles one SharingCommand given as the invocation value. START collects
                // upstream into the shared object, which is the only case that can suspend. STOP
                // does nothing. STOP_AND_RESET_REPLAY_CACHE updates shared under its lock. Any
                // other value reaches m4.f_2.b and returns null.
                val shared = thirdArg as l7.j0_2
                if (label != 0) {
                    if (label != 1) {
                        m4.f_2.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a_2.b(result)
                } else {
                    kotlin.a_2.b(result)
                    when (firstArg as SharingCommand) {
                        SharingCommand.START -> {
                            val upstream = secondArg as l7.g_2
                            // Cleared before suspending, since the command is not needed after the
                            // collect starts.
                            firstArg = null
                            label = 1
                            if (upstream.r(shared, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        SharingCommand.STOP -> {
                        }
                        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> synchronized(shared) {
                            // All four arguments come from n(), c0, b0 and d0 read inside the same
                            // lock, so they reflect one consistent view of shared.
                            shared.u(shared.n() + shared.c0, shared.b0, shared.n() + shared.c0, shared.n() + shared.c0 + shared.d0)
                        }
                        else -> {
                            m4.f_2.b()
                            return null
                        }
                    }
                }
                return Unit
            }
            5 -> {
                // Starts sharing by the SharingStarted in firstArg. Labels: 1 is the direct
                // collect, 2 waits for the first subscriber, 3 is the collect after that wait, and
                // 4 is the command-driven collect. Resuming at 1, 3 or 4 returns Unit; resuming at
                // 2 falls through to the collect at label 3.
                val upstream = secondArg as l7.g_2
                val shared = thirdArg as l7.j0_2
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        kotlin.a_2.b(result)
                        return Unit
                    }
                    if (currentLabel != 2) {
                        if (currentLabel != 3 && currentLabel != 4) {
                            m4.f_2.o("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        kotlin.a_2.b(result)
                        return Unit
                    }
                    kotlin.a_2.b(result)
                } else {
                    kotlin.a_2.b(result)
                    val started = firstArg as SharingStarted
                    // An identity match with l7.n0_2.a collects upstream into shared straight
                    // away.
                    if (started === l7.n0_2.a) {
                        label = 1
                        if (upstream.r(shared, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    // Any strategy other than l7.n0_2.a and l7.n0_2.b is driven by commands. The
                    // strategy's command flow is built from the subscription count, and its
                    // elements are handled by a task 4 instance.
                    if (started !== l7.n0_2.b) {
                        val subscriptionCount = shared.e()
                        val commands = l7.p0_2(started, null)
                        val context = EmptyCoroutineContext
                        val overflow = BufferOverflow.SUSPEND
                        val commandFlow = m7.l_2(commands, subscriptionCount, context, -2, overflow)
                        val skipFirst = l7.q0_2(2, null, 0)
                        val distinctCommands = l7.k0_2.g(l7.k0_2.g(a3.k_2(commandFlow, skipFirst)))
                        // The handler captures upstream and shared. Each command reaches its
                        // firstArg through h, since task 4 copies take the invocation value.
                        val onCommand = CameraTaskContinuation(upstream, shared, null, 4)
                        label = 4
                        val collector = l7.v_2(onCommand, null)
                        var collected = l7.k0_2.e(m7.l_2(collector, distinctCommands, context, -2, overflow), 0).r(m7.q_2.S, this)
                        if (collected !== COROUTINE_SUSPENDED) {
                            collected = Unit
                        }
                        if ((if (collected !== COROUTINE_SUSPENDED) Unit else collected) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    // For l7.n0_2.b, the block first waits on the subscription count through
                    // l7.a0_2 and only then collects. If that wait returns without suspending,
                    // control falls through to the collect below.
                    val subscriptionCount = shared.e()
                    val firstSubscriber = l7.a0_2(2, null, 0)
                    label = 2
                    if (l7.k0_2.i(subscriptionCount, firstSubscriber, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached either straight from the wait at label 0 or on resume at label 2. Both
                // lead to the same upstream collect.
                label = 3
                if (upstream.r(shared, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        m4.f_2.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a_2.b(result)
                } else {
                    kotlin.a_2.b(result)
                    // Launches a producer for the channel flow inside the given scope, then hands
                    // the producer to the collector and waits for that to finish.
                    val scope = firstArg as CoroutineScope
                    val collector = secondArg as l7.h_2
                    val channelFlow = thirdArg as m7.e_2
                    val context = channelFlow.S
                    val capacity = channelFlow.T
                    // A capacity of -3 is passed on as -2; every other capacity goes through
                    // unchanged.
                    val produceCapacity = if (capacity == -3) -2 else capacity
                    val overflow = channelFlow.U
                    // ATOMIC start means the producer block is scheduled even if cancellation
                    // arrives before it begins running.
                    val start = CoroutineStart.ATOMIC
                    val block = h2.b_2(channelFlow, null, 1)
                    val channel = y3.h1_2.a(produceCapacity, overflow, null, 4)
                    val producerContext = i7.a0_2.q(scope, context)
                    val producer = k7.u_2(producerContext, channel)
                    producer.h0(start, producer, block)
                    // The scope is cleared before suspending, since nothing after the emit needs
                    // it.
                    firstArg = null
                    label = 1
                    val emitted = l7.k0_2.h(collector, producer, true, this)
                    if ((if (emitted !== COROUTINE_SUSPENDED) Unit else emitted) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            7 -> {
                // Emits the store's current data to the collector, then collects later updates.
                // Labels: 1 resumes after the initial read, 2 after the first emit, and 3 after
                // the update collect.
                val store = thirdArg as n1.c0_2
                val currentLabel = label
                val collector: l7.h_2
                val state: n1.u0_2
                if (currentLabel != 0 && currentLabel != 1 && currentLabel != 2) {
                    if (currentLabel == 3) {
                        kotlin.a_2.b(result)
                        return Unit
                    }
                    m4.f_2.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // After the first emit, collector and state are restored from firstArg and
                // secondArg, which were saved just before that suspension.
                if (currentLabel == 2) {
                    state = secondArg as n1.d
                    collector = firstArg as l7.h_2
                    kotlin.a_2.b(result)
                } else {
                    val readResult: Any?
                    if (currentLabel == 1) {
                        collector = firstArg as l7.h_2
                        kotlin.a_2.b(result)
                        readResult = result
                    } else {
                        kotlin.a_2.b(result)
                        collector = firstArg as l7.h_2
                        // Saved so that a resume at label 1 can recover the collector.
                        firstArg = collector
                        label = 1
                        // The read runs in the coroutine context of store.T, and its result
                        // arrives here or as the resumed result.
                        readResult = i7.a0_2.x(store.T.coroutineContext, n1.n_2(store, null, 2), this)
                        if (readResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    state = readResult as n1.u0_2
                    // Only an n1.d state carries a value to emit. n1.o0_2 rethrows its stored b,
                    // n1.l0_2 ends the block without emitting, n1.v0_2 and n1.n0_2 reach the
                    // bug-report call, and any other type reaches m4.f_2.b. The last three return
                    // null.
                    if (state !is n1.d) {
                        if (state !is n1.v0_2) {
                            if (state is n1.o0_2) {
                                throw state.b
                            }
                            if (state is n1.l0_2) {
                                return Unit
                            }
                            if (state is n1.n0_2) {
                                m4.f_2.o("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                                return null
                            }
                            m4.f_2.b()
                            return null
                        }
                        m4.f_2.o("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        return null
                    }
                    val value = state.b
                    // Collector and state are stored before the emit so that the label 2 branch
                    // can rebuild both.
                    firstArg = collector
                    secondArg = state
                    label = 2
                    if (collector.g(value, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val updates = store.Y.T
                val readLoop = n1.n_2(store, null, 0)
                val startedUpdates = a3.k_2(27, readLoop, updates)
                val dropFirst = l7.q0_2(2, null, 1)
                val updateFlow = l7.s_2(0, startedUpdates, dropFirst)
                // The state just emitted is given to the HandlerTaskContinuation mapper used on
                // the update flow.
                val stateMapper = HandlerTaskContinuation(state, null, 3)
                val mappedFlow = a3.k_2(updateFlow, stateMapper)
                val distinctFlow = m3.b_2(2, mappedFlow)
                val onCompletion = n1.o_2(store, null)
                val dataFlow = a3.k_2(26, distinctFlow, onCompletion)
                // Both saved fields are cleared before the final suspension, since resuming at
                // label 3 needs neither.
                firstArg = null
                secondArg = null
                label = 3
                // A collector of type l7.w0_2 causes its S to be thrown instead of collecting the
                // update flow.
                if (collector is l7.w0_2) {
                    throw collector.S
                }
                val emitted = dataFlow.r(collector, this)
                if ((if (emitted !== COROUTINE_SUSPENDED) Unit else emitted) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            8 -> {
                // Queues an update message for the store and waits on its ack. The message
                // captures the current state, and an n1.d state is rewrapped as n1.n0_2 around its
                // value before being captured.
                val store = secondArg as n1.c0_2
                if (label != 0) {
                    if (label == 1) {
                        kotlin.a_2.b(result)
                        return result
                    }
                    m4.f_2.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                kotlin.a_2.b(result)
                val scope = firstArg as CoroutineScope
                val ack = i7.o_2()
                val current = store.Y.d()
                val lastState = if (current is n1.d) n1.n0_2(current.a) else current
                val update = n1.m0_2(thirdArg as z6.p_2, ack, lastState, scope.coroutineContext)
                val queue = store.c0
                // k is called without suspending. A k7.m_2 result carries a cause that is
                // rethrown, or ClosedSendChannelException if the cause is null.
                val sendResult = queue.U.k(update)
                if (sendResult is k7.m_2) {
                    val cause = sendResult.a
                    throw cause ?: ClosedSendChannelException("Channel was closed normally")
                }
                // Any result other than k7.m_2 or k7.n_2 is treated as a successful send; a k7.n_2
                // result reaches the "Check failed." call.
                if (sendResult !is k7.n_2) {
                    // The first pending message starts the consumer coroutine.
                    if (queue.V.T.getAndIncrement() == 0) {
                        i7.a0_2.p(queue.S, null, h2.b_2(queue, null, 8), 3)
                    }
                    label = 1
                    // The ack's await result becomes the block's result, either directly or
                    // through the label 1 branch, which returns the resumed result as is.
                    return ack.z(this)
                }
                m4.f_2.o("Check failed.")
                return null
            }
            9 -> {
                if (label != 0) {
                    if (label == 1) {
                        kotlin.a_2.b(result)
                        return result
                    }
                    m4.f_2.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                kotlin.a_2.b(result)
                // Calls a on the value o.b0_2.m gives for the owner, using the list and the o.k1_2
                // argument, then awaits the returned i7.o_2. A resume at label 1 passes the
                // awaited value through as the result.
                val deferred = o.b0_2.m(firstArg as o.b0_2).a(secondArg as List<*>, thirdArg as o.k1_2)
                label = 1
                return (deferred as i7.o_2).z(this)
            }
            10 -> {
                if (label != 0) {
                    if (label == 1) {
                        kotlin.a_2.b(result)
                        return result
                    }
                    m4.f_2.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                kotlin.a_2.b(result)
                // Same shape as task 9, but calls c with the o.b_2 and map arguments.
                val deferred = o.b0_2.m(firstArg as o.b0_2).c(secondArg as o.b_2, thirdArg as Map<*, *>)
                label = 1
                return (deferred as i7.o_2).z(this)
            }
            11 -> {
                // Empties session.e while holding the session's mutex c.
                val session: o.a1_2
                val mutex: r7.b_2
                if (label != 0) {
                    if (label != 1) {
                        m4.f_2.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    session = secondArg as o.a1_2
                    mutex = firstArg as r7.b_2
                    kotlin.a_2.b(result)
                } else {
                    kotlin.a_2.b(result)
                    session = thirdArg as o.a1_2
                    mutex = session.c
                    // Mutex and session are saved before locking so that the resume branch polls
                    // the same queue and unlocks the same mutex.
                    firstArg = mutex
                    secondArg = session
                    label = 1
                    if (mutex.c(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                try {
                    // Discard every queued entry while holding the lock.
                    while (!session.e.isEmpty()) {
                        session.e.poll()
                    }
                } finally {
                    // Released in finally, so an exception while polling still unlocks the mutex.
                    mutex.e(null)
                }
                return Unit
            }
            12 -> {
                // Shuts the backend down. It awaits closure from each controller in turn, then
                // sends a close-all request and waits for it to finish.
                var iterator: Iterator<*>
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            kotlin.a_2.b(result)
                            return Unit
                        }
                        m4.f_2.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resuming at label 1: the result is the closure outcome for the saved
                    // controller. It is logged if false, and the loop continues from the saved
                    // iterator.
                    val controller = secondArg as s.g0_2
                    iterator = firstArg as Iterator<*>
                    kotlin.a_2.b(result)
                    if (!(result as Boolean)) {
                        Log.w("CXCP", "Failed to await closure from $controller!")
                    }
                } else {
                    kotlin.a_2.b(result)
                    val backend = thirdArg as s.x_2
                    // The controller set is read under backend.f's lock, and iteration happens
                    // after the lock is released.
                    val controllers: Set<*> = synchronized(backend.f) {
                        backend.g
                    }
                    iterator = controllers.iterator()
                }
                while (iterator.hasNext()) {
                    val controller = iterator.next() as s.g0_2
                    Log.d("CXCP", "Camera2Backend#shutdownAsync: Awaiting closure from $controller")
                    // Iterator and controller are saved on every pass so that a suspended await
                    // can resume with the next controller.
                    firstArg = iterator
                    secondArg = controller
                    label = 1
                    val closed = controller.c(this)
                    if (closed === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    if (!(closed as Boolean)) {
                        Log.w("CXCP", "Failed to await closure from $controller!")
                    }
                }
                Log.d("CXCP", "Camera2Backend#shutdownAsync: Closing all cameras (if any)")
                val devices = (thirdArg as s.x_2).d
                val job = devices.a.a.h
                job.S(Unit)
                val closeAllRequest = s.c3_2()
                val closeAllDone = closeAllRequest.a
                // If the request cannot be queued and k returns k7.n_2, the failure is logged and
                // closeAllDone.S is called here before the wait below.
                if (devices.e.e_3.k(closeAllRequest) is k7.n_2) {
                    Log.e("CXCP", "Camera close all request failed!")
                    closeAllDone.S(Unit)
                }
                // Cleared before the last wait, since resuming at label 2 only finishes the block.
                firstArg = null
                secondArg = null
                label = 2
                if (closeAllDone.z(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            13 -> {
                if (label != 0) {
                    if (label != 1) {
                        m4.f_2.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kotlin.a_2.b(result)
                } else {
                    kotlin.a_2.b(result)
                    // Builds one event from the string in secondArg and the s.a0_2 in thirdArg,
                    // and passes it to r of the owner's V.
                    val events: m7.e_2 = (firstArg as d5.x_2).V as l7.c_2
                    val event = l7.u_2(3, secondArg as String, thirdArg as s.a0_2)
                    label = 1
                    if (events.r(event, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            14 -> {
                // Opens the camera whose id is in secondArg. If q or its resume throws an
                // Exception, it is caught and logged.
                val callback = thirdArg as s.h_2
                val cameraId = secondArg as String
                val error: Exception = if (label != 0) {
                    if (label != 1) {
                        m4.f_2.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        kotlin.a_2.b(result)
                        return null
                    } catch (e: Exception) {
                        e
                    }
                } else {
                    kotlin.a_2.b(result)
                    try {
                        val opener = (firstArg as s.s1_2).a
                        label = 1
                        // On a normal return or resume the block ends with null; only the catch
                        // paths reach the logging below.
                        return if (opener.q(cameraId, callback) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else null
                    } catch (e: Exception) {
                        e
                    }
                }
                // A nonzero code from y3.xa.a sends callback.b an error built with
                // CAMERA2_EXCEPTION and that code. A zero code only logs.
                Log.w("CXCP", "Failed to open " + r.o_2.b(cameraId), error)
                val errorCode = y3.xa.a(error)
                if (errorCode != 0) {
                    callback.b(null, s.g_2(s.e2_2.CAMERA2_EXCEPTION, r.i_2(errorCode), error, 2))
                }
                y3.xa.a(error)
                return null
            }
            else -> {
                // Pruning queue loop. While the scope is active, it waits for either a new queue
                // item or the running job to finish. Whenever no job is running and items are
                // pending, it launches one job for the first pending item.
                val queue = thirdArg as d5.p_2
                val pending = queue.f
                var failure: Throwable? = null
                // The nested run blocks are exit paths. failed logs the stored failure,
                // scopeCancelled logs the cancellation, and itemCancelled logs the skipped item.
                // Each then leaves finished, where the queue and failure go to d5.p_2.a and a
                // non-null failure is rethrown.
                run finished@{
                    var skippedItem: Any? = null
                    run itemCancelled@{
                        run scopeCancelled@{
                            run failed@{
                                val scope: CoroutineScope
                                val activeJob: Ref.ObjectRef<Any?>
                                // A label of 1 means a select has completed. The same launch check
                                // as in the loop runs before waiting again.
                                if (label != 0) {
                                    if (label != 1) {
                                        m4.f_2.o("call to 'resume' before 'invoke' with coroutine")
                                        return null
                                    }
                                    activeJob = secondArg as Ref.ObjectRef<Any?>
                                    scope = firstArg as CoroutineScope
                                    try {
                                        kotlin.a_2.b(result)
                                    } catch (e: CancellationException) {
                                        return@scopeCancelled
                                    } catch (e: Throwable) {
                                        failure = e
                                        return@failed
                                    }
                                    // A job is launched only when items are pending and none is
                                    // running. If the new job is already cancelled, the item stays
                                    // queued and the loop ends through itemCancelled.
                                    if (!pending.isEmpty() && activeJob.element == null) {
                                        skippedItem = pending.first()
                                        val job = i7.a0_2.c(scope, null, null, h2.b_2(queue, skippedItem, null, 16), 3)
                                        if (job.isCancelled) {
                                            return@itemCancelled
                                        }
                                        pending.removeFirst()
                                        activeJob.element = job
                                    }
                                } else {
                                    kotlin.a_2.b(result)
                                    scope = firstArg as CoroutineScope
                                    // New holder for the running job. It is carried across
                                    // suspensions in secondArg, and the JoinTaskContinuation below
                                    // receives it too.
                                    activeJob = Ref.ObjectRef<Any?>()
                                }
                                while (true) {
                                    // The loop ends normally once the scope is no longer active,
                                    // with failure still null.
                                    if (!i7.a0_2.n(scope)) {
                                        return@finished
                                    }
                                    val selected: Any?
                                    try {
                                        // Wait for either a new queue item or the running job to finish.
                                        val select = q7.c_2(context)
                                        select.f(queue.e_3.o(), HandlerTaskContinuation(queue, null, 12))
                                        val current = activeJob.element as i7.d0_2?
                                        if (current != null) {
                                            select.f(current.l(), JoinTaskContinuation(activeJob, null, 4))
                                        }
                                        firstArg = scope
                                        secondArg = activeJob
                                        label = 1
                                        // The select's X state chooses between c and d. Scope and
                                        // activeJob are stored first so the label 1 branch can
                                        // restore them.
                                        selected = if (q7.c_2.X.get(select) is q7.a_2) select.c(this) else select.d(this)
                                    } catch (e: CancellationException) {
                                        return@scopeCancelled
                                    } catch (e: Throwable) {
                                        failure = e
                                        return@failed
                                    }
                                    if (selected === COROUTINE_SUSPENDED) {
                                        return COROUTINE_SUSPENDED
                                    }
                                    // Example: with pending [x, y] and no active job, x is
                                    // launched, removed, and becomes activeJob.element. y waits
                                    // until a later select finds no job running.
                                    if (!pending.isEmpty() && activeJob.element == null) {
                                        skippedItem = pending.first()
                                        val job = i7.a0_2.c(scope, null, null, h2.b_2(queue, skippedItem, null, 16), 3)
                                        if (job.isCancelled) {
                                            return@itemCancelled
                                        }
                                        pending.removeFirst()
                                        activeJob.element = job
                                    }
                                }
                            }
                            Log.e("CXCP", "Encountered exception during processing", failure)
                            return@finished
                        }
                        Log.d("CXCP", "PruningProcessingQueue: Scope cancelled")
                        return@finished
                    }
                    Log.i("CXCP", "Unable to process $skippedItem due to Job cancellation")
                }
                // Every exit path arrives here. The failure is captured before the cleanup call so
                // the same Throwable is rethrown afterward.
                val error = failure
                d5.p_2.a(queue, error)
                if (error != null) {
                    throw error
                }
                return null
            }
        }
    }
}
