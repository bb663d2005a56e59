// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }
    public interface Function6<A, B, C, D, E, F, R> { R apply(A a, B b, C c, D d, E e, F f); }
    public static final class Instance<O> {
        /**
         * Only six-field groups exist here, while DataFixerUpper offers groups of one to sixteen
         * fields, so a record with any other field count cannot be built with this.
         */
        public <A, B, C, D, E, F> P6<O, A, B, C, D, E, F> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f) {
            return new P6<>(List.of(a, b, c, d, e, f));
        }
    }

    public record P6<O, A, B, C, D, E, F>(List<RecordCodecBuilder<O, ?>> fields) {
        @SuppressWarnings("unchecked")
        public Codec<O> apply(Instance<O> instance, Function6<A, B, C, D, E, F, O> constructor) {
            return new Codec<>() {
                public O decode(Object data) {
                    Object[] v = fields.stream().map(f -> f.field().decodeFrom((Map<?, ?>) data)).toArray();
                    return constructor.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5]);
                }

                public Object encode(O value) {
                    Map<String, Object> map = new LinkedHashMap<>();
                    fields.forEach(f -> map.put(f.field().name(), encodeField(f, value)));
                    return map;
                }
            };
        }

        private static <O, F> Object encodeField(RecordCodecBuilder<O, F> f, O value) { return f.field().codec().encode(f.getter().apply(value)); }
    }
}
