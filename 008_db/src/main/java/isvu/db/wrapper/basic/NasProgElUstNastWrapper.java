/*
 * Maps a nasProgElUstNast row with sifNasProgSmjer, oznElUstNast, rbrElUstNastUpis, sifVU,
 * sifSmjer, akGodina and zakljucan. Several of these columns match those of nasProgSmjer, but no
 * parent wrapper is attached here. Reaching that row therefore takes a separate wrapper.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NasProgElUstNastTable;

import java.sql.Connection;

/**
 * Row wrapper for table nasProgElUstNast.
 */
public class NasProgElUstNastWrapper extends RowWrapper {

	public IntegerField sifNasProgSmjer;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNastUpis;
	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public SmallintField akGodina;
	public CharField zakljucan;

	public NasProgElUstNastWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NasProgElUstNastTable());


		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Both short constructors use the name nasProgElUstNast. This one forwards the constraint, and
	 * the no-argument one passes null.
	 */
	public NasProgElUstNastWrapper(RowWrapperExpandConstraint constraint) {
		this("nasProgElUstNast", null, null, null, constraint);
	}

	public NasProgElUstNastWrapper() {
		this("nasProgElUstNast", null, null, null, null);
	}
}
