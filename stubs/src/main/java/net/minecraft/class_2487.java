// Stand-in for Minecraft's NbtCompound, holding only UUIDs.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class class_2487 {

    private final Map<String, UUID> uuids = new HashMap<>();

    /**
     * Kept as the UUID itself; Minecraft stores a four-int array.
     */
    public void method_25927(String key, UUID uuid) {
        uuids.put(key, uuid);
    }

    public boolean method_25928(String key) {
        return uuids.containsKey(key);
    }

    public UUID method_25926(String key) {
        return Objects.requireNonNull(uuids.get(key), key);
    }
}
