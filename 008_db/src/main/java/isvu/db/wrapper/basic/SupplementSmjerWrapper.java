/*
 * Binds the supplementSmjer table to a row wrapper with key fields sifVU, sifSmjer and oznJezik, a
 * set of text columns, and two optional parents, jezik and smjer. Construction runs in a fixed
 * order. The toolkit, connection, child wrapper and table come first. Next comes each parent the
 * constraint allows, attached under its own foreign-key name with this wrapper as its child. Last
 * come the QBEManager and the calls to setReferences and setDefaultOrderBy.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.SupplementSmjerTable;

import java.sql.Connection;

/**
 * Row wrapper for table supplementSmjer. Its parents jezik and smjer are built only where the expand
 * constraint allows, so each may stay null.
 */
public class SupplementSmjerWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public CharField oznJezik;
	public CharField izdajeInstNaziv;
	public CharField izdajeInstPravniStatusInst;
	public CharField izdajeInstPravniStatusStud;
	public CharField izvodiInstNaziv;
	public CharField izvodiInstPravniStatusInst;
	public CharField izvodiInstPravniStatusStud;
	public CharField jeziciStudija;
	public CharField nacinIzvodjenjaStudija;
	public CharField ostaliIzvori;
	public CharField potrebnaObrazovnaRazina;
	public CharField predvidjenoTrajanjeStudija;
	public CharField pristupDaljnjemStudiju;
	public CharField profesionalniStatus;
	public CharField razinaKvalifikacije;
	public CharField sustavOcjenjivanja;
	public CharField zahtjeviStudija;

	public JezikWrapper jezik;
	public SmjerWrapper smjer;

	/**
	 * SupplementSmjerZnanjeWrapper reaches this constructor with itself as childWrapper. Both
	 * shortcuts pass null for the child, toolkit and connection, and the no-argument one also
	 * passes null for the constraint.
	 */
	public SupplementSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SupplementSmjerTable());

		if (continueExpand("jezik", constraint)) {
			// jezik is checked and attached before smjer, so the parents are registered in that
			// order.
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkSupplementSmjerJezik");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkSupplementSmjerSmjer");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public SupplementSmjerWrapper() {
		this("supplementSmjer", null, null, null, null);
	}

	public SupplementSmjerWrapper(RowWrapperExpandConstraint constraint) {
		this("supplementSmjer", null, null, null, constraint);
	}
}
