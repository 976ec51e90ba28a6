// Stand-in for the game engine's chat visibility option.
package unnamed;

public enum EnumChatVisibility {
    FULL, SYSTEM, HIDDEN
}
