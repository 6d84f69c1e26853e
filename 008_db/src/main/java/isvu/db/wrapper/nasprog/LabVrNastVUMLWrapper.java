/*
 * Maps rows of labVrNastVUML to typed fields. For each language row read from jezik, it adds two
 * read-only computed text columns, whose values come from correlated subqueries on nazLabVrNastVU.
 * The constructor sets toolkit, connection, child and table, then links the orgJed parent when the
 * expand constraint allows it. After that it calls setReferences, which builds the language fields
 * through setMLFields before it hands over to the inherited setup. The language codes, the field
 * list and the language count are kept in state inherited from RowWrapperML.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.nasprog.LabVrNastVUMLTable;
import isvu.db.wrapper.basic.NazLabVrNastVUWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table labVrNastVUML.
 */
public class LabVrNastVUMLWrapper extends RowWrapperML {

	public CharField oznLabVrNastVU;
	public SmallintField rbrLabVrNastVU;
	public IntegerField sifVU;

	public OrgJedWrapper orgJed;

	public LabVrNastVUMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new LabVrNastVUMLTable());

		// orgJed stays null when the constraint stops expansion at this name. The parent gets this
		// wrapper as its child and the same constraint, so the constraint decides how much further
		// expansion goes.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkLabVrNastVUMLOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public LabVrNastVUMLWrapper(RowWrapperExpandConstraint constraint) {
		this("labVrNastVU", null, null, null, constraint);
	}

	/**
	 * The language fields must exist before the references are set.
	 */
	public void setReferences() {
		setMLFields();
		super.setReferences();
	}

	private void setMLFields() {
		// Repeated setReferences calls return here, so the prefixes and language fields are added
		// only once per wrapper.
		if (mlFieldsAreSet)
			return;
		prefixList.add("kratML");
		prefixList.add("nazML");
		setLanguageWrapper(new NazLabVrNastVUWrapper(getLanguageWrapperExpandConstraint()));
		DbCursor c = new DbCursor();
		WrapperField oznJezik = new CharField();
		WrapperField nazJezik = new CharField();
		int i = 0;
		try {
			// With only default languages, the query keeps the rows whose defJezik is 'D'.
			// Otherwise every language is read, sorted by defJezik then rbr, and that order fixes
			// each language's index i.
			if (isOnlyDefaultLanguageFields()) {
				c.openAndRelease("SELECT oznJezik, nazJezik FROM jezik WHERE defJezik = 'D'",
						new WrapperField[] {oznJezik, nazJezik});
			} else {
				c.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik FROM jezik ORDER BY defJezik, rbr",
						new WrapperField[] {oznJezik, nazJezik});
			}
			while (c.fetchNext()) {
				keysML.add(oznJezik.getString());
				// Each name is the prefix, an underscore and the index, so two languages give
				// kratML_0, nazML_0, kratML_1 and nazML_1, and keysML.get(i) holds the code of the
				// same language. The argument i != 0 is false only for the first language fetched.
				// Short texts are 10 characters long and names 150.
				CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 10, 0, i != 0, true);
				cf.setSqlExpressionSubquery("(SELECT kratLabVrNastVU FROM nazLabVrNastVU WHERE nazLabVrNastVU.oznLabVrNastVU = --table--.oznLabVrNastVU"
						+ " AND nazLabVrNastVU.oznJezik = '" + oznJezik.getFormatted() + "')");
				addWrapperField(cf);
				wfieldsML.add(cf);
				cf.setLongName(nazJezik.getString());
				CharField cf1 = new CharField(this, (String) prefixList.get(1) + "_" + i, "", "", 150, 0, i != 0, true);
				cf1.setSqlExpressionSubquery("(SELECT nazLabVrNastVU FROM nazLabVrNastVU WHERE nazLabVrNastVU.oznLabVrNastVU = --table--.oznLabVrNastVU"
						+ " AND nazLabVrNastVU.oznJezik = '" + oznJezik.getFormatted() + "')");
				addWrapperField(cf1);
				wfieldsML.add(cf1);
				cf1.setLongName(nazJezik.getString());
				i++;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		numberOfLanguages = i;
		mlFieldsAreSet = true;
	}
}
