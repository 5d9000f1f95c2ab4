/* Stand-in for Minecraft's Registry: the registered identifier of each value. */
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class Registry<T> {
    private final Map<T, Identifier> keys = new HashMap<>();

    public Identifier getKey(T value) {
        return keys.get(value);
    }

    public <V extends T> V register(Identifier id, V value) {
        keys.put(value, id);
        return value;
    }
}
