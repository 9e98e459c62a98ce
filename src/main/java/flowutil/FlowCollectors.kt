package flowutil

import kotlinx.coroutines.flow.Flow

object FlowCollectors {
    // Runs the suspend block (a compiled `suspend (T) -> Unit`) for each value of the flow.
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> collectEach(flow: Flow<T>, block: Any) = flow.collect { (block as suspend (T) -> Unit)(it) }
}
