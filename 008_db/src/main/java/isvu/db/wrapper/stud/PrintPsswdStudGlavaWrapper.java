/*
 * Maps one printPsswdStudGlava row onto typed fields: the student identifiers, name, password
 * status and a set of lookup codes. Up to eight lookup parents are built, each joined by its own
 * named foreign key and created only when the expand constraint allows. PrintPsswdStud1Wrapper
 * builds this class as its parent printPsswdStudGlava. The constraint passed down from there
 * therefore also decides how much of this tree is built.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.PrintPsswdStudGlavaTable;
import isvu.db.wrapper.basic.MjestoWrapper;
import isvu.db.wrapper.basic.NarodWrapper;
import isvu.db.wrapper.basic.NivoPravaVlasnikPWrapper;
import isvu.db.wrapper.basic.OpcinaWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.ProgIzobrazbeWrapper;
import isvu.db.wrapper.basic.SkolaWrapper;
import isvu.db.wrapper.basic.StrukaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table printPsswdStudGlava. Its parents orgJed, opcina, mjesto, narod, skola,
 * struka, progIzobrazbe and nivoPravaVlasnikP are built only where the expand constraint allows,
 * so each may stay null.
 */
public class PrintPsswdStudGlavaWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField imeStud;
	public CharField prezStud;
	public CharField JMBG;
	public CharField OIB;
	public CharField psswdStatus;
	public IntegerField sifOrgJed;
	public IntegerField sifOpcina;
	public CharField oznDrzava;
	public CharField postOzn;
	public SmallintField sifNarod;
	public IntegerField sifSkola;
	public SmallintField sifStruka;
	public SmallintField sifProgIzobrazbe;
	public SmallintField sifNivoaPrava;

	public OrgJedWrapper orgJed;
	public OpcinaWrapper opcina;
	public MjestoWrapper mjesto;
	public NarodWrapper narod;
	public SkolaWrapper skola;
	public StrukaWrapper struka;
	public ProgIzobrazbeWrapper progIzobrazbe;
	public NivoPravaVlasnikPWrapper nivoPravaVlasnikP;

	/**
	 * The steps run in a fixed order: toolkit and connection, child link, table, then the
	 * permitted parents, then QBE manager, references and default order. The last three rely on
	 * every parent already being registered.
	 */
	public PrintPsswdStudGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PrintPsswdStudGlavaTable());

		// Parents are checked and registered in the order written. Each one gets this wrapper as
		// its child and the same constraint, so the lookups may in turn expand further.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkPrintPsswdStudGlavaOrgJed");
		}
		if (continueExpand("opcina", constraint)) {
			opcina = new OpcinaWrapper("opcina", this, toolkit, connection, constraint);
			addParentWrapper(opcina, "fkPrintPsswdStudGlavaOpcina");
		}
		// Every parent here follows the same pattern. A new lookup needs its own field, a
		// continueExpand check on its name, and an addParentWrapper call with its foreign key
		// name.
		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkPrintPsswdStudGlavaMjesto");
		}
		if (continueExpand("narod", constraint)) {
			narod = new NarodWrapper("narod", this, toolkit, connection, constraint);
			addParentWrapper(narod, "fkPrintPsswdStudGlavaNarod");
		}
		if (continueExpand("skola", constraint)) {
			skola = new SkolaWrapper("skola", this, toolkit, connection, constraint);
			addParentWrapper(skola, "fkPrintPsswdStudGlavaSkola");
		}
		if (continueExpand("struka", constraint)) {
			struka = new StrukaWrapper("struka", this, toolkit, connection, constraint);
			addParentWrapper(struka, "fkPrintPsswdStudGlavaStruka");
		}
		if (continueExpand("progIzobrazbe", constraint)) {
			progIzobrazbe = new ProgIzobrazbeWrapper("progIzobrazbe", this, toolkit, connection, constraint);
			addParentWrapper(progIzobrazbe, "fkPrintPsswdStudGlavaProgIzobrazbe");
		}
		// The last optional parent. Any of the eight may be null when the constraint stops it.
		if (continueExpand("nivoPravaVlasnikP", constraint)) {
			nivoPravaVlasnikP = new NivoPravaVlasnikPWrapper("nivoPravaVlasnikP", this, toolkit, connection, constraint);
			addParentWrapper(nivoPravaVlasnikP, "fkPrintPsswdStudGlavaNivoPravaVlasnikP");
		}

		// This must stay after all addParentWrapper calls.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form: the instance name is printPsswdStudGlava, with no child, toolkit or
	 * connection.
	 */
	public PrintPsswdStudGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("printPsswdStudGlava", null, null, null, constraint);
	}
}
