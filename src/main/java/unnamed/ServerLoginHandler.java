/*
 * Runs one client's server-side login as a state machine in loginState. handleHello stores the
 * profile. In online mode over a non-local channel it sends an encryption request carrying a
 * random verify token. Otherwise it marks the login ready to accept. handleKey checks the
 * decrypted token, enables encryption and starts an authenticator thread given this handler. Each
 * tick, completeLogin runs once the state is READY_TO_ACCEPT, and the connection is dropped after
 * 600 ticks.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.mojang.authlib.GameProfile;

import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.SecretKey;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerLoginHandler implements LoginListener {
    /**
     * Numbers the authenticator threads across all handlers.
     */
    private static final AtomicInteger authThreadCounter = new AtomicInteger(0);
    static final Logger logger = LogManager.getLogger();
    private static final Random random = new SecureRandom();
    /**
     * Filled with four random bytes in the constructor, sent in the key request, and compared with
     * the client's reply in handleKey.
     */
    private final byte[] verifyToken = new byte[4];
    final MinecraftServer server;
    public final NetworkManager networkManager;
    LoginState loginState = LoginState.HELLO;
    private int loginTicks;
    GameProfile gameProfile;
    String serverId = "";
    SecretKey secretKey;

    public ServerLoginHandler(MinecraftServer server, NetworkManager networkManager) {
        this.server = server;
        this.networkManager = networkManager;
        random.nextBytes(verifyToken);
    }

    @Override
    public void tick() {
        if (loginState == LoginState.READY_TO_ACCEPT) {
            this.completeLogin();
        }

        // This compares the value before the increment, so the disconnect fires on the 601st call
        // and only once. The counter keeps running in every state.
        if (loginTicks++ == 600) {
            this.disconnect("Took too long to log in");
        }
    }

    public void disconnect(String reason) {
        // Failures while sending or closing are logged instead of thrown.
        try {
            logger.info("Disconnecting " + this.describeConnection() + ": " + reason);
            TextComponent message = new TextComponent(reason);
            networkManager.sendPacket(new DisconnectWrapperPacket(message));
            networkManager.closeChannel(message);
        } catch (Exception e) {
            logger.error("Error whilst disconnecting player", e);
        }

    }

    public void completeLogin() {
        // A profile that is not complete is replaced by an offline one whose UUID is derived from
        // the name.
        if (!gameProfile.isComplete()) {
            gameProfile = this.createOfflineProfile(gameProfile);
        }

        // A non-null result is the refusal reason sent to the client.
        String kickReason = server.getPlayerList().canPlayerLogin(networkManager.getRemoteAddress(), gameProfile);
        if (kickReason != null) {
            this.disconnect(kickReason);
        } else {
            // The state becomes ACCEPTED before the success packet goes out, which is one of the
            // two states checkProtocol allows.
            loginState = LoginState.ACCEPTED;
            networkManager.sendPacket(new LoginSuccessPacket(gameProfile));
            server.getPlayerList().initializeConnectionToPlayer(networkManager, server.getPlayerList().createPlayer(gameProfile));
        }

    }

    @Override
    public void onDisconnected(ChatComponent reason) {
        logger.info(this.describeConnection() + " lost connection: " + reason.getUnformattedText());
    }

    public String describeConnection() {
        // Before a hello arrives there is no profile, so only the remote address is printed.
        return gameProfile != null ? gameProfile.toString() + " (" + networkManager.getRemoteAddress().toString() + ")" : String.valueOf(networkManager.getRemoteAddress());
    }

    @Override
    public void checkProtocol(ProtocolState oldState, ProtocolState newState) {
        Validate.validState(loginState == LoginState.ACCEPTED || loginState == LoginState.HELLO, "Unexpected change in protocol");
        Validate.validState(newState == ProtocolState.PLAY || newState == ProtocolState.LOGIN, "Unexpected protocol " + newState);
    }

    @Override
    public void handleHello(PlayerInfoPacket packet) {
        Validate.validState(loginState == LoginState.HELLO, "Unexpected hello packet");
        gameProfile = packet.getProfile();
        // Encryption and authentication are skipped for offline servers and local channels.
        if (server.isOnlineMode() && !networkManager.isLocalChannel()) {
            loginState = LoginState.KEY;
            networkManager.sendPacket(new KeyRequestPacket(serverId, server.getKeyPair().getPublic(), verifyToken));
        } else {
            loginState = LoginState.READY_TO_ACCEPT;
        }

    }

    @Override
    public void handleKey(KeyResponsePacket packet) {
        Validate.validState(loginState == LoginState.KEY, "Unexpected key packet");
        PrivateKey privateKey = server.getKeyPair().getPrivate();
        // A token that does not match throws instead of disconnecting.
        if (!Arrays.equals(verifyToken, packet.getVerifyToken(privateKey))) {
            throw new IllegalStateException("Invalid nonce!");
        } else {
            secretKey = packet.getSecretKey(privateKey);
            loginState = LoginState.AUTHENTICATING;
            // The secret key is stored and encryption enabled before the thread starts, so the
            // thread sees both.
            networkManager.enableEncryption(secretKey);
            (new UserAuthenticatorThread(this, "User Authenticator #" + authThreadCounter.incrementAndGet())).start();
        }
    }

    protected GameProfile createOfflineProfile(GameProfile profile) {
        // nameUUIDFromBytes makes a name-based, MD5-derived UUID, so the same name always maps to
        // the same offline UUID.
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(Charsets.UTF_8));
        return new GameProfile(uuid, profile.getName());
    }
}
