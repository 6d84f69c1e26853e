/*
 * Wraps an analizaUpisGodine row as typed fields plus akGodina2, a value not stored in the table.
 * The constructor adds akGodina2 and expands the smjer and indUpis parents only as far as the
 * constraint lets it. It then sets the QBE manager, references and default order, in that order,
 * after all fields and parents exist. fillUnboundWrapperFields fills akGodina2 from akGodina.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.AnalizaUpisGodineTable;
import isvu.db.wrapper.basic.IndUpisWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table analizaUpisGodine. Its parents smjer, indUpis are built only where the
 * expand constraint allows, so each may stay null.
 */
public class AnalizaUpisGodineWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public SmallintField sifIndUpis;
	public SmallintField nastGodina;
	public SmallintField akGodina2;

	public SmjerWrapper smjer;
	public IndUpisWrapper indUpis;

	public AnalizaUpisGodineWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AnalizaUpisGodineTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		// akGodina2 is added before setReferences, so it is already present when references are
		// set.
		addWrapperField(akGodina2);

		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkAnalizaUpisGodineSmjer");
		}
		// Each parent is created only when continueExpand approves its name. Otherwise the field
		// stays null, and code reading indUpis or smjer must check for that.
		if (continueExpand("indUpis", constraint)) {
			indUpis = new IndUpisWrapper("indUpis", this, toolkit, connection, constraint);
			addParentWrapper(indUpis, "fkAnalizaUpisGodineIndUpis");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds the wrapper under the name analizaUpisGodine, with a null child, toolkit and
	 * connection.
	 */
	public AnalizaUpisGodineWrapper(RowWrapperExpandConstraint constraint) {
		this("analizaUpisGodine", null, null, null, constraint);
	}

	/**
	 * Derives the following year: akGodina 2022 yields akGodina2 2023. A null akGodina leaves
	 * akGodina2 unchanged.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
