// Stand-in for kotlinx's SelectImplementation: f registers a clause, c and d run the select.
package q7;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.selects.SelectClause0;
import kotlinx.coroutines.selects.SelectClause1;
import kotlinx.coroutines.selects.SelectImplementation;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class c_2 extends SelectImplementation<Object> {
    // kotlinx keeps its select state private; nothing sets s, so the select always runs through d.
    public static final AtomicReferenceFieldUpdater<c_2, Object> X = AtomicReferenceFieldUpdater.newUpdater(c_2.class, Object.class, "s");

    private volatile Object s;

    public c_2(CoroutineContext context) {
        super(context);
    }

    public final void f(SelectClause1 clause, Object block) {
        invoke(clause, (Function2) block);
    }

    public final void f(SelectClause0 clause, Object block) {
        invoke(clause, (Function1) block);
    }

    public final Object c(Object k) {
        return doSelect((Continuation<Object>) k);
    }

    public final Object d(Object k) {
        return doSelect((Continuation<Object>) k);
    }
}
