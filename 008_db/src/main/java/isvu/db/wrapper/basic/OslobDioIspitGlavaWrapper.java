/*
 * A subclass of the ispit OslobDioIspitGlavaWrapper that adds no fields and changes no behaviour.
 * Every constructor ends in the inherited five-argument one.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.sql.Connection;

/**
 * {@link isvu.db.wrapper.ispit.OslobDioIspitGlavaWrapper} under the name the basic screens use.
 */
public class OslobDioIspitGlavaWrapper extends isvu.db.wrapper.ispit.OslobDioIspitGlavaWrapper {

	public OslobDioIspitGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public OslobDioIspitGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("oslobDioIspitGlava", null, null, null, constraint);
	}

	/**
	 * Root form named oslobDioIspitGlava, with every other argument null, including the
	 * constraint.
	 */
	public OslobDioIspitGlavaWrapper() {
		this("oslobDioIspitGlava", null, null, null, null);
	}
}
