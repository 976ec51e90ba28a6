// Stand-in for the game engine's skull tile entity: the skull type (0 skeleton, 1 wither, 2 zombie, 3 player,
// 4 creeper), its rotation in sixteenths of a turn, the player profile of a player skull; the metadata is the
// facing (1 on the floor).
package unnamed;

import com.mojang.authlib.GameProfile;

public class TileEntitySkull extends TileEntityBase {
    private final int skullType, skullRotation;
    private final GameProfile playerProfile;

    public TileEntitySkull(int x, int y, int z, int facing, int skullType, int skullRotation, GameProfile profile) {
        super(GameBlocks.skull, x, y, z, facing);
        this.skullType = skullType;
        this.skullRotation = skullRotation;
        this.playerProfile = profile;
    }

    public int getSkullType() {
        return skullType;
    }

    public int getSkullRotation() {
        return skullRotation;
    }

    public GameProfile getPlayerProfile() {
        return playerProfile;
    }
}
