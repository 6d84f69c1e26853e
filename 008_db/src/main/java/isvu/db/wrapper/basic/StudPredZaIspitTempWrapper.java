/*
 * Describes a studPredZaIspitTemp row, which carries JMBAG, sifPred and sifVU plus a set of
 * per-course state fields, and can link it to studVU and statUpPred parents. Parents are built
 * only when continueExpand permits them. After that, the QBE manager, references and default order
 * are set in that fixed sequence. Besides the full constructor there is only one taking a
 * constraint, so callers always supply that argument.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudPredZaIspitTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table studPredZaIspitTemp. Its parents studVU and statUpPred are built only
 * where the expand constraint allows, so each may stay null.
 */
public class StudPredZaIspitTempWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifPred;
	public IntegerField sifVU;
	public SmallintField imaPreduvjet;
	public SmallintField postojiAktivanParaleniStudij;
	public SmallintField sifStatUpPred;
	public SmallintField akGodinaRjesenje;
	public SmallintField apsolvent;
	public SmallintField postojiDugovanjeApsolvent;
	public SmallintField brojIspitaRjesenje;
	public DateField datumRjesenje;
	public SmallintField obavljenKrozDrugiPred;
	public SmallintField postojiDugovanje;
	public DateField sljedeciDatumRok;
	public CharField sljedeciPredPovj;
	public SmallintField sljedeciRbrIzlaz;
	public DateField zadnjiDatumRok;
	public CharField zadnjiPredPovj;
	public SmallintField zadnjiRbrIzlaz;

	public StudVUWrapper studVU;
	public StatUpPredWrapper statUpPred;

	public StudPredZaIspitTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudPredZaIspitTempTable());

		// The two checks are independent: the constraint may allow one parent and refuse the
		// other, leaving just that field null.
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkStudPredZaIspitTempStudVU");
		}
		if (continueExpand("statUpPred", constraint)) {
			statUpPred = new StatUpPredWrapper("statUpPred", this, toolkit, connection, constraint);
			addParentWrapper(statUpPred, "fkStudPredZaIspitTempStatUpPred");
		}

		// This setup comes after both checks, so it runs with whichever parents were registered
		// above.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a top-level wrapper with no child wrapper, toolkit or connection, only the given
	 * constraint.
	 */
	public StudPredZaIspitTempWrapper(RowWrapperExpandConstraint constraint) {
		this("studPredZaIspit", null, null, null, constraint);
	}
}
