/*
 * Holds one zavrsetakStudijStudSmjerPDS row with up to three parents: pdsZavrsetakStudija, smjer
 * and zavrsetakStudijStud. The main constructor binds the toolkit, the connection, the child and a
 * new table object. It then builds each parent the constraint accepts, with itself as the child
 * and the same constraint, and registers it under its foreign key. The query-by-example manager,
 * the references and the default order are set only after that.
 */
package isvu.db.wrapper.zavrsetakstudijpds;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.zavrsetakstudijpds.ZavrsetakStudijStudSmjerPDSTable;
import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.basic.ZavrsetakStudijStudWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table zavrsetakStudijStudSmjerPDS. Its parents pdsZavrsetakStudija, smjer and
 * zavrsetakStudijStud are built only where the expand constraint allows, so each may stay null.
 */
public class ZavrsetakStudijStudSmjerPDSWrapper extends RowWrapper {

	public IntegerField sifVU;
	public CharField JMBAG;
	public CharField paralelniStudij;
	public SmallintField sifSmjer;
	public SmallintField sifPDSTema;
	public DateField datumObveze;
	public CharField kratOcjenaZaVU;
	public SmallintField sifOcjena;
	public CharField smjerIz;
	public IntegerField sifVrPdsZavrsetakStudija;
	public IntegerField sifVrPdsZavrsniRad;
	public IntegerField sifOrgJedPromocije;

	public PdsZavrsetakStudijaWrapper pdsZavrsetakStudija;
	public SmjerWrapper smjer;
	public ZavrsetakStudijStudWrapper zavrsetakStudijStud;

	/**
	 * childWrapper is the wrapper that expanded into this one, or null when this is the root.
	 */
	public ZavrsetakStudijStudSmjerPDSWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZavrsetakStudijStudSmjerPDSTable());

		// StudObvezaPovZavrsetakWrapper attaches the same wrapper type, but each class registers
		// it under its own foreign-key name.
		if (continueExpand("pdsZavrsetakStudija", constraint)) {
			pdsZavrsetakStudija = new PdsZavrsetakStudijaWrapper("pdsZavrsetakStudija", this, toolkit, connection, constraint);
			addParentWrapper(pdsZavrsetakStudija, "fkZavrsetakStudijStudSmjerPDSPdsZavrsetakStudija");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkZavrsetakStudijStudSmjerPDSSmjer");
		}
		// Three independent checks, so any combination of the three parents may end up attached.
		if (continueExpand("zavrsetakStudijStud", constraint)) {
			zavrsetakStudijStud = new ZavrsetakStudijStudWrapper("zavrsetakStudijStud", this, toolkit, connection, constraint);
			addParentWrapper(zavrsetakStudijStud, "fkZavrsetakStudijStudSmjerPDSZavrsetakStudijStud");
		}

		// This follows every expansion block, so it sees the final set of parents.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root form with null child, toolkit and connection.
	 */
	public ZavrsetakStudijStudSmjerPDSWrapper(RowWrapperExpandConstraint constraint) {
		this("zavrsetakStudijStudSmjerPDS", null, null, null, constraint);
	}
}
