/*
 * Holds one player's cosmetic: its type, name, scale, equipped flag, texture location and a
 * matching preview location, plus optional frame animation data. The constructors differ in how
 * animation is set: the first takes it from its arguments, the second leaves it off, and the third
 * turns it on when the name appears in the shared animatedCosmetics map. getCapeLocation resolves
 * the texture, switching to a per-frame path chosen by the public currentFrame field when
 * animated.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Cosmetic {
	
	/**
	 * Shared name-to-frame-count table read by the third constructor.
	 */
	public static final Map<String, Integer> animatedCosmetics = new HashMap<>();
	private float scale;
	private String type, name = "", playerID;
	private ResourceLocation rs;
	private ResourceLocation wingRS;
	private boolean equipped, animated = false;
	/**
	 * Frames count from 1; currentFrame feeds the frame_N path in getCapeLocation.
	 */
	private int totalFrames = 1;
	public int currentFrame = 1;

	public Cosmetic(final String playerID, final String name, final String type, final boolean equipped, final String rs, final boolean animated, final int totalFrames) {
		this.playerID = playerID;
		this.name = name;
		this.type = type;
		// This constructor fixes the scale at 0.13 rather than taking it as an argument.
		this.scale = 0.13f;
		this.equipped = equipped;
		this.rs = new ResourceLocation(rs);
		if(animated) {
			this.animated = true;
			this.totalFrames = totalFrames;
		}
		// The preview location prefixes the raw string, e.g. "capes/a" gives "preview/capes/a".
		this.wingRS = new ResourceLocation("preview/" + rs);
	}
	
	public Cosmetic(final String playerID, final String type, final float scale, final boolean equipped, final String rs) {
		this.playerID = playerID;
		// The name stays at its empty default in this constructor.
		this.type = type;
		this.scale = scale;
		this.equipped = equipped;
		this.rs = new ResourceLocation(rs);
		this.wingRS = new ResourceLocation("preview/" + rs);
	}

	public Cosmetic(final String playerID, final String name, final String type, final float scale, final boolean equipped, final String rs) {
		this.playerID = playerID;
		this.name = name;
		this.type = type;
		this.scale = scale;
		this.equipped = equipped;
		this.rs = new ResourceLocation(rs);
		// A name found in the map marks the cosmetic animated and copies its frame count.
		if (animatedCosmetics.containsKey(this.name) || (animatedCosmetics.containsKey(this.name) && !animated)) {
				this.animated = true;
				this.totalFrames = animatedCosmetics.get(this.name);
		}
		this.wingRS = new ResourceLocation("preview/" + rs);
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public ResourceLocation getCapeLocation() {
		// Appends .png once and stores the result, so "capes/a" becomes "capes/a.png" even when an
		// animated frame path is returned.
		if (!this.rs.toString().contains(".png"))
			this.rs = new ResourceLocation(this.rs+".png");
		if (animated) {
			// E.g. currentFrame 3 and name n give client/capes/animated/n/frame_3.png.
			return new ResourceLocation("client/capes/animated/"+getName()+"/frame_"+currentFrame+".png");
		} else {
			return this.rs;
		}
	}


	public float getScale() {
		return this.scale;
	}

	public String getPlayerID() {
		return playerID;
	}

	public ResourceLocation getWingLocation() {
		return this.wingRS;
	}

	public boolean isEquipped() {
		return this.equipped;
	}
	
	public void setEquipped(final boolean equipped) {
		this.equipped = equipped;
	}

	public ResourceLocation getRs() {
		return rs;
	}

	public ResourceLocation getWingRS() {
		return wingRS;
	}

	public boolean isAnimated() {
		return animated;
	}

	public int getTotalFrames() {
		return totalFrames;
	}

	public int getCurrentFrame() {
		return currentFrame;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPlayerID(String playerID) {
		this.playerID = playerID;
	}

	public void setRs(ResourceLocation rs) {
		this.rs = rs;
	}

	public void setWingRS(ResourceLocation wingRS) {
		this.wingRS = wingRS;
	}

	public void setAnimated(boolean animated) {
		this.animated = animated;
	}

	public void setTotalFrames(int totalFrames) {
		this.totalFrames = totalFrames;
	}

	public void setCurrentFrame(int currentFrame) {
		this.currentFrame = currentFrame;
	}
}
