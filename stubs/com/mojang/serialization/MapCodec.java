// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.mojang.serialization.codecs.*;
import java.util.*;
import java.util.function.*;

public record MapCodec<A>(String name, Codec<A> codec, A fallback) {
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
    public A decodeFrom(Map<?, ?> map) {
        Object data = map.get(name);
        if (data != null) return codec.decode(data);
        // A missing required key throws here instead of giving a DataResult error.
        if (fallback == null) throw new IllegalArgumentException("No key " + name + " in " + map);
        return fallback;
    }
}
