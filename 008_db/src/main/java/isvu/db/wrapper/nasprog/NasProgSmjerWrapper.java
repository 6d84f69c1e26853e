/*
 * Maps rows of nasProgSmjer and can link a SmjerWrapper parent. It also adds one computed field,
 * akGodina2, that no column backs. The constructor registers akGodina2 before the parent and
 * before setReferences. fillUnboundWrapperFields later derives its value from the current row's
 * akGodina.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.NasProgSmjerTable;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table nasProgSmjer. Its parents smjer are built only where the expand constraint
 * allows, so each may stay null.
 */
public class NasProgSmjerWrapper extends RowWrapper {

	public IntegerField sifNasProgSmjer;
	public SmallintField sifSmjer;
	public SmallintField rbrElUstNastUpis;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField zakljucan;
	public SmallintField akGodina2;

	public SmjerWrapper smjer;

	public NasProgSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NasProgSmjerTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		// Registration comes before setReferences and setDefaultOrderBy run.
		addWrapperField(akGodina2);

		// The parent receives this wrapper as child and the same constraint, and smjer stays null
		// when expansion stops here.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkNasProgSmjerSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NasProgSmjerWrapper(RowWrapperExpandConstraint constraint) {
		this("nasProgSmjer", null, null, null, constraint);
	}

	/**
	 * Same as the constraint form with a null constraint.
	 */
	public NasProgSmjerWrapper() {
		this("nasProgSmjer", null, null, null, null);
	}

	/**
	 * Example: akGodina 2023 gives akGodina2 2024. When akGodina is null nothing is written, and
	 * akGodina2 keeps the value it already had.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
