/**
 * Thrown by JsonTokenizer for malformed text. The message ends with the character index.
 */
public class JsonException extends Exception {
	public JsonException(String message) {
		super(message);
	}
}
