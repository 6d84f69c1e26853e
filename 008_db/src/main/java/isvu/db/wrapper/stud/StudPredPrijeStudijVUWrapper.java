package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.StudPredPrijeStudijVUTable;
import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.nasprog.IzvPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studPredPrijeStudijVU. Its parents izvPred, smjer and studPrijeStudijVU
 * are built only where the expand constraint allows, so each may stay null.
 */
public class StudPredPrijeStudijVUWrapper extends RowWrapper {

	public SmallintField sifSmjer;
	public IntegerField sifPred;
	public CharField JMBAG;
	public CharField paralelniStudij;
	public SmallintField rbrIzvedba;
	public IntegerField sifVU;
	public SmallintField rbrStudPrijeStudijVU;
	public SmallintField akGodinaUpis;

	public IzvPredWrapper izvPred;
	public SmjerWrapper smjer;
	public StudPrijeStudijVUWrapper studPrijeStudijVU;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public StudPredPrijeStudijVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudPredPrijeStudijVUTable());

		if (continueExpand("izvPred", constraint)) {
			izvPred = new IzvPredWrapper("izvPred", this, toolkit, connection, constraint);
			addParentWrapper(izvPred, "fkStudPredPrijeStudijVUIzvPred");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkStudPredPrijeStudijVUSmjer");
		}
		if (continueExpand("studPrijeStudijVU", constraint)) {
			studPrijeStudijVU = new StudPrijeStudijVUWrapper("studPrijeStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studPrijeStudijVU, "fkStudPredPrijeStudijVUStudPrijeStudijVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudPredPrijeStudijVUWrapper(RowWrapperExpandConstraint constraint) {
		this("studPredPrijeStudijVU", null, null, null, constraint);
	}

	public static void setDbModel(String dbModel) {
		StudPredPrijeStudijVUWrapper.dbModel = dbModel;
	}
}
