/*
 * Wraps a row of skolarinaVU, the widest table here, with five optional parents and a class-wide
 * dbModel value. The constructor binds the toolkit, connection, child link and table. It then
 * tests centarVU, temeljFinStudij, indUpis, smjer and grupaStudij in that order, building each
 * allowed parent with this wrapper as its child and the same constraint. Once those five decisions
 * are made, the QBE manager, references and default ordering are set up. Because dbModel is
 * static, setDbModel changes it for all instances at once.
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

import isvu.db.table.basic.SkolarinaVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table skolarinaVU. Its parents centarVU, temeljFinStudij, indUpis, smjer and
 * grupaStudij are built only where the expand constraint allows, so each may stay null.
 */
public class SkolarinaVUWrapper extends RowWrapper {

	/**
	 * sifVU, akGodina and sifSmjer are shared in name and type with SkolarinaVUGlavaWrapper.
	 * oznCentarVU, sifTemeljFin, sifIndUpis and sifGrupaStudij sit beside the centarVU,
	 * temeljFinStudij, indUpis and grupaStudij parents.
	 */
	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public SmallintField sifTemeljFin;
	public CharField oznCentarVU;
	public CharField oznElUstNast;
	public SmallintField sifIndUpis;
	public SmallintField brElUstNast;
	/**
	 * iznosSkolarina is the only DecimalField in these wrappers; all other numbers here are
	 * smallint or integer fields.
	 */
	public DecimalField iznosSkolarina;
	public SmallintField maxBrojRata;
	public SmallintField nastGodina;
	public CharField skolarinaPoECTS;
	public CharField elUstNast;
	public IntegerField sifGrupaStudij;

	public CentarVUWrapper centarVU;
	public TemeljFinStudijWrapper temeljFinStudij;
	public IndUpisWrapper indUpis;
	public SmjerWrapper smjer;
	public GrupaStudijWrapper grupaStudij;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public SkolarinaVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SkolarinaVUTable());

		if (continueExpand("centarVU", constraint)) {
			centarVU = new CentarVUWrapper("centarVU", this, toolkit, connection, constraint);
			addParentWrapper(centarVU, "fkSkolarinaVUCentarVU");
		}
		if (continueExpand("temeljFinStudij", constraint)) {
			temeljFinStudij = new TemeljFinStudijWrapper("temeljFinStudij", this, toolkit, connection, constraint);
			addParentWrapper(temeljFinStudij, "fkSkolarinaVUTemeljFinStudij");
		}
		if (continueExpand("indUpis", constraint)) {
			indUpis = new IndUpisWrapper("indUpis", this, toolkit, connection, constraint);
			addParentWrapper(indUpis, "fkSkolarinaVUIndUpis");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkSkolarinaVUSmjer");
		}
		if (continueExpand("grupaStudij", constraint)) {
			grupaStudij = new GrupaStudijWrapper("grupaStudij", this, toolkit, connection, constraint);
			addParentWrapper(grupaStudij, "fkSkolarinaVUGrupaStudij");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only top-level constructor; it uses the name skolarinaVU and binds no toolkit or
	 * connection.
	 */
	public SkolarinaVUWrapper(RowWrapperExpandConstraint constraint) {
		this("skolarinaVU", null, null, null, constraint);
	}

	/**
	 * Assigns the static field, so the new value is seen by every SkolarinaVUWrapper, including
	 * ones already built.
	 */
	public static void setDbModel(String dbModel) {
		SkolarinaVUWrapper.dbModel = dbModel;
	}
}
