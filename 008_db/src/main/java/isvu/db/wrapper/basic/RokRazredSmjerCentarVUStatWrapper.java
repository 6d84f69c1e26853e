package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RokRazredSmjerCentarVUStatTable;

import java.sql.Connection;

/**
 * Row wrapper for table rokRazredSmjerCentarVUStat.
 */
public class RokRazredSmjerCentarVUStatWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public SmallintField rbrRok;
	public SmallintField kandIspodCrte;
	public SmallintField kandIznadCrte;
	public SmallintField kandNedosli;
	public SmallintField kandPrijavljeno;
	public SmallintField kvotaBezPlacanje;
	public SmallintField kvotaLinPlacanje;
	public SmallintField kvotaMaxPlacanje;
	public CharField oznCentarVU;
	public CharField oznDrzavLista;
	public CharField rokRazredSmjerCentarVU;
	public SmallintField upisanoBezPlacanje;
	public SmallintField upisanoLinPlacanje;
	public SmallintField upisanoMaxPlacanje;

	public RokRazredSmjerCentarVUStatWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RokRazredSmjerCentarVUStatTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RokRazredSmjerCentarVUStatWrapper() {
		this("rokRazredSmjerCentarVUStat", null, null, null, null);
	}

	public RokRazredSmjerCentarVUStatWrapper(RowWrapperExpandConstraint constraint) {
		this("rokRazredSmjerCentarVUStat", null, null, null, constraint);
	}
}
