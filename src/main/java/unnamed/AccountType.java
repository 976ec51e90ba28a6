/*
 * Lists the two account kinds, each with a display label.
 */
package unnamed;

public enum AccountType {
	MOJANG("Mojang"),
	XBOX("Xbox");

	public final String type;

	AccountType(String accountType) {
		this.type = accountType;
	}

	public String getType() {
		return this.type;
	}
}
