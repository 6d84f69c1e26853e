/*
 * Builds the wrapper for an allOsobaPub row, optionally attaching an akStup parent over
 * fkAllOsobaPubAkStup before creating the QBEManager and calling setReferences and
 * setDefaultOrderBy.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.AllOsobaPubTable;

import java.sql.Connection;

/**
 * Row wrapper for table allOsobaPub. Its parents akStup are built only where the expand constraint
 * allows, so each may stay null.
 */
public class AllOsobaPubWrapper extends RowWrapper {

	public CharField oznOsoba;
	public CharField imeOsoba;
	public CharField prezOsoba;
	public IntegerField sifAkStup;
	public DateField datRodj;
	public CharField spol;
	public CharField strucniNaziv;

	public AkStupWrapper akStup;

	/**
	 * AllOsobaUstPubWrapper calls this constructor to attach this class as its "allOsobaPub"
	 * parent, passing its own constraint down.
	 */
	public AllOsobaPubWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AllOsobaPubTable());

		if (continueExpand("akStup", constraint)) {
			// AkStupWrapper has no parents of its own, so expansion from here stops after this
			// level.
			akStup = new AkStupWrapper("akStup", this, toolkit, connection, constraint);
			addParentWrapper(akStup, "fkAllOsobaPubAkStup");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only shortcut, so a standalone instance always gets a null constraint.
	 */
	public AllOsobaPubWrapper() {
		this("allOsobaPub", null, null, null, null);
	}
}
