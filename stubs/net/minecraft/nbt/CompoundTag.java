// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();
    public boolean contains(String key) { return tags.containsKey(key); }
    /**
     * Values of the wrong type throw here; Minecraft's getInt returns 0.
     */
    public int getInt(String key) { return (Integer) tags.getOrDefault(key, 0); }
    public boolean getBoolean(String key) { return (Boolean) tags.getOrDefault(key, false); }
    public void putInt(String key, int value) { tags.put(key, value); }
    public void putBoolean(String key, boolean value) { tags.put(key, value); }
}
