/*
 * Parses a JSON array from a JsonTokenizer into a Vector and returns items by index. A separator
 * with no value before it, as in [,1], stores a null slot. getItem throws JsonException for a null
 * slot just as for an index out of range.
 */
import java.util.Vector;

public final class JsonArray {
	private Vector items;

	public JsonArray() {
		this.items = new Vector();
	}

	public JsonArray(JsonTokenizer tokenizer) throws JsonException {
		this();
		// A ';' is also accepted as a separator.
		if(tokenizer.nextClean() != '[') {
			throw tokenizer.syntaxError("A JSONArray text must start with \'[\'");
		} else if(tokenizer.nextClean() != ']') {
			tokenizer.back();

			while(true) {
				if(tokenizer.nextClean() == ',') {
					tokenizer.back();
					this.items.addElement(null);
				} else {
					tokenizer.back();
					this.items.addElement(tokenizer.nextValue());
				}

				switch(tokenizer.nextClean()) {
				case ',':
				case ';':
					// A separator directly before ']' ends the array, so [1,2,] yields two items.
					if(tokenizer.nextClean() == ']') {
						return;
					}

					tokenizer.back();
					break;
				case ']':
					return;
				default:
					throw tokenizer.syntaxError("Expected a \',\' or \']\'");
				}
			}
		}
	}

	public final Object getItem(int index) throws JsonException {
		Object item;
		if(index >= 0 && index < this.items.size()) {
			item = this.items.elementAt(index);
		} else {
			item = null;
		}

		if(item == null) {
			throw new JsonException("JSONArray[" + index + "] not found.");
		} else {
			return item;
		}
	}

	public final int size() {
		return this.items.size();
	}
}
