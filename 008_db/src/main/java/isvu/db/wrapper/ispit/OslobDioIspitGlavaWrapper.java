/*
 * Maps one row of oslobDioIspitGlava, the exemption header for a course and academic year, onto
 * typed fields. It optionally joins pred and adds one computed column, akGodina2, that is derived
 * in Java rather than in SQL.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.ispit.OslobDioIspitGlavaTable;
import isvu.db.wrapper.basic.PredWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table oslobDioIspitGlava. Its parents pred are built only where the expand
 * constraint allows, so each may stay null.
 */
public class OslobDioIspitGlavaWrapper extends RowWrapper {

	public SmallintField akGodina;
	public IntegerField sifPred;
	public SmallintField akGodina2;

	public PredWrapper pred;

	public OslobDioIspitGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OslobDioIspitGlavaTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		// Unlike the flag-controlled columns in the other wrappers, akGodina2 is attached at once
		// and unconditionally. It is added before setReferences, so it takes part in the normal
		// reference setup.
		addWrapperField(akGodina2);

		// pred is the only parent. Reached through OslobDioIspit2Wrapper, this adds a second
		// course wrapper beside that wrapper's own pred.
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkOslobDioIspitGlavaPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This names the wrapper after its table with no child, toolkit or connection.
	 */
	public OslobDioIspitGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("oslobDioIspitGlava", null, null, null, constraint);
	}

	/**
	 * For example, akGodina 2019 gives akGodina2 2020. When akGodina is null the method writes
	 * nothing, so akGodina2 keeps whatever value it already had. The SQLException comes from the
	 * field accessors it calls.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
