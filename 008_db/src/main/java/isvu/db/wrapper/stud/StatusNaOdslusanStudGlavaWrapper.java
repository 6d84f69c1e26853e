/*
 * Maps one row of statusNaOdslusanStudGlava, the row that StatusNaOdslusanStud2Wrapper can join as
 * a parent. It has optional parents kompIzvPred, orgJed and kompIzvPredAkGod and a computed
 * akGodina2. akGodina2 is added as a field before setReferences, and fillUnboundWrapperFields
 * derives it from akGodina.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.StatusNaOdslusanStudGlavaTable;
import isvu.db.wrapper.basic.KompIzvPredAkGodWrapper;
import isvu.db.wrapper.basic.KompIzvPredWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table statusNaOdslusanStudGlava. Its parents kompIzvPred, orgJed and
 * kompIzvPredAkGod are built only where the expand constraint allows, so each may stay null.
 */
public class StatusNaOdslusanStudGlavaWrapper extends RowWrapper {

	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifPred;
	public IntegerField sifVU;
	public CharField opisRbrSemestar;
	public SmallintField akGodina2;

	public KompIzvPredWrapper kompIzvPred;
	public OrgJedWrapper orgJed;
	public KompIzvPredAkGodWrapper kompIzvPredAkGod;

	public StatusNaOdslusanStudGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StatusNaOdslusanStudGlavaTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);

		// kompIzvPred and kompIzvPredAkGod are separate parents with separate foreign keys, so a
		// constraint may expand either, both or neither.
		if (continueExpand("kompIzvPred", constraint)) {
			kompIzvPred = new KompIzvPredWrapper("kompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPred, "fkStatusNaOdslusanStudGlavaKompIzvPred");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStatusNaOdslusanStudGlavaOrgJed");
		}
		if (continueExpand("kompIzvPredAkGod", constraint)) {
			kompIzvPredAkGod = new KompIzvPredAkGodWrapper("kompIzvPredAkGod", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPredAkGod, "fkStatusNaOdslusanStudGlavaKompIzvPredAkGod");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StatusNaOdslusanStudGlavaWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form with no child wrapper, toolkit or connection.
		this("statusNaOdslusanStudGlava", null, null, null, constraint);
	}

	/**
	 * Sets akGodina2 to akGodina + 1, so an akGodina of Y gives Y + 1; a null akGodina leaves
	 * akGodina2 as it was, and no other field is touched here.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
