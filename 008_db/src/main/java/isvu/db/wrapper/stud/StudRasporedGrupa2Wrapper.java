/*
 * Maps one studRasporedGrupa2 row and links it to kompIzvPredAkGod and to its
 * studRasporedGrupaGlava parent row. The parents are built in the constructor before the
 * query-by-example manager, references and default ordering are set up, and each parent gets this
 * wrapper as its child and the same constraint.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.StudRasporedGrupa2Table;
import isvu.db.wrapper.basic.KompIzvPredAkGodWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studRasporedGrupa2. Its parents kompIzvPredAkGod and
 * studRasporedGrupaGlava are built only where the expand constraint allows, so each may stay null.
 */
public class StudRasporedGrupa2Wrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznGrupa;
	public CharField oznVrNast;
	public SmallintField rbrElUstNast;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifPred;
	public SmallintField semestar;

	public KompIzvPredAkGodWrapper kompIzvPredAkGod;
	public StudRasporedGrupaGlavaWrapper studRasporedGrupaGlava;

	public StudRasporedGrupa2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudRasporedGrupa2Table());

		if (continueExpand("kompIzvPredAkGod", constraint)) {
			kompIzvPredAkGod = new KompIzvPredAkGodWrapper("kompIzvPredAkGod", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPredAkGod, "fkStudRasporedGrupa2KompIzvPredAkGod");
		}
		// StudRasporedGrupaGlavaWrapper builds its own orgJed, stud and studVUOP parents under the
		// same constraint, so this one call can build a chain of wrappers several levels deep.
		if (continueExpand("studRasporedGrupaGlava", constraint)) {
			studRasporedGrupaGlava = new StudRasporedGrupaGlavaWrapper("studRasporedGrupaGlava", this, toolkit, connection, constraint);
			addParentWrapper(studRasporedGrupaGlava, "fkStudRasporedGrupa2StudRasporedGrupaGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudRasporedGrupa2Wrapper(RowWrapperExpandConstraint constraint) {
		// Root form: named after the table, with no child, toolkit or connection.
		this("studRasporedGrupa2", null, null, null, constraint);
	}
}
