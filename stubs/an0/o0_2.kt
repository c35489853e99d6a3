// Stand-in for kotlinx.coroutines.CoroutineScope (obfuscated package): the receiver of a launched block (ProcessIntentCoroutine)
package an0

typealias o0_2 = kotlinx.coroutines.CoroutineScope
