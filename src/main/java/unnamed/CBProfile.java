package unnamed;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A player the backend marks as a client user, with the colour shown for them.
 */
@Getter
@AllArgsConstructor
public class CBProfile {
    private final UUID uuid;
    private final int color;
}
