/*
 * Wraps one row of its table for the framework's query and edit code, with two optional parent
 * wrappers and a derived year field. The long constructor sets toolkit, connection, child and
 * table, registers akGodina2, then builds orgJed and elUstNastVU only where the constraint allows.
 * The query-by-example manager, references and default order are set last.
 * fillUnboundWrapperFields must run after akGodina holds a row's value.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.ZakljucavanjeREUN2Table;
import isvu.db.wrapper.basic.ElUstNastVUWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table zakljucavanjeREUN2. Its parents orgJed, elUstNastVU are built only where
 * the expand constraint allows, so each may stay null.
 */
public class ZakljucavanjeREUN2Wrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifVrZakljucavanje;
	public IntegerField sifOrgjed;
	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public CharField oznElUstNast;
	public CharField oznZakljucan;
	public SmallintField akGodina2;

	public OrgJedWrapper orgJed;
	public ElUstNastVUWrapper elUstNastVU;

	public ZakljucavanjeREUN2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZakljucavanjeREUN2Table());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);

		if (continueExpand("orgJed", constraint)) {
			// Each parent takes this wrapper as its child and the same toolkit, connection and
			// constraint, so the constraint also limits how deep it expands.
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkZakljucavanjeREUN2OrgJed");
		}
		if (continueExpand("elUstNastVU", constraint)) {
			elUstNastVU = new ElUstNastVUWrapper("elUstNastVU", this, toolkit, connection, constraint);
			addParentWrapper(elUstNastVU, "fkZakljucavanjeREUN2ElUstNastVU");
		}

		// Runs after the derived field and both parents are registered, so the manager is built
		// over the complete wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ZakljucavanjeREUN2Wrapper(RowWrapperExpandConstraint constraint) {
		// Top-level wrapper: no child, toolkit or connection, handed on as null to both parents.
		this("zakljucavanjeREUN2", null, null, null, constraint);
	}

	public void fillUnboundWrapperFields() throws SQLException {
		// For akGodina 2021 akGodina2 becomes 2022; a null akGodina leaves akGodina2 with its
		// previous value.
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
