/*
 * Maps one row of zaposlenjeStudPDS, with no computed fields. It can attach orgJed and studPDS as
 * parents through their foreign keys. Parents are built before the QBE manager, references and
 * default order are set. The only short constructor requires a constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.ZaposlenjeStudPDSTable;

import java.sql.Connection;

/**
 * Row wrapper for table zaposlenjeStudPDS. Its parents orgJed and studPDS are built only where the
 * expand constraint allows, so each may stay null.
 */
public class ZaposlenjeStudPDSWrapper extends RowWrapper {

	public IntegerField sifUstanova;
	public CharField JMBAG;
	public CharField godinaDo;
	public CharField godinaOd;
	public CharField statOsobaUst;
	public IntegerField sifOrgJed;

	public OrgJedWrapper orgJed;
	public StudPDSWrapper studPDS;

	public ZaposlenjeStudPDSWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZaposlenjeStudPDSTable());

		// When continueExpand refuses a name, the matching parent stays null. Each parent that is
		// built gets the same toolkit, connection and constraint as this wrapper.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkZaposlenjeStudPDSOrgJed");
		}
		if (continueExpand("studPDS", constraint)) {
			studPDS = new StudPDSWrapper("studPDS", this, toolkit, connection, constraint);
			addParentWrapper(studPDS, "fkZaposlenjeStudPDSStudPDS");
		}

		// These calls come after both parents so that they see each one that was built.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ZaposlenjeStudPDSWrapper(RowWrapperExpandConstraint constraint) {
		this("zaposlenjeStudPDS", null, null, null, constraint);
	}
}
