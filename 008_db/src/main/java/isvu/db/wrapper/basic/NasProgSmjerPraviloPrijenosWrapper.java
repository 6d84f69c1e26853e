/*
 * Maps a nasProgSmjerPraviloPrijenos row with sifVU, akGodina, sifSmjer, nazSmjer and nastGodina.
 * It attaches no parents even though it carries sifSmjer, so smjer details here come only from
 * these columns.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NasProgSmjerPraviloPrijenosTable;

import java.sql.Connection;

/**
 * Row wrapper for table nasProgSmjerPraviloPrijenos.
 */
public class NasProgSmjerPraviloPrijenosWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public CharField nazSmjer;
	public SmallintField nastGodina;

	public NasProgSmjerPraviloPrijenosWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NasProgSmjerPraviloPrijenosTable());


		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Two short forms share the name nasProgSmjerPraviloPrijenos. This one keeps the constraint,
	 * which nothing in this class reads, and the no-argument one passes null.
	 */
	public NasProgSmjerPraviloPrijenosWrapper(RowWrapperExpandConstraint constraint) {
		this("nasProgSmjerPraviloPrijenos", null, null, null, constraint);
	}

	public NasProgSmjerPraviloPrijenosWrapper() {
		this("nasProgSmjerPraviloPrijenos", null, null, null, null);
	}
}
