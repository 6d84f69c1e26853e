/*
 * Reads kalendarAnketa rows through KalendarAnketaTable under the instance name kalendarAnketa. It
 * adds a computed akGodina2 column and, as the constraint permits, an element parent and an orgJed
 * parent. akGodina2 is added before the parents and before setReferences, so it is in place when
 * those later steps run. fillUnboundWrapperFields fills it for each row.
 */
package isvu.db.wrapper.anketa;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.anketa.KalendarAnketaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for a survey of a VU: a row of kalendarAnketa (instance name kalendarAnketa) joined
 * to the survey's element, whose org unit defines the survey, and to the VU (orgJed) that runs it.
 */
public class AnketaVUWrapper extends RowWrapper {

	public IntegerField sifAnketa;
	public IntegerField sifOrgJed;
	public SmallintField akGodina;
	public CharField oznElustNast;
	public SmallintField rbrElUstNast;
	public DateField datumDo;
	public DateField datumOd;
	public CharField tekstRezultatUpute;
	public CharField urlRezultatUpute;
	public CharField oznObradena;
	public SmallintField akGodina2;

	/**
	 * Each parent is null when continueExpand refuses "element" or "orgJed".
	 */
	public ElementWrapper element;
	public OrgJedWrapper orgJed;

	public AnketaVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new KalendarAnketaTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);

		if (continueExpand("element", constraint)) {
			element = new ElementWrapper("element", this, toolkit, connection, constraint);
			addParentWrapper(element, "fkKalendarAnketaElement");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkKalendarAnketaOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named kalendarAnketa, not after this class, with no child, toolkit or
	 * connection.
	 */
	public AnketaVUWrapper(RowWrapperExpandConstraint constraint) {
		this("kalendarAnketa", null, null, null, constraint);
	}

	/**
	 * Example: akGodina 2023 gives akGodina2 2024. When akGodina is null, getIntValue is never
	 * called and akGodina2 is not set here.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
