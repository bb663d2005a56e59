// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.attachment.*;

public class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    public final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    public Player(Level level, GameProfile profile) { super(EntityType.PLAYER, level); this.profile = profile; }
    public GameProfile getGameProfile() { return profile; }
    public Inventory getInventory() { return inventory; }
    /**
     * The hand argument is ignored, and there is no offhand slot.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return inventory.getItem(inventory.selected); }
    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) { return (T) attachments.computeIfAbsent(type.get(), t -> t.defaultValue().get()); }
    @Override
    public Component getName() { return Component.literal(profile.name()); }
    @Override
    public UUID getUUID() { return profile.id(); }
}
