package cache;

import java.util.HashMap;

/**
 * Keeps insertion order in the inherited head/tail list, while entries gives direct key-to-node
 * lookup.
 */
public final class LinkedMapCache extends LinkedMapBase {
    public final HashMap entries = new HashMap();

    @Override
    public final LinkedMapNode get(Object key) {
        return (LinkedMapNode) entries.get(key);
    }

    // Inserts only when the key is absent; otherwise returns the value already stored.
    @Override
    public final Object put(Object key, Object value) {
        LinkedMapNode node = get(key);
        if (node != null) {
            return node.value;
        }
        HashMap map = entries;
        LinkedMapNode entry = new LinkedMapNode(key, value);
        size++;
        LinkedMapNode tail = this.tail;
        // An empty list has no tail, so the first entry becomes both head and tail.
        if (tail == null) {
            head = entry;
            this.tail = entry;
        } else {
            tail.next = entry;
            entry.prev = tail;
            this.tail = entry;
        }
        map.put(key, entry);
        return null;
    }

    @Override
    public final Object remove(Object key) {
        // The key is also dropped from entries so that get stops returning the node once it is
        // removed.
        Object obj = super.remove(key);
        entries.remove(key);
        return obj;
    }
}
