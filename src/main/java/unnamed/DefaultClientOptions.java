package unnamed;

public class DefaultClientOptions implements ClientOptions {
    @Override
    public boolean isEnabled() {
        return true;
    }
}
