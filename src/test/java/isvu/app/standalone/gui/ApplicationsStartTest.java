package isvu.app.standalone.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import hr.fer.zpm.app.standalone.ApplicationContext;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The four applications start as their users start them: main() in a folder with the shipped
 * nodeConfig.xml, the login dialog, the stand-in database, the institution, the main window with
 * its menus enabled. Each runs in a JVM of its own (ApplicationDriver plays the user), since the
 * programs end the JVM when the login is cancelled or the start fails.
 */
class ApplicationsStartTest {

	@TempDir
	static Path dir;

	@BeforeAll
	static void folder() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless(), "the applications need a display (xvfb-run)");
		Path root = Paths.get(System.getProperty("basedir", System.getProperty("user.dir")));
		Files.copy(root.resolve("nodeConfig.xml"), dir.resolve("nodeConfig.xml"));
		// the user's folder, where the programs keep their settings and error log
		Files.createDirectories(dir.resolve("home"));
	}

	@ParameterizedTest
	@ValueSource(strings = {"IsvuAdminKoordinator", "IsvuKadrovska", "IsvuPDS", "IsvuZavodska"})
	void startsAndShowsTheMainWindowAfterLogin(String application) throws Exception {
		String out = run("", application, "referada@ogledna.hr", "tajna");
		assertTrue(out.contains("MAIN WINDOW") && out.contains("Ogledna ustanova"), out);
	}

	/**
	 * Each screen of the application's menus opens (its frame class is in the build), runs its query
	 * and closes with no error dialog and no error in its message lines.
	 */
	@ParameterizedTest
	@ValueSource(strings = {"IsvuAdminKoordinator", "IsvuKadrovska", "IsvuPDS", "IsvuZavodska", "IsvuStud"})
	void eachMenuScreenOpensRunsItsQueryAndCloses(String application) throws Exception {
		String out = run("", application, "referada@ogledna.hr", "tajna", "screens");
		assertTrue(out.contains(": queried OK"), out);
		for (String line : out.split("\\n")) {
			assertTrue(!line.startsWith("SCREEN") || line.endsWith(" OK"), line);
		}
	}

	@Test
	void cancelledLoginEndsTheProgram() throws Exception {
		String out = run("", "IsvuZavodska");
		assertTrue(out.contains("CANCEL\nEND"), out);
	}

	@Test
	void frameworkMenusOpenTheirWindowsAndKrajRadaEndsTheProgram() throws Exception {
		String out = run("", "IsvuKadrovska", "kadrovik", "tajna", "menus");
		assertTrue(out.contains("PARAMETRI\nVERZIJA") && out.contains("Kadrovi verzija")
				&& out.contains("NOVOSTI\nUSTANOVA\nEND"), out);
		// the session recorded at the login is still there after the end, with its logout
		try (Connection c = DriverManager.getConnection("jdbc:h2:" + dir.resolve("db/isvu") + ";DATABASE_TO_LOWER=TRUE", "informix", "");
				ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(vrijemeOdjava) FROM _connectApp WHERE login_name = 'kadrovik'")) {
			assertTrue(rs.next() && rs.getInt(1) == 1);
		}
	}

	@Test
	void developmentMenusOpenTheWindowListChangeTheThemeAndKeepTheDesktopColour() throws Exception {
		String out = run("-DisDev=true -DisIde=true -Dgui.version=1", "IsvuZavodska", "referada", "tajna", "dev");
		assertTrue(out.contains("OTVARANJE\nTEMA\nBOJA"), out);
	}

	/** the start's check of the VM: versions compare by number, so this VM (17 or later) is newer than 9 */
	@Test
	void vmCheckComparesVersionsByNumber() {
		assertTrue(ApplicationContext.isSufficientVMVersion("1.8.0"));
		assertTrue(ApplicationContext.isSufficientVMVersion("9"));
		assertFalse(ApplicationContext.isSufficientVMVersion((Runtime.version().feature() + 1) + ".0"));
	}

	/** runs ApplicationDriver on the application in the folder; the JVM must end with status 0 */
	private static String run(String options, String application, String... args) throws Exception {
		File log = dir.resolve(application + args.length + ".log").toFile();
		List<String> cmd = new ArrayList<String>(Arrays.asList(
				Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"),
				"-Duser.home=" + dir.resolve("home"), "-Disvu.db.dir=" + dir.resolve("db")));
		for (String o : options.split(" ")) if (!o.isEmpty()) cmd.add(o);
		cmd.add(ApplicationDriver.class.getName());
		cmd.add(ApplicationsStartTest.class.getPackage().getName() + "." + application);
		cmd.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).redirectOutput(log).start();
		// IsvuStud's menus hold some hundred screens
		boolean ended = p.waitFor(application.equals("IsvuStud") ? 1200 : 300, TimeUnit.SECONDS);
		if (!ended) p.destroyForcibly().waitFor();
		String out = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
		assertTrue(ended, "did not end: " + out);
		assertEquals(0, p.exitValue(), out);
		return out;
	}
}
