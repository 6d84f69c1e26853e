/*
 * Wraps a row of pdsZavrsetakStudijaStrucniNaziv and, where the constraint allows, attaches a
 * strucniNaziv wrapper and a pdsZavrsetakStudija wrapper. The pdsZavrsetakStudija wrapper is the
 * widest in this package, with up to seven parents of its own. Admitting it here can therefore
 * pull in a large tree under the same constraint.
 */
package isvu.db.wrapper.zavrsetakstudijpds;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.zavrsetakstudijpds.PdsZavrsetakStudijaStrucniNazivTable;
import isvu.db.wrapper.basic.StrucniNazivWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table pdsZavrsetakStudijaStrucniNaziv. Its parents strucniNaziv and
 * pdsZavrsetakStudija are built only where the expand constraint allows, so each may stay null.
 */
public class PdsZavrsetakStudijaStrucniNazivWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField paralelniStudij;
	public SmallintField sifPDSTema;
	public IntegerField sifStrucniNaziv;
	public IntegerField sifVU;
	public IntegerField sifVrPdsZavrsetakStudija;
	public IntegerField sifVrPdsZavrsniRad;
	public IntegerField sifOrgJedPromocije;

	public StrucniNazivWrapper strucniNaziv;
	public PdsZavrsetakStudijaWrapper pdsZavrsetakStudija;

	public PdsZavrsetakStudijaStrucniNazivWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PdsZavrsetakStudijaStrucniNazivTable());

		// Checked first, so strucniNaziv is registered before pdsZavrsetakStudija whenever both
		// are admitted.
		if (continueExpand("strucniNaziv", constraint)) {
			strucniNaziv = new StrucniNazivWrapper("strucniNaziv", this, toolkit, connection, constraint);
			addParentWrapper(strucniNaziv, "fkPdsZavrsetakStudijaStrucniNazivStrucniNaziv");
		}
		// PdsZavrsetakStudijaWrapper gets this wrapper as child and the same constraint. It then
		// checks studStudijVUPDS, pdsTema, orgJed and its other parents in turn.
		if (continueExpand("pdsZavrsetakStudija", constraint)) {
			pdsZavrsetakStudija = new PdsZavrsetakStudijaWrapper("pdsZavrsetakStudija", this, toolkit, connection, constraint);
			addParentWrapper(pdsZavrsetakStudija, "fkPdsZavrsetakStudijaStrucniNazivPdsZavrsetakStudija");
		}

		// Runs after parent registration, so the QBEManager is created over the completed set of
		// parents.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root wrapper with null child, toolkit and connection.
	 */
	public PdsZavrsetakStudijaStrucniNazivWrapper(RowWrapperExpandConstraint constraint) {
		this("pdsZavrsetakStudijaStrucniNaziv", null, null, null, constraint);
	}
}
