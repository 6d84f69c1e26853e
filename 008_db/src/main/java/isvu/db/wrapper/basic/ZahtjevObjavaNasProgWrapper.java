/*
 * Maps one row of zahtjevObjavaNasProg and adds akGodina2, a column the database computes within
 * the same query. The parents jezik and orgJed are built before the closing calls. The QBE
 * manager, references and default order are set last, once every field and parent exists. Two
 * short constructors fill in the default name and null for the child, toolkit and connection. One
 * of them also passes no constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.basic.ZahtjevObjavaNasProgTable;

import java.sql.Connection;

/**
 * Row wrapper for table zahtjevObjavaNasProg. Its parents jezik and orgJed are built only where the
 * expand constraint allows, so each may stay null.
 */
public class ZahtjevObjavaNasProgWrapper extends RowWrapper {

	public IntegerField sifZahtjevONP;
	public SmallintField akGodina;
	public CharField login_name;
	public CharField login_namePonistio;
	public CharField objavaIliBrisanje;
	public CharField oznJezik;
	public CharField prikazIzbornihNePredajuSe;
	public CharField prikazIzvodjaca;
	public CharField prikazPredmeta;
	public CharField prikazVrstaNastave;
	public IntegerField sifStudijiZaObjavu;
	public IntegerField sifVU;
	public CharField statusZahtjevONP;
	public TimestampField vrijemePonistenja;
	public TimestampField vrijemePostavljanja;
	public SmallintField akGodina2;

	public JezikWrapper jezik;
	public OrgJedWrapper orgJed;

	public ZahtjevObjavaNasProgWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZahtjevObjavaNasProgTable());

		// read-only: the academic year after akGodina, so that the year shows as a pair
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		// The sum is computed by the database inside the query, so no Java step fills this field.
		// An akGodina of 100 gives 101, and a NULL akGodina gives NULL.
		akGodina2.setSqlExpressionSubquery("(--table--.akGodina + 1)");
		addWrapperField(akGodina2);

		// When continueExpand returns false for a name, that parent stays null and is not joined
		// through its foreign key.
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkZahtjevObjavaNasProgJezik");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkZahtjevObjavaNasProgOrgJed");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * With a null constraint, continueExpand alone decides which of the two parents get built.
	 */
	public ZahtjevObjavaNasProgWrapper() {
		this("zahtjevObjavaNasProg", null, null, null, null);
	}

	public ZahtjevObjavaNasProgWrapper(RowWrapperExpandConstraint constraint) {
		this("zahtjevObjavaNasProg", null, null, null, constraint);
	}
}
