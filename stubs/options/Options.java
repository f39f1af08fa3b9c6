// Stand-in for a library's options type: a marker interface.
package options;

public interface Options {
}
