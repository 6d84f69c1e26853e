package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudPredMLIzvanMatVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table studPredMLIzvanMatVU, named studPredIzvanMatVU as its callers' paths are. Its
 * parents kompIzvPred, smjer, studLA and upPred are built only where the expand constraint allows,
 * so each may stay null.
 */
public class StudPredMLIzvanMatVUWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField rbrElUstNastSlusa;
	public SmallintField rbrKompIzvPred;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public IntegerField sifUpGod;
	public CharField JMBAG;
	public SmallintField akGodina;
	public CharField paralelniStudij;
	public SmallintField rbrElustNast;
	public SmallintField rbrIzvedba;
	public CharField oznElUstNast;
	public SmallintField rbrBoravak;
	public IntegerField sifOrgJedLA;
	public CharField statusPred;
	public CharField izvanNastAktivnost;

	public KompIzvPredWrapper kompIzvPred;
	public SmjerWrapper smjer;
	public StudLAWrapper studLA;
	public UpPredWrapper upPred;

	public StudPredMLIzvanMatVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudPredMLIzvanMatVUTable());

		if (continueExpand("kompIzvPred", constraint)) {
			kompIzvPred = new KompIzvPredWrapper("kompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPred, "fkStudPredMLIzvanMatVUKompIzvPred");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkStudPredMLIzvanMatVUSmjer");
		}
		if (continueExpand("studLA", constraint)) {
			studLA = new StudLAWrapper("studLA", this, toolkit, connection, constraint);
			addParentWrapper(studLA, "fkStudPredMLIzvanMatVUStudLA");
		}
		if (continueExpand("upPred", constraint)) {
			upPred = new UpPredWrapper("upPred", this, toolkit, connection, constraint);
			addParentWrapper(upPred, "fkStudPredMLIzvanMatVUUpPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudPredMLIzvanMatVUWrapper(RowWrapperExpandConstraint constraint) {
		this("studPredIzvanMatVU", null, null, null, constraint);
	}
}
