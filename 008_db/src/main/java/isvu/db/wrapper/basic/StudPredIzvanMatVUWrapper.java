/*
 * Describes a studPredIzvanMatVU row and can link it to up to four parents, each built only when
 * the expand constraint allows it and registered under its own foreign key. As a RowWrapperML, it
 * is the base that StudPredMLIzvanMatVUWrapper extends with per-language course names. That
 * subclass's setReferences override runs from inside this constructor. The static dbModel is
 * shared by this class and that subclass, and it is changed only through setDbModel.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudPredIzvanMatVUTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table studPredIzvanMatVU. Its parents upPred, studLA, kompIzvPred and smjer are built
 * only where the expand constraint allows, so each may stay null.
 */
public class StudPredIzvanMatVUWrapper extends RowWrapperML {

	public CharField JMBAG;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public CharField paralelniStudij;
	public SmallintField rbrBoravak;
	public SmallintField rbrElUstNastSlusa;
	public SmallintField rbrElustNast;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifPred;
	public SmallintField sifSmjer;
	public IntegerField sifUpGod;
	public IntegerField sifVU;
	public IntegerField sifOrgJedLA;
	public CharField statusPred;
	public CharField izvanNastAktivnost;

	public UpPredWrapper upPred;
	public StudLAWrapper studLA;
	public KompIzvPredWrapper kompIzvPred;
	public SmjerWrapper smjer;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public StudPredIzvanMatVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudPredIzvanMatVUTable());

		// Parents are created in the order upPred, studLA, kompIzvPred, smjer, and each is
		// registered right after it is created. A parent refused by the constraint stays null and
		// gets no foreign-key entry.
		if (continueExpand("upPred", constraint)) {
			upPred = new UpPredWrapper("upPred", this, toolkit, connection, constraint);
			addParentWrapper(upPred, "fkStudPredIzvanMatVUUpPred");
		}
		if (continueExpand("studLA", constraint)) {
			studLA = new StudLAWrapper("studLA", this, toolkit, connection, constraint);
			addParentWrapper(studLA, "fkStudPredIzvanMatVUStudLA");
		}
		if (continueExpand("kompIzvPred", constraint)) {
			kompIzvPred = new KompIzvPredWrapper("kompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPred, "fkStudPredIzvanMatVUKompIzvPred");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkStudPredIzvanMatVUSmjer");
		}

		// These steps run only after every permitted parent is registered. setReferences is a
		// virtual call, so in a StudPredMLIzvanMatVUWrapper it first adds the language columns.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudPredIzvanMatVUWrapper() {
		this("studPredIzvanMatVU", null, null, null, null);
	}

	/**
	 * Because the field is static, one call changes the value for every instance of this class and
	 * of its subclass, not for a single wrapper.
	 */
	public static void setDbModel(String dbModel) {
		StudPredIzvanMatVUWrapper.dbModel = dbModel;
	}
}
