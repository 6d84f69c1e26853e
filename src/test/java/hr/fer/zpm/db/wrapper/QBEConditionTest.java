/*
 * Checks how a field turns the query-by-example text a user types into an SQL condition on a given
 * column. setQbeString stores the text and fieldCondParse renders it against the column name. Text
 * that does not fit the field's type throws QBEParserException.
 */
package hr.fer.zpm.db.wrapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * The QBE condition a user types into a field becomes a SQL predicate (AbstractEditWrapperField).
 */
class QBEConditionTest {

	/**
	 * The field keeps the text, so each call here replaces what the previous call set.
	 */
	private static String cond(AbstractWrapperField f, String qbe) throws QBEParserException {
		f.setQbeString(qbe);
		return f.fieldCondParse("t.x");
	}

	@Test
	void numbersTakeOperatorsRangesListsAndNullTests() throws Exception {
		IntegerField f = new IntegerField();
		assertEquals("t.x = 5", cond(f, "5"));
		assertEquals("t.x >= 10", cond(f, ">=10"));
		// Inequality adds IS NULL so that rows with no value still match, since a plain != in SQL
		// would drop them.
		assertEquals("(t.x != 3 OR t.x IS NULL)", cond(f, "!=3"));
		assertEquals("t.x BETWEEN 1 AND 5", cond(f, "1:5"));
		assertEquals("t.x IN (1, 2, 3)", cond(f, "1|2|3"));
		// An operator with no value tests for null: = becomes IS NULL and <> becomes IS NOT NULL.
		assertEquals("t.x IS NULL", cond(f, "="));
		assertEquals("t.x IS NOT NULL", cond(f, "<>"));
		assertThrows(QBEParserException.class, () -> cond(f, "abc"));
		assertThrows(QBEParserException.class, () -> cond(f, "1*"));
	}

	@Test
	void decimalsAreRoundedFromTheTypedDigits() throws Exception {
		// The value is rounded to five places with the half going up, so 1.000025 gives 1.00003
		// rather than 1.00002.
		assertEquals("t.x = 1.00003", cond(new DecimalField(), "1.000025"));
	}

	@Test
	void textIgnoresCaseQuotesValuesAndMatchesPatterns() throws Exception {
		CharField f = new CharField();
		// Text is compared in upper case on both sides, and a quote inside the value is doubled.
		assertEquals("UPPER(t.x) = 'O''B'", cond(f, "o'b"));
		assertEquals("UPPER(t.x) MATCHES 'AB*'", cond(f, "ab*"));
		assertEquals("UPPER(t.x) MATCHES '[AB]X'", cond(f, "[ab]x"));
		assertEquals("(UPPER(t.x) <> 'A' OR UPPER(t.x) IS NULL)", cond(f, "<>a"));
		assertEquals("UPPER(t.x) BETWEEN 'A' AND 'C'", cond(f, "a:c"));
		assertEquals("UPPER(t.x) IN ('A', 'B')", cond(f, "a|b"));
	}

	@Test
	void datesAndTimestampsBecomeInformixLiterals() throws Exception {
		assertEquals("t.x BETWEEN '01.02.2024' AND '31.12.2024'",
				cond(new DateField(), "1.2.2024:31.12.2024"));
		assertEquals("t.x BETWEEN DATETIME(2024-2-1 10:11:12) YEAR TO SECOND"
				+ " AND DATETIME(2024-2-2 0:0:0) YEAR TO SECOND",
				cond(new TimestampField(), "1.2.2024 10:11:12..2.2.2024 00:00:00"));
		// A narrower timestamp field writes only the units it holds, here HOUR TO MINUTE.
		assertEquals("t.x > DATETIME(10:30) HOUR TO MINUTE", cond(new TimestampField(3, 4), ">10:30"));
	}
}
