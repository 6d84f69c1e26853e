package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.basic.RjesStudIspitPovTable;
import isvu.db.wrapper.kontpracenje.StudOPWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table rjesStudIspitPov. Its parents ispit, pred and studOP are built only where
 * the expand constraint allows, so each may stay null.
 */
public class RjesStudIspitPovWrapper extends RowWrapper {

	public IntegerField sifRjesStudIspitPov;
	public DateField datumRok;
	public IntegerField sifPred;
	public CharField JMBAG;
	public CharField loginRjesenje;
	public CharField brojRjesenje;
	public DateField datumRjesenje;
	public CharField genBrojRjesenje;
	public CharField imeOsobaRjesenje;
	public CharField oznAkcija;
	public CharField prezOsobaRjesenje;
	public CharField razlogRjesenje;
	public CharField rjesenjeIzdanoTemeljem;
	public IntegerField sifVU;
	public TimestampField vrijemeRjesenje;
	public CharField oznGrupaStudOP;

	public IspitWrapper ispit;
	public PredWrapper pred;
	public StudOPWrapper studOP;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public RjesStudIspitPovWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RjesStudIspitPovTable());

		if (continueExpand("ispit", constraint)) {
			ispit = new IspitWrapper("ispit", this, toolkit, connection, constraint);
			addParentWrapper(ispit, "fkRjesStudIspitPovIspit");
		}
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkRjesStudIspitPovPred");
		}
		if (continueExpand("studOP", constraint)) {
			studOP = new StudOPWrapper("studOP", this, toolkit, connection, constraint);
			addParentWrapper(studOP, "fkRjesStudIspitPovStudOP");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RjesStudIspitPovWrapper(RowWrapperExpandConstraint constraint) {
		this("rjesStudIspitPov", null, null, null, constraint);
	}

	public RjesStudIspitPovWrapper() {
		this("rjesStudIspitPov", null, null, null, null);
	}

	public static void setDbModel(String dbModel) {
		RjesStudIspitPovWrapper.dbModel = dbModel;
	}
}
