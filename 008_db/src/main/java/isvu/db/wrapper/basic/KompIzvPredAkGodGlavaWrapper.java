/*
 * Subclass of the nasprog KompIzvPredAkGodGlavaWrapper that adds nothing. All columns, parents and
 * setup come from the superclass constructor, and the short constructors only supply the default
 * name kompIzvPredAkGodGlava.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * {@link isvu.db.wrapper.nasprog.KompIzvPredAkGodGlavaWrapper} under the name the basic screens use.
 */
public class KompIzvPredAkGodGlavaWrapper extends isvu.db.wrapper.nasprog.KompIzvPredAkGodGlavaWrapper {

	public KompIzvPredAkGodGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public KompIzvPredAkGodGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("kompIzvPredAkGodGlava", null, null, null, constraint);
	}

	/**
	 * Passes a null constraint and null toolkit and connection straight to the superclass.
	 */
	public KompIzvPredAkGodGlavaWrapper() {
		this("kompIzvPredAkGodGlava", null, null, null, null);
	}
}
