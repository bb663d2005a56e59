// Stand-in for DataFixerUpper's Codec: turns values into plain data and back.
package com.mojang.serialization;

@FunctionalInterface
public interface Codec<A> {
    Codec<Integer> INT = data -> ((Number) data).intValue();
    Codec<Long> LONG = data -> ((Number) data).longValue();
    Codec<Boolean> BOOL = data -> (Boolean) data;
    /**
     * Bad data throws here, where DataFixerUpper returns a DataResult error.
     */
    A decode(Object data);
    default Object encode(A value) { return value; }
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this, null); }
    default MapCodec<A> optionalFieldOf(String name, A fallback) { return new MapCodec<>(name, this, fallback); }
}
