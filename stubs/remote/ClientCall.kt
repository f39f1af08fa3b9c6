// Stand-in for Play services' RemoteCall: the body of an API call on a connected client.
package remote

interface ClientCall {
    fun accept(client: Any?, completion: Any?)
}
