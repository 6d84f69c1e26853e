/*
 * Maps one izvodjacGrupaZaNast row onto public fields, including the DecimalField postoObavNast.
 * It can link two parents, IzvodjacWrapper and GrupaZaNastPredWrapper. IzvodjacWrapper can in turn
 * expand to allOsobaPub and vrNast, so a permissive constraint can produce a deeper tree. A static
 * dbModel is shared by all instances and set through setDbModel.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.IzvodjacGrupaZaNastTable;

import java.sql.Connection;

/**
 * Row wrapper for table izvodjacGrupaZaNast. Its parents izvodjac and grupaZaNastPred are built
 * only where the expand constraint allows, so each may stay null.
 */
public class IzvodjacGrupaZaNastWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public SmallintField akGodinaPoc;
	public SmallintField rbrElUstNast;
	public CharField oznVrNast;
	public CharField oznGrupa;
	public CharField oznOsoba;
	public SmallintField akGodinaIzvKom;
	public DecimalField postoObavNast;

	public IzvodjacWrapper izvodjac;
	public GrupaZaNastPredWrapper grupaZaNastPred;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public IzvodjacGrupaZaNastWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvodjacGrupaZaNastTable());

		// Building izvodjac runs its own constructor, which checks allOsobaPub and vrNast against
		// the same constraint. If this check fails, the field stays null and none of those nested
		// wrappers are built.
		if (continueExpand("izvodjac", constraint)) {
			izvodjac = new IzvodjacWrapper("izvodjac", this, toolkit, connection, constraint);
			addParentWrapper(izvodjac, "fkIzvodjacGrupaZaNastIzvodjac");
		}
		// Checked separately from izvodjac, so either parent can be present without the other.
		if (continueExpand("grupaZaNastPred", constraint)) {
			grupaZaNastPred = new GrupaZaNastPredWrapper("grupaZaNastPred", this, toolkit, connection, constraint);
			addParentWrapper(grupaZaNastPred, "fkIzvodjacGrupaZaNastGrupaZaNastPred");
		}

		// Placed after both parent checks, in the same order used by every other wrapper here.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with null child, toolkit and connection.
	 */
	public IzvodjacGrupaZaNastWrapper(RowWrapperExpandConstraint constraint) {
		this("izvodjacGrupaZaNast", null, null, null, constraint);
	}

	/**
	 * Delegates with a null constraint, which both continueExpand checks receive.
	 */
	public IzvodjacGrupaZaNastWrapper() {
		this("izvodjacGrupaZaNast", null, null, null, null);
	}

	/**
	 * The field is static, so one call affects every IzvodjacGrupaZaNastWrapper. The dbModel
	 * fields of the other wrapper classes are left as they are.
	 */
	public static void setDbModel(String dbModel) {
		IzvodjacGrupaZaNastWrapper.dbModel = dbModel;
	}
}
