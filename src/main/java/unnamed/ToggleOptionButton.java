package unnamed;

public class ToggleOptionButton extends HudModule {
	public ToggleOptionButton(String name) {
		super(name);
		// Starts toggled on, and every EntryEnableEvent it receives is set to enabled.
		setToggled(true);
		
        addListener(EntryEnableEvent.class, this::enableEntry);
	}
	
    private void enableEntry(EntryEnableEvent textField1Option) {
    	textField1Option.setEnabled(true);
    }
}
