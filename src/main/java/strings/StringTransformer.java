/*
 * create always returns a transformer whose transform hands back its input unchanged, null
 * included.
 */
package strings;

public abstract class StringTransformer {
	
	public static StringTransformer create() {
		return new IdentityStringTransformer();
	}

	public abstract String transform(String input);
	
	private static class IdentityStringTransformer extends StringTransformer {

		@Override
		public String transform(String input) {
			return input;
		}
		
	}
}
