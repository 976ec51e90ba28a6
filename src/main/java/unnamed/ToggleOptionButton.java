/*
 * A module that starts enabled and sets every EntryEnableEvent it receives to enabled.
 */
package unnamed;

public class ToggleOptionButton extends Module {
	public ToggleOptionButton(String name) {
		super(name);
		setEnabled(true);
		
        registerEvent(EntryEnableEvent.class, this::enableEntry);
	}
	
    private void enableEntry(EntryEnableEvent event) {
    	event.setEnabled(true);
    }
}
