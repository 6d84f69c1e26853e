/*
 * Holds one praviloIspitPov row as typed fields and, where the constraint permits, links a smjer
 * wrapper through fkPraviloIspitPovSmjer. The constructor fixes table and connection first,
 * attaches smjer if allowed, and builds the QBE manager, references and default order last. A
 * static model name is kept for the whole class and changes only through setDbModel.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.ispit.PraviloIspitPovTable;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table praviloIspitPov. Its parents smjer are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PraviloIspitPovWrapper extends RowWrapper {

	public IntegerField sifPraviloIspitPov;
	public SmallintField akGodinaOd;
	public IntegerField sifVU;
	public SmallintField akGodinaDo;
	public SmallintField sifSmjer;
	public CharField zaSve;
	public CharField zaUpisaneOdAkGodina;
	public CharField genRjesBrojIspit;
	public SmallintField akGodinaDo2;
	public SmallintField akGodinaOd2;
	public CharField zaUpisaneOdAkGodina2;

	public SmjerWrapper smjer;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	/**
	 * The smjer parent gets this wrapper as its child and the same constraint, so it expands its
	 * own parents under the same limits; when refused, smjer stays null.
	 */
	public PraviloIspitPovWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloIspitPovTable());

		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkPraviloIspitPovSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PraviloIspitPovWrapper(RowWrapperExpandConstraint constraint) {
		this("praviloIspitPov", null, null, null, constraint);
	}

	/**
	 * Writes the static field, so one value is shared by every instance, whether already built or
	 * built later.
	 */
	public static void setDbModel(String dbModel) {
		PraviloIspitPovWrapper.dbModel = dbModel;
	}
}
