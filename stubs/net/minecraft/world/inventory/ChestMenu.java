// Stand-in for Minecraft's ChestMenu.
package net.minecraft.world.inventory;

import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;

public class ChestMenu {
    private final Inventory playerInventory;
    private final SimpleContainer container;
    private final String[] sent;
    public ChestMenu(MenuType<?> type, int containerId, Inventory playerInventory, SimpleContainer container, int rows) {
        this.playerInventory = playerInventory;
        this.container = container;
        // Ignores rows and never checks the container size, unlike Minecraft.
        this.sent = new String[type.rows() * 9];
    }

    public SimpleContainer getContainer() { return container; }
    /** A plain chest lets the player take items; the stand-in moves none. */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {}
    /** Sends every slot that changed since it was last sent. */
    public void broadcastChanges() {
        for (int i = 0; i < sent.length; i++) {
            String now = container.getItem(i).toString();
            if (!now.equals(sent[i])) ((ServerPlayer) playerInventory.player).send("menu slot " + i, sent[i] = now);
        }
    }
}
