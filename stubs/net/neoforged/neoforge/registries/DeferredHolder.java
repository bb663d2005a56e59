// Stand-in for NeoForge's DeferredHolder: filled by the registry event; read before it, it fails.
package net.neoforged.neoforge.registries;

import java.util.function.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    protected final String id;
    private final Supplier<? extends T> factory;
    protected T value;
    public DeferredHolder(String id, Supplier<? extends T> factory) { this.id = id; this.factory = factory; }
    void bind() { value = factory.get(); }
    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + id);
        return value;
    }
}
