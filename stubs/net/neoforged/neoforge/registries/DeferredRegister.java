// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
    protected final String namespace;
    private final List<DeferredHolder<T, ?>> entries = new ArrayList<>();
    protected DeferredRegister(String namespace) { this.namespace = namespace; }
    /**
     * Registry argument ignored here, unlike NeoForge.
     */
    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) { return new DeferredRegister<>(namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) { return add(new DeferredHolder<>(namespace + ":" + name, factory)); }
    protected <H extends DeferredHolder<T, ?>> H add(H holder) { entries.add(holder); return holder; }
    /**
     * Binds all entries on any RegisterEvent; NeoForge binds them only for their own registry.
     */
    public void register(IEventBus modBus) { modBus.addListener(RegisterEvent.class, event -> entries.forEach(DeferredHolder::bind)); }
    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) { super(namespace); }
        @Override
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> factory) { return add(new DeferredItem<>(namespace + ":" + name, factory)); }
    }
}
