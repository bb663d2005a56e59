// Stand-in for Minecraft's MenuType.
package net.minecraft.world.inventory;

public record MenuType<T>(int rows) {
    public static final MenuType<ChestMenu> GENERIC_9x3 = new MenuType<>(3);
}
