// Stand-in for the game engine's block entities that open a screen without an inventory: the sign and
// the command block with its command logic.
package unnamed;

public class BlockEntity {
}

class SignBlockEntity extends BlockEntity {
    final String[] lines = {"", "", "", ""};
}

class CommandBlockEntity extends BlockEntity {
    private final CommandLogic logic = new CommandLogic();

    CommandLogic getCommandLogic() {
        return logic;
    }
}

class CommandLogic {
    String command = "";
}
