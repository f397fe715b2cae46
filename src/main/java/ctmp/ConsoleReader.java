package ctmp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;

/**
 * This class is necessary for processing the console input.
 */
public class ConsoleReader extends BufferedReader {
	public ConsoleReader(InputStream is) throws IOException {
		super(new InputStreamReader(is));
	}

	/**
	 * Surrounding spaces are ignored. Any other text that is not a decimal int throws
	 * NumberFormatException.
	 */
	public int readInt() throws IOException {
		return Integer.parseInt(Objects.toString(readLine(), "").trim());
	}
}
