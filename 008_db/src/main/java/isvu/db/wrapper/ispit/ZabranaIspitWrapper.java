/*
 * Wraps one row of ZabranaIspitTable with optional StudVUWrapper and PredWrapper parents, and
 * keeps a class-wide dbModel string behind a static setter and getter. The instance constructor
 * follows the usual order: toolkit and connection, child, table, parents, then QBE manager,
 * references and default order.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.ispit.ZabranaIspitTable;
import isvu.db.wrapper.basic.PredWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table zabranaIspit. Its parents studVU and pred are built only where the expand
 * constraint allows, so each may stay null.
 */
public class ZabranaIspitWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifPred;
	public IntegerField sifVU;
	public IntegerField sifRazlogZabrana;
	public DateField datumZabranaDo;
	public DateField datumZabranaOd;
	public CharField samoStudomat;
	public CharField zabranaIstekla;
	/**
	 * brojIspita is the only SmallintField here. The ban period is held as the two DateFields
	 * datumZabranaOd and datumZabranaDo.
	 */
	public SmallintField brojIspita;
	public CharField komentarZabranaIspit;
	public CharField opisRazlogZabrana;

	public StudVUWrapper studVU;
	public PredWrapper pred;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public ZabranaIspitWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZabranaIspitTable());

		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkZabranaIspitStudVU");
		}
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkZabranaIspitPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Keeps the given constraint, so callers can stop studVU or pred from being built while the
	 * child, toolkit and connection stay null.
	 */
	public ZabranaIspitWrapper(RowWrapperExpandConstraint constraint) {
		this("zabranaIspit", null, null, null, constraint);
	}

	/**
	 * Because the field is static, the new value applies to every instance and subclass at once.
	 * No check is made, so a null is stored as given and later returned by getDbModel.
	 */
	public static void setDbModel(String dbModel) {
		ZabranaIspitWrapper.dbModel = dbModel;
	}

	/**
	 * Returns studentska until setDbModel is first called, and after that the last value set.
	 */
	public static String getDbModel() {
		return dbModel;
	}
}
