/*
 * Wraps one row of the nazKvalifikacijaDPS table, which has four parent links: orgJed, two
 * separate strucniNaziv links, and jezik. The constructor binds toolkit, connection, child and
 * table. It then tries each parent in that order, building it with this wrapper as child and
 * registering it under a foreign key name. It sets the QBE manager, references and default order
 * last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazKvalifikacijaDPSTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazKvalifikacijaDPS. Its parents orgJed, strucniNaziv1, strucniNaziv2, jezik are built only where the expand
 * constraint allows, so each may stay null.
 */
public class NazKvalifikacijaDPSWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifStrucniNaziv1;
	public IntegerField sifStrucniNaziv2;
	public CharField oznJezik;
	public CharField kratKvalifikacijaDPS;
	public CharField nazKvalifikacijaDPSM;
	public CharField nazKvalifikacijaDPSZ;

	/**
	 * strucniNaziv1 and strucniNaziv2 have the same wrapper type but are separate objects, one for
	 * each of the two strucniNaziv key fields.
	 */
	public OrgJedWrapper orgJed;
	public StrucniNazivWrapper strucniNaziv1;
	public StrucniNazivWrapper strucniNaziv2;
	public JezikWrapper jezik;

	public NazKvalifikacijaDPSWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazKvalifikacijaDPSTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkNazKvalifikacijaDPSOrgJed");
		}
		// Both strucniNaziv parents wrap the same kind of row, so the distinct wrapper names and
		// foreign key names are what keep the two links apart; reusing one name for both would
		// merge them.
		if (continueExpand("strucniNaziv1", constraint)) {
			strucniNaziv1 = new StrucniNazivWrapper("strucniNaziv1", this, toolkit, connection, constraint);
			addParentWrapper(strucniNaziv1, "fkNazKvalifikacijaDPSStrucniNaziv1");
		}
		if (continueExpand("strucniNaziv2", constraint)) {
			strucniNaziv2 = new StrucniNazivWrapper("strucniNaziv2", this, toolkit, connection, constraint);
			addParentWrapper(strucniNaziv2, "fkNazKvalifikacijaDPSStrucniNaziv2");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkNazKvalifikacijaDPSJezik");
		}

		// Comes after all four parent checks, so every permitted parent is already attached when
		// these run.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NazKvalifikacijaDPSWrapper(RowWrapperExpandConstraint constraint) {
		this("nazKvalifikacijaDPS", null, null, null, constraint);
	}

	/**
	 * Delegates with name nazKvalifikacijaDPS and a null toolkit, connection, child and
	 * constraint; each of the four continueExpand checks receives that null constraint.
	 */
	public NazKvalifikacijaDPSWrapper() {
		this("nazKvalifikacijaDPS", null, null, null, null);
	}
}
