/*
 * Wraps a row of prelazVU and may attach five parents: upisGodine, orgJed, studVU, elUstNast and
 * vrDodPodPrelazVU, the first and last with wrappers from the stud package. The constructor builds
 * a fixed cycle constraint. It serves as the default when the caller gives none and as an extra
 * test for upisGodine and vrDodPodPrelazVU. The other three parents are tested only against the
 * effective constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.PrelazVUTable;
import isvu.db.wrapper.stud.UpisGodineWrapper;
import isvu.db.wrapper.stud.VrDodPodPrelazVUML2Wrapper;

import java.sql.Connection;

/**
 * Row wrapper for table prelazVU. Its parents upisGodine, orgJed, studVU, elUstNast and
 * vrDodPodPrelazVU are built only where the expand constraint allows, so each may stay null.
 */
public class PrelazVUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public CharField JMBAG;
	public CharField oznElUstNast;
	public IntegerField sifUpGod;
	public IntegerField sifVUPrel;
	public IntegerField sifVrDodPodPrelazVU;
	public CharField genBrojRjesenje;
	public CharField brojRjesenje;
	public DateField datDiplomPrel;
	public DateField datUpisVUPrel;
	public DateField datumRjesenje;
	public CharField iskoristioNaVUPrel;
	public CharField trajeStudij;
	public CharField dodTekstPrelazVUML;

	public UpisGodineWrapper upisGodine;
	public OrgJedWrapper orgJed;
	public StudVUWrapper studVU;
	public ElUstNastWrapper elUstNast;
	public VrDodPodPrelazVUML2Wrapper vrDodPodPrelazVU;

	public PrelazVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PrelazVUTable());

		// The tree of parents repeats itself below upisGodine, genOrgJed, nadOrgJed, matOrgJed,
		// skolaPreth, studStudijVU, prelazStudVU and vrDodPodPrelazVU; only their first level is
		// built, also under a caller's constraint, so the tree ends.
		RowWrapperExpandConstraint cycle = new RowWrapperExpandConstraint(null, "//upisGodine/*|//genOrgJed/*|//nadOrgJed/*|//matOrgJed/*|//skolaPreth/*|//studStudijVU/*|//prelazStudVU/*|//vrDodPodPrelazVU/*");
		// With no caller constraint, cycle takes its place, so every test and every parent below
		// gets the cycle limits. A caller's constraint is kept as given.
		if (constraint == null) {
			constraint = cycle;
		}
		// Both tests must pass. With a caller constraint, upisGodine is built only if that
		// constraint and cycle both allow it; with none, both tests use the same cycle object.
		if (continueExpand("upisGodine", constraint) && continueExpand("upisGodine", cycle)) {
			// The parent receives constraint, which is the caller's when one was given rather than
			// cycle.
			upisGodine = new UpisGodineWrapper("upisGodine", this, toolkit, connection, constraint);
			addParentWrapper(upisGodine, "fkPrelazVUUpisGodine");
		}
		// orgJed, studVU and elUstNast are tested only against constraint. Without a caller
		// constraint the cycle limits decide them; with one, only the caller's do.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkPrelazVUOrgJed");
		}
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkPrelazVUStudVU");
		}
		if (continueExpand("elUstNast", constraint)) {
			elUstNast = new ElUstNastWrapper("elUstNast", this, toolkit, connection, constraint);
			addParentWrapper(elUstNast, "fkPrelazVUElUstNast");
		}
		// Same double test as upisGodine. The wrapper type is VrDodPodPrelazVUML2Wrapper, while
		// the name and foreign key use vrDodPodPrelazVU.
		if (continueExpand("vrDodPodPrelazVU", constraint) && continueExpand("vrDodPodPrelazVU", cycle)) {
			vrDodPodPrelazVU = new VrDodPodPrelazVUML2Wrapper("vrDodPodPrelazVU", this, toolkit, connection, constraint);
			addParentWrapper(vrDodPodPrelazVU, "fkPrelazVUVrDodPodPrelazVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Shortcut that passes the caller's constraint, which is still checked against cycle for the
	 * two guarded parents.
	 */
	public PrelazVUWrapper(RowWrapperExpandConstraint constraint) {
		this("prelazVU", null, null, null, constraint);
	}

	/**
	 * Shortcut with no constraint, so cycle alone governs expansion.
	 */
	public PrelazVUWrapper() {
		this("prelazVU", null, null, null, null);
	}
}
