package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.PrelazStudVUTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.PrelazVUWrapper;
import isvu.db.wrapper.basic.RazStudijWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table prelazStudVU. Its parents orgJedPrel, orgJed, razStudij, studVU and
 * vrDodPodPrelazVU are built only where the expand constraint allows, so each may stay null.
 */
public class PrelazStudVUWrapper extends RowWrapper {

	public SmallintField rbrPrelaz;
	public IntegerField sifVUPrel;
	public CharField JMBAG;
	public SmallintField sifRazStudijVUPrel;
	public IntegerField sifVU;
	public IntegerField sifVrDodPodPrelazVU;
	public CharField oznElUstNast;
	public DateField datUpisVUPrel;
	public CharField genBrojRjesenje;
	public CharField brojRjesenje;
	public DateField datDiplomPrel;
	public DateField datumRjesenje;
	public CharField iskoristioNaVUPrel;
	public CharField trajeStudij;
	public IntegerField sifUpGodVrDodPodPrelazVU;

	public OrgJedWrapper orgJedPrel;
	public OrgJedWrapper orgJed;
	public RazStudijWrapper razStudij;
	public StudVUWrapper studVU;
	public PrelazVUWrapper vrDodPodPrelazVU;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public PrelazStudVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PrelazStudVUTable());

		// The tree of parents repeats itself below vrDodPodPrelazVU, upisGodine, genOrgJed,
		// nadOrgJed, matOrgJed, skolaPreth, studStudijVU and prelazStudVU; without a constraint
		// only their first level is built, so the tree ends.
		if (constraint == null) {
			constraint = new RowWrapperExpandConstraint(null, "//vrDodPodPrelazVU/*|//upisGodine/*|//genOrgJed/*|//nadOrgJed/*|//matOrgJed/*|//skolaPreth/*|//studStudijVU/*|//prelazStudVU/*");
		}
		if (continueExpand("orgJedPrel", constraint)) {
			orgJedPrel = new OrgJedWrapper("orgJedPrel", this, toolkit, connection, constraint);
			addParentWrapper(orgJedPrel, "fkPrelazStudVUOrgJedPrel");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkPrelazStudVUOrgJed");
		}
		if (continueExpand("razStudij", constraint)) {
			razStudij = new RazStudijWrapper("razStudij", this, toolkit, connection, constraint);
			addParentWrapper(razStudij, "fkPrelazStudVURazStudij");
		}
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkPrelazStudVUStudVU");
		}
		if (continueExpand("vrDodPodPrelazVU", constraint)) {
			vrDodPodPrelazVU = new PrelazVUWrapper("vrDodPodPrelazVU", this, toolkit, connection, constraint);
			addParentWrapper(vrDodPodPrelazVU, "fkPrelazStudVUVrDodPodPrelazVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PrelazStudVUWrapper(RowWrapperExpandConstraint constraint) {
		this("prelazStudVU", null, null, null, constraint);
	}

	public PrelazStudVUWrapper() {
		this("prelazStudVU", null, null, null, null);
	}

	public static void setDbModel(String dbModel) {
		PrelazStudVUWrapper.dbModel = dbModel;
	}
}
