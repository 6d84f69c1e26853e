/*
 * Makes isvu.db.wrapper.stud.PonudaMentorSmjerWrapper available in the basic package. Every
 * constructor hands its arguments unchanged to that class. The short forms only add the name
 * ponudaMentorSmjer and leave the child, toolkit and connection null.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * {@link isvu.db.wrapper.stud.PonudaMentorSmjerWrapper} under the name the basic screens use.
 */
public class PonudaMentorSmjerWrapper extends isvu.db.wrapper.stud.PonudaMentorSmjerWrapper {

	public PonudaMentorSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public PonudaMentorSmjerWrapper(RowWrapperExpandConstraint constraint) {
		this("ponudaMentorSmjer", null, null, null, constraint);
	}

	public PonudaMentorSmjerWrapper() {
		this("ponudaMentorSmjer", null, null, null, null);
	}
}
