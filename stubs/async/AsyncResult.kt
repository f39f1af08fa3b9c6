// Stand-in for Guava's ListenableFuture<Void>, handed on to the JDK's CompletableFuture.
package async

typealias AsyncResult = java.util.concurrent.CompletableFuture<Void?>
