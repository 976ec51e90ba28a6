package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DefaultListFactory extends ListFactory {
    public DefaultListFactory(ClientRoot root) {
    }

    @Override
    public <T> List<T> createList() {
        return new ArrayList<>();
    }
}
