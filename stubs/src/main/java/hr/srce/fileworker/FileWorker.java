// Stand-in for hr.srce.fileworker.FileWorker (outside code, not served): lists the files of the
// application folder with a SHA-256 hash of each, and writes and reads that list as the
// application components file, one "name;hash" line per file (names relative, with '/').
package hr.srce.fileworker;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class FileWorker {

	private static final String SEPARATOR = ";";

	/**
	 * Every regular file under the folder, sorted by name.
	 */
	public List<Datoteka> listingFiles(String dir) throws IOException {
		Path root = Paths.get(dir);
		List<Path> files;
		try (Stream<Path> s = Files.walk(root)) {
			files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
		}
		List<Datoteka> list = new ArrayList<>();
		for (Path p : files) {
			String name = root.relativize(p).toString().replace('\\', '/');
			list.add(new Datoteka(name, hash(p)));
		}
		return list;
	}

	public void createApplicationComponentsFile(String path, List<Datoteka> files) throws IOException {
		List<String> lines = new ArrayList<>();
		for (Datoteka d : files) {
			lines.add(d.getNaziv() + SEPARATOR + d.getHash());
		}
		Files.write(Paths.get(path), lines, StandardCharsets.UTF_8);
	}

	/**
	 * Reads a components file; an unreadable file is an error, not an empty list, since an
	 * empty list would mark every local file for deletion.
	 */
	public List<Datoteka> getDatotekaFromApplicationComponentsFile(String path) {
		List<Datoteka> list = new ArrayList<>();
		try {
			for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
				int i = line.lastIndexOf(SEPARATOR);
				if (i > 0) {
					list.add(new Datoteka(line.substring(0, i), line.substring(i + 1).trim()));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return list;
	}

	private static String hash(Path p) throws IOException {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			StringBuilder sb = new StringBuilder();
			for (byte b : md.digest(Files.readAllBytes(p))) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
