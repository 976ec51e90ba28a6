/*
 * Stores one signed-in account's identity and tokens, with setters so tokens and names can be
 * replaced. Both constructors also fetch a head texture location for the player id from the client
 * singleton at creation.
 */
package unnamed;

public class Account {
    private String refreshToken;
    private String clientToken;
    private String userName;
    private String accessToken;
    private String displayName;
    private String playerId;

    /**
     * Final and computed once in the constructor, so setPlayerId does not refresh it.
     */
    private final ResourceLocation resourceLocation;

    public Account(String userName, String clientToken, String accessToken, String displayName, String playerId) {
        this.userName = userName;
        this.clientToken = clientToken;
        this.accessToken = accessToken;
        this.displayName = displayName;
        this.playerId = playerId;

        // The player id is passed for both arguments of the head lookup.
        this.resourceLocation = CheatBreaker.getInstance().get3DHead(playerId, playerId);
    }

    /**
     * Same as the five-argument constructor but also sets refreshToken, which otherwise stays null
     * until setRefreshToken.
     */
    public Account(String userName, String clientToken, String accessToken, String displayName, String playerId, String refreshToken) {
        this.userName = userName;
        this.clientToken = clientToken;
        this.accessToken = accessToken;
        this.displayName = displayName;
        this.playerId = playerId;
        this.refreshToken = refreshToken;

        this.resourceLocation = CheatBreaker.getInstance().get3DHead(playerId, playerId);
    }

    public String getUsername() {
        return this.userName;
    }

    public ResourceLocation getResourceLocation() {
        return this.resourceLocation;
    }
    public String getRefreshToken() {
        return this.refreshToken;
    }

    public String getClientToken() {
        return this.clientToken;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getPlayerId() {
        return this.playerId;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }
}
