// Stand-in for a library's completion task, handed on to Runnable.
package work

typealias CompletionTask = Runnable
