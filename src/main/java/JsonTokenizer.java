/**
 * Reads JSON values from a string for JsonArray: strings, arrays, numbers, true, false and null.
 * Objects are not supported.
 */
public class JsonTokenizer {
	private String source;
	private int index;

	public JsonTokenizer(String s) {
		this.source = s;
		this.index = 0;
	}

	/**
	 * Returns 0 at the end. The index still moves past the end, so back() after a 0 stays at the
	 * end instead of stepping onto the last real character.
	 */
	private char next() {
		int i = this.index;
		this.index++;
		if(i < this.source.length()) {
			return this.source.charAt(i);
		}

		return 0;
	}

	public void back() {
		if(this.index > 0) {
			this.index--;
		}
	}

	public char nextClean() {
		while(true) {
			char c = this.next();
			// Any character up to and including space is skipped; 0 marks the end.
			if(c == 0 || c > ' ') {
				return c;
			}
		}
	}

	public Object nextValue() throws JsonException {
		char c = this.nextClean();
		// Strings may use single as well as double quotes.
		if(c == '"' || c == '\'') {
			return this.nextString(c);
		}

		if(c == '[') {
			// Steps back so the '[' is read again by JsonArray.
			this.back();
			return new JsonArray(this);
		}

		// Anything else is read up to the next delimiter and must be a keyword or a number.
		StringBuffer sb = new StringBuffer();
		while(c > ' ' && ",;:]}[{\"'/\\".indexOf(c) < 0) {
			sb.append(c);
			c = this.next();
		}

		// Steps back so the caller reads the delimiter that ended the token.
		this.back();
		String token = sb.toString();
		if(token.length() == 0) {
			if(c == 0) {
				throw this.syntaxError("Unexpected end");
			}

			throw this.syntaxError("Unexpected character '" + c + "'");
		}

		if(token.equals("true")) {
			return Boolean.TRUE;
		}

		if(token.equals("false")) {
			return Boolean.FALSE;
		}

		if(token.equals("null")) {
			return null;
		}

		// Numbers are tried as int, then long, then double, e.g. "12" is an Integer, "3000000000"
		// a Long and "1.5" a Double.
		for(int i = 0; i < token.length(); i++) {
			if("0123456789+-.eE".indexOf(token.charAt(i)) < 0) {
				throw this.syntaxError("Bad value " + token);
			}
		}

		try {
			return new Integer(Integer.parseInt(token));
		} catch (NumberFormatException e) {
		}

		try {
			return new Long(Long.parseLong(token));
		} catch (NumberFormatException e) {
		}

		try {
			return new Double(Double.parseDouble(token));
		} catch (NumberFormatException e) {
		}

		throw this.syntaxError("Bad number " + token);
	}

	private String nextString(char quote) throws JsonException {
		StringBuffer sb = new StringBuffer();
		while(true) {
			char c = this.next();
			// A string cannot span a line break.
			if(c == 0 || c == '\n' || c == '\r') {
				throw this.syntaxError("Unterminated string");
			}

			if(c == quote) {
				return sb.toString();
			}

			if(c != '\\') {
				sb.append(c);
				continue;
			}

			c = this.next();
			switch(c) {
			case 'b':
				sb.append('\b');
				break;
			case 't':
				sb.append('\t');
				break;
			case 'n':
				sb.append('\n');
				break;
			case 'f':
				sb.append('\f');
				break;
			case 'r':
				sb.append('\r');
				break;
			case 'u':
				if(this.index + 4 > this.source.length()) {
					throw this.syntaxError("Bad escape");
				}

				try {
					sb.append((char) Integer.parseInt(this.source.substring(this.index, this.index + 4), 16));
				} catch (NumberFormatException e) {
					throw this.syntaxError("Bad escape");
				}

				this.index += 4;
				break;
			case '"':
			case '\'':
			case '\\':
			case '/':
				sb.append(c);
				break;
			default:
				throw this.syntaxError("Bad escape");
			}
		}
	}

	public JsonException syntaxError(String message) {
		return new JsonException(message + " at character " + this.index);
	}
}
