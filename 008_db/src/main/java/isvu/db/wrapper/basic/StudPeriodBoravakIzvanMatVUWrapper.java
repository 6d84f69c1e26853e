package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudPeriodBoravakIzvanMatVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table studPeriodBoravakIzvanMatVU. Its parents studBoravakIzvanMatVU and
 * rbrElUstNast are built only where the expand constraint allows, so each may stay null.
 */
public class StudPeriodBoravakIzvanMatVUWrapper extends RowWrapper {

	public SmallintField akGodina;
	public SmallintField rbrElustNast;
	public CharField JMBAG;
	public CharField oznElUstNast;
	public CharField paralelniStudij;
	public IntegerField sifVU;
	public SmallintField rbrBoravak;
	public CharField izvanSemestra;
	public DateField datumDo;
	public DateField datumOd;
	public IntegerField sifOrgJedPartnerStudBoravakIzvanMatVU;
	public SmallintField sifProgramLLStudBoravakIzvanMatVU;
	public IntegerField sifMatVUStudStudBoravakIzvanMatVU;
	public SmallintField rbrElUstNastRbrElUstNast;

	public StudBoravakIzvanMatVUWrapper studBoravakIzvanMatVU;
	public RbrElUstNastWrapper rbrElUstNast;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public StudPeriodBoravakIzvanMatVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudPeriodBoravakIzvanMatVUTable());

		if (continueExpand("studBoravakIzvanMatVU", constraint)) {
			studBoravakIzvanMatVU = new StudBoravakIzvanMatVUWrapper("studBoravakIzvanMatVU", this, toolkit, connection, constraint);
			addParentWrapper(studBoravakIzvanMatVU, "fkStudPeriodBoravakIzvanMatVUStudBoravakIzvanMatVU");
		}
		if (continueExpand("rbrElUstNast", constraint)) {
			rbrElUstNast = new RbrElUstNastWrapper("rbrElUstNast", this, toolkit, connection, constraint);
			addParentWrapper(rbrElUstNast, "fkStudPeriodBoravakIzvanMatVURbrElUstNast");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudPeriodBoravakIzvanMatVUWrapper(RowWrapperExpandConstraint constraint) {
		this("studPeriodBoravakIzvanMatVU", null, null, null, constraint);
	}

	public StudPeriodBoravakIzvanMatVUWrapper() {
		this("studPeriodBoravakIzvanMatVU", null, null, null, null);
	}

	public static void setDbModel(String dbModel) {
		StudPeriodBoravakIzvanMatVUWrapper.dbModel = dbModel;
	}
}
