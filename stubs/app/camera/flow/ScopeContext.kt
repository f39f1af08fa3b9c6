// Stand-in for i7.w_2's f() (a CoroutineScope's coroutineContext), so that kotlinx's own scopes serve as i7.w_2.
package app.camera.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.f(): CoroutineContext = coroutineContext
