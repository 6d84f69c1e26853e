package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table predGrupaIzbGrupaGlava: the basic one with the year after akGodina and the
 * parent orgJed, built only where the expand constraint allows, so it may stay null.
 */
public class PredGrupaIzbGrupaGlavaWrapper extends isvu.db.wrapper.basic.PredGrupaIzbGrupaGlavaWrapper {

	public SmallintField akGodina2;

	public OrgJedWrapper orgJed;

	public PredGrupaIzbGrupaGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public PredGrupaIzbGrupaGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("predGrupaIzbGrupaGlava", null, null, null, constraint);
	}

	protected void addParents(RowWrapperExpandConstraint constraint) {
		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, getDatabaseToolkit(), getConnection(), constraint);
			addParentWrapper(orgJed, "fkPredGrupaIzbGrupaGlavaOrgJed");
		}
	}

	public void fillUnboundWrapperFields() throws SQLException {
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
