/*
 * Exposes the anketa-package AnketaNastavnikWrapper in this package unchanged: the full
 * constructor forwards all five arguments to it, and the shortcuts fill in the name
 * "anketaNastavnik" with null child, toolkit and connection.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * {@link isvu.db.wrapper.anketa.AnketaNastavnikWrapper} under the name the basic screens use.
 */
public class AnketaNastavnikWrapper extends isvu.db.wrapper.anketa.AnketaNastavnikWrapper {

	public AnketaNastavnikWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public AnketaNastavnikWrapper(RowWrapperExpandConstraint constraint) {
		// Keeps the caller's constraint; the no-argument form passes null instead.
		this("anketaNastavnik", null, null, null, constraint);
	}

	public AnketaNastavnikWrapper() {
		this("anketaNastavnik", null, null, null, null);
	}
}
