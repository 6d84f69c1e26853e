package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.basic.RjesOslobStudIspitPovTable;
import isvu.db.wrapper.kontpracenje.StudOPWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table rjesOslobStudIspitPov. Its parents ispit, pred and studOP are built only
 * where the expand constraint allows, so each may stay null.
 */
public class RjesOslobStudIspitPovWrapper extends RowWrapper {

	public IntegerField sifRjesOslobStudIspitPov;
	public DateField datumRok;
	public IntegerField sifPred;
	public CharField JMBAG;
	public CharField genBrojRjesenjeIspitPov;
	public SmallintField brojRjesenjeIspitPov;
	public CharField genBrojRjesenje;
	public CharField loginRjesenje;
	public CharField oznRazlog;
	public IntegerField sifElemPraviloIspitPov;
	public IntegerField sifVU;
	public CharField brojRjesenje;
	public DateField datumRjesenje;
	public CharField imeOsobaRjesenje;
	public CharField prezOsobaRjesenje;
	public CharField razlogRjesenje;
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

	public RjesOslobStudIspitPovWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RjesOslobStudIspitPovTable());

		if (continueExpand("ispit", constraint)) {
			ispit = new IspitWrapper("ispit", this, toolkit, connection, constraint);
			addParentWrapper(ispit, "fkRjesOslobStudIspitPovIspit");
		}
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkRjesOslobStudIspitPovPred");
		}
		if (continueExpand("studOP", constraint)) {
			studOP = new StudOPWrapper("studOP", this, toolkit, connection, constraint);
			addParentWrapper(studOP, "fkRjesOslobStudIspitPovStudOP");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RjesOslobStudIspitPovWrapper(RowWrapperExpandConstraint constraint) {
		this("rjesOslobStudIspitPov", null, null, null, constraint);
	}

	public RjesOslobStudIspitPovWrapper() {
		this("rjesOslobStudIspitPov", null, null, null, null);
	}

	public static void setDbModel(String dbModel) {
		RjesOslobStudIspitPovWrapper.dbModel = dbModel;
	}
}
