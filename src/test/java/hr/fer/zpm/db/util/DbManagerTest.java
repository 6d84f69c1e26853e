/*
 * Checks how DbManager turns an SQLException's vendor code into the text a user sees, and which
 * codes count as business-rule violations. The standalone exception interpreter is installed in a
 * toolkit for the length of each test.
 */
package hr.fer.zpm.db.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixExceptionInterpreter;

import java.sql.SQLException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Error codes from the database reach the user as text through DbManager and the toolkit's
 * exception interpreter (the one the standalone applications install).
 */
class DbManagerTest {

	/**
	 * Holds the toolkit found before each test, which is put back afterwards so the static default
	 * does not carry over into other tests.
	 */
	private DatabaseToolkit saved;

	@BeforeEach
	void installInterpreter() {
		saved = DbManager.getDefaultToolkit();
		DbManager.setDefaultToolkit(new DatabaseToolkit(new DefaultDatabaseProvider(),
				new StandaloneInformixExceptionInterpreter()));
	}

	@AfterEach
	void restore() {
		DbManager.setDefaultToolkit(saved);
	}

	@Test
	void interpretsKnownCodesAndReportsUnknownOnesWithTheirText() {
		// For -746 the exception's own message is the text shown; for -239 a fixed sentence
		// replaces the message.
		assertEquals("Studij je zaključan.", DbManager.interpret(new SQLException("Studij je zaključan.", null, -746)));
		assertEquals("Poku\u0161an je unos zapisa s klju\u010dem koji ve\u0107 postoji.",
				DbManager.interpret(new SQLException("dup", null, -239)));

		// -346 is explained by the ISAM error chained behind it
		SQLException isam = new SQLException("Could not update a row in the table.", null, -346);
		// The chained ISAM code -107 decides the text for -346, and the result ends in a newline.
		isam.setNextException(new SQLException("Record is locked.", null, -107));
		assertEquals("Zapis (ili tablica) je zaklju\u010dan.\n", DbManager.interpret(isam));

		// An unknown code yields a general heading followed by the code and the driver's message,
		// as in "-201: Syntax error".
		String unknown = DbManager.interpret(new SQLException("Syntax error", null, -201));
		assertTrue(unknown.startsWith("Dogodila se nepredvi\u0111ena pogre\u0161ka!"), unknown);
		assertTrue(unknown.endsWith("-201: Syntax error"), unknown);
	}

	@Test
	void onlyRuleViolationsCountAsBusinessRuleViolations() {
		// -746 and -268 count as violations while -107 does not, even though -107 also has its own
		// text.
		assertTrue(DbManager.isBussinessRuleViolation(new SQLException("x", null, -746)));
		assertTrue(DbManager.isBussinessRuleViolation(new SQLException("x", null, -268)));
		assertFalse(DbManager.isBussinessRuleViolation(new SQLException("x", null, -107)));
	}
}
