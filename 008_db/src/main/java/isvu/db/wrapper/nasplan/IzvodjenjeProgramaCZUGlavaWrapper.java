/*
 * Maps one row of izvodjenjeProgramaCZUGlava and can expand to its smjer parent. It adds a
 * computed akGodina2 field that fillUnboundWrapperFields sets from akGodina. The computed field is
 * registered right after the table is set, ahead of the parent, the QBE manager and the
 * references. Unlike the NajuzaOrgJedGlava wrapper, which computes the same field, this class
 * keeps no dbModel.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.IzvodjenjeProgramaCZUGlavaTable;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table izvodjenjeProgramaCZUGlava. Its parents smjer are built only where the
 * expand constraint allows, so each may stay null.
 */
public class IzvodjenjeProgramaCZUGlavaWrapper extends RowWrapper {

	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public SmallintField akGodina2;

	public SmjerWrapper smjer;

	public IzvodjenjeProgramaCZUGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvodjenjeProgramaCZUGlavaTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);

		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkIzvodjenjeProgramaCZUGlavaSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IzvodjenjeProgramaCZUGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("izvodjenjeProgramaCZUGlava", null, null, null, constraint);
	}

	/**
	 * Example: akGodina 12 gives akGodina2 13. When akGodina is null, the computed field is left
	 * unchanged rather than cleared.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
