/*
 * Maps one nivoPravaVlasnikP row into the wrapper framework. It has no parent wrappers, so
 * construction is just database access, child link, table, then the QBE manager, references and
 * default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NivoPravaVlasnikPTable;

import java.sql.Connection;

/**
 * Row wrapper for table nivoPravaVlasnikP.
 */
public class NivoPravaVlasnikPWrapper extends RowWrapper {

	public SmallintField sifNivoaPrava;
	public CharField nazNivoaPrava;
	public CharField aktivan;
	/**
	 * dnevniIznos is a DecimalField, while maxDnevniIznos, maxIznosRacuna and maxSaldo below are
	 * SmallintField, so those three hold only integer values.
	 */
	public DecimalField dnevniIznos;
	public CharField kada;
	public SmallintField maxDnevniIznos;
	public SmallintField maxIznosRacuna;
	public SmallintField maxSaldo;
	public CharField neVrijediDoDatuma;
	public CharField neVrijediOdDatuma;
	public CharField participacija;
	public CharField sn;
	public CharField vrijediDoDana;
	public CharField vrijediOdDana;
	public CharField zaBrojDana;

	public NivoPravaVlasnikPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NivoPravaVlasnikPTable());

		// Must follow setTable, since the QBE manager, references and default order are set on
		// this wrapper after its table.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only convenience constructor, and it passes null for everything, including the
	 * constraint. The constructor above never consults the constraint, so the null does not change
	 * what gets built.
	 */
	public NivoPravaVlasnikPWrapper() {
		this("nivoPravaVlasnikP", null, null, null, null);
	}
}
