/*
 * Maps one row of rokRazredSmjerCentarVUPosStat onto typed field objects and, in its constructor,
 * attaches up to two parent wrappers so that related rows can be reached from it. The constructor
 * first binds the toolkit, connection, child link and table. It then builds each parent the
 * constraint permits, giving that parent this wrapper as its child and the same constraint, so one
 * constraint object governs the whole tree. The query-by-example manager, references and default
 * ordering are set up only after all parents are in place.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RokRazredSmjerCentarVUPosStatTable;

import java.sql.Connection;

/**
 * Row wrapper for table rokRazredSmjerCentarVUPosStat. Its parents posStatAkGod, rokRazredSmjerCentarVU are
 * built only where the expand constraint allows, so each may stay null.
 */
public class RokRazredSmjerCentarVUPosStatWrapper extends RowWrapper {

	/**
	 * These five key fields have the same names and types as the fields of
	 * RokRazredSmjerCentarVUWrapper, the parent attached through
	 * fkRokRazredSmjerCentarVUPosStatRokRazredSmjerCentarVU.
	 */
	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public SmallintField rbrRok;
	public CharField oznCentarVU;
	public SmallintField sifPosStat;
	public SmallintField brojMozeSeUpisati;
	public SmallintField brojPrijavljeni;
	public SmallintField brojUpisani;

	public PosStatAkGodWrapper posStatAkGod;
	public RokRazredSmjerCentarVUWrapper rokRazredSmjerCentarVU;

	public RokRazredSmjerCentarVUPosStatWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RokRazredSmjerCentarVUPosStatTable());

		if (continueExpand("posStatAkGod", constraint)) {
			posStatAkGod = new PosStatAkGodWrapper("posStatAkGod", this, toolkit, connection, constraint);
			addParentWrapper(posStatAkGod, "fkRokRazredSmjerCentarVUPosStatPosStatAkGod");
		}
		if (continueExpand("rokRazredSmjerCentarVU", constraint)) {
			rokRazredSmjerCentarVU = new RokRazredSmjerCentarVUWrapper("rokRazredSmjerCentarVU", this, toolkit, connection, constraint);
			addParentWrapper(rokRazredSmjerCentarVU, "fkRokRazredSmjerCentarVUPosStatRokRazredSmjerCentarVU");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a top-level wrapper with no toolkit, connection or child, and passes a null
	 * constraint to continueExpand for both parents.
	 */
	public RokRazredSmjerCentarVUPosStatWrapper() {
		this("rokRazredSmjerCentarVUPosStat", null, null, null, null);
	}

	public RokRazredSmjerCentarVUPosStatWrapper(RowWrapperExpandConstraint constraint) {
		this("rokRazredSmjerCentarVUPosStat", null, null, null, constraint);
	}
}
