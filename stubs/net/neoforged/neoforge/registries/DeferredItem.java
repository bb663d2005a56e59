// Stand-in for NeoForge's DeferredItem.
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.world.item.*;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> {
    public DeferredItem(String id, Supplier<? extends T> factory) { super(id, factory); }
    @Override
    void bind() { super.bind(); value.id = id; }
}
