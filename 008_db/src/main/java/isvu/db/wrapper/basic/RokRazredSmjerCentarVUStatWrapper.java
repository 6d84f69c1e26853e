/*
 * Wraps a row of rokRazredSmjerCentarVUStat as typed field objects with one optional parent,
 * rokRazredSmjerCentarVU. The constructor binds the toolkit, connection, child link and table
 * before deciding on the parent. It passes itself and the unchanged constraint to that parent, so
 * expansion continues from there. Only then does it create the query-by-example manager and call
 * setReferences and setDefaultOrderBy.
 */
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
 * Row wrapper for table rokRazredSmjerCentarVUStat. Its parent rokRazredSmjerCentarVU is built only
 * where the expand constraint allows, so it may stay null.
 */
public class RokRazredSmjerCentarVUStatWrapper extends RowWrapper {

	/**
	 * The first five fields match RokRazredSmjerCentarVUWrapper's fields in name and type. The
	 * remaining eleven belong to this table only and have no parent wrapper of their own.
	 */
	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public SmallintField rbrRok;
	public CharField oznCentarVU;
	public SmallintField kandIspodCrte;
	public SmallintField kandIznadCrte;
	public SmallintField kandNedosli;
	public SmallintField kandPrijavljeno;
	public SmallintField kvotaBezPlacanje;
	public SmallintField kvotaLinPlacanje;
	public SmallintField kvotaMaxPlacanje;
	public CharField oznDrzavLista;
	public SmallintField upisanoBezPlacanje;
	public SmallintField upisanoLinPlacanje;
	public SmallintField upisanoMaxPlacanje;

	public RokRazredSmjerCentarVUWrapper rokRazredSmjerCentarVU;

	public RokRazredSmjerCentarVUStatWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RokRazredSmjerCentarVUStatTable());

		if (continueExpand("rokRazredSmjerCentarVU", constraint)) {
			rokRazredSmjerCentarVU = new RokRazredSmjerCentarVUWrapper("rokRazredSmjerCentarVU", this, toolkit, connection, constraint);
			addParentWrapper(rokRazredSmjerCentarVU, "fkRokRazredSmjerCentarVUStatRokRazredSmjerCentarVU");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with no toolkit or connection bound, so a null constraint decides whether the
	 * parent is built.
	 */
	public RokRazredSmjerCentarVUStatWrapper() {
		this("rokRazredSmjerCentarVUStat", null, null, null, null);
	}

	/**
	 * Top-level form with no toolkit or connection bound; the given constraint alone decides
	 * whether rokRazredSmjerCentarVU is expanded.
	 */
	public RokRazredSmjerCentarVUStatWrapper(RowWrapperExpandConstraint constraint) {
		this("rokRazredSmjerCentarVUStat", null, null, null, constraint);
	}
}
