/*
 * Maps one row of odrzanaNastavaOsoba (oznGost, oznOsobaOdrzalaNastavu, sifOdrzanaNastava,
 * oznOsobaZamjenjena, brSatiPrisutan). It can expand to odrzanaNastava and to two person parents.
 * Both person parents are OsobaWrapper instances but are told apart by name and foreign-key name.
 * Three constructors lead to the full one, and a static model name is changed for the whole class
 * through setDbModel.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.OdrzanaNastavaOsobaTable;
import isvu.db.wrapper.basic.OsobaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table odrzanaNastavaOsoba. Its parents odrzanaNastava, osobaOdrzala and
 * osobaZamijenjena are built only where the expand constraint allows, so each may stay null.
 */
public class OdrzanaNastavaOsobaWrapper extends RowWrapper {

	public CharField oznGost;
	public CharField oznOsobaOdrzalaNastavu;
	public IntegerField sifOdrzanaNastava;
	public CharField oznOsobaZamjenjena;
	public SmallintField brSatiPrisutan;

	public OdrzanaNastavaWrapper odrzanaNastava;
	public OsobaWrapper osobaOdrzala;
	public OsobaWrapper osobaZamijenjena;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public OdrzanaNastavaOsobaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OdrzanaNastavaOsobaTable());

		if (continueExpand("odrzanaNastava", constraint)) {
			odrzanaNastava = new OdrzanaNastavaWrapper("odrzanaNastava", this, toolkit, connection, constraint);
			addParentWrapper(odrzanaNastava, "fkOdrzanaNastavaOsobaOdrzanaNastava");
		}
		// osobaOdrzala and osobaZamijenjena share a type, so only the name given to continueExpand
		// and the foreign-key name keep them apart. A constraint may admit one without the other,
		// leaving that field null.
		if (continueExpand("osobaOdrzala", constraint)) {
			osobaOdrzala = new OsobaWrapper("osobaOdrzala", this, toolkit, connection, constraint);
			addParentWrapper(osobaOdrzala, "fkOdrzanaNastavaOsobaOsobaOdrzala");
		}
		if (continueExpand("osobaZamijenjena", constraint)) {
			osobaZamijenjena = new OsobaWrapper("osobaZamijenjena", this, toolkit, connection, constraint);
			addParentWrapper(osobaZamijenjena, "fkOdrzanaNastavaOsobaOsobaZamijenjena");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OdrzanaNastavaOsobaWrapper(RowWrapperExpandConstraint constraint) {
		this("odrzanaNastavaOsoba", null, null, null, constraint);
	}

	/**
	 * The no-argument form passes a null constraint, so each of the three continueExpand checks
	 * receives null.
	 */
	public OdrzanaNastavaOsobaWrapper() {
		this("odrzanaNastavaOsoba", null, null, null, null);
	}

	/**
	 * Static, so one call affects every instance of this class but not the dbModel of any other
	 * wrapper.
	 */
	public static void setDbModel(String dbModel) {
		OdrzanaNastavaOsobaWrapper.dbModel = dbModel;
	}
}
