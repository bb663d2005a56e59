package com.jaldarex.rrmoblevels;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Player data attachment, saved with PlayerData.CODEC and kept through death; ATTACHMENTS must be
 * registered on the mod bus to take effect.
 */
public class ModAttachments {

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, RRMobLevels.MODID);

    /**
     * copyOnDeath keeps kills and coins after a respawn; without serialize the data would not be
     * saved with the player.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<PlayerData>> PLAYER_DATA = ATTACHMENTS.register("player_data",
            () -> AttachmentType.builder(() -> new PlayerData())
                    .serialize(PlayerData.CODEC)
                    .copyOnDeath()
                    .build());

    /**
     * getData creates a new PlayerData the first time a player has none.
     */
    public static PlayerData get(Player player) {
        return player.getData(PLAYER_DATA);
    }
}
