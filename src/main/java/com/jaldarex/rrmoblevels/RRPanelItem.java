package com.jaldarex.rrmoblevels;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// the "★ RR Panel ★" item: right-click opens the main menu
public class RRPanelItem extends Item {

    public RRPanelItem(Properties properties) {
        super(properties);
    }

    /**
     * Menus live on the server, so only a server player gets the panel opened.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        if (player instanceof ServerPlayer serverPlayer) RRMenus.openMain(serverPlayer);
        // The same stack is handed back, so using the panel never uses it up.
        return InteractionResultHolder.success(player.getItemInHand(hand));
    }
}
