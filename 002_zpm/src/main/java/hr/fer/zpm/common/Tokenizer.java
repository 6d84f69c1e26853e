package hr.fer.zpm.common;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public class Tokenizer {
	private static Logger unhLogger = Logger.getLogger(SystemLoggers.UNHANDEXC_LOGGER);

	public static String LINE_SEPARATOR = System.getProperty("line.separator");

	protected BufferedReader reader;

	protected String filename;

	protected String delimiter;

	protected String encoding;

	/**
	 * The default is delimiter "#" and encoding Cp1250.
	 */
	public Tokenizer(String filename) {
		this.filename = filename;
		setDelimiter("#");
		setEncoding("Cp1250");
	}

	public void setDelimiter(String del) {
		delimiter = del;
	}

	public String getDelimiter() {
		return delimiter;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	/**
	 * Otvara citani stream za file na koji pokazuje filename
	 * 
	 * @return true ako je uspjesno otvoren, inace false
	 */
	public boolean openFile() {
		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(
					filename), getEncoding()));
			return true;
		}
		catch (Exception e) {
			// Any failure, including a bad encoding name, is reported only as false.
			return false;
		}
	}

	/**
	 * Close errors are ignored; calling it before openFile also does nothing visible.
	 */
	public void closeFile() {
		try {
			reader.close();
		}
		catch (Exception e) {
		}
	}

	/**
	 * Broji LINIJE u fileu!
	 */
	public int countLines() {
		int cnt = 0;
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				cnt++;
			}
			openFile();
		}
		catch (IOException e) {
		}
		return cnt;
	}

	/**
	 * Vraca prvu liniju, koja je parsirana u listu, te ukloni tu liniju iz
	 * streama.
	 * 
	 */
	public List parseLine() {
		try {
			String line = "";
			line = reader.readLine();
			// An empty line ends parsing just like end of file, so blank lines inside the file cut
			// off reading.
			if (line == null || line.equals("") || line.equals("\n")) {
				return null;
			}
			List row = new ArrayList(10);
			// true kao parametar, vraca i delimitere
			StringTokenizer st = new StringTokenizer(line, delimiter, true);
			// na pocetku je uvijek lastTokenWasDelimiter, u slučaju da je
			// prvi token tekst
			boolean lastTokenWasDelimiter = true;
			String s;
			while (st.hasMoreTokens()) {
				s = st.nextToken();
				if (lastTokenWasDelimiter) {
					if (s.equals(delimiter)) {
						row.add(null);
					}
					else {
						row.add(s);
						lastTokenWasDelimiter = false;
					}
				}
				else {
					if (s.equals(delimiter)) {
						lastTokenWasDelimiter = true;
					}
				}
			}
			return row;
		}
		catch (IOException e) {
			Tokenizer.unhLogger.error(e);
			return null;
		}
	}
}
