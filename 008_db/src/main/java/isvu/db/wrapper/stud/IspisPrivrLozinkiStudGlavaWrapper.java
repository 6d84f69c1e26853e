/*
 * Maps one row of ispisPrivrLozinkiStudGlava, which holds JMBAG, name, OIB and psswdStatus columns
 * plus eight code columns, each reached through its own parent wrapper. The constructor sets the
 * toolkit, connection, child and table. It then tries the eight parents in a fixed order, orgJed
 * first and nivoPravaVlasnikP last, building each only when continueExpand allows its name. A
 * parent that is not built stays null, so callers must check it before reading through it. The
 * manager, references and default order come last.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.IspisPrivrLozinkiStudGlavaTable;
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
 * Row wrapper for table ispisPrivrLozinkiStudGlava. Its parents orgJed, opcina, mjesto, narod,
 * skola, struka, progIzobrazbe and nivoPravaVlasnikP are built only where the expand constraint
 * allows, so each may stay null.
 */
public class IspisPrivrLozinkiStudGlavaWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField imeStud;
	public CharField prezStud;
	public CharField psswdStatus;
	public CharField OIB;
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

	public IspisPrivrLozinkiStudGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		// Set before the parents, which are all built with this same toolkit and connection.
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IspisPrivrLozinkiStudGlavaTable());

		if (continueExpand("orgJed", constraint)) {
			// Each parent gets this wrapper as its child and the same constraint, so the
			// constraint also decides how far each chain expands above it.
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkIspisPrivrLozinkiStudGlavaOrgJed");
		}
		if (continueExpand("opcina", constraint)) {
			opcina = new OpcinaWrapper("opcina", this, toolkit, connection, constraint);
			addParentWrapper(opcina, "fkIspisPrivrLozinkiStudGlavaOpcina");
		}
		// opcina and mjesto are separate parents with separate foreign keys; expanding one never
		// builds the other.
		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkIspisPrivrLozinkiStudGlavaMjesto");
		}
		if (continueExpand("narod", constraint)) {
			narod = new NarodWrapper("narod", this, toolkit, connection, constraint);
			addParentWrapper(narod, "fkIspisPrivrLozinkiStudGlavaNarod");
		}
		if (continueExpand("skola", constraint)) {
			skola = new SkolaWrapper("skola", this, toolkit, connection, constraint);
			addParentWrapper(skola, "fkIspisPrivrLozinkiStudGlavaSkola");
		}
		if (continueExpand("struka", constraint)) {
			struka = new StrukaWrapper("struka", this, toolkit, connection, constraint);
			addParentWrapper(struka, "fkIspisPrivrLozinkiStudGlavaStruka");
		}
		if (continueExpand("progIzobrazbe", constraint)) {
			progIzobrazbe = new ProgIzobrazbeWrapper("progIzobrazbe", this, toolkit, connection, constraint);
			addParentWrapper(progIzobrazbe, "fkIspisPrivrLozinkiStudGlavaProgIzobrazbe");
		}
		// The last parent; like all eight, its foreign-key name is fk, then this table's name,
		// then the parent's name.
		if (continueExpand("nivoPravaVlasnikP", constraint)) {
			nivoPravaVlasnikP = new NivoPravaVlasnikPWrapper("nivoPravaVlasnikP", this, toolkit, connection, constraint);
			addParentWrapper(nivoPravaVlasnikP, "fkIspisPrivrLozinkiStudGlavaNivoPravaVlasnikP");
		}

		// Created after all allowed parents have been added, so it is built for the final wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IspisPrivrLozinkiStudGlavaWrapper(RowWrapperExpandConstraint constraint) {
		// Fixed name ispisPrivrLozinkiStudGlava; child, toolkit and connection stay null.
		this("ispisPrivrLozinkiStudGlava", null, null, null, constraint);
	}
}
