// Stand-in for kotlinx's select ClauseData.
package q7;

/**
 * Empty here, whereas kotlinx's ClauseData holds a clause's object and its functions.
 */
public final class a_2 {
}
