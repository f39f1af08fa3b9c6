// Stand-in for androidx.collection's ArrayMap: a map with getOrDefault.
package collection;

import java.util.HashMap;

public final class LookupMap<K, V> extends HashMap<K, V> {
}
