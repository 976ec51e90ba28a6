// Stand-in for the game engine's login states of a server-side login.
package unnamed;

public enum LoginState {
    HELLO, KEY, AUTHENTICATING, READY_TO_ACCEPT, ACCEPTED
}
